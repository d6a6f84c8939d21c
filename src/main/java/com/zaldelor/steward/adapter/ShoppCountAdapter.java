/*
 * Binds one cart row per ShoppingBean: price, name, quantity and an optional service label. Taps
 * on the add and subtract buttons go to the child-click listener held by BaseListAdapter. The
 * isVip value given at construction picks which price every row shows. The adapter changes no
 * counts itself: the listener receives the tapped button's id, the position and the item, and it
 * is up to the caller to update the data.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.ShoppingBean;
import com.zaldelor.steward.util.CheckUtils;

import java.util.List;

/**
 * 购物车适配器
 */
public class ShoppCountAdapter extends BaseListAdapter<ShoppingBean> {

    /**
     * Zero shows the regular price; any other value shows the VIP price.
     */
    private int isVip;

    public ShoppCountAdapter(Context context, List<ShoppingBean> mHomeBean, int isVip) {
        super(context, mHomeBean);
        this.isVip = isVip;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_shopp_count;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, final int position) {
        final ShoppingBean item = mDataList.get(position);
        final TextView serveName = (TextView) holder.getView(R.id.serve_name);
        final TextView pice = (TextView) holder.getView(R.id.pice);
        final TextView name = (TextView) holder.getView(R.id.name);
        final TextView count = (TextView) holder.getView(R.id.count);
        final Button addBtn = (Button) holder.getView(R.id.add_btn);
        final Button subtractBtn = (Button) holder.getView(R.id.subtract_btn);
        // Only the regular price goes through CheckUtils.isEmptyNumber; the VIP price is appended
        // as returned.
        pice.setText("￥" + (isVip == 0 ? CheckUtils.isEmptyNumber(item.getPrice()) :item.getVipPrice() ));
        name.setText(CheckUtils.isEmptyString(item.getName()));
        count.setText(item.getCount()+"");
        // Both branches set visibility, so a row bound again for another item does not keep an old
        // service label.
        if (!CheckUtils.isEmpty(item.getSelectServiceName())){
            serveName.setVisibility(View.VISIBLE);
            serveName.setText("服务（"+item.getSelectServiceName()+")");
        }else {
            serveName.setVisibility(View.GONE);
        }

        // One listener serves both buttons; v.getId() tells the receiver whether add or subtract
        // was tapped, and the item is read from mDataList when the tap happens.
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CheckUtils.isNull(mOnItemChildClickListener)) {
                    mOnItemChildClickListener.onChildItemClick(v.getId(),position,mDataList.get(position));
                }
            }
        };
        subtractBtn.setOnClickListener(mOnClickListener);
        addBtn.setOnClickListener(mOnClickListener);
    }
}
