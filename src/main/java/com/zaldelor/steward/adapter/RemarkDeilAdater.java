/*
 * Binds each StringBean to a row of the remark detail layout by writing its remark into the
 * glRemark view. Apart from the layout, rows are bound the same way as in RemarkAdater.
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
public class RemarkDeilAdater extends BaseListAdapter<StringBean> {
    public RemarkDeilAdater(Context context, List<StringBean> mHomeBean) {
        super(context, mHomeBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_remark_deil;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        // The item is taken straight from mDataList by index rather than through getItem.
        StringBean item = mDataList.get(position);
        TextView serveName = (TextView) holder.getView(R.id.glRemark);
        serveName.setText(CheckUtils.isEmptyString(item.getRemark()));
    }
}
