/*
 * Binds clothing order lines with name, quantity, image, discount label and a line total. The
 * isVip mode, set by the three-argument constructor or by setIsVip, drives two separate decisions:
 * which price feeds the total, and whether the member price block or the plain price label is
 * shown. A mode change through setIsVip reaches only rows bound afterwards, so the list has to be
 * refreshed.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DecimalUtil;
import com.zaldelor.steward.util.ImageUtils;

import java.util.List;

public class ClothingListAdapter extends BaseListAdapter<StringBean> {

    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.cnt)
    TextView cnt;
    @BindView(R.id.name)
    TextView name;
    /**
     * Price mode: 0 means the regular price feeds the total, and any other value uses the member
     * price; the two-argument constructor leaves it at 0.
     */
    private int isVip;

    public ClothingListAdapter(Context mContext, List<StringBean> datas) {
        super(mContext, datas);
    }

    public ClothingListAdapter(Context mContext, List<StringBean> datas, int vip) {
        super(mContext, datas);
        isVip = vip;
    }

    public void setIsVip(int vip) {
        isVip = vip;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_clothing_list;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, final int position) {
        TextView price = (TextView) holder.getView(R.id.price);
        TextView totalPrice = (TextView) holder.getView(R.id.total_price);
        TextView cnt = (TextView) holder.getView(R.id.cnt);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView discount = (TextView) holder.getView(R.id.discount);
        ImageView img = (ImageView) holder.getView(R.id.img);
        LinearLayout huiyuan_ll = (LinearLayout) holder.getView(R.id.huiyuan_ll);
        TextView huiyuan_pice = (TextView) holder.getView(R.id.huiyuan_pice);
        StringBean stringBean = mDataList.get(position);

        name.setText(CheckUtils.isEmptyString(stringBean.getName()));
        cnt.setText("x" + stringBean.getCnt());
        String payPrice;
        if (isVip == 0) {
            payPrice = CheckUtils.isEmptyNumber(stringBean.getPrice());
        } else {
            payPrice = stringBean.getVipPrice();
        }
        // The member block shows for any nonzero mode except mode 1 with an empty member price
        // string. In that case the regular price label appears, while payPrice above still comes
        // from getVipPrice.
        if (isVip != 0 && (isVip != 1 || !TextUtils.isEmpty(stringBean.getVipPriceStr()))) {
            price.setVisibility(View.GONE);
            huiyuan_ll.setVisibility(View.VISIBLE);
            huiyuan_pice.setText("￥" + stringBean.getVipPrice());
        } else {
            price.setVisibility(View.VISIBLE);
            huiyuan_ll.setVisibility(View.GONE);
            price.setText("￥" + CheckUtils.isEmptyNumber(stringBean.getPrice()));
        }
        String mDiscount = CheckUtils.isDiscount(stringBean.getDiscount());
        // The total's quantity comes from getCnts, while the row's "x" label uses getCnt.
        String mCnt = stringBean.getCnts();
        ImageUtils.loadImage(mContext, stringBean.getPath(), img, R.drawable.default_img);
        String pay;
        // With an empty discount the total is quantity times price. Otherwise the price is first
        // multiplied by the raw discount value; for example quantity 2, price 10 and discount 0.8
        // give 2 × (10 × 0.8) = 16.
        if (CheckUtils.isEmpty(mDiscount)) {
            discount.setText("无折扣");
            pay = DecimalUtil.multiply(mCnt, payPrice);
        } else {
            discount.setText(mDiscount + "折");
            pay = DecimalUtil.multiply(mCnt, DecimalUtil.multiply(payPrice, CheckUtils.isEmptyNumber(stringBean.getDiscount())));
        }
        totalPrice.setText("￥" + pay);
    }
}
