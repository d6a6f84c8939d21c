/*
 * Binds each garment of an order to a list row showing its name, a display code, its transfer type
 * and its shelf number, and lets the user type a shelf number into the row. The row whose scan
 * code equals the adapter's scanCode is highlighted, and if that garment has no shelf number yet
 * its input box is shown and focused. Pressing a row's button passes the item id and the typed
 * number to the listener set through setClickListener. That listener is called without a null
 * check, so it has to be set before any button is pressed.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.ProductListBean;
import com.zaldelor.steward.listener.OnItemSureClickListener;

import java.util.List;

public class OrderClothingListAdapter extends BaseListAdapter<ProductListBean> {

    /**
     * Scan code of the garment to highlight, compared with each item's own scan code while rows
     * are bound; setting it does not refresh the list, so it only shows on the next bind.
     */
    private String scanCode;

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public String getScanCode() {
        return scanCode;
    }

    /**
     * Receives the item id as a string and the shelf number parsed from a row's input box.
     */
    private OnItemSureClickListener clickListener;

    public void setClickListener(OnItemSureClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public OrderClothingListAdapter(Context context, List<ProductListBean> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_order_clothing_list_item;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder viewHolder, int position) {
        final TextView tvProductName = (TextView) viewHolder.getView(R.id.product_name);
        final TextView tvClothingCode = (TextView) viewHolder.getView(R.id.tv_clothing_code);
        final TextView tv_racking_no = (TextView) viewHolder.getView(R.id.tv_racking_no);
        TextView tv_racking_type = (TextView) viewHolder.getView(R.id.tv_racking_type);
        LinearLayout tv_racking_no_set_ll = (LinearLayout) viewHolder.getView(R.id.tv_racking_no_set_ll);
        final EditText racking_input_text = (EditText) viewHolder.getView(R.id.racking_input_text);
        Button racking_input_bt = (Button) viewHolder.getView(R.id.racking_input_bt);

        ProductListBean productListBean = getItem(position);
        tvProductName.setText(productListBean.getProductName());

        // The display code prefers the bound alias code, then the bound code, then the scan code.
        // For example, an item with an empty alias and bound code "A12" shows "A12". The last
        // branch clears any text a recycled row may still hold.
        if (!TextUtils.isEmpty(productListBean.getBindAliasCode())) {
            tvClothingCode.setText(productListBean.getBindAliasCode());
        } else if (!TextUtils.isEmpty(productListBean.getBindCode())) {
            tvClothingCode.setText(productListBean.getBindCode());
        } else if (!TextUtils.isEmpty(productListBean.getScanCode())) {
            tvClothingCode.setText(productListBean.getScanCode());

        } else {
            tvClothingCode.setText("");
        }

        // Highlighting needs a non-empty scanCode, so a null or empty scanCode leaves every row
        // plain, including items whose own scan code is empty.
        if (!TextUtils.isEmpty(scanCode) && scanCode.equals(productListBean.getScanCode())) {
            viewHolder.itemView.setBackgroundColor(getColors(R.color.order_bg_color));
            if (TextUtils.isEmpty(productListBean.getStoreShelfNo())) {

                tv_racking_no.setVisibility(View.GONE);
                tv_racking_no_set_ll.setVisibility(View.VISIBLE);

                // Focus moves to the input so the shelf number for the just-scanned garment can be
                // typed at once.
                racking_input_text.requestFocus();

            } else {
                tv_racking_no.setVisibility(View.VISIBLE);
                tv_racking_no_set_ll.setVisibility(View.GONE);
            }
        } else {
            // Non-matching rows reset their visibility and background because the row view may be
            // recycled from a highlighted one.
            tv_racking_no.setVisibility(View.VISIBLE);
            tv_racking_no_set_ll.setVisibility(View.GONE);
            viewHolder.itemView.setBackgroundColor(getColors(R.color.transparent));
        }

        // An empty shelf number shows a fixed placeholder label, while the input box gets an empty
        // string, so the placeholder never ends up in the field that is submitted.
        tv_racking_no.setText(TextUtils.isEmpty(productListBean.getStoreShelfNo()) ? "未上挂" : productListBean.getStoreShelfNo());
        racking_input_text.setText(TextUtils.isEmpty(productListBean.getStoreShelfNo()) ? "" : productListBean.getStoreShelfNo());
        try {
            // Puts the cursor after the prefilled shelf number.
            racking_input_text.setSelection(racking_input_text.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tapping the shelf label swaps it for the input row, so any row's shelf number can be
        // edited, not only the highlighted one.
        tv_racking_no.setOnClickListener(view -> {
            tv_racking_no.setVisibility(View.GONE);
            tv_racking_no_set_ll.setVisibility(View.VISIBLE);
        });

        // An empty transfer type gives an empty label; one specific type name is shown as a
        // different fixed label, and any other name is shown as it is.
        tv_racking_type.setText(!TextUtils.isEmpty(productListBean.getTranTypeName()) ? "滑".equals(productListBean.getTranTypeName()) ? "输" : productListBean.getTranTypeName() : "");

        racking_input_bt.setOnClickListener(v -> {
            // Empty input is ignored; otherwise the text goes through Long.valueOf, which throws
            // NumberFormatException on text that is not a whole number.
            if (!TextUtils.isEmpty(racking_input_text.getText().toString())) {
                clickListener.onSureItemClick(productListBean.getId() + "", Long.valueOf(racking_input_text.getText().toString()));
            }
        });
    }

    /**
     * Resolves a colour resource through ContextCompat against the adapter's context.
     */
    @Override
    public int getColors(@ColorRes int id) {
        return ContextCompat.getColor(mContext, id);
    }
}
