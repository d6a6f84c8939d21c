/*
 * Supplies an order's payment tags to a FlowLayout by inflating one TextView per tag from a shared
 * tag layout and showing the tag's name in it.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.widget.FlowLayout;
import com.zaldelor.steward.widget.TagAdapter;

import java.util.List;

public class PayTagAdapter extends TagAdapter<OrderInfoBean.PaySignListBean> {
    /**
     * Kept for inflating tag views, since the TagAdapter constructor is given only the data list.
     */
    private Context mContext;


    public PayTagAdapter(Context mContext, List<OrderInfoBean.PaySignListBean> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    public View getView(FlowLayout parent, int position, OrderInfoBean.PaySignListBean s) {
        // Inflating with attachToRoot false leaves adding the view to the FlowLayout, while the
        // parent is still used to build its layout params.
        TextView mTextView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.base_button_tag,
                parent, false);
        mTextView.setText(s.getName());
        return mTextView;
    }
}
