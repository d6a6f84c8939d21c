/*
 * Fills one row of a list of waiting orders from a WaitingOrderBean.ListBean. The row shows the
 * customer, pickup time, address or store name, remarks, pay status, and a service summary with a
 * count and a total price, all computed from JSON strings on the item. Remark JSON is parsed into
 * a nested RecyclerView, and tapping any of its rows opens the order detail screen for this item.
 * Taps on the address block, the phone, the order button and the refuse button all go to one
 * listener. That listener hands the view id, position and item to the inherited child-click
 * listener, and a phone tap also starts a call.
 */
package com.zaldelor.steward.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseListAdapter;
import com.zaldelor.steward.base.BaseViewHolder;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.WaitingOrderBean;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DecimalUtil;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.MyDateUtils;
import com.zaldelor.steward.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Row views are recycled, so each branch below sets both text and visibility. Otherwise a row
 * would keep state left over from the order it showed before.
 */
public class WaitingOrderAdapter extends BaseListAdapter<WaitingOrderBean.ListBean> {

    private Context context;
    private int posI;

    public WaitingOrderAdapter(Context context, List<WaitingOrderBean.ListBean> mHomeBean) {
        super(context, mHomeBean);
        this.context = context;

    }

    public int getPosI() {
        return posI;
    }

