/*
 * Binds one product grid cell per ShoppingBean. It first sizes the cell from the screen width,
 * then fills in the name, regular price, an optional member price, the image and a quantity badge.
 * The isVip value fixed at construction, together with each item's VIP price string, decides
 * whether the member-price row appears.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.ShoppingBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DensityUtils;
import com.zaldelor.steward.util.ImageUtils;

import java.util.List;

public class ShoppListAdapter extends BaseListAdapter<ShoppingBean> {

    private int isVip;

    public ShoppListAdapter(Context context, List<ShoppingBean> mHomeBean, int isVip) {
        super(context, mHomeBean);
        this.isVip = isVip;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_shape_list;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        final LinearLayout homeItemLayout = (LinearLayout) holder.getView(R.id.shop_item_layout);
        ViewGroup.LayoutParams mParams = homeItemLayout.getLayoutParams();
        // A third of the screen width less 10dp; with a 1080 px screen and dip2px(10) returning
        // 30, this is (1080 - 30) / 3 = 350.
        int heigh = (DensityUtils.getScreenW() - DensityUtils.dip2px(10))/3;
        // Scales by 0.56 / 0.44 and adds 50 px; continuing the example, 350 / 0.44 * 0.56 ≈
        // 445.45, which the cast makes 445, so the height becomes 495.
        mParams.height = (int) (heigh / 0.44 * 0.56)+ 50;
        homeItemLayout.setLayoutParams(mParams);
        final TextView name = (TextView) holder.getView(R.id.name);
        final TextView pice = (TextView) holder.getView(R.id.pice);
        final TextView huiyuan_pice = (TextView) holder.getView(R.id.huiyuan_pice);
        final LinearLayout huiyuan_ll = (LinearLayout) holder.getView(R.id.huiyuan_ll);
        huiyuan_ll.setVisibility(View.VISIBLE);
        final ImageView imageView = (ImageView) holder.getView(R.id.image_view);
        final TextView count = (TextView) holder.getView(R.id.count);
        final ShoppingBean item = mDataList.get(position);
        name.setText(item.getName());
        pice.setText("￥ " + CheckUtils.isEmptyNumber(item.getPrice()));
        // INVISIBLE rather than GONE keeps the member row's space in the layout; the check uses
        // getVipPriceStr while the text shows getVipPrice.
        if (isVip == 0 || TextUtils.isEmpty(item.getVipPriceStr())){
            huiyuan_ll.setVisibility(View.INVISIBLE);
        }else {
            huiyuan_ll.setVisibility(View.VISIBLE);
            huiyuan_pice.setText("￥ " + item.getVipPrice() );
        }
        ImageUtils.loadImage(mContext, item.getImgPath(), imageView);
        // A zero count hides the badge instead of showing "0"; both branches set visibility so a
        // rebound cell does not keep an old badge.
        if (item.getCount() == 0) {
            count.setVisibility(View.GONE);
        } else {
            count.setText(item.getCount() + "");
            count.setVisibility(View.VISIBLE);
        }
    }
}
