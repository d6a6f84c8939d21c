/*
 * Binds scanned clothing rows with the scanned code and the product name. It marks annex items and
 * gives the first row a scan highlight, so which entry stands out depends on the order of the
 * supplied list.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.BatchScanAddClothingBean;

import java.util.List;

public class BatchScanAddClothingAdapter extends BaseListAdapter<BatchScanAddClothingBean> {

    public BatchScanAddClothingAdapter(Context context, List<BatchScanAddClothingBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_batch_scan_add_clothing;
    }

    @Override
    public void onBindItemHolder(final BaseViewHolder holder, final int position) {
        BatchScanAddClothingBean batchScanAddClothingBean = getDataList().get(position);
        TextView clothingBarcode = (TextView) holder.getView(R.id.clothing_barcode);
        TextView productName = (TextView) holder.getView(R.id.productName);
        TextView fujian = (TextView) holder.getView(R.id.fujian);
        productName.setText(batchScanAddClothingBean.getProductName());
        clothingBarcode.setText(batchScanAddClothingBean.getScanCode());
        // Type 2 shows the annex marker. INVISIBLE rather than GONE keeps the marker's space, so
        // rows line up whether or not it shows.
        if (2 == batchScanAddClothingBean.getType()) {
            fujian.setVisibility(View.VISIBLE);
        } else {
            fujian.setVisibility(View.INVISIBLE);
        }
        // Every other row is reset to white because row views are reused.
        if (position == 0) {
            holder.itemView.setBackgroundResource(R.color.scan_bg_color);
        } else {
            holder.itemView.setBackgroundResource(R.color.white);
        }
    }
}
