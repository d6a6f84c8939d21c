/*
 * Feeds a FlowLayout with one tag per service in a ShoppingBean service list. Each getView call
 * inflates a fresh TextView from the serve-tag layout under the parent and puts the service name
 * on it.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.bean.ShoppingBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.widget.FlowLayout;
import com.zaldelor.steward.widget.TagAdapter;

import java.util.List;

public class ServeTagAdapter extends TagAdapter<ShoppingBean.ServiceListBean> {

    /**
     * Kept only to obtain a LayoutInflater in getView, since TagAdapter's constructor takes only
     * the data.
     */
    private Context mContext;
    public ServeTagAdapter(Context mContext,List<ShoppingBean.ServiceListBean> datas) {
        super(datas);
        this.mContext=mContext;
    }


    @Override
    public View getView(FlowLayout parent, int position, ShoppingBean.ServiceListBean item) {
        TextView mTextView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.adapter_serve_tag,parent,false);
        // A null item still returns the inflated view, just without text.
        if (!CheckUtils.isNull(item)){
            mTextView.setText(CheckUtils.isEmptyString((item.getName())));
        }
        return mTextView;
    }
}
