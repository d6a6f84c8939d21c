/*
 * Binds one ProductListBean to one row of the clothing-pick layout on each onBindItemHolder call.
 * It shows the name, price, status, transaction fields, shelf number, change remark and refund
 * label. Flags on the bean decide which widgets are visible. The bean's isCheck flag sets both the
 * checkbox image and the row background, so changing that flag and rebinding is what marks a row
 * as selected.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.ProductListBean;
import com.zaldelor.steward.util.CheckUtils;

import java.util.List;

public class PickClothingListAdapter extends BaseListAdapter<ProductListBean> {

    public PickClothingListAdapter(Context context, List<ProductListBean> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_pick_clothing_list;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        ProductListBean mProductInfo = getItem(position);
        TextView hasRefund = (TextView) holder.getView(R.id.hasRefund);
        ImageView accessory = (ImageView) holder.getView(R.id.order_detail_accessory);
        TextView productName = (TextView) holder.getView(R.id.productName);
        TextView statusText = (TextView) holder.getView(R.id.statusText);
        TextView saleAmt = (TextView) holder.getView(R.id.saleAmt);
        TextView tranTypeText = (TextView) holder.getView(R.id.tranTypeText);
        TextView tranNum = (TextView) holder.getView(R.id.tranNum);
        ImageView checkBox = (ImageView) holder.getView(R.id.check_box);
        TextView tv_tranTypeName = (TextView) holder.getView(R.id.tv_tranTypeName);
        TextView tv_storeShelfNo = (TextView) holder.getView(R.id.tv_storeShelfNo);
        TextView cika_tv = (TextView) holder.getView(R.id.cika_tv);
         //有ChgRemark展示出来
        cika_tv.setText(CheckUtils.isEmptyString(mProductInfo.getChgRemark()));
        // The change-remark view is hidden when the remark is empty, so the text set above shows
        // only when a remark exists.
        cika_tv.setVisibility(!CheckUtils.isEmpty(mProductInfo.getChgRemark()) ? View.VISIBLE : View.GONE);

        // The type label becomes a fixed substitute only when the type name equals this one
        // literal and a shelf number is present. The same type with an empty shelf number keeps
        // its own name.
        if ("滑".equals(mProductInfo.getTranTypeName()) && !TextUtils.isEmpty(mProductInfo.getStoreShelfNo())) {
            tv_tranTypeName.setText("输");
        } else {
            tv_tranTypeName.setText(TextUtils.isEmpty(mProductInfo.getTranTypeName())?"": mProductInfo.getTranTypeName());
        }
        tv_storeShelfNo.setText(!TextUtils.isEmpty(mProductInfo.getStoreShelfNo())?mProductInfo.getStoreShelfNo():"");
        // Type 1 shows the type label and hides the accessory icon below; every other type does
        // the reverse.
        if (mProductInfo.getType() == 1) {
            tv_tranTypeName.setVisibility(View.VISIBLE);
        } else {
            tv_tranTypeName.setVisibility(View.GONE);
        }
        // The checkbox is hidden unless isEnableSign is set, but its image is still updated. A
        // recycled row therefore shows the right state when the flag later turns on.
        if (mProductInfo.isEnableSign()) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // 多选按钮和选中状态
        if (mProductInfo.isCheck()) {
            checkBox.setImageResource(R.drawable.check_box_check);
            holder.itemView.setBackgroundResource(R.color.light_yellow);
        } else {
            checkBox.setImageResource(R.drawable.check_box_normal);
            holder.itemView.setBackgroundResource(R.color.white);
        }
        // 是否已退款的标签
        if (CheckUtils.isEmpty(mProductInfo.getHasRefundText())) {
            hasRefund.setVisibility(View.GONE);
        } else {
            hasRefund.setText(mProductInfo.getHasRefundText());
            hasRefund.setVisibility(View.VISIBLE);
        }
        // 关联衣物(sub)的配饰Icon
        if (mProductInfo.getType() == 1) {
            accessory.setVisibility(View.GONE);
            productName.setText(mProductInfo.getProductName());
        } else {
            accessory.setVisibility(View.VISIBLE);
            productName.setText(mProductInfo.getProductName());
        }
        // 价格状态动态变化颜色

        saleAmt.setText("￥" + CheckUtils.isEmptyNumber(mProductInfo.getSaleAmt()));

        // Only a status text exactly equal to this literal is coloured green; any other value uses
        // the order-status colour.
        if ("已签收".equals(mProductInfo.getStatusText())) {
            statusText.setTextColor(getColors(R.color.green));
        } else {
            statusText.setTextColor(getColors(R.color.order_status));
        }
        statusText.setText(CheckUtils.isEmptyString(mProductInfo.getStatusText()));
        tranTypeText.setText(CheckUtils.isEmptyString(mProductInfo.getTranTypeText()));
        tranNum.setText(CheckUtils.isEmptyString(mProductInfo.getTranNum()));
    }
}
