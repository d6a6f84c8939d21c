/*
 * Shows product photos in a grid of square cells sized from the screen width. A tap on a cell's
 * remove icon is reported to the child-click listener with the icon id, the position and the item.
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

public class PhotoAdapter extends BaseListAdapter<ProductRelImgBean> {


    public PhotoAdapter(Context context, List<ProductRelImgBean> mHomeBean) {
        super(context, mHomeBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_photo_item;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {

        ProductRelImgBean mOrderBean = getItem(position);
        final ImageView photo = (ImageView) holder.getView(R.id.photo);
        final ImageView removeImage = (ImageView) holder.getView(R.id.remove_image);
        // The drawable resource passed as the last argument is handed to ImageUtils along with the
        // camera image path.
        ImageUtils.loadImage(mContext, mOrderBean.getCameraImg(), photo, R.drawable.nav_header_header);
        ViewGroup.LayoutParams mParams = holder.itemView.getLayoutParams();
        // Width and height both become the screen width minus 50dp, divided by four. For example,
        // on a 1080 px screen where 50dp converts to 150 px, each side is (1080 − 150) / 4 = 232
        // px after integer division.
        mParams.height = (DensityUtils.getScreenW() - DensityUtils.dip2px(50)) / 4;
        mParams.width = (DensityUtils.getScreenW() - DensityUtils.dip2px(50)) / 4;
        holder.itemView.setLayoutParams(mParams);

        // The click uses the position captured when the row was bound; with no child-click
        // listener set, the tap is ignored.
        removeImage.setOnClickListener(v -> {
            if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onChildItemClick(R.id.remove_image, position, getItem(position));
            }
        });

    }

}
