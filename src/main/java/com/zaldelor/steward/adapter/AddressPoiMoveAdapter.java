/*
 * Shows AMap PoiItem results as rows with the title above the snippet, reusing the layout of
 * AddressPoiAdapter.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;

import java.util.List;

public class AddressPoiMoveAdapter extends BaseListAdapter<PoiItem> {
    public AddressPoiMoveAdapter(Context context, List mDataList) {
        super(context, mDataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_address_poi;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder helper, int position) {
        TextView poiName = helper.getView(R.id.tv_poi_name);
        TextView poiDetailName = helper.getView(R.id.tv_poi_detailed_name);
        // Elements arrive through a raw List and are cast to PoiItem here, so any other element
        // type throws ClassCastException when its row is bound.
        PoiItem poiItem = (PoiItem) getDataList().get(position);
        poiName.setText(poiItem.getTitle());
        poiDetailName.setText(poiItem.getSnippet());
    }
}