    public void setPosI(int posI) {
        this.posI = posI;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_waiting_order;
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {

        TextView takeDate, takeName, takePhone, takeAddress, userRemark, createTime;
        StateButton robOrdidBtn, refuseBtn;//取货按钮
        TextView payStatus, clothingCnt, totalAmountxt;//付款清单数量
        ImageView wait_user_img;
        takeDate = (TextView) holder.getView(R.id.takeDate);//取件时间
        takeName = (TextView) holder.getView(R.id.tv_user_name);//用户
        takePhone = (TextView) holder.getView(R.id.tv_user_phone);//联系电话

        takeAddress = (TextView) holder.getView(R.id.tv_address);//取件地址
        userRemark = (TextView) holder.getView(R.id.userRemark);//用户备注
        createTime = (TextView) holder.getView(R.id.createTime);//订单创建时间

        robOrdidBtn = (StateButton) holder.getView(R.id.sb_order_btn);
        refuseBtn = (StateButton) holder.getView(R.id.refuse_btn);

        payStatus = (TextView) holder.getView(R.id.tv_pay_status);//付款状态
        clothingCnt = (TextView) holder.getView(R.id.clothing_cnt);//清单数量
        totalAmountxt = (TextView) holder.getView(R.id.totalAmount);//金额
        wait_user_img = (ImageView) holder.getView(R.id.wait_user_img);
        RelativeLayout address_rl;
        address_rl = (RelativeLayout) holder.getView(R.id.address_rl);
        LinearLayout address_storeName_ll;
        address_storeName_ll = (LinearLayout) holder.getView(R.id.address_storeName_ll);
        TextView takeStoreName;
        takeStoreName = (TextView) holder.getView(R.id.takeStoreName);
        ImageView takeAddress_iv;
        takeAddress_iv = (ImageView) holder.getView(R.id.takeAddress_iv);


        final WaitingOrderBean.ListBean item = mDataList.get(position);
        String takeTime = item.getTakeDate();//取件日期
        String takeTimeStart = item.getTakeTimeStart();//时间段开始
        String takeTimeEnd = item.getTakeTimeEnd();//时间段结束
        // The date and the start time are both required, or only the label is shown. For example,
        // date "Mon", start "9:00" and end "11:00" give "取件时间 Mon 9:00-11:00". The end time is not
        // checked.
        takeDate.setText("取件时间 " + (CheckUtils.isEmpty(takeTime) || CheckUtils.isEmpty(takeTimeStart) ? "" : takeTime + " " + takeTimeStart + "-" + takeTimeEnd));
        // The phone view is hidden when there is no number, so its click handler never sees an
        // empty phone from this row.
        if (!TextUtils.isEmpty(item.getTakePhone())) {
            takePhone.setText(item.getTakePhone());//联系电话
            takePhone.setVisibility(View.VISIBLE);
        } else {
            takePhone.setVisibility(View.GONE);
        }

        takeName.setText(item.getTakeName());//取件人
        CheckUtils.setDrawableLeft(mContext, takeName, item.getGrade());
        // Store-drop orders show the store name row and make the address icon INVISIBLE, so it
        // keeps its space. Home pickups show the icon and make the store row GONE.
        if (!TextUtils.isEmpty(item.getStoreName())) {
            takeStoreName.setText(item.getStoreName());
            takeAddress_iv.setVisibility(View.INVISIBLE);//不显示上门address备注
            address_storeName_ll.setVisibility(View.VISIBLE);//显示门店名称
        } else {
            takeAddress_iv.setVisibility(View.VISIBLE);//显示上门address备注
            address_storeName_ll.setVisibility(View.GONE);//不显示门店名称
        }
        takeAddress.setText(item.getTakeAddress());//取件地址

        userRemark.setText(item.getUserRemark());//客户备注

        TextView glRemark;
        glRemark = (TextView) holder.getView(R.id.glRemark);//管理系统备注
        // There are three cases here. A plain remark is shown as is. Otherwise, if remark JSON
        // exists, this view is hidden and cleared because the list below shows those remarks. If
        // there is neither, "无" is shown.
        if (!TextUtils.isEmpty(item.getRemark())) {
            glRemark.setVisibility(View.VISIBLE);
            glRemark.setText(item.getRemark());
        } else {
            if (!TextUtils.isEmpty(item.getRemarkJson())) {
                glRemark.setVisibility(View.GONE);
                glRemark.setText("");
            } else {
                glRemark.setText("无");
                glRemark.setVisibility(View.VISIBLE);
            }

        }
        /*管理系统备注列表*/
        RecyclerView recyclerview;
        recyclerview = (RecyclerView) holder.getView(R.id.gl_recyclerView);
        // A new layout manager is set on every bind, because the nested list is rebuilt for
        // whichever order this recycled row now shows.
        LinearLayoutManager linearLayoutmanager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(linearLayoutmanager);

        List<StringBean> mRemarkJson = new ArrayList<>();

        // The JSON is read as a list of StringBean, one per remark. Tapping any remark opens the
        // detail screen for this order's id, whatever remark was tapped. With no JSON, the list is
        // hidden and its child views are removed.
        if (!TextUtils.isEmpty(item.getRemarkJson())) {
            recyclerview.setVisibility(View.VISIBLE);
            Gson remarkGson = new Gson();
            mRemarkJson = remarkGson.fromJson(item.getRemarkJson(), new TypeToken<List<StringBean>>() {
            }.getType());
            RemarkAdater mAdapter = new RemarkAdater(mContext, mRemarkJson);
            recyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(pos -> {
                mContext.startActivity(OrderdetailFragment_A.newInstance(mContext, item.getId()));
            });
        } else {
            recyclerview.setVisibility(View.GONE);
            recyclerview.removeAllViews();
        }

        //订单创建时间
        createTime.setText(MyDateUtils.getTimeFormatText((item.getCreateTime())));
        payStatus.setText(item.getPayStatusText());//订单支付状态
        ImageUtils.loadImage(mContext, item.getHeadimgPath(), wait_user_img, R.drawable.default_img);
        // The amount and the status text share one color: green when paid, red when not.
        if (item.getPayStatus()) {
            totalAmountxt.setTextColor(getColors(R.color.greend_color));
            payStatus.setTextColor(getColors(R.color.greend_color));
        } else {
            payStatus.setTextColor(getColors(R.color.red));
            totalAmountxt.setTextColor(getColors(R.color.red));
        }
        String strBusiness = item.getBusiness();
        String serve = "";
        // Service names are joined with "/" and no trailing separator. For example, names A, B, C
        // give "A/B/C".
        if (!CheckUtils.isEmpty(strBusiness)) {
            Gson mGson = new Gson();
            List<StringBean> mColorDesclist = mGson.fromJson(strBusiness, new TypeToken<List<StringBean>>() {
            }.getType());
            StringBuffer mServeBuffer = new StringBuffer();
            for (int i = 0; i < mColorDesclist.size(); i++) {
                if (i != mColorDesclist.size() - 1) {
                    mServeBuffer.append(mColorDesclist.get(i).getName() + "/");
                } else {
                    mServeBuffer.append(mColorDesclist.get(i).getName());
                }
            }
            serve = mServeBuffer.toString();
        }
        String proPriceDesc = item.getProPriceDesc();
        // For each price entry, the quantity is summed from getCnt. The subtotal multiplies
        // getCnts by the unit price, and by the discount too when one is present. For example,
        // cnts 2, price 10 and discount 0.8 give a subtotal of 16. The subtotals are added with
        // DecimalUtil as strings.
        if (!CheckUtils.isEmpty(proPriceDesc)) {
            Gson mGson = new Gson();
            List<StringBean> mproPriceDesc = mGson.fromJson(proPriceDesc, new TypeToken<List<StringBean>>() {
            }.getType());
            int totalCnt = 0;
            String totalAmount = "";
            for (StringBean stringBean : mproPriceDesc) {
                String unitPrice = CheckUtils.isEmptyNumber(stringBean.getPrice());//单价
                String discounts = CheckUtils.isDiscount(stringBean.getDiscount());//折扣率
                totalCnt += stringBean.getCnt();
                if (CheckUtils.isEmpty(discounts)) {//折扣没有
                    String subtotal = DecimalUtil.multiply(stringBean.getCnts(), unitPrice);//小计
                    totalAmount = DecimalUtil.add(totalAmount, subtotal);
                } else {
                    String subtotal = DecimalUtil.multiply(stringBean.getCnts(), DecimalUtil.multiply(unitPrice, CheckUtils.isEmptyNumber(stringBean.getDiscount())));//小计
                    totalAmount = DecimalUtil.add(totalAmount, subtotal);
                }
            }

            // This shows the service names with the summed count. For example, "A/B (3)".
            clothingCnt.setText(serve + " ("+totalCnt+")");//总数量
            totalAmountxt.setText("￥" + totalAmount);//总金额
        } else {
            clothingCnt.setText(serve);//总数量
            totalAmountxt.setText("" );//总金额
        }


        // The handler reads the item again at the position captured for this bind. It forwards the
        // tapped view's id so that the listener can tell the address, phone and two buttons apart.
        // Phone taps also dial if a number is present.
        View.OnClickListener clickListener = v -> {
            WaitingOrderBean.ListBean item1 = mDataList.get(position);
            mOnItemChildClickListener.onChildItemClick(v.getId(), position, item1);
            if (v.getId() == R.id.tv_user_phone) {
                if (!CheckUtils.isEmpty(item1.getTakePhone())) {
                    ActivityUtils.callActivity(mContext, item1.getTakePhone());
                }
            }
        };
        address_rl.setOnClickListener(clickListener);
        takePhone.setOnClickListener(clickListener);
        robOrdidBtn.setOnClickListener(clickListener);
        refuseBtn.setOnClickListener(clickListener);
    }

}
