/*
 * Screen that turns a set of priced clothing items into an order total, adds an optional pickup
 * and delivery fee, and then walks the order through creation, waybill entry, payment and receipt
 * printing, or, when built from an existing order, through an accurate valuation or a stock-in.
 * One of three factory methods fills the arguments, onCreate copies them into fields, and initView
 * and fillData draw the screen, sum the items and ask the presenter for the fee. Presenter
 * callbacks (mercCarriageSucceed, createOrderSucceed, OrderInfoSucceed, loadtradeOrder and others)
 * flip shared flags and visibility. The next press of the commit button takes its branch from that
 * state and from the button's current text.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.ClothingListAdapter;
import com.zaldelor.steward.adapter.PayListAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.MercCarriageBean;
import com.zaldelor.steward.bean.OrderDetailBean;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.ReceiptBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.TradeOrderBean;
import com.zaldelor.steward.dialog.AddWaybillNumberDialogFragment;
import com.zaldelor.steward.eventbus.BatchEvent;
import com.zaldelor.steward.eventbus.PayEvent;
import com.zaldelor.steward.listener.DialogSubmitListener;
import com.zaldelor.steward.pesenter.valetRunners.CreateOrderPesenter;
import com.zaldelor.steward.printer.BluetoothPrintHelper;
import com.zaldelor.steward.printer.PrintMiuiHelper;
import com.zaldelor.steward.ui.OrderdetailFragment;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.pay.PayOrderFragment;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DecimalUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.valetRunners.CreateOrderView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrderFragment extends MvpFragment<CreateOrderPesenter> implements CreateOrderView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.trans_no)
    TextView transNo;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.name_phone)
    TextView namePhone;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.carriage)
    TextView carriage;
    @BindView(R.id.PaymentPrice)
    TextView PaymentPrice;
    @BindView(R.id.clothCnt)
    TextView clothCnt;
    @BindView(R.id.receipt_btn)
    TextView receiptBtn;
    @BindView(R.id.business)
    TextView business;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.commit_layout)
    LinearLayout commitLayout;
    @BindView(R.id.gathering_btn)
    Button gatheringBtn;
    @BindView(R.id.checkBox)
    AppCompatCheckBox checkBox;
    @BindView(R.id.check_balance_layout)
    LinearLayout checkBalanceLayout;
    @BindView(R.id.pay_recycler_view)
    RecyclerView payRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.business_layout)
    LinearLayout businessLayout;
    @BindView(R.id.userRemark)
    EditText userRemark;
    @BindView(R.id.carriage_msg)
    TextView carriageMsg;
    @BindView(R.id.pay_state)
    TextView payState;
    @BindView(R.id.pay_state_hite)
    TextView payStateHite;

    private String strbusiness;
    /**
     * Priced items serialised for the presenter, one JSON object per StringBean, built in the same
     * loop that sums the total.
     */
    private JSONArray mPriceDescArray;
    private String payablePrice;
    /**
     * Fee shown and added to the payable amount; it stays "0.00" until mercCarriageSucceed
     * replaces it.
     */
    private String strcarriage = "0.00";
    /**
     * Goods total before any fee, kept as a decimal string; it is reused for the cents amount, the
     * create and valuation requests and the order info bean.
     */
    private String clototalAmount;
    /**
     * Zero selects the regular price of each item, and any other value selects its VIP price.
     */
    private int isVip;

    private ClothingListAdapter mClothingListAdapter;
    private PayListAdapter mPayListAdapter;
    ArrayList<StringBean> mClothlist;


    /**
     * Empty until an order exists: set from the order detail in valuation mode or from
     * createOrderSucceed. closeOtherFragment checks it to decide whether to finish the whole
     * activity.
     */
    private String orderId = "";
    private OrderInfoBean mOrderInfoBean;
    private List<TradeOrderBean.ListBean> mTradeOrderData = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Coupon amount captured from a finished payment; when non-zero, loadtradeOrder shows it as
     * the first payment row.
     */
    private int couponAmt = 0;
    private boolean isValuationEnter;//是否估价
    private boolean isOrderStockInEnter;//是否入库
    /**
     * Set after a valuation or stock-in succeeds, so that closeOtherFragment reports RESULT_OK to
     * the caller.
     */
    private boolean isChageSucceed = false;
    /**
     * Stays false until mercCarriageSucceed runs; until then a commit press only asks for the fee
     * again and does nothing else.
     */
    boolean isCarriageSucceed = false;
    private OrderDetailBean mOrderDetailBean;
    private boolean isStorageEnter;
    private String takeAddressId;
    private String userId;
    private String createCnt;
    private String service;
    private String phone;
    private String name;


    /**
     * Arguments for creating a new order from selected items. isStorageEnter makes a successful
     * create open the order detail instead of the payment flow.
     */
    public static CreateOrderFragment newInstance(String takeAddressId, String userId, String createCnt, String strbusiness,
                                                  ArrayList<StringBean> mClothlist, String payablePrice, String service
            , String phone, String name, boolean isStorageEnter, int isVip) {
        CreateOrderFragment fragment = new CreateOrderFragment();
        Bundle args = new Bundle();
        args.putString("takeAddressId", takeAddressId);
        args.putString("userId", userId);
        args.putString("createCnt", createCnt);
        args.putString("business", strbusiness);
        args.putParcelableArrayList("proPriceDesc", mClothlist);
        args.putString("payablePrice", payablePrice);
        args.putString("service", service);
        args.putString("phone", phone);
        args.putString("name", name);
        args.putBoolean("isStorageEnter", isStorageEnter);
        args.putInt("isVip", isVip);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Arguments for a new order with no item list: fillData then takes the total straight from
     * payablePrice and never requests the fee itself.
     */
    public static CreateOrderFragment newInstance(String takeAddressId, String userId, String createCnt,
                                                  String payablePrice, String phone, String name) {
        CreateOrderFragment fragment = new CreateOrderFragment();
        Bundle args = new Bundle();
        args.putString( "takeAddressId", takeAddressId );
        args.putString( "userId", userId );
        args.putString( "createCnt", createCnt );
        args.putString( "payablePrice", payablePrice );
        args.putString( "phone", phone );
        args.putString( "name", name );
        fragment.setArguments( args );
        return fragment;
    }

    /**
     * Arguments for working on an existing order. isValuationEnter and isOrderStockInEnter make
     * the commit button run an accurate valuation or a stock-in instead of a create.
     */
    public static CreateOrderFragment newInstance(OrderDetailBean mOrderDetailBean, String createCnt,
                                                  String payablePrice, ArrayList<StringBean> mClothlist,
                                                  boolean isValuationEnter, boolean isOrderStockInEnter, int isVip) {
        CreateOrderFragment fragment = new CreateOrderFragment();
        Bundle args = new Bundle();
        args.putParcelable( "orderDetail", mOrderDetailBean );
        args.putString( "createCnt", createCnt );
        args.putString( "payablePrice", payablePrice );
        args.putParcelableArrayList( "proPriceDesc", mClothlist );
        args.putBoolean( "isValuationEnter", isValuationEnter );
        args.putBoolean( "isOrderStockInEnter", isOrderStockInEnter );
        args.putInt( "isVip", isVip );
        fragment.setArguments( args );
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Keys not put by the chosen factory come back as null, false or 0, so each construction
        // path leaves the other paths' fields unset.
        if (getArguments() != null) {
            mOrderDetailBean = getArguments().getParcelable( "orderDetail" );
            takeAddressId = getArguments().getString( "takeAddressId" );
            userId = getArguments().getString( "userId" );
            createCnt = getArguments().getString( "createCnt" );
            strbusiness = getArguments().getString( "business" );
            mClothlist = getArguments().getParcelableArrayList( "proPriceDesc" );
            payablePrice = getArguments().getString( "payablePrice" );
            service = getArguments().getString( "service" );
            phone = getArguments().getString( "phone" );
            name = getArguments().getString( "name" );
            // A valuation without the stock-in flag is an accurate-pricing pass; with the flag it
            // is a stock-in, which also locks the fee checkbox at once.
            isValuationEnter = getArguments().getBoolean( "isValuationEnter", false );
            isStorageEnter = getArguments().getBoolean( "isStorageEnter", false );
            isOrderStockInEnter = getArguments().getBoolean( "isOrderStockInEnter", false );
            isVip = getArguments().getInt( "isVip", 0 );
        }
    }

    @Override
    protected CreateOrderPesenter createPresenter() {
        return new CreateOrderPesenter( this, TAG );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate( R.layout.fragment_create_order, container, false );
        unbinder = ButterKnife.bind( this, view );
        return view;
    }

    @Override
    protected void initView() {
        titleLayout.setBackgroundColor( getColors( R.color.colorPrimary ) );

        if (isValuationEnter) {
            if (isOrderStockInEnter) {
                setcheckBoxEnabled();
            }
            userRemark.setEnabled( false );// 是否可编辑
            title.setText( isOrderStockInEnter ? "入库" : "精准计价" );
            // Both modes read "确定". Because that is not "提交订单", a commit press in valuation mode
            // always takes the valuation or stock-in branch.
            commitBtn.setText( isOrderStockInEnter ? "确定" : "确定" );
            orderNo.setText( mOrderDetailBean.getOrderNo() );
            OrderDetailBean.UserInfoBean muserInfo = mOrderDetailBean.getUserInfo();
            namePhone.setText( muserInfo.getPhone() + " " + muserInfo.getName() );
            transNo.setText( mOrderDetailBean.getTransNo() );
            checkBox.setChecked( mOrderDetailBean.getIsFeeCarriage() );
            // The numeric id becomes a non-empty string here, so the later valuation and stock-in
            // calls have an order to target.
            orderId = mOrderDetailBean.getId() + "";

        } else {
            title.setText( "提交订单" );
        }
        initLinearRecyclerView( payRecyclerView );
        payRecyclerView.setNestedScrollingEnabled( false );
        recyclerView.setNestedScrollingEnabled( false );
        mPayListAdapter = new PayListAdapter( getContext(), mTradeOrderData );
        payRecyclerView.setAdapter( mPayListAdapter );


        // fillData runs last because it reads mClothlist and the mode flags and writes into views
        // bound above.
        fillData();
    }


    /**
     * Locks the fee choice once an order exists or has been priced. Disabling both the row and the
     * box blocks both ways of toggling it.
     */
    private void setcheckBoxEnabled() {
        checkBalanceLayout.setEnabled( false );
        checkBox.setEnabled( false );
        checkBox.setButtonDrawable( R.drawable.pay_check_endle );
    }

    private void fillData() {
        // The count is shown with the 件 suffix, and a missing count shows as 0件.
        clothCnt.setText( CheckUtils.isEmpty( createCnt ) ? "0件" : createCnt + "件" );
        if (isValuationEnter) {
            businessLayout.setVisibility( View.GONE );
        } else {
            business.setText( CheckUtils.isEmptyString( service ) );
            namePhone.setText( CheckUtils.isEmptyString( phone ) + "  " + name );
        }
        // With no list, the given payablePrice, or "0.00", is the total. No JSON array is built
        // and no fee query is sent from here.
        if (CheckUtils.isNull( mClothlist )) {
            clototalAmount = CheckUtils.isEmpty( payablePrice ) ? "0.00" : payablePrice;
            orderPrice.setText( "￥" + clototalAmount );
        } else {
            initAdapter();
            clototalAmount = "0.00";
            // A fresh array each time, so each item appears once, in list order.
            mPriceDescArray = new JSONArray();
            if (!CheckUtils.isEmpty( mClothlist )) {
                for (StringBean stringBean : mClothlist) {
                    createProPriceDescs( stringBean );
                    String totalAmount;
                    // A blank discount means the item is charged at full price.
                    String discount = CheckUtils.isDiscount( stringBean.getDiscount() );
                    String price;
                    // Regular price with blanks normalised when isVip is 0, otherwise the VIP
                    // price as given.
                    if (isVip == 0)
                        price = CheckUtils.isEmptyNumber( stringBean.getPrice() );
                    else
                        price = stringBean.getVipPrice();

                    // Line total is count × price, or (price × discount) × count when discounted.
                    // For example, count 2, price 10 and discount 0.8 give 10 × 0.8 = 8, then 8 ×
                    // 2 = 16.
                    if (CheckUtils.isEmpty( discount )) {
                        totalAmount = DecimalUtil.multiply( stringBean.getCnt() + "", price );
                    } else {
                        // 折后单价
                        totalAmount = DecimalUtil.multiply( price, CheckUtils.isEmptyNumber( stringBean.getDiscount() ) );
                        totalAmount = DecimalUtil.multiply( stringBean.getCnt() + "", totalAmount );
                    }
                    // Summed as decimal strings: lines of 16 and 4.50 give a clototalAmount of
                    // 20.50.
                    clototalAmount = DecimalUtil.add( clototalAmount, totalAmount );
                }
                orderPrice.setText( "￥" + clototalAmount );
            }
            // The total is passed to queryRepeat in hundredths: "20.50" becomes 2050. The same
            // conversion is repeated in the commit handler.
            double douClototalAmount = Double.parseDouble( clototalAmount );
            mvpPresenter.queryRepeat( (int) (douClototalAmount * 100) );
        }

    }

    /**
     * 生成列表数据
     *
     * @param stringBean
     */
    private void createProPriceDescs(StringBean stringBean) {
        // One request entry per item. If any put throws, the exception is printed and that item is
        // left out of mPriceDescArray.
        JSONObject mPriceDescbject = new JSONObject();
        try {
            // A null discount is sent as an empty string rather than left out.
            mPriceDescbject.put( "discount", CheckUtils.isNull( stringBean.getDiscount() ) ?
                    "" : stringBean.getDiscount() );//计价类型(折扣)
            mPriceDescbject.put( "id", stringBean.getId() );//计价 id
            mPriceDescbject.put( "name", stringBean.getName() );//名称
            mPriceDescbject.put( "cnt", stringBean.getCnt() );//数量
            mPriceDescbject.put( "path", CheckUtils.isEmptyString( stringBean.getPath() ) );//路径地址
            mPriceDescbject.put( "price", stringBean.getPrice() );//价格
            mPriceDescbject.put( "vipPrice", stringBean.getVipPriceStr() );   //Vip价格
            mPriceDescbject.put( "mercBusinessId", stringBean.getMercBusinessId() );//商户业务ID
            mPriceDescbject.put( "businessId", stringBean.getBusinessId() );//业务ID
            mPriceDescbject.put( "businessName", stringBean.getBusinessName() );   //业务名称
            mPriceDescbject.put( "proTypeId", stringBean.getProTypeId() );  //计价类型ID
            // Service id and name go under proServiceId/serviceName only when the item has a
            // service name.
            if (!CheckUtils.isEmpty( stringBean.getSrvName() )) {
                mPriceDescbject.put( "proServiceId", stringBean.getSrvId() );//计价服务ID
                mPriceDescbject.put( "serviceName", stringBean.getSrvName() );// 服务名称
            }
            // An accurate valuation, not a stock-in, also sends the service under the
            // srvName/srvId keys.
            if (isValuationEnter && !CheckUtils.isEmpty( stringBean.getSrvName() ) && !isOrderStockInEnter) {
                mPriceDescbject.put( "srvName", stringBean.getSrvName() );// 服务名称
                mPriceDescbject.put( "srvId", stringBean.getSrvId() );//计价服务ID
            }
            mPriceDescArray.put( mPriceDescbject );
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initAdapter() {
        initLinearRecyclerView( recyclerView );
        mClothingListAdapter = new ClothingListAdapter( getContext(), mClothlist, isVip );
        recyclerView.setAdapter( mClothingListAdapter );
    }

    @Override
    protected void initListener() {
        super.initListener();
        checkBox.setOnCheckedChangeListener( mOnCheckedListener );
    }

    /**
     * Every change to the checkbox, whether from a tap, the row handler or setChecked,
     * recalculates the payable amount.
     */
    CompoundButton.OnCheckedChangeListener mOnCheckedListener = (buttonView, isChecked) -> {
        reckonShouldPice( isChecked );
    };

    /**
     * 录入运单号
     */
    private void showTransNoDialog() {
        AddWaybillNumberDialogFragment.createBuilder( getChildFragmentManager() )
                .orderId( orderId )
                .userRemark( getText( userRemark ) )
                .mListener( mDialogSubmitListener )
                .show();
    }


    /**
     * The dialog hands back the entered waybill number as its message, and it is shown through the
     * same path as a presenter success.
     */
    private DialogSubmitListener mDialogSubmitListener = new DialogSubmitListener() {
        @Override
        public void onSubmitClick(int parent, Object message) {
            addTransNoSucceed( (String) message );
        }
    };

    @Override
    public void mercCarriageSucceed(MercCarriageBean mercCarriageBean) {
        // Unlocks the commit button, which re-queries the fee until this flag is set.
        isCarriageSucceed = true;
        // The take and send fees are combined with +, blanks are normalised, and the result is
        // reparsed with Double.parseDouble, so strcarriage holds Double's text form, such as
        // "5.0".
        strcarriage = "" + Double.parseDouble( CheckUtils.isEmptyNumber( mercCarriageBean.getTakeCarriage() + mercCarriageBean.getSendCarriage() ) );
        carriage.setText( "￥" + strcarriage );
        // A non-zero threshold is shown as a free-above amount; zero is shown simply as free.
        if (mercCarriageBean.getFreeCarriageAmt() != 0) {
            carriageMsg.setText( "取送费（满" + CheckUtils.isEmptyNumber( mercCarriageBean.getFreeCarriageAmt() ) + "免取送费）" );
        } else {
            carriageMsg.setText( "取送费（免取送费）" );
        }
        // Refreshes the payable amount now that the fee may have changed, keeping the current
        // checkbox state.
        reckonShouldPice( checkBox.isChecked() );
    }

    @Override
    public void createOrderSucceed(String orderId) {
        // Kept for the waybill dialog, payment, receipt printing and the back logic.
        this.orderId = orderId;
        setcheckBoxEnabled();
        receiptBtn.setVisibility( View.VISIBLE );
        // Outside the storage flow, payment info is loaded and the button is relabelled. A later
        // commit press then fails the "提交订单" check and opens the waybill dialog.
        if (!isStorageEnter) {
            mvpPresenter.payInfo( orderId );
            commitBtn.setText( "录运单号" );
        }
        // Posted in both flows, before the storage branch below navigates away.
        BatchEvent.postNoData( BatchEvent.Message.Msgcount );
        // Storage flow: go straight to the new order's detail page, using SINGLETASK launch mode.
        if (isStorageEnter) {
            OrderdetailFragment mOrderdetailFragment = OrderdetailFragment.createBuilder()
                    .orderId( orderId )
                    .isValuation( isValuationEnter )
                    .build();
            start( mOrderdetailFragment, ISupportFragment.SINGLETASK );
        }
    }

    @Override
    public void loadtradeOrder(List<TradeOrderBean.ListBean> mListBean) {
        payRecyclerView.setVisibility( View.VISIBLE );
        // The commit button is hidden once a waybill is recorded; in that case the whole action
        // bar is hidden too, leaving the payment list.
        if (commitBtn.getVisibility() == View.GONE) {
            commitLayout.setVisibility( View.GONE );
        }
        if (couponAmt != 0) {
            TradeOrderBean.ListBean mItem = new TradeOrderBean.ListBean( "优惠券抵扣", couponAmt );
            // Inserts a coupon row at the front of the caller's list before handing it to the
            // adapter.
            mListBean.add( 0, mItem );
        }

        mPayListAdapter.setDataList( mListBean );
    }

    @Override
    public void addTransNoSucceed(String strtransNo) {
        commitBtn.setVisibility( View.GONE );
        transNo.setText( strtransNo );
        userRemark.setEnabled( false );// 是否可编辑
    }

    @Override
    public void OrderInfoSucceed(OrderInfoBean mOrderInfoBean) {

        this.mOrderInfoBean = mOrderInfoBean;
        gatheringBtn.setVisibility( View.VISIBLE );
        orderNo.setText( mOrderInfoBean.getOrderNo() );
        setcheckBoxEnabled();
        // The goods total is copied into the bean so that PayOrderFragment receives it with the
        // order.
        mOrderInfoBean.setClototalAmount( clototalAmount );

    }

    private void reckonShouldPice(boolean isChecked) {
        String payablePrice = "";
        // The fee is added only when the box is both checked and visible: 20.50 + 5.00 gives
        // 25.50. The local payablePrice hides the field of the same name, which is left unchanged.
        if (isChecked && checkBox.getVisibility() == View.VISIBLE) {
            payablePrice = DecimalUtil.add( clototalAmount, strcarriage );
            PaymentPrice.setText( "￥" + payablePrice );
        } else {
            payablePrice = clototalAmount;
            PaymentPrice.setText( "￥" + payablePrice );
        }

    }

    /**
     * title_layout is bound here but has no case below, so clicks on it do nothing.
     */
    @OnClick({R.id.commit_btn, R.id.gathering_btn, R.id.receipt_btn,
            R.id.back_btn, R.id.check_balance_layout, R.id.title_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                // Until the fee has arrived, a press only re-sends the fee query with the total in
                // hundredths and then returns.
                if (!isCarriageSucceed) {
                    double douClototalAmount = Double.parseDouble( clototalAmount );
                    mvpPresenter.queryRepeat( (int) (douClototalAmount * 100) );
                    return;
                }
                // 提交订单
                if (getText( commitBtn ).equals( "提交订单" )) {
                    // Creates the order from the item JSON, the goods total, the fee flag and the
                    // fee. createOrderSucceed then takes over.
                    mvpPresenter.createOrderRuquest( mPriceDescArray, strbusiness,
                            userId, takeAddressId, createCnt, clototalAmount, checkBox.isChecked(), strcarriage, isStorageEnter );
                } else {//录入运单号
                    // Other button texts: in valuation mode it posts either the accurate price or
                    // the stock-in item list; otherwise it asks for a waybill number.
                    if (isValuationEnter) {
                        if (!isOrderStockInEnter) {
                            mvpPresenter.valuationAccurate( orderId, createCnt, mPriceDescArray, clototalAmount,
                                    getText( userRemark ), checkBox.isChecked(),
                                    strcarriage );
                        } else {
                            mvpPresenter.orderStockIn( orderId, mPriceDescArray.toString() );
                        }
                    } else {
                        showTransNoDialog();
                    }

                }

                break;
            case R.id.gathering_btn:
                // Payment needs the order info from OrderInfoSucceed, or from a PayEvent; before
                // then the press is ignored.
                if (CheckUtils.isNull( mOrderInfoBean ))
                    return;
                start( PayOrderFragment.newInstance( orderId, mOrderInfoBean ) );
                break;
            case R.id.receipt_btn:
                mvpPresenter.printReceipt( orderId );
                break;
            case R.id.back_btn:
                closeOtherFragment();
                break;
            case R.id.check_balance_layout:
                // The whole row toggles the box only while it is visible. setChecked fires
                // mOnCheckedListener, so the total is recalculated.
                if (checkBox.getVisibility() == View.VISIBLE) {
                    if (checkBox.isChecked()) {
                        checkBox.setChecked( false );
                    } else {
                        checkBox.setChecked( true );
                    }
                }
                break;
        }

    }


    //  -------------EventBus---START---------------//
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(PayEvent event) {
        switch (event.getMessage()) {
            case PAY_FINISG:
                // The paid order info replaces the stored bean.
                mOrderInfoBean = (OrderInfoBean) event.getData();
                OrderInfoBean.UPayCardBean uPayCard = mOrderInfoBean.getUPayCard();
                // The coupon amount is taken only when a payment card is present, it used a coupon
                // and the order was paid with it; otherwise couponAmt keeps its value.
                if (!CheckUtils.isNull( uPayCard ))
                    if (uPayCard.getUseCoupon() && mOrderInfoBean.isUseUPay()) {
                        couponAmt = mOrderInfoBean.getCouponAmt();
                    }
                gatheringBtn.setVisibility( View.GONE );
                payState.setBackgroundResource( R.drawable.shape_strok_green );
                payState.setTextColor( getColors( R.color.green ) );
                payState.setText( "已付款" );
                // Marks the order paid, then asks the presenter for the order's trade records.
                // loadtradeOrder displays them, and the coupon row appears first when couponAmt is
                // non-zero.
                mvpPresenter.tradeOrder( orderId );
                break;
            default:
                break;
        }
    }

    //  -------------EventBus---END---------------//

    @Override
    public boolean onBackPressedSupport() {//物理硬件监听按钮
        closeOtherFragment();
        return true;
    }

    /**
     * 返回页面
     */
    private void closeOtherFragment() {
        try {
            if (!isAdded())
                return;
            // Looks up a CreateOrderFragment instance through the fragmentation library's
            // findFragment.
            CreateOrderFragment mOrderFragment = findFragment( CreateOrderFragment.class );
            if (mOrderFragment != null) {
                // Once a non-valuation order has been created, back closes the whole activity
                // rather than returning to the item picker.
                if (!isValuationEnter && !CheckUtils.isEmpty( orderId )) {
                    getActivity().finish();
                } else {
                    // After a successful valuation, the caller gets RESULT_OK; otherwise this
                    // fragment just closes with no result set.
                    if (isValuationEnter && isChageSucceed) {
                        setFragmentResult( RESULT_OK, null );
                        finish();
                    } else {
                        finish();
                    }
                }
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void valuationSucceed(String msg) {
        T.show( msg );
        // On MIUI devices the receipt button is shown after a valuation. Other devices keep its
        // current visibility.
        if (CheckUtils.isMIUIDevices()) {
            receiptBtn.setVisibility( View.VISIBLE );
        }
        setcheckBoxEnabled();
        isChageSucceed = true;
        userRemark.setEnabled( false );
        commitLayout.setVisibility( View.GONE );
        closeOtherFragment();
    }

    @Override
    public void loadReceipt(ReceiptBean mReceiptBean) {
        // MIUI devices print through the print service held by MainActivity, and all others print
        // over Bluetooth from this activity.
        if (CheckUtils.isMIUIDevices()) {
            PrintMiuiHelper.receiptReceipt( MainActivity.getPrintService(), mReceiptBean );
        } else {
            BluetoothPrintHelper.receiptReceipt( getActivity(), mReceiptBean );
        }

    }

    @Override
    public void orderStockInSucceed() {
        // The result is set before finish so the caller receives RESULT_OK; the view updates below
        // still run on this instance afterwards.
        setFragmentResult( RESULT_OK, null );
        finish();
        commitLayout.setVisibility( View.GONE );
        if (CheckUtils.isMIUIDevices()) {
            receiptBtn.setVisibility( View.VISIBLE );
        }
        isChageSucceed = true;
    }
}
