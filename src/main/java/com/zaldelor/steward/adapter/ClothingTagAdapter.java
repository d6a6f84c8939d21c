/*
 * Supplies tag views for a flow layout: one text view per type entry showing its name, blank when
 * the name is empty.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.bean.businessWholeBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.widget.FlowLayout;
import com.zaldelor.steward.widget.TagAdapter;

import java.util.ArrayList;

/**
 * tag适配器
 */
public class ClothingTagAdapter extends TagAdapter<businessWholeBean.TypeListBean> {

    /**
     * Kept for inflating views, since the tag base class receives only the data.
     */
    private Context mContext;

    public ClothingTagAdapter(Context mContext, ArrayList<businessWholeBean.TypeListBean> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    public View getView(FlowLayout parent, int position, businessWholeBean.TypeListBean itemBean) {
        // A new view is inflated on each call with the flow layout as parent but not attached. The
        // parent's layout parameters are therefore used without adding the view to it here.
        TextView mTextView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.adapter_clothing_tag, parent, false);
        mTextView.setText(CheckUtils.isEmptyString(itemBean.getName()));
        return mTextView;
    }
}
