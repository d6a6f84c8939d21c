/*
 * Binds each StringBean to a row of the remark item layout by putting its remark into the glRemark
 * view. SendNotTakeDataAdapter uses it for the nested remark list inside each order card.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.util.CheckUtils;

import java.util.List;

/**
 * 描述 : 备注列表的适配器
 */


public class RemarkAdater extends BaseListAdapter<StringBean> {
    private int rkType;

    public RemarkAdater(Context context, List<StringBean> mHomeBean) {
        super(context, mHomeBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_remark_item;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        // The item is read from mDataList by index, so position must lie within the list given to
        // the constructor.
        StringBean item = mDataList.get(position);
        TextView serveName = (TextView) holder.getView(R.id.glRemark);
        serveName.setText(CheckUtils.isEmptyString(item.getRemark()));
    }

}
