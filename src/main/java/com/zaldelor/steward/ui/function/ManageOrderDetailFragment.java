/*
 * Shows one order's detail screen. It loads the order, its status progress, its item list and, for
 * paid orders, its payment records through the presenter, then fills the views as each callback
 * arrives. The order id is stored by newInstance before the fragment starts, and initView builds
 * every adapter before initData sends the first requests. fillData keeps the loaded
 * OrderDetailBean and a computed goods total, which later click handlers, the item-check logic and
 * the payment screen read. Item checks, sign-in, waybill entry, address and service-time edits
 * each send a presenter request and then refresh single views or the whole order.
 */
package com.zaldelor.steward.ui.function;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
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
import com.zaldelor.steward.adapter.OperationStatusAdapter;
import com.zaldelor.steward.adapter.OrdersStateAdapter;
import com.zaldelor.steward.adapter.PayListAdapter;
import com.zaldelor.steward.adapter.PickClothingListAdapter;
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
import com.zaldelor.steward.dialog.AddWaybillNumberDialogFragment;
import com.zaldelor.steward.dialog.CommonPromptDialog;
import com.zaldelor.steward.dialog.PickerViewDialog;
import com.zaldelor.steward.eventbus.PayEvent;
import com.zaldelor.steward.listener.DialogSubmitListener;
import com.zaldelor.steward.pesenter.OrderdetailPesenter;
import com.zaldelor.steward.printer.BluetoothPrintHelper;
import com.zaldelor.steward.printer.PrintMiuiHelper;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.pay.PayOrderFragment;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DecimalUtil;
import com.zaldelor.steward.util.MyDateUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.OrderdetailView;
import com.zaldelor.steward.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ManageOrderDetailFragment extends MvpFragment<OrderdetailPesenter> implements OrderdetailView {

    /**
     * Set only through setOrderId or newInstance, not from fragment arguments. Every presenter
     * request in this class sends it, so it must be set before initView runs.
     */
    private String orderId;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.business)
    TextView business;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.sendMode)
    TextView sendMode;
    @BindView(R.id.order_send_data)
    TextView orderSendData;
    @BindView(R.id.send_data_add_ll)
    LinearLayout sendDataAddLl;
    @BindView(R.id.tv_address)
    TextView takeAddress;
    @BindView(R.id.takeMode)
    TextView takeMode;
    @BindView(R.id.order_data)
    TextView orderData;
    @BindView(R.id.take_data_add_ll)
    LinearLayout takeDataAddLl;
    @BindView(R.id.tv_user_name)
    TextView takeNametxt;
    @BindView(R.id.tv_user_phone)
    TextView takePhonetxt;
    @BindView(R.id.pay_state)
    TextView payState;
    @BindView(R.id.PaymentPrice)
    TextView PaymentPrice;
    @BindView(R.id.takeSend_price)
    TextView takeSendPrice;
    @BindView(R.id.userRemark)
    TextView userRemark;
    @BindView(R.id.pay_recycler_view)
    RecyclerView payRecyclerView;
    @BindView(R.id.right_print)
    TextView receiptBtn;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.pick_clothing)
    StateButton pickClothing;
    @BindView(R.id.pick_all_clothing)
    StateButton pickAllClothing;
    @BindView(R.id.gather_btn)
    StateButton gatherBtn;
    @BindView(R.id.storge_recycler_rl)
    LinearLayout storgeRecyclerRl;
    @BindView(R.id.recycler_view_rl)
    LinearLayout recyclerViewRl;
    @BindView(R.id.storge_recycler_view)
    RecyclerView storgeRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.status_time_ll)
    LinearLayout status_time_ll;
    @BindView(R.id.status_time_tv)
    TextView status_time_tv;
    @BindView(R.id.status_time_data)
    TextView status_time_data;
    @BindView(R.id.pack_detail_back_to_wash)
    StateButton packDetailBackToWash;
    @BindView(R.id.pick_reashing_btn)
    StateButton pickReashingBtn;
    @BindView(R.id.state_recycler)
    RecyclerView stateRecycler;
    @BindView(R.id.operation_status_recycler)
    RecyclerView operationStatusRecycler;
    @BindView(R.id.create_order_time)
    TextView createOrderTime;
    @BindView(R.id.transNo)
    TextView transNo;
    @BindView(R.id.factory_transNo)
    TextView factory_transNo;
    @BindView(R.id.transNo_iv)
    ImageView transNo_iv;
    @BindView(R.id.factory_transNo_iv)
    ImageView factory_transNo_iv;


    private Unbinder unbinder;
    /**
     * Clothing price lines parsed from the order's price-description JSON in fillData. They are
     * also the source of the summed total when no valuation, order or modified price applies.
     */
    private ArrayList<StringBean> mClothlist;
    private ClothingListAdapter mClothingListAdapter;
    private PickClothingListAdapter pickClothingListAdapter;
    private PayListAdapter mPayListAdapter;
    /**
     * Empty lists handed to the adapters in initView. Loaded data later replaces them through each
     * adapter's setDataList.
     */
    private List<TradeOrderBean.ListBean> mTradeOrderData = new ArrayList<>();
    private List<StringBean> mData = new ArrayList<>();
    private List<ProductListBean> mstorgeData = new ArrayList<>();
    private OrdersStateAdapter mOrdersStateAdapter;
    private OperationStatusAdapter mOperationAdapter;
    /**
     * Last loaded order. It is null until the first loadOrderDetail, yet the call, pick-button and
     * coupon logic read it.
     */
    private OrderDetailBean mOrderDetailBean;
    /**
     * Service time slots for mode 1, with the next field holding mode 2. Each is replaced on every
     * queryServerTimeSuccessd for its mode.
     */
    private List<ServiceTimeListBean> mServiceData;
    private List<ServiceTimeListBean> mServiceData2;
    private OptionsPickerView mTimeBucketDialog;
    /**
     * First picker column, the day list built in initData. options2Items holds one slot list per
     * entry of it, aligned by index.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Goods total as a string. It is rebuilt from "0" in each fillData and handed to the payment
     * screen in OrderInfoSucceed.
     */
    private String clototalAmount;


    /**
     * Request codes matched in onFragmentResult. The code decides whether the take address (type
     * 1) or the send address (type 2) is updated with the returned address.
     */
    private static final int TAKE_ADDRESS_REQUEST_CODE = 21;
    private static final int SEND_ADDRESS_REQUEST_CODE = 24;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 订单详情
     */
    public static ManageOrderDetailFragment newInstance(String orderId) {
        // Creates the fragment and stores the id that every later request sends.
        ManageOrderDetailFragment fragment = new ManageOrderDetailFragment();
        fragment.setOrderId(orderId);
        return fragment;
    }


    @Override
    protected OrderdetailPesenter createPresenter() {
        return new OrderdetailPesenter(this, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_orderdetail, container, false);
        // Views are bound right after inflation, and unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        title.setText("订单详情");
        // The three list sections use vertical layouts with nested scrolling off, so the outer
        // NestedScrollView scrolls them together with the rest of the page.
        initLinearRecyclerView(recyclerView);
        mClothingListAdapter = new ClothingListAdapter(getContext(), mData);
        recyclerView.setAdapter(mClothingListAdapter);

        initLinearRecyclerView(storgeRecyclerView);
        pickClothingListAdapter = new PickClothingListAdapter(getContext(), mstorgeData);
        storgeRecyclerView.setAdapter(pickClothingListAdapter);

        initLinearRecyclerView(payRecyclerView);
        mPayListAdapter = new PayListAdapter(getContext(), mTradeOrderData);
        payRecyclerView.setAdapter(mPayListAdapter);

        payRecyclerView.setNestedScrollingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        storgeRecyclerView.setNestedScrollingEnabled(false);


        // Status progress shows in a five-column grid. Its list starts empty and is filled by
        // orderStatusData.
        mOrdersStateAdapter = new OrdersStateAdapter(getContext(), new ArrayList<OrderStateBean>());
        stateRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        stateRecycler.setAdapter(mOrdersStateAdapter);
        stateRecycler.setNestedScrollingEnabled(false);

        mOperationAdapter = new OperationStatusAdapter(getContext(), new ArrayList<OrderDetailBean.StatusListBean>());
        operationStatusRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        operationStatusRecycler.setAdapter(mOperationAdapter);
        operationStatusRecycler.setNestedScrollingEnabled(false);


        // Requests start only after all adapters exist, since the callbacks write straight into
        // them.
        initData();
    }

    @Override
    protected void initData() {

        // 5 * 3 = 15 is passed to MyDateUtils.resultCountDay, and the list it returns becomes the
        // day column of the service-time picker.
        options1Items = MyDateUtils.resultCountDay(5 * 3);
        // Both requests are issued here. The detail callback then asks for the item list and, for
        // paid orders, the payment records. initData is rerun after payment and for some fragment
        // results, which reloads everything.
        mvpPresenter.orderDetail(orderId);
        mvpPresenter.orderStatusprogress(orderId);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Tapping an item flips its check flag only when the item allows at least one of sign,
        // stock rework or refund. Items with none of these ignore taps. The whole list is then
        // redrawn and the pick button re-evaluated.
        pickClothingListAdapter.setOnItemClickListener(position -> {

            ProductListBean mItem = (ProductListBean) pickClothingListAdapter.getDataList().get(position);
            if (!mItem.isEnableSign() && !mItem.isEnableStockRework() && !mItem.isEnableRefund()) {
                return;
            }
            ((ProductListBean) pickClothingListAdapter.getDataList().get(position)).setCheck(!((ProductListBean) pickClothingListAdapter.getDataList().get(position)).isCheck());
            pickClothingListAdapter.notifyDataSetChanged();
            isShowTakeClothingBtn(pickClothingListAdapter.getDataList());
        });
    }


    /**
     * Decides from the checked items whether the partial sign button shows. With nothing checked
     * it hides. With some checked on a paid order (payStatus 1), it shows only if every checked
     * item allows signing: three checked items of which two are signable leave it hidden. For
     * unpaid orders with checks, its visibility stays as it was. An empty or null list returns
     * early with no change. It reads mOrderDetailBean, so fillData must have run first.
     */
    private void isShowTakeClothingBtn(List<ProductListBean> model) {

        if (CheckUtils.isEmpty(model)) {
            return;
        }
        int enableSignCount = 0, checkCount = 0, enableRefundCount = 0, stockReworkCount = 0;
        StringBuffer mStringBuffer = new StringBuffer();
        for (ProductListBean productListBean : model) {
            if (productListBean.isCheck()) {
                checkCount++;
                if (productListBean.isEnableSign()) {
                    enableSignCount++;
                }
                if (productListBean.isEnableStockRework()) {
                    stockReworkCount++;
                }
                if (productListBean.isEnableRefund()) {
                    enableRefundCount++;
                    mStringBuffer.append(productListBean.getId());
                    mStringBuffer.append(",");
                }
            }
        }

        if (checkCount == 0) {
            pickClothing.setVisibility(View.GONE);
        } else {
            if (mOrderDetailBean.getPayStatus() == 1) {
                pickClothing.setVisibility(checkCount == enableSignCount ? View.VISIBLE : View.GONE);
            }
        }

    }


    /**
     * Called from loadOrderDetail with each fresh detail. It first asks for the product list, then
     * stores the bean and writes every section. Sections set to GONE here are never made visible
     * again by this method, so a reload can only hide more of them.
     */
    private void fillData(OrderDetailBean mOrderDetailBean) {
        mvpPresenter.orderProductList(orderId);
        scrollView.setVisibility(View.VISIBLE);
        this.mOrderDetailBean = mOrderDetailBean;

        orderNo.setText(CheckUtils.isEmptyString(mOrderDetailBean.getOrderNo()));
        String strBusiness = mOrderDetailBean.getBusiness();
        Gson mGson = new Gson();
        String serve = "";
        // Business is a JSON array of StringBean. Names are joined with "/" between them, so names
        // A, B and C give "A/B/C", and a single name is shown alone. An empty value leaves the
        // field blank.
        if (!CheckUtils.isEmpty(strBusiness)) {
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

        // The price lines feed both the clothing adapter, together with the VIP-price flag, and
        // the bean itself. When there is no description, the whole clothing section is hidden.
        if (!CheckUtils.isEmpty(mOrderDetailBean.getProPriceDesc())) {
            mClothlist = mGson.fromJson(mOrderDetailBean.getProPriceDesc(), new TypeToken<List<StringBean>>() {
            }.getType());
            mClothingListAdapter.setIsVip(mOrderDetailBean.getIsVipPrice());
            mClothingListAdapter.setDataList(mClothlist);
            mOrderDetailBean.setmClothlist(mClothlist);
        } else {
            recyclerViewRl.setVisibility(View.GONE);
        }

        createOrderTime.setText(MyDateUtils.formatDataTime(mOrderDetailBean.getCreateTime()));

        // 按订单状态显示对应状态的记录时间
        switch (mOrderDetailBean.getStatusVal()) {
            case 3:

                status_time_tv.setText(("接单时间"));
                List<OrderDetailBean.StatusListBean> statusListNotTakes = mOrderDetailBean.getStatusList();
                for (OrderDetailBean.StatusListBean bean : statusListNotTakes) {
                    if (3 == bean.getStatusVal()) {
                        status_time_data.setText(MyDateUtils.formatDataTime(bean.getCreateTime()));
                        break;
                    }
                }
                break;
            case 5:

                status_time_tv.setText("收件时间");
                List<OrderDetailBean.StatusListBean> statusListNotGives = mOrderDetailBean.getStatusList();
                for (OrderDetailBean.StatusListBean bean : statusListNotGives) {
                    if (5 == bean.getStatusVal()) {
                        status_time_data.setText(MyDateUtils.formatDataTime(bean.getCreateTime()));
                        break;
                    }
                }
                break;

            case 38:

                status_time_tv.setText("到店时间");
                List<OrderDetailBean.StatusListBean> statusListSendNotTakes = mOrderDetailBean.getStatusList();
                for (OrderDetailBean.StatusListBean bean : statusListSendNotTakes) {
                    if (38 == bean.getStatusVal()) {
                        status_time_data.setText(MyDateUtils.formatDataTime(bean.getCreateTime()));
                        break;
                    }
                }

                break;

            case 41:

                status_time_tv.setText("到店取件时间");
                List<OrderDetailBean.StatusListBean> statusListSendNotSends = mOrderDetailBean.getStatusList();
                for (OrderDetailBean.StatusListBean bean : statusListSendNotSends) {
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
        // Take mode 1 hides the take address and time row. Otherwise the time reads "date
        // start-end", so date D, start S and end E give "D S-E". A missing date or start leaves it
        // blank.
        if (1 == mOrderDetailBean.getTakeMode()) {
            takeDataAddLl.setVisibility(View.GONE);
        } else {
            String takeTime = mOrderDetailBean.getTakeDate();
            String takeTimeStart = mOrderDetailBean.getTakeTimeStart();
            String takeTimeEnd = mOrderDetailBean.getTakeTimeEnd();
            takeAddress.setText(CheckUtils.isEmptyString(mOrderDetailBean.getTakeAddress()));

            orderData.setText((!CheckUtils.isEmpty(takeTime) && !CheckUtils.isEmpty(takeTimeStart)) ? takeTime + " "+takeTimeStart + "-" + takeTimeEnd : "");
        }

        // Send mode follows the same rules with the send fields, though the local variable names
        // reuse the take wording.
        sendMode.setText(mOrderDetailBean.getSendModeText());
        if (1 == mOrderDetailBean.getSendMode()) {
            sendDataAddLl.setVisibility(View.GONE);
        } else {
            String takeTime = mOrderDetailBean.getSendDate();
            String takeTimeStart = mOrderDetailBean.getSendTimeStart();
            String takeTimeEnd = mOrderDetailBean.getSendTimeEnd();
            tvSendAddress.setText(CheckUtils.isEmptyString(mOrderDetailBean.getSendAddress()));
            orderSendData.setText((!CheckUtils.isEmpty(takeTime) && !CheckUtils.isEmpty(takeTimeStart)) ? takeTime + " "+takeTimeStart + "-" + takeTimeEnd : "");
        }

        // Name and phone come from userInfo, and the grade selects the name's left icon through
        // CheckUtils.setDrawableLeft.
        takeNametxt.setText((!mOrderDetailBean.getUserInfo().getName().isEmpty()) ? mOrderDetailBean.getUserInfo().getName() : "");
        CheckUtils.setDrawableLeft(getActivity(),takeNametxt,mOrderDetailBean.getUserInfo().getGrade());
        takePhonetxt.setText((!mOrderDetailBean.getUserInfo().getPhone().isEmpty()) ? mOrderDetailBean.getUserInfo().getPhone() : "");
        business.setText(serve);
        payState.setText(CheckUtils.isEmptyString(mOrderDetailBean.getPayStatusText()));


        // The carriage shown is the send and take carriages added as ints before formatting.
        int mCarriage = mOrderDetailBean.getSendCarriage() + mOrderDetailBean.getTakeCarriage();
        takeSendPrice.setText("￥" + CheckUtils.isEmptyNumber(mCarriage));

        PaymentPrice.setText("￥" + CheckUtils.isEmptyNumber(mOrderDetailBean.getPaymentPrice()));
        userRemark.setText(TextUtils.isEmpty(mOrderDetailBean.getUserRemark()) ? "无" : mOrderDetailBean.getUserRemark());
        // Paid orders (payStatus 1) request payment records, turn state and price green, and
        // replace the shown paymentPrice with paidPrice. They offer whole-order sign-in only when
        // the order allows it. Unpaid orders show red and offer the gather button only when
        // payment is enabled.
        if (mOrderDetailBean.getPayStatus() == 1) {
            mvpPresenter.tradeOrder(orderId);
            payState.setBackgroundResource(R.drawable.shape_strok_green);
            payState.setTextColor(getColors(R.color.green));
            PaymentPrice.setTextColor(getColors(R.color.green));
            PaymentPrice.setText("￥" + CheckUtils.isEmptyNumber(mOrderDetailBean.getPaidPrice()));
            pickAllClothing.setVisibility(mOrderDetailBean.isEnableSign() ? View.VISIBLE : View.GONE);
        } else {
            payState.setTextColor(getColors(R.color.red));
            PaymentPrice.setTextColor(getColors(R.color.red));
            gatherBtn.setVisibility(mOrderDetailBean.isIsEnablePay() ? View.VISIBLE : View.GONE);
        }

        // The per-item sum is used only when valuation and modify prices are null and
        // CheckUtils.isEmptyInterExist reports false for orderPrice. Otherwise a set valuation
        // price wins, then a non-zero orderPrice, then modifyPrice.
        clototalAmount = "0";
        if (CheckUtils.isNull(mOrderDetailBean.getValuationPrice()) && !CheckUtils.isEmptyInterExist(mOrderDetailBean.getOrderPrice()) && CheckUtils.isNull(mOrderDetailBean.getModifyPrice())) {
            if (!CheckUtils.isEmpty(mClothlist)) {
                // Each line adds count × unit price. When CheckUtils.isDiscount gives a non-empty
                // result, it adds count × (unit price × discount) instead. The lines are summed
                // with DecimalUtil string arithmetic, so count 2, price string P and discount
                // string D add 2×(P×D).
                for (StringBean stringBean : mClothlist) {
                    String strtotalAmount;
                    String discounts = CheckUtils.isDiscount(stringBean.getDiscount());
                    String unitPrice = CheckUtils.isEmptyNumber(stringBean.getPrice());
                    if (CheckUtils.isEmpty(discounts)) {
                        strtotalAmount = DecimalUtil.multiply("" + stringBean.getCnt(), unitPrice);
                    } else {
                        String discountPrice = DecimalUtil.multiply(unitPrice, CheckUtils.isEmptyNumber(stringBean.getDiscount()));
                        strtotalAmount = DecimalUtil.multiply("" + stringBean.getCnt(), discountPrice);
                    }
                    clototalAmount = DecimalUtil.add(clototalAmount, strtotalAmount);
                }
            }

        } else {
            if (!CheckUtils.isNull(mOrderDetailBean.getValuationPrice())) {
                clototalAmount = CheckUtils.isEmptyNumber(mOrderDetailBean.getValuationPrice());
            } else {
                // A null price counts as 0 here. orderPrice is used when non-zero, otherwise
                // modifyPrice, so orderPrice 0 with modifyPrice M gives M.
                int modifyPrice = CheckUtils.isNull(mOrderDetailBean.getModifyPrice()) ? 0 : mOrderDetailBean.getModifyPrice();
                int orderPrice = CheckUtils.isNull(mOrderDetailBean.getOrderPrice()) ? 0 : mOrderDetailBean.getOrderPrice();
                int totalPrice = orderPrice != 0 ? mOrderDetailBean.getOrderPrice() : modifyPrice;
                clototalAmount = CheckUtils.isEmptyNumber(totalPrice);
            }
        }

        totalAmount.setText("￥" + clototalAmount);

        // An empty status list hides the operation history instead of showing an empty list.
        if (CheckUtils.isEmpty(mOrderDetailBean.getStatusList())) {
            operationStatusRecycler.setVisibility(View.GONE);
        } else {
            mOperationAdapter.setDataList(mOrderDetailBean.getStatusList());
        }

        // This method only switches the print button on, never off.
        if (mOrderDetailBean.isIsEnablePrint()) {
            receiptBtn.setVisibility(View.VISIBLE);
        }

        // Status 1 always hides the factory waybill edit icon, and otherwise the bean's flag
        // decides. The plain waybill icon depends only on its own flag.
        if (mOrderDetailBean.getStatusVal() == 1) {
            factory_transNo_iv.setVisibility(View.GONE);
        } else {
            factory_transNo_iv.setVisibility(mOrderDetailBean.isEnableUpdateFactoryTransNo() ? View.VISIBLE : View.GONE);
        }
        transNo.setText(CheckUtils.isEmptyString(mOrderDetailBean.getTransNo()));
        factory_transNo.setText(CheckUtils.isEmptyString(mOrderDetailBean.getFactoryTransNo()));
        transNo_iv.setVisibility(mOrderDetailBean.isEnableUpdateTransNo() ? View.VISIBLE : View.GONE);

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(PayEvent event) {
        // On PAY_FINISG, the payment-related buttons are hidden and everything is reloaded through
        // initData. Any exception is printed and swallowed, so the event handler does not throw.
        switch (event.getMessage()) {
            case PAY_FINISG:
                try {
                    gatherBtn.setVisibility(View.GONE);
                    packDetailBackToWash.setVisibility(View.GONE);
                    pickReashingBtn.setVisibility(View.GONE);
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.call_phone, R.id.right_print,
            R.id.transNo_iv, R.id.factory_transNo_iv, R.id.gather_btn, R.id.pick_clothing, R.id.pick_all_clothing,
            R.id.pack_detail_back_to_wash, R.id.pick_reashing_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_print:
                mvpPresenter.printReceipt(orderId);
                break;

            case R.id.call_phone:
                // Dials the order's takePhone, not the userInfo phone shown on screen. An empty
                // number does nothing.
                if (!CheckUtils.isEmpty(mOrderDetailBean.getTakePhone())) {
                    ActivityUtils.callActivity(getContext(), mOrderDetailBean.getTakePhone());
                }

                break;

            case R.id.pick_all_clothing:

                CommonPromptDialog promptDialog = new CommonPromptDialog(getActivity());
                // Whole-order sign-in is sent only from the confirmation dialog's action, after
                // the dialog is dismissed.
                promptDialog.show("提示", "确定签收吗？",v->{

                    promptDialog.dismiss();
                    mvpPresenter.signParcel(orderId);
                });

                break;

            case R.id.gather_btn:

                // Sends unlockOrder for this order. Nothing on screen changes here until a
                // presenter callback arrives.
                mvpPresenter.unlockOrder(orderId);
                break;

            case R.id.pick_clothing:
                if (CheckUtils.isEmpty(pickClothingListAdapter.getDataList())) {
                    return;
                }

                // Collects the ids of checked items as "id," and then drops the last comma, so
                // checked ids 7 and 9 build "7,9," and send "7,9". With nothing checked, it
                // returns without a request.
                StringBuffer mStringBuffer = new StringBuffer();
                for (int i = 0; i < pickClothingListAdapter.getDataList().size(); i++) {

                    ProductListBean mitem = (ProductListBean) pickClothingListAdapter.getItem(i);
                    if (mitem.isCheck()) {
                        mStringBuffer.append(pickClothingListAdapter.getItem(i).getId() + ",");
                    }
                }

                String ids = mStringBuffer.toString();
                if (CheckUtils.isEmpty(ids)) {
                    return;
                }
                String ids1 = mStringBuffer.toString().substring(0, ids.length() - 1).toString();

                mvpPresenter.productSign(ids1);

                break;


            case R.id.transNo_iv:
                // Waybill dialog type 0 edits the order waybill. Type 3, with its own title, hint
                // and error label, edits the factory waybill. Both report back through
                // mDialogSubmitListener.
                AddWaybillNumberDialogFragment.createBuilder(getChildFragmentManager())
                        .isAddTransNo(0)
                        .orderId(orderId)
                        .mListener(mDialogSubmitListener)
                        .show();
                break;

            case R.id.factory_transNo_iv:
                AddWaybillNumberDialogFragment.createBuilder(getChildFragmentManager())
                        .isAddTransNo(3)
                        .orderId(orderId)
                        .mTitle("录工厂运单号")
                        .EditTextHide("请输入工厂运单号")
                        .error("工厂运单号：")
                        .mListener(mDialogSubmitListener)
                        .show();
                break;
        }


    }

    @Override
    public void queryCodeSuccess(StorageListBean model) {
    }

    @Override
    public void loadOrderDetail(OrderDetailBean mOrderDetailBean) {
        fillData(mOrderDetailBean);
    }

    @Override
    public void loadtradeOrder(List<TradeOrderBean.ListBean> mListBean) {
        // Shows the payment section. When the order has a non-zero coupon amount, a
        // coupon-deduction row is inserted at the top of the received list itself before it goes
        // to the adapter.
        payLayout.setVisibility(View.VISIBLE);
        if (!CheckUtils.isNull(mOrderDetailBean) && mOrderDetailBean.getCouponAmt() != 0) {
            TradeOrderBean.ListBean mItem = new TradeOrderBean.ListBean("优惠券抵扣", mOrderDetailBean.getCouponAmt());
            mListBean.add(0, mItem);
        }
        mPayListAdapter.setDataList(mListBean);
    }

    @Override
    public void loadProductList(List<ProductListBean> mListBean) {
        // An empty item list hides the whole item section.
        if (!CheckUtils.isEmpty(mListBean)) {
            pickClothingListAdapter.setDataList(mListBean);
        } else {
            storgeRecyclerRl.setVisibility(View.GONE);
        }
    }


    @Override
    public void OrderInfoSucceed(OrderInfoBean mOrderInfoBean) {
        // Passes along the total computed in the last fillData, so the payment screen gets the
        // same figure. The screen opens in SINGLETASK mode.
        mOrderInfoBean.setClototalAmount(clototalAmount);
        start(PayOrderFragment.newInstance(orderId, mOrderInfoBean), SINGLETASK);
    }

    @Override
    public void receivingSucceed(String msg) {
        // After a sign succeeds, only the detail is reloaded, not the status progress. The pick
        // button stays hidden until items are checked again.
        T.show(msg);
        pickClothing.setVisibility(View.GONE);
        mvpPresenter.orderDetail(orderId);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press after the fragment finishes itself.
        closeOtherFragment();
        return true;
    }


    private void closeOtherFragment() {

        finish();
    }

    @Override
    public void loadReceipt(ReceiptBean mReceiptBean) {

        // A device check picks the printing path: the print service held by MainActivity, or
        // Bluetooth printing through the activity.
        if (CheckUtils.isP1Printevices()) {
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(), mReceiptBean);
        } else {
            BluetoothPrintHelper.receiptReceipt(getActivity(), mReceiptBean);
        }
    }


    private DialogSubmitListener mDialogSubmitListener = new DialogSubmitListener() {
        @Override
        public void onSubmitClick(int parent, Object message) {

            // The message is cast to String. The code decides which text view shows the new
            // number, and other codes change nothing.
            String strTemg = (String) message;
            // 1111：运单号；1580：工厂运单号
            switch (parent) {
                case 1111:
                    transNo.setText(strTemg);
                    break;
                case 1580:
                    factory_transNo.setText(strTemg);
                    break;
            }

        }
    };

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only RESULT_OK results act. Codes 111 and 11111 reload the whole order. The address
        // codes read the address parcel under ARG_PARAM1 and show its regional description plus
        // detail, falling back to desc when detail is empty. They then send addressUpdate with 1
        // for take or 2 for send.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                case 11111:
                    initData();
                    break;

                case TAKE_ADDRESS_REQUEST_CODE:
                    SearchUserBean.AddressListBean mItem = data.getParcelable(ARG_PARAM1);
                    takeAddress.setText(mItem.getRegionalDesc() + " " + (TextUtils.isEmpty(mItem.getDetail()) ? mItem.getDesc() : mItem.getDetail()));
                    mvpPresenter.addressUpdate(orderId, mItem.getId(), 1);

                    break;

                case SEND_ADDRESS_REQUEST_CODE:
                    SearchUserBean.AddressListBean sendmItem = data.getParcelable(ARG_PARAM1);
                    tvSendAddress.setText(sendmItem.getRegionalDesc() + " " + (TextUtils.isEmpty(sendmItem.getDetail()) ? sendmItem.getDesc() : sendmItem.getDetail()));
                    mvpPresenter.addressUpdate(orderId, sendmItem.getId(), 2);

                    break;
            }
        }
    }

    @Override
    public void queryServerTimeSuccessd(int modeType, List<ServiceTimeListBean> modes) {
        // Keeps the slot list for its mode, so the picker built next reads the matching list. Mode
        // values other than 1 and 2 store nothing.
        if (modeType == 1) {
            mServiceData = modes;
        } else if (modeType == 2) {
            mServiceData2 = modes;
        }
        showTimeBucketDialog(modeType);
    }


    /**
     * Builds the two-column picker. Every day in options1Items gets its own list holding the
     * current mode's slots, so options2Items ends with as many entries as options1Items. A pick
     * writes "day slot" into the take time (mode 1) or send time (mode 2). It then splits the slot
     * at "-" into start and end, so slot "09:00-11:00" sends start "09:00" and end "11:00". Slots
     * are expected in that start-end form.
     */
    private void showTimeBucketDialog(int modeType) {
        // Cleared first so a rebuild does not append to columns left from an earlier mode.
        options2Items.clear();
        // 每一天对应同一组服务时间段
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> timeStrs = new ArrayList<>();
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
        mTimeBucketDialog = PickerViewDialog.getInstance().ShowCityPickerView(getActivity(), "取件时间段", (options1, options2, options3, v) -> {
            if (modeType == 1) {
                orderData.setText(options1Items.get(options1) + " " + options2Items.get(options1).get(options2));
            } else if (modeType == 2) {
                orderSendData.setText(options1Items.get(options1) + " " + options2Items.get(options1).get(options2));
            }

            String takeSendTime[] = options2Items.get(options1).get(options2).split("-");
            mvpPresenter.updateServiceTime(orderId, options1Items.get(options1), takeSendTime[0], takeSendTime[1], modeType);
        });
        mTimeBucketDialog.setPicker(options1Items, options2Items);
        mTimeBucketDialog.show();

    }

    @Override
    public void orderStatusData(List<OrderStateBean> mOrderStatusData) {
        // Replaces the status progress grid with the latest list.
        mOrdersStateAdapter.setDataList(mOrderStatusData);
    }

    @Override
    public void waitOrderSucceed(String orderId, String msg) {
    }

    @Override
    public void addRemarkSucceed(StringBean model) {

    }

}
