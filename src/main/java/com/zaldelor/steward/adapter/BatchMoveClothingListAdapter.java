/*
 * Binds factory batch rows for a selectable list. Each row shows the batch code, one figure built
 * from the product and annex counts, and a checkbox image driven by the bean's check flag. The
 * flag is only read here, so whatever toggles it must rebind the row before the new look appears.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.FactoryBatchBean;

import java.util.List;

public class BatchMoveClothingListAdapter extends BaseListAdapter<FactoryBatchBean> {

    public BatchMoveClothingListAdapter(Context context, List<FactoryBatchBean> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_batch_move_clothing;
    }

    @Override
    public void onBindItemHolder(final BaseViewHolder holder, final int position) {
        FactoryBatchBean itemBean = getDataList().get(position);
        TextView code = (TextView) holder.getView(R.id.code);
        TextView productCnt = (TextView) holder.getView(R.id.productCnt);
        ImageView selectCheckbox = (ImageView) holder.getView(R.id.selectCheckbox);
        code.setText(itemBean.getCode());
        // The product and annex counts are combined in one expression and turned into text by the
        // trailing empty string, so the row shows a single figure for both.
        productCnt.setText(itemBean.getProductCnt() + itemBean.getAnnexCnt() + "");
        // Both branches set the icon and the row background, so a reused row never keeps the look
        // of a batch bound to it earlier.
        if (itemBean.isCheck()) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.check_box_check);
            selectCheckbox.setImageDrawable(drawable);
            holder.itemView.setBackgroundResource(R.color.order_bg_color);
        } else {
            Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.check_box_normal);
            selectCheckbox.setImageDrawable(drawable1);
            holder.itemView.setBackgroundResource(R.color.white);
        }
    }
}
