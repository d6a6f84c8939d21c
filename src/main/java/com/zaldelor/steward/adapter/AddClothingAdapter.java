/*
 * Binds AddClothingItem entries to card rows and picks each card's colours. A non-empty colour
 * string on the item becomes the card background with white text, and an unparseable one falls
 * back to gray with black text. Without a colour string, the item's check flag picks tab_zhu_color
 * with white text or the gray and black default.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.AddClothingItem;

import java.util.List;

public class AddClothingAdapter extends BaseListAdapter<AddClothingItem> {
    private boolean isSearchEnter;

    public AddClothingAdapter(Context context, List<AddClothingItem> datas) {
        super(context, datas);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_addclothing_list_item;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder helper, int position) {
        TextView mTextView = helper.getView(R.id.activity_addclothing_list_item_tv);
        CardView cardView = helper.getView(R.id.id_cardview);
        AddClothingItem mAddClothingItem = getItem(position);
        mTextView.setText(mAddClothingItem.getName());

        if (!TextUtils.isEmpty(mAddClothingItem.getColor())) {
            try {
                // Color.parseColor throws IllegalArgumentException on a string it cannot read,
                // e.g. "#12", and the catch then applies the gray and black look.
                cardView.setCardBackgroundColor(Color.parseColor(mAddClothingItem.getColor()));
                mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            } catch (Exception e) {
                cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.bg_gray));
                mTextView.setTextColor(mContext.getResources().getColor(R.color.text_black));
            }
        } else {
            // Every branch sets background and text colour together, because a recycled card
            // otherwise keeps the colours of the item it showed before.
            if (mAddClothingItem.isCheck()) {
                cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.tab_zhu_color));
                mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.bg_gray));
                mTextView.setTextColor(mContext.getResources().getColor(R.color.text_black));

            }
        }


    }
}
