/*
 * Supplies tag views for a FlowLayout of top-up payment labels. Each item is inflated from the
 * base_button_tag layout into a new TextView that shows the item's name. The context is kept only
 * for the inflater, while the item list goes to the TagAdapter base.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.bean.TopUpPaymentBean;
import com.zaldelor.steward.widget.FlowLayout;
import com.zaldelor.steward.widget.TagAdapter;

import java.util.List;

/**
 * 标签的适配器
 */

public class TopUpPayTagAdapter extends TagAdapter<TopUpPaymentBean.PaySignListBean> {

    private Context mContext;
    public TopUpPayTagAdapter(Context context, List<TopUpPaymentBean.PaySignListBean> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, TopUpPaymentBean.PaySignListBean item) {
        // Passing false for attachToRoot returns the inflated view itself, for the caller to add
        // to the parent. The cast requires the layout's root to be a TextView.
        TextView mTextView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.base_button_tag, parent, false);
        mTextView.setText(item.getName());
        return mTextView;
    }

}
