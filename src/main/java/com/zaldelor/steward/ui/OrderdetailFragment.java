/*
 * Shows one order's details to staff and lets them act on it: accept it, add remarks, edit waybill
 * numbers, pickup and return times and addresses, start re-pricing, take payment, sign for a
 * parcel, print a receipt and move clothing into storage. The order id arrives through the
 * Builder's arguments, and initData asks the presenter for the detail. The presenter answers
 * through the OrderdetailView callbacks, with loadOrderDetail handing the bean to fillData.
 * fillData sets text fields and button visibility, then requests the product list and, for paid
 * orders, the trade records, which arrive in loadProductList and loadtradeOrder. Most actions send
 * a presenter call that comes back in a matching callback, and many callbacks end in initData so
 * the whole screen is rebuilt. mOrderDetailBean, clototalAmount and the two time-slot lists are
 * shared state that later clicks and callbacks read.
 */
package com.zaldelor.steward.ui;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.ClothingListAdapter;
import com.zaldelor.steward.adapter.PayListAdapter;
import com.zaldelor.steward.adapter.RemarkDeilAdater;
import com.zaldelor.steward.adapter.StorageClothingListAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.OrderDetailBean;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.OrderStateBean;
import com.zaldelor.steward.bean.ProductListBean;
import com.zaldelor.steward.bean.ReceiptBean;
import com.zaldelor.steward.bean.SearchUserBean;
import com.zaldelor.steward.bean.ServiceTimeListBean;
import com.zaldelor.steward.bean.StorageListBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.TradeOrderBean;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.dialog.AddWaybillNumberDialogFragment;
import com.zaldelor.steward.dialog.CommonPromptDialog;
import com.zaldelor.steward.dialog.PickerViewDialog;
import com.zaldelor.steward.dialog.RemarkDialog;
import com.zaldelor.steward.eventbus.BatchEvent;
import com.zaldelor.steward.eventbus.PayEvent;
import com.zaldelor.steward.listener.DialogSubmitListener;
import com.zaldelor.steward.pesenter.OrderdetailPesenter;
import com.zaldelor.steward.printer.BluetoothPrintHelper;
import com.zaldelor.steward.printer.PrintMiuiHelper;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.AddressIdListFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.EasyOrederFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.ShoppingMallFragment;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.pay.PayOrderFragment;
import com.zaldelor.steward.ui.storage.SelectStoreFragment;
import com.zaldelor.steward.ui.storage.StorageListFragment;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DecimalUtil;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.MyDateUtils;
import com.zaldelor.steward.view.OrderdetailView;
import com.zaldelor.steward.widget.StateButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderdetailFragment extends MvpFragment<OrderdetailPesenter> implements OrderdetailView {
    /**
     * Request codes passed to startForResult when opening the address list. onFragmentResult uses
     * them to decide whether the chosen address updates pickup (type 1) or return delivery (type
     * 2).
     */
    private static final int TAKE_ADDRESS_REQUEST_CODE = 21;
    private static final int SEND_ADDRESS_REQUEST_CODE = 24;
    /**
     * The views below are bound by ButterKnife in onCreateView and unbound in onDestroyView, so
     * they are only usable between those two calls.
     */
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_print)
    TextView receiptBtn;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.signin_btn)
    StateButton signinBtn;
    @BindView(R.id.precise_compute_btn)
    StateButton preciseComputeBtn;
    @BindView(R.id.gather_btn)
    StateButton gatherBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.transNo_btn)
    StateButton transNoBtn;
    @BindView(R.id.factory_transNo_iv)
    ImageView factory_transNo_iv;
    @BindView(R.id.transNo_iv)
    ImageView transNo_iv;
    @BindView(R.id.transNo_jieDan)
    StateButton jieDanBtn;
    @BindView(R.id.storge_recycler_view)
    RecyclerView storgeRecyclerView;
    @BindView(R.id.storge_recycler_rl)
    LinearLayout storgeRecyclerRl;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.transNo)
    TextView transNo;
    @BindView(R.id.factory_transNo)
    TextView factory_transNo;

    @BindView(R.id.userRemark)
    TextView userRemark;
    @BindView(R.id.business)
    TextView business;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.couponAmt)
    TextView couponAmt;
    @BindView(R.id.recycler_view_rl)
    LinearLayout recyclerViewRl;
    @BindView(R.id.tv_user_name)
    TextView takeNametxt;
    @BindView(R.id.tv_user_phone)
    TextView takePhonetxt;
    @BindView(R.id.tv_address)
    TextView takeAddress;
    @BindView(R.id.takeAddress_tv)
    TextView takeAddress_tv;
    @BindView(R.id.takeAddress_ll)
    LinearLayout takeAddressLl;
    @BindView(R.id.takeData_tv)
    TextView takeData_tv;
    @BindView(R.id.order_data)
    TextView orderData;
    @BindView(R.id.data_iv)
    ImageView data_iv;
    @BindView(R.id.address_iv)
    ImageView address_iv;
    @BindView(R.id.take_data_add_ll)
    LinearLayout takeDataAddLl;
    @BindView(R.id.sendMode)
    TextView sendMode;
    @BindView(R.id.iv_send_address)
    ImageView ivSendAddress;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.order_send_data)
    TextView orderSendData;
    @BindView(R.id.send_data_iv)
    ImageView sendDataIv;
    @BindView(R.id.send_data_add_ll)
    LinearLayout sendDataAddLl;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.pay_recycler_view)
    RecyclerView payRecyclerView;
    @BindView(R.id.status_time_data)
    TextView status_time_data;
    @BindView(R.id.status_time_tv)
    TextView status_time_tv;
    @BindView(R.id.status_time_ll)
    LinearLayout status_time_ll;
    @BindView(R.id.takeMode)
    TextView takeMode;
    @BindView(R.id.takeSend_price)
    TextView takeSendPrice;
    @BindView(R.id.create_order_time)
    TextView createOrderTime;
    @BindView(R.id.pay_state)
    TextView payState;
    @BindView(R.id.PaymentPrice)
    TextView PaymentPrice;
    @BindView(R.id.isEnableStockIn_btn)
    StateButton isEnableStockInBtn;
    @BindView(R.id.gl_recyclerView)
    RecyclerView gl_recyclerview;
    @BindView(R.id.glRemark)
    TextView glRemark;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.un_total_layout)
    RelativeLayout unTotalLayout;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView uses it to drop the view bindings.
     */
    private Unbinder unbinder;
    /**
     * Last detail passed to fillData. Click handlers and later callbacks read it; the stock-in
     * click returns early while it is still null.
     */
    private OrderDetailBean mOrderDetailBean;

    /**
     * Empty starting lists given to the pay, clothing and storage adapters in initView; later data
     * reaches those adapters through setDataList.
     */
    private List<TradeOrderBean.ListBean> mTradeOrderData = new ArrayList<>();
    private List<StringBean> mData = new ArrayList<>();
    private List<ProductListBean> mstorgeData = new ArrayList<>();
    /**
     * Clothing price lines parsed in fillData. It is only reassigned when the detail has a price
     * description, so otherwise it keeps its earlier value, and it feeds the computed total.
     */
    private ArrayList<StringBean> mClothlist;
    private ClothingListAdapter mClothingListAdapter;
    private StorageClothingListAdapter mStorageClothingAdapter;
    private PayListAdapter mPayListAdapter;
    private String orderId;
    /**
     * Both flags start from the Builder arguments. fillData overwrites isValuation only for unpaid
     * orders and isEndledSign only for paid ones, so in the other case the argument value stays.
     */
    private boolean isValuation;
    private boolean isEndledSign;
    /**
     * Order total as a decimal string. fillData recomputes it, and OrderInfoSucceed passes it on
     * to the payment screen.
     */
    private String clototalAmount;

    /**
     * Storage row clicked most recently in the storage list. The 1520 result from the waybill
     * dialog writes its bind code into this row.
     */
    private ProductListBean mItem;
    /**
     * Time slots for pickup (mode 1) and return delivery (mode 2). Each list is fetched the first
     * time its icon is clicked and reused when the picker opens again.
     */
    private List<ServiceTimeListBean> mServiceData;
    private List<ServiceTimeListBean> mServiceData2;
    private OptionsPickerView mTimeBucketDialog;
    /**
     * Day labels for the picker's first column are filled in initData. options2Items holds one
     * slot list per day and is rebuilt each time the picker opens.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Receives text entered in AddWaybillNumberDialogFragment. The int picks the target field, as
     * the case comments say. message is cast to String, so a payload of another type throws
     * ClassCastException.
     */
    private DialogSubmitListener mDialogSubmitListener = new DialogSubmitListener() {
        @Override
        public void onSubmitClick(int parent, Object message) {
            String strTemg = (String) message;
            switch (parent) {
                case 1111://修改传递单号
                    transNo.setText(strTemg);
                    break;
                case 1580://修改工厂单号
                    factory_transNo.setText(strTemg);
                    break;
                case 1520://暂存条码
                    if (mItem != null) {
                        mItem.setBindCode(strTemg);
                    }
                    // The storage list is refreshed even if no row was clicked and mItem is null.
                    mStorageClothingAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Callers set orderId and the two flags on the Builder, then build() packs them into the
     * fragment arguments.
     */
    public static Builder createBuilder() {
        return new Builder();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing for MobclickAgent analytics. onPageStart here pairs with onPageEnd in
        // onPause under the same page name.
        MobclickAgent.onPageStart("OrderdetailFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OrderdetailFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderId stays null and both flags stay false, so initData would
        // request the detail with a null id.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            isValuation = getArguments().getBoolean("isValuation", false);
            isEndledSign = getArguments().getBoolean("isEndledSign", false);
        }
    }

    @Override
    protected OrderdetailPesenter createPresenter() {
        return new OrderdetailPesenter(this, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orderdetail, container, false);
        // Binds each @BindView field and the @OnClick handler to this inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        title.setText("订单详情");
        // Each list gets a linear layout and an adapter over its field list before any data
        // arrives. fillData and the load callbacks then only need to swap in data.
        initLinearRecyclerView(recyclerView);
        mClothingListAdapter = new ClothingListAdapter(getContext(), mData);
        recyclerView.setAdapter(mClothingListAdapter);

        initLinearRecyclerView(storgeRecyclerView);
        mStorageClothingAdapter = new StorageClothingListAdapter(getContext(), mstorgeData);
        storgeRecyclerView.setAdapter(mStorageClothingAdapter);

        initLinearRecyclerView(payRecyclerView);
        mPayListAdapter = new PayListAdapter(getContext(), mTradeOrderData);
        payRecyclerView.setAdapter(mPayListAdapter);

        // Nested scrolling is turned off so these lists scroll with the outer NestedScrollView
        // instead of on their own.
        payRecyclerView.setNestedScrollingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        storgeRecyclerView.setNestedScrollingEnabled(false);
        initData();
    }

    @Override
    protected void initData() {
        // Day labels are rebuilt on every reload by passing 15 to MyDateUtils.resultCountDay. The
        // detail request answers in loadOrderDetail.
        options1Items = MyDateUtils.resultCountDay(15);
        mvpPresenter.orderDetail(orderId);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Remembers the clicked storage row for the later bind-code update in
        // mDialogSubmitListener; id and pos are ignored.
        mStorageClothingAdapter.setOnItemChildClickListener((id, pos, item) -> {
            mItem = (ProductListBean) item;
        });
    }

    /**
     * Renders one order detail and runs again on every reload. The bean is stored in the field
     * partway through, before the text fields, buttons, payment request and total are set.
     */
    private void fillData(OrderDetailBean mOrderDetailBean) {
        // The store remark is shown only when non-empty and is cleared otherwise, so a reload does
        // not leave an old remark on screen.
        if (!TextUtils.isEmpty(mOrderDetailBean.getRemark())) {
            glRemark.setVisibility(View.VISIBLE);
            glRemark.setText(mOrderDetailBean.getRemark());
        } else {
            glRemark.setVisibility(View.GONE);
            glRemark.setText("");
        }


        gl_recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        List<StringBean> mRemarkJson = new ArrayList<>();
        // remarkJson is a JSON array of StringBean parsed with Gson. A new RemarkDeilAdater is
        // created on each load; with no JSON the list is hidden and its views removed.
        if (!TextUtils.isEmpty(mOrderDetailBean.getRemarkJson())) {
            gl_recyclerview.setVisibility(View.VISIBLE);
            Gson mGson = new Gson();
            mRemarkJson = mGson.fromJson(mOrderDetailBean.getRemarkJson(),
                    new TypeToken<List<StringBean>>() {
                    }.getType());
            RemarkDeilAdater mAdapter = new RemarkDeilAdater(getContext(), mRemarkJson);
            gl_recyclerview.setAdapter(mAdapter);
        } else {
            gl_recyclerview.setVisibility(View.GONE);
            gl_recyclerview.removeAllViews();
        }


        // Storage products are requested separately, and the reply goes to loadProductList.
        mvpPresenter.orderProductList(orderId);

        scrollView.setVisibility(View.VISIBLE);
        // Stock-in stays hidden whenever the factory stock setting reads 0.
        if (SaveParamets.getWkOrderStock() == 0) {
            isEnableStockInBtn.setVisibility(View.GONE);
        }
        this.mOrderDetailBean = mOrderDetailBean;
        orderNo.setText(CheckUtils.isEmptyString(mOrderDetailBean.getOrderNo()));
        // business is a JSON array of StringBean whose names are joined with '/'. For example,
        // entries A, B, C give "A/B/C", and a single entry gives just its name. An empty value
        // leaves serve as "".
        String strBusiness = mOrderDetailBean.getBusiness();
        Gson mGson = new Gson();
        String serve = "";
        if (!CheckUtils.isEmpty(strBusiness)) {
            List<StringBean> mColorDesclist = mGson.fromJson(strBusiness,
                    new TypeToken<List<StringBean>>() {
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
        // Price lines go to the clothing adapter with the VIP flag and are also set on the bean
        // through setmClothlist. With no price description, the clothing section is hidden.
        if (!CheckUtils.isEmpty(mOrderDetailBean.getProPriceDesc())) {
            mClothlist = mGson.fromJson(mOrderDetailBean.getProPriceDesc(),
                    new TypeToken<List<StringBean>>() {
                    }.getType());
            mClothingListAdapter.setIsVip(mOrderDetailBean.getIsVipPrice());
            mClothingListAdapter.setDataList(mClothlist);
            mOrderDetailBean.setmClothlist(mClothlist);

        } else {
            recyclerViewRl.setVisibility(View.GONE);
        }
        // The print button is only ever made visible here; a reload does not hide it again.
        if (mOrderDetailBean.isIsEnablePrint()) {
            receiptBtn.setVisibility(View.VISIBLE);
        }
        // At status 1, the accept button shows unless take mode is 1. The time and address edit
        // icons are hidden at status 1 in either case.
        if (mOrderDetailBean.getStatusVal() == 1) {
            if (1 == mOrderDetailBean.getTakeMode()) {
                jieDanBtn.setVisibility(View.GONE);
            } else {
                jieDanBtn.setVisibility(View.VISIBLE);
            }
            data_iv.setVisibility(View.GONE);
            address_iv.setVisibility(View.GONE);

            sendDataIv.setVisibility(View.GONE);
            ivSendAddress .setVisibility(View.GONE);
        } else {
            jieDanBtn.setVisibility(View.GONE);
        }
        createOrderTime.setText(MyDateUtils.formatDataTime(mOrderDetailBean.getCreateTime()));
        // For statuses 3, 5, 38 and 41, the label is set and the time comes from the first
        // status-list entry with the same status value. If no entry matches, the time text keeps
        // its previous content. Any other status hides the row.
        switch (mOrderDetailBean.getStatusVal()) {
            case 3:
                status_time_tv.setText("接单时间");
                List<OrderDetailBean.StatusListBean> mNotTakes = mOrderDetailBean.getStatusList();
                for (OrderDetailBean.StatusListBean bean : mNotTakes) {
                    if (3 == bean.getStatusVal()) {
                        status_time_data.setText(MyDateUtils.formatDataTime(bean.getCreateTime()));
                        break;
                    }
                }
                break;
            case 5:
                status_time_tv.setText("收件时间");
                List<OrderDetailBean.StatusListBean> mNotGives = mOrderDetailBean.getStatusList();
                for (OrderDetailBean.StatusListBean bean : mNotGives) {
                    if (5 == bean.getStatusVal()) {
                        status_time_data.setText(MyDateUtils.formatDataTime(bean.getCreateTime()));
                        break;
                    }
                }
                break;

            case 38:
                status_time_tv.setText("到店时间");
                List<OrderDetailBean.StatusListBean> mSendNotTakes = mOrderDetailBean.getStatusList();
                for (OrderDetailBean.StatusListBean bean : mSendNotTakes) {
                    if (38 == bean.getStatusVal()) {
                        status_time_data.setText(MyDateUtils.formatDataTime(bean.getCreateTime()));
                        break;
                    }
                }
                break;
            case 41:
                status_time_tv.setText("到店取件时间");
                List<OrderDetailBean.StatusListBean> mSendNotSends = mOrderDetailBean.getStatusList();
                for (OrderDetailBean.StatusListBean bean : mSendNotSends) {
                    if (41 == bean.getStatusVal()) {
                        status_time_data.setText(MyDateUtils.formatDataTime(bean.getCreateTime()));
                        break;
                    }
                }
                break;
            default:
                status_time_ll.setVisibility(View.GONE);
                break;
        }

        takeMode.setText(mOrderDetailBean.getTakeModeText());
        // Take mode 1 hides the pickup time and address block. Otherwise the time reads "date
        // start-end", e.g. date D with 09:00 and 11:00 gives "D 09:00-11:00", and it is blank when
        // the date or start is empty.
        if (1 == mOrderDetailBean.getTakeMode()) {
            takeDataAddLl.setVisibility(View.GONE);
        } else {
            String takeTime = mOrderDetailBean.getTakeDate();
            String takeTimeStart = mOrderDetailBean.getTakeTimeStart();
            String takeTimeEnd = mOrderDetailBean.getTakeTimeEnd();
            takeAddress.setText(CheckUtils.isEmptyString(mOrderDetailBean.getTakeAddress()));
            orderData.setText((CheckUtils.isEmpty(takeTime) || CheckUtils.isEmpty(takeTimeStart)) ? "" :
                    takeTime + " " + takeTimeStart + "-" + takeTimeEnd);
        }

        sendMode.setText(mOrderDetailBean.getSendModeText());
        // The return leg follows the same rules, driven by send mode and the send fields.
        if (1 == mOrderDetailBean.getSendMode()) {
            sendDataAddLl.setVisibility(View.GONE);
        } else {
            String takeTime = mOrderDetailBean.getSendDate();
            String takeTimeStart = mOrderDetailBean.getSendTimeStart();
            String takeTimeEnd = mOrderDetailBean.getSendTimeEnd();
            tvSendAddress.setText(CheckUtils.isEmptyString(mOrderDetailBean.getSendAddress()));
            orderSendData.setText((CheckUtils.isEmpty(takeTime) || CheckUtils.isEmpty(takeTimeStart)) ? "" :
                    takeTime + " " + takeTimeStart + "-" + takeTimeEnd);
        }


        // Name and phone fall back to "" when empty, and the user's grade chooses the drawable
        // placed left of the name.
        if (mOrderDetailBean.getUserInfo() != null) {
            takeNametxt.setText(!mOrderDetailBean.getUserInfo().getName().isEmpty() ? mOrderDetailBean.getUserInfo().getName() : "");
            takePhonetxt.setText(!mOrderDetailBean.getUserInfo().getPhone().isEmpty() ? mOrderDetailBean.getUserInfo().getPhone() : "");
            CheckUtils.setDrawableLeft(getActivity(), takeNametxt, mOrderDetailBean.getUserInfo().getGrade());
        }

        // At status 1 with take mode not 1, stock-in and factory waybill editing stay hidden.
        // Otherwise stock-in needs both the factory setting and the order's isEnableStockIn flag,
        // and the factory icon follows isEnableUpdateFactoryTransNo.
        if (mOrderDetailBean.getStatusVal() == 1 && 1 != mOrderDetailBean.getTakeMode()) {//待接单就不显示录入工厂运单号
            isEnableStockInBtn.setVisibility(View.GONE);//待接单就不显示暂存
            factory_transNo_iv.setVisibility(View.GONE);
        } else {
            if (SaveParamets.getWkOrderStock() == 0) {
                isEnableStockInBtn.setVisibility(View.GONE);//工厂不开启暂存功能就不显示
            } else {
                isEnableStockInBtn.setVisibility(mOrderDetailBean.isEnableStockIn() ? View.VISIBLE : View.GONE);
            }

            factory_transNo_iv.setVisibility(mOrderDetailBean.isEnableUpdateFactoryTransNo() ? View.VISIBLE : View.GONE);
        }

        transNo.setText(CheckUtils.isEmptyString(mOrderDetailBean.getTransNo()));
        factory_transNo.setText(CheckUtils.isEmptyString(mOrderDetailBean.getFactoryTransNo()));
        // With no waybill number yet, the add button is offered. Once a number exists, the button
        // hides and the edit icon is offered instead; both depend on isEnableUpdateTransNo.
        if (TextUtils.isEmpty(mOrderDetailBean.getTransNo()))
            transNoBtn.setVisibility(mOrderDetailBean.isEnableUpdateTransNo() ? View.VISIBLE : View.GONE);
        else {
            transNoBtn.setVisibility(View.GONE);
            transNo_iv.setVisibility(mOrderDetailBean.isEnableUpdateTransNo() ? View.VISIBLE : View.GONE);
        }
        business.setText(serve);
        payState.setText(CheckUtils.isEmptyString(mOrderDetailBean.getPayStatusText()));
        // The carriage shown is pickup plus return, e.g. 5 and 8 display as ￥ followed by
        // CheckUtils.isEmptyNumber(13).
        int mCarriage = mOrderDetailBean.getSendCarriage() + mOrderDetailBean.getTakeCarriage();
        takeSendPrice.setText("￥" + CheckUtils.isEmptyNumber(mCarriage));
        PaymentPrice.setText("￥" + CheckUtils.isEmptyNumber(mOrderDetailBean.getPaymentPrice()));
        userRemark.setText(TextUtils.isEmpty(mOrderDetailBean.getUserRemark()) ? "无"
                : mOrderDetailBean.getUserRemark());
        //支付详情显示
        if (mOrderDetailBean.getPayStatus() == 1) {
            // Paid orders load trade records into loadtradeOrder and turn status and price green.
            // The paid price replaces the payment price, and the sign button shows only at status
            // 41.
            mvpPresenter.tradeOrder(orderId);
            payState.setBackgroundResource(R.drawable.shape_strok_green);
            payState.setTextColor(getColors(R.color.green));
            PaymentPrice.setTextColor(getColors(R.color.green));
            PaymentPrice.setText("￥" + CheckUtils.isEmptyNumber(mOrderDetailBean.getPaidPrice()));
            if (mOrderDetailBean.getStatusVal() == 41) {
                isEndledSign = true;
            } else {
                isEndledSign = false;
            }
            signinBtn.setVisibility(isEndledSign ? View.VISIBLE : View.GONE);//到店已付款就显示
        } else {
            // Unpaid orders are styled red, and the gather button follows isIsEnablePay. The
            // re-price button shows only for statuses 3, 5, 38 and 41, which also sets
            // isValuation, read later by the precise_compute_btn click.
            payState.setTextColor(getColors(R.color.red));
            PaymentPrice.setTextColor(getColors(R.color.red));
            gatherBtn.setVisibility(mOrderDetailBean.isIsEnablePay() ? View.VISIBLE : View.GONE);
            if (mOrderDetailBean.getStatusVal() == 3
                    || mOrderDetailBean.getStatusVal() == 5
                    || mOrderDetailBean.getStatusVal() == 38
                    || mOrderDetailBean.getStatusVal() == 41) {
                isValuation = true;
                preciseComputeBtn.setVisibility(View.VISIBLE);
            } else {
                isValuation = false;
                preciseComputeBtn.setVisibility(View.GONE);
            }
            if (isValuation) {
                preciseComputeBtn.setVisibility(View.VISIBLE);
            }
        }
        // The total comes from one of three sources. If the valuation and modify prices are null
        // and CheckUtils.isEmptyInterExist is false for the order price, the clothing lines are
        // summed. Otherwise a non-null valuation price is used. Failing both, the order price is
        // used if non-zero, else the modify price.
        clototalAmount = "0";
        if (CheckUtils.isNull(mOrderDetailBean.getValuationPrice()) && !CheckUtils.isEmptyInterExist(mOrderDetailBean.getOrderPrice())
                && CheckUtils.isNull(mOrderDetailBean.getModifyPrice())) {//选没选择精准计价
            if (!CheckUtils.isEmpty(mClothlist)) {
                // Each line is cnt × price, or cnt × (price × discount) when isDiscount returns a
                // non-empty value. For example, lines of 2 × 10 and 1 × 30 with no discount add up
                // to 50. DecimalUtil works on strings, and an empty mClothlist leaves "0".
                for (StringBean stringBean : mClothlist) {//把每件衣服的金额相加，得到总的总计
                    String discounts = CheckUtils.isDiscount(stringBean.getDiscount());
                    String unitPrice = CheckUtils.isEmptyNumber(stringBean.getPrice());
                    String strtotalAmount = "";
                    if (CheckUtils.isEmpty(discounts)) {//判断是否存在折扣，有折扣就用折扣后的单价去
                        strtotalAmount = DecimalUtil.multiply(stringBean.getCnt() + "", unitPrice);
                    } else {
                        String discountPrice = DecimalUtil.multiply(unitPrice, CheckUtils.isEmptyNumber(stringBean.getDiscount()));
                        strtotalAmount = DecimalUtil.multiply(stringBean.getCnt() + "", discountPrice);
                    }
                    clototalAmount = DecimalUtil.add(clototalAmount, strtotalAmount);
                }
            }
        } else if (!CheckUtils.isNull(mOrderDetailBean.getValuationPrice())) {
            clototalAmount = CheckUtils.isEmptyNumber(mOrderDetailBean.getValuationPrice());
        } else {
            // Nulls count as 0. An order price of 0 with a modify price of 50 gives 50; an order
            // price of 80 with a modify price of 50 gives 80.
            int modifyPrice = CheckUtils.isNull(mOrderDetailBean.getModifyPrice()) ? 0 : mOrderDetailBean.getModifyPrice();
            int orderPrice = CheckUtils.isNull(mOrderDetailBean.getOrderPrice()) ? 0 : mOrderDetailBean.getOrderPrice();
            int totalPrice = (orderPrice != 0) ? mOrderDetailBean.getOrderPrice() : modifyPrice;
            clototalAmount = CheckUtils.isEmptyNumber(totalPrice);
        }
        totalAmount.setText("￥" + clototalAmount);
    }

    @Override
    protected boolean useEventBus() {
        // Returning true subscribes this fragment to EventBus, so onEvent receives PayEvent.
        return true;
    }

    @Subscribe
    public void onEvent(PayEvent event) {
        // Only PAY_FINISG is handled. The pay and re-price buttons hide at once, then the reload
        // lets fillData apply the paid layout.
        switch (event.getMessage()) {
            case PAY_FINISG:
                gatherBtn.setVisibility(View.GONE);
                preciseComputeBtn.setVisibility(View.GONE);
                initData();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.addBtn, R.id.transNo_iv, R.id.data_iv,
            R.id.send_data_iv, R.id.address_iv, R.id.iv_send_address, R.id.call_phone,R.id.transNo_jieDan,
            R.id.gather_btn, R.id.right_print, R.id.precise_compute_btn, R.id.signin_btn, R.id.isEnableStockIn_btn
            ,R.id.transNo_btn,R.id.factory_transNo_iv})
    public void onViewClicked(View view) {
        // Each id either opens a dialog or screen, or sends a presenter call whose reply arrives
        // in the matching view callback.
        switch (view.getId()) {
            case R.id.back_btn:
                closeOtherFragment();
                break;
            case R.id.transNo_jieDan:
                //接单
                mvpPresenter.waitOrder(orderId);
                break;
            case R.id.addBtn:
                RemarkDialog daoHangDialog = RemarkDialog.newInstance();
                // The sure listener acts only on qrBtn. An empty remark shows a toast and keeps
                // the dialog open. Otherwise the dialog closes, the keyboard hides, and id,
                // remark, saved account and token go to addRemark.
                daoHangDialog.setSureListener(vie -> {
                    switch (vie.getId()) {
                        case R.id.qrBtn:
                            if (CheckUtils.isEmpty(daoHangDialog.getRemarkText())) {
                                com.zaldelor.steward.util.T.show("备注内容不能空");
                            } else {
                                daoHangDialog.dismiss();
                                KeyBoardUtil.hideKeyboard(getActivity());
                                HashMap<String, String> mHashMap = new HashMap<>();
                                mHashMap.put("id", orderId);
                                mHashMap.put("remark", daoHangDialog.getRemarkText());
                                mHashMap.put("account", SaveParamets.getAccount());
                                mHashMap.put("accessToken", SaveParamets.getToken());
                                mvpPresenter.addRemark(mHashMap);
                            }
                            break;
                    }
                });
                daoHangDialog.show(getFragmentManager(), "RemarkDialog");
                break;
            case R.id.transNo_iv:
            case R.id.transNo_btn:
                // Mode 0 edits the order's waybill number, and the entered value comes back
                // through mDialogSubmitListener.
                AddWaybillNumberDialogFragment.createBuilder(getChildFragmentManager()).isAddTransNo(0).
                        orderId(orderId).mListener(mDialogSubmitListener).show();
                break;
            case R.id.data_iv://接衣服时间段
                // Pickup slots are fetched only when not yet loaded. queryServerTimeSuccessd
                // stores them and opens the picker; later clicks open it directly.
                if (CheckUtils.isEmpty(mServiceData)) {
                    mvpPresenter.queryServiceTime(1);
                } else {
                    showTimeBucketDialog(1);
                }
                break;
            case R.id.factory_transNo_iv:
                // Mode 3 reuses the waybill dialog with a factory title, hint and error prefix;
                // the result also comes back through mDialogSubmitListener.
                AddWaybillNumberDialogFragment.createBuilder(getChildFragmentManager()).isAddTransNo(3).
                        orderId(orderId).mTitle("录工厂运单号").EditTextHide("请输入工厂运单号").error("工厂运单号：")
                        .mListener(mDialogSubmitListener).show();
                break;
            case R.id.send_data_iv://送衣服时间段
                if (CheckUtils.isEmpty(mServiceData2)) {
                    mvpPresenter.queryServiceTime(2);
                } else {
                    showTimeBucketDialog(2);
                }
                break;
            case R.id.address_iv://接衣服地址
                // Both address icons open the same address list for the order's user, and the
                // request code decides which leg onFragmentResult updates. Nothing opens when user
                // info is missing.
                if (mOrderDetailBean.getUserInfo() != null) {
                    startForResult(AddressIdListFragment.newInstance(mOrderDetailBean.getUserInfo().getName(),
                            mOrderDetailBean.getUserInfo().getPhone(), mOrderDetailBean.getUserId()), TAKE_ADDRESS_REQUEST_CODE);
                }
                break;
            case R.id.iv_send_address://送回衣服地址
                if (mOrderDetailBean.getUserInfo() != null) {
                    startForResult(AddressIdListFragment.newInstance(mOrderDetailBean.getUserInfo().getName(),
                            mOrderDetailBean.getUserInfo().getPhone(), mOrderDetailBean.getUserId()), SEND_ADDRESS_REQUEST_CODE);
                }
                break;
            case R.id.call_phone:
                // Dials the take phone through ActivityUtils only when a number is present.
                if (!CheckUtils.isEmpty(mOrderDetailBean.getTakePhone())) {
                    ActivityUtils.callActivity(getContext(), mOrderDetailBean.getTakePhone());
                }
                break;
            case R.id.gather_btn:
                // Only unlockOrder is sent here; PayOrderFragment is opened from OrderInfoSucceed.
                mvpPresenter.unlockOrder(orderId);
                break;
            case R.id.right_print:
                mvpPresenter.printReceipt(orderId);
                break;
            case R.id.precise_compute_btn:
                // This only acts when fillData marked the order re-priceable. Valuation type 1
                // opens EasyOrederFragment (request 11111), type 2 opens ShoppingMallFragment
                // (request 111), and other types do nothing. Both results reload the detail in
                // onFragmentResult.
                if (isValuation && !CheckUtils.isNull(mOrderDetailBean)) {
                    switch (mOrderDetailBean.getValuationType()) {
                        case 1:
                            startForResult(EasyOrederFragment.newInstance(orderId, true), 11111);
                            break;
                        case 2:
                            startForResult(ShoppingMallFragment.newInstance(true, mOrderDetailBean,false), 111);
                            break;
                    }
                }
                break;
            case R.id.signin_btn:
                // Signing needs confirmation first. After signParcel succeeds, receivingSucceed
                // hides the sign button.
                CommonPromptDialog promptDialog = new CommonPromptDialog(getActivity());
                promptDialog.show("提示", "确定签收吗？", v -> {
                    promptDialog.dismiss();
                    mvpPresenter.signParcel(orderId);
                });

                break;
            case R.id.isEnableStockIn_btn:
                if (mOrderDetailBean == null) {
                    return;
                }
                // Stock-in first queries the order's code by order number, and queryCodeSuccess
                // chooses which screen to open.
                mvpPresenter.queryCode(mOrderDetailBean.getOrderNo());
                break;
        }
    }

    @Override
    public void addRemarkSucceed(StringBean model) {
        // The sticky post carries the bean loaded before this remark, because the reload only
        // starts afterwards.
        EventBus.getDefault().postSticky(mOrderDetailBean);
        com.zaldelor.steward.util.T.show("添加成功");
        initData();
    }

    @Override
    public void loadOrderDetail(OrderDetailBean mOrderDetailBean) {
        // Each detail reply, first load or reload, is rendered by fillData.
        fillData(mOrderDetailBean);
    }

    @Override
    public void orderStatusData(List<OrderStateBean> mOrderStatusData) {
    }

    @Override
    public void loadtradeOrder(List<TradeOrderBean.ListBean> mListBean) {
        // Shows the payment section and prepends a coupon row when the coupon amount is non-zero.
        // The incoming list is changed in place before it reaches the adapter. The local mItem
        // here is separate from the field.
        payLayout.setVisibility(View.VISIBLE);

        if (!CheckUtils.isNull(mOrderDetailBean)) {
            if (mOrderDetailBean.getCouponAmt() != 0) {
                TradeOrderBean.ListBean mItem = new TradeOrderBean.ListBean("优惠券抵扣", mOrderDetailBean.getCouponAmt());
                mListBean.add(0, mItem);
            }
        }

        mPayListAdapter.setDataList(mListBean);

    }

    @Override
    public void loadProductList(List<ProductListBean> mListBean) {
        // A non-empty product list goes to the storage adapter with the VIP flag of the stored
        // detail. An empty or null list hides the storage section.
        if (!CheckUtils.isEmpty(mListBean)) {
            mStorageClothingAdapter.setIsVip(mOrderDetailBean.getIsVipPrice());
            mStorageClothingAdapter.setDataList(mListBean);
        } else {
            storgeRecyclerRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void OrderInfoSucceed(OrderInfoBean mOrderInfoBean) {
        // Stamps the total computed in fillData onto the order info, then opens the payment screen
        // with request code 2.
        mOrderInfoBean.setClototalAmount(clototalAmount);
        start(PayOrderFragment.newInstance(orderId, mOrderInfoBean), 2);
    }

    @Override
    public void receivingSucceed(String msg) {
        com.zaldelor.steward.util.T.show(msg);
        // After a successful sign-off, the sign button is hidden without a reload.
        signinBtn.setVisibility(View.GONE);
    }

    private void closeOtherFragment() {
        finish();
    }

    @Override
    public void loadReceipt(ReceiptBean mReceiptBean) {
        // P1 devices print through MainActivity's print service; any other device prints over
        // Bluetooth.
        if (CheckUtils.isP1Printevices()) {//P1打印
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(), mReceiptBean);
        } else {
            BluetoothPrintHelper.receiptReceipt(getActivity(), mReceiptBean);
        }

    }


    @Override
    public void waitOrderSucceed(String orderId, String msg) {
        //接单
        BatchEvent.postNoData(BatchEvent.Message.Msgcount);
        // Reloads after acceptance so the accept button and the status-1 restrictions are worked
        // out again from the new status.
        com.zaldelor.steward.util.T.show("接单成功");
        initData();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only RESULT_OK results act. The chosen address arrives as a Parcelable under ARG_PARAM1.
        // Its regional description is shown with the detail, or with desc when detail is empty.
        // addressUpdate then saves it with type 1 for pickup or 2 for return. Results 111 and
        // 11111 just reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_ADDRESS_REQUEST_CODE:
                    SearchUserBean.AddressListBean mItem = data.getParcelable(ARG_PARAM1);
                    takeAddress.setText(mItem.getRegionalDesc() + " " + (TextUtils.isEmpty(mItem.getDetail()) ? mItem.getDesc() :
                            mItem.getDetail()));
                    mvpPresenter.addressUpdate(orderId, mItem.getId(), 1);
                    break;
                case SEND_ADDRESS_REQUEST_CODE:
                    SearchUserBean.AddressListBean sendmItem = data.getParcelable(ARG_PARAM1);
                    tvSendAddress.setText(sendmItem.getRegionalDesc() + " " + (TextUtils.isEmpty(sendmItem.getDetail()) ? sendmItem.getDesc() :
                            sendmItem.getDetail()));
                    mvpPresenter.addressUpdate(orderId, sendmItem.getId(), 2);
                    break;
                case 111:
                case 11111:
                    initData();
                    break;
            }
        }
    }

    /**
     * 服务时间段数据
     *
     * @param modeType
     * @param modes
     */
    @Override
    public void queryServerTimeSuccessd(int modeType, List<ServiceTimeListBean> modes) {
        // Modes other than 1 and 2 store nothing, and the picker is then built with empty slot
        // lists.
        if (modeType == 1) {
            mServiceData = modes;
        } else if (modeType == 2) {
            mServiceData2 = modes;
        }
        showTimeBucketDialog(modeType);
    }

    /**
     * 时间选择器
     */
    private void showTimeBucketDialog(int modeType) {
        // Each day gets the same slot list, so the second-column choices do not depend on the day
        // picked.
        options2Items.clear();
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> timeStrs = new ArrayList<String>();
            if (modeType == 1) {
                for (ServiceTimeListBean listBean : mServiceData) {
                    timeStrs.add(listBean.getTime());
                }
            } else if (modeType == 2) {
                for (ServiceTimeListBean listBean : mServiceData2) {
                    timeStrs.add(listBean.getTime());
                }
            }
            options2Items.add(timeStrs);
        }
        // On confirm, the chosen day and slot are shown, and the slot is split at '-' into start
        // and end for updateServiceTime. Each slot string must contain '-', because index 1 is
        // read.
        mTimeBucketDialog = PickerViewDialog.getInstance().ShowCityPickerView(getActivity(), "取件时间段", (options1, options2, options3, v) -> {
            if (modeType == 1) {
                orderData.setText(options1Items.get(options1) + " " + options2Items.get(options1).get(options2));
            } else if (modeType == 2) {
                orderSendData.setText(options1Items.get(options1) + " " + options2Items.get(options1).get(options2));
            }
            String[] takeSendTime = options2Items.get(options1).get(options2).split("-");
            mvpPresenter.updateServiceTime(orderId,
                    options1Items.get(options1), takeSendTime[0], takeSendTime[1], modeType);
        });
        mTimeBucketDialog.setPicker(options1Items, options2Items);
        mTimeBucketDialog.show();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back always closes this fragment and reports the press as handled.
        closeOtherFragment();
        return true;
    }


    @Override
    public void queryCodeSuccess(StorageListBean model) {
        //是否使用暂存
        if (model.getData().getIsStore() == 1) {
            // isStore 1 opens store selection. Otherwise a non-empty storeId opens that store's
            // storage list with request code 2. With neither, nothing opens.
            start(SelectStoreFragment.newInstance(mOrderDetailBean.getOrderNo(), ""));
        } else if (!CheckUtils.isEmpty(model.getData().getStoreId())) {
            start(StorageListFragment.createBuilder().orderNo(mOrderDetailBean.getOrderNo()).storeId(model.getData().getStoreId()).build(), 2);
        }
    }

    /**
     * Collects launch arguments for the fragment; fields left unset stay null or false.
     */
    public static class Builder {
        private String orderId;
        private boolean isValuation;
        private boolean isEndledSign;

        public Builder isValuation(boolean val) {
            isValuation = val;
            return this;
        }

        public Builder isEndledSign(boolean val) {
            isEndledSign = val;
            return this;
        }

        public Builder orderId(String val) {
            orderId = val;
            return this;
        }

        /**
         * These keys must match the ones read in onCreate.
         */
        public OrderdetailFragment build() {
            OrderdetailFragment fragment = new OrderdetailFragment();
            Bundle args = new Bundle();
            args.putString("orderId", orderId);
            args.putBoolean("isValuation", isValuation);
            args.putBoolean("isEndledSign", isEndledSign);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
