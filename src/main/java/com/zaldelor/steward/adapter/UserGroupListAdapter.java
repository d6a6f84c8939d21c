/*
 * Lists customer groups as "name（count）" rows, with a check box whose visibility is set once per
 * adapter. Each VipGroupBean's own check flag sets the box icon and the row background. Both are
 * rewritten on every bind, so a recycled row shows the current selection.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.VipGroupBean;

import java.util.List;

public class UserGroupListAdapter extends BaseListAdapter<VipGroupBean> {
    /**
     * Fixed at construction. It controls only whether the box is visible, not whether a row counts
     * as checked.
     */
    private boolean isSelect;//是否显示选择按钮

    public UserGroupListAdapter(Context context, List<VipGroupBean> datas, boolean isSelect) {
        super(context, datas);
        this.isSelect = isSelect;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_user_group;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {

        TextView tv_user_group = holder.getView(R.id.tv_user_group);
        ImageView checkBox = holder.getView(R.id.check_box);

        VipGroupBean bean = getDataList().get(position);
        // For example, a group named VIP with 12 members shows as "VIP（12）", using full-width
        // brackets.
        tv_user_group.setText(bean.getName() + "（" + bean.getCnt() + "）");
        if (isSelect) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // Checked rows get the checked icon and a light yellow background. Unchecked rows get the
        // normal icon and a white background.
        if (bean.isCheck()) {
            checkBox.setImageResource(R.drawable.check_box_check);
            holder.itemView.setBackgroundResource(R.color.light_yellow);
        } else {
            checkBox.setImageResource(R.drawable.check_box_normal);
            holder.itemView.setBackgroundResource(R.color.white);
        }
    }
}
