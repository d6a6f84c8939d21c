/*
 * Shows AddClothingItem entries, one per row of the header recycler item layout, writing only each
 * item's name into the row's text view.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.AddClothingItem;

import java.util.List;

public class RemoveClothingAdapter extends BaseListAdapter<AddClothingItem> {

    public RemoveClothingAdapter(Context context, List<AddClothingItem> datas) {
        super(context, datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.header_recyclerview_item;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        AddClothingItem item = getItem(position);
        // The name is set as returned, without the CheckUtils wrapper the other adapters use for
        // text.
        TextView prdName = holder.getView(R.id.activity_addclothing_list_item_tv);
        prdName.setText(item.getName());
    }
}
