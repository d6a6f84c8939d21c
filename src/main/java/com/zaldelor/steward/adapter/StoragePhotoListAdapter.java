/*
 * Binds one row per storage item for the photo step: its number out of the list total, product
 * name, picture count and a "/"-joined colour list parsed from JSON. Only clothing items show the
 * camera icon. Tapping the icon forwards the position and the item to the child-click listener.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.StorageListBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.util.CheckUtils;

import java.util.List;

/**
 * 照相 列表
 */
public class StoragePhotoListAdapter extends BaseListAdapter<StorageListBean.ProListBean> {

    public StoragePhotoListAdapter(Context context, List<StorageListBean.ProListBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_storage_photo_clothing_list;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, final int position) {
        TextView count = (TextView) holder.getView(R.id.count);
        TextView totle = (TextView) holder.getView(R.id.totle);
        TextView annexDescTv = (TextView) holder.getView(R.id.annex_desc_tv);
        TextView productName = (TextView) holder.getView(R.id.productName);
        TextView picCnt = (TextView) holder.getView(R.id.picCnt);
        TextView tv_color = (TextView) holder.getView(R.id.tv_color);
        ImageView storage_photo_iv = (ImageView) holder.getView(R.id.storage_photo_iv);
        StorageListBean.ProListBean bean = getDataList().get(position);
        count.setText(bean.getNo()+"");
        // The total shown is the list size, so every row shows the same total.
        totle.setText(getDataList().size()+"");
        productName.setText(CheckUtils.isEmptyString(bean.getProductName()));
        picCnt.setText(bean.getPicCnt()+"");

        String color = "";
        // An empty colour description leaves the text empty; otherwise the names are joined with
        // "/", e.g. "Red/Blue".
        if (!CheckUtils.isEmpty(bean.getColorDesc())) {
            List<StringBean> mColorDesclist = new Gson().fromJson(bean.getColorDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            StringBuffer mColorBuffer = new StringBuffer();
            for (int i = 0; i < mColorDesclist.size(); i++) {
                if (i != mColorDesclist.size() - 1) {
                    mColorBuffer.append(mColorDesclist.get(i).getName() + "/");
                } else {
                    mColorBuffer.append(mColorDesclist.get(i).getName());
                }
            }
            color = mColorBuffer.toString();
        }
        tv_color.setText(color);
        // Non-clothing rows show the attachment label instead of the camera icon.
        annexDescTv.setVisibility(bean.isClothing()?View.GONE:View.VISIBLE);
        // INVISIBLE hides the icon for non-clothing rows while keeping its space in the layout.
        storage_photo_iv.setVisibility(bean.isClothing()?View.VISIBLE:View.INVISIBLE);
        storage_photo_iv.setOnClickListener(v -> {
            // The id argument is a fixed 0, not the view id; the receiver identifies the row by
            // its position and item.
            mOnItemChildClickListener.onChildItemClick(0,position,getItem(position));
        });
    }
}
