/*
 * Shows product photos in a list of cells sized from the screen width. Each camera image is loaded
 * into a resized view with a fallback resource, and the remove button is hidden, so no remove
 * control appears.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.ProductRelImgBean;
import com.zaldelor.steward.util.DensityUtils;
import com.zaldelor.steward.util.ImageUtils;

import java.util.List;

public class ClothingPhotoAdapter extends BaseListAdapter<ProductRelImgBean> {

    public ClothingPhotoAdapter(Context context, List<ProductRelImgBean> mHomeBean) {
        super(context, mHomeBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_photo_item;
    }

    @Override
    public void onBindItemHolder(final BaseViewHolder holder, final int position) {
        ProductRelImgBean productRelImgBean = getItem(position);
        ImageView removeImage = (ImageView) holder.getView(R.id.remove_image);
        ImageView photo = (ImageView) holder.getView(R.id.photo);
        ViewGroup.LayoutParams mParams = photo.getLayoutParams();
        // The cell size is recomputed from the screen width on every bind. For example, on a 1080
        // px screen at a density where 20 dp is 60 px, the height is (1080 − 60) / 3 = 340 px and
        // the width is (1080 − 120) / 3 = 320 px.
        mParams.height = (DensityUtils.getScreenW() - DensityUtils.dip2px(20)) / 3;
        mParams.width = (DensityUtils.getScreenW() - DensityUtils.dip2px(40)) / 3;
        photo.setLayoutParams(mParams);
        ImageUtils.loadImage(mContext, productRelImgBean.getCameraImg(), photo, R.drawable.nav_header_header);
        removeImage.setVisibility(View.GONE);
    }
}
