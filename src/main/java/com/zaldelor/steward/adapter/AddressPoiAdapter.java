/*
 * Shows AMap input Tip results as rows with the tip's name above its address.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;

import java.util.List;

public class AddressPoiAdapter extends BaseListAdapter<Tip> {
    public AddressPoiAdapter(Context context, List mDataList) {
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
        // The raw List constructor lets any element type in; each one is cast to Tip here, so
        // another type throws ClassCastException on bind.
        Tip tip = (Tip) getDataList().get(position);
        poiName.setText(tip.getName());
        poiDetailName.setText(tip.getAddress());
    }
}
