/*
 * Binds SearchUserBean.AddressListBean entries to rows showing phone, name and a combined address
 * text. Taps on the row's edit area go to mOnItemChildClickListener with the view id, position and
 * item.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.SearchUserBean;
import com.zaldelor.steward.util.CheckUtils;

import java.util.List;

public class AddressIdAdapter extends BaseListAdapter<SearchUserBean.AddressListBean> {

    public AddressIdAdapter(Context context, List<SearchUserBean.AddressListBean> mHomeBean) {
        super(context, mHomeBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_adapteraddressid;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder helper, int position) {
        TextView phone = helper.getView(R.id.phone);
        TextView name = helper.getView(R.id.name);
        TextView regionalDesc = helper.getView(R.id.regionalDesc);
        // The lambda captures this bind's position, so the listener receives the index the row had
        // when it was bound; with no listener set the tap does nothing.
        View.OnClickListener OnClickListener = view -> {
            if (!CheckUtils.isNull(mOnItemChildClickListener))
                mOnItemChildClickListener.onChildItemClick(view.getId(), position, getItem(position));
        };
        RelativeLayout rightEdit = helper.getView(R.id.editAdress);
        rightEdit.setOnClickListener(OnClickListener);
        SearchUserBean.AddressListBean data = mDataList.get(position);
        phone.setText(data.getPhone());
        name.setText(data.getName());
        // Joins the regional and detail descriptions with no separator, each passed through
        // CheckUtils.isEmptyString first.
        regionalDesc.setText(CheckUtils.isEmptyString(data.getRegionalDesc()) + CheckUtils.isEmptyString(data.getDesc()));

    }


}
