/*
 * Shows one order's stock-in list: a refreshable list of garments and other items, a footer that
 * expands or collapses all rows, per-row actions, and a bottom bar for totals, completing
 * stock-in, printing a receipt, collecting payment and changing the price. onCreate reads the ids
 * from the arguments, and initView builds the adapter. onSupportVisible forces a refresh until a
 * load has succeeded. The refresh listener asks the presenter for the order, and the
 * StorageListView callbacks such as queryOrderSuccceed fill the shared fields that the click
 * handlers later read. Actions that change the data reset isloadFinish and force a refresh, so the
 * whole list is reloaded.
 */
package com.zaldelor.steward.ui.storage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.StorageAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.NumUpdateBean;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.ReceiptBean;
import com.zaldelor.steward.bean.StorageListBean;
import com.zaldelor.steward.dialog.AmountDetailDialogFragment;
import com.zaldelor.steward.dialog.OrderInfoDialogFragment;
import com.zaldelor.steward.dialog.SelectNumDialogFragment;
import com.zaldelor.steward.dialog.TransNoDialogFragment;
import com.zaldelor.steward.eventbus.PayEvent;
import com.zaldelor.steward.listener.AmountDetailListener;
import com.zaldelor.steward.pesenter.storage.StorageListPesenter;
import com.zaldelor.steward.printer.BluetoothPrintHelper;
import com.zaldelor.steward.printer.PrintMiuiHelper;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.ui.pay.PayOrderFragment;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.StorageListView;
import com.zaldelor.steward.widget.MyLRecyclerView;
import com.zaldelor.steward.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements AmountDetailListener so that the amount dialog opened from the total can call
 * changePrice back on this fragment.
 */
public class StorageListFragment extends MvpFragment<StorageListPesenter> implements StorageListView, AmountDetailListener {

    @BindView(R.id.left_bar_btn)
    ImageView leftBarBtn;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.receipt_btn)
    TextView receiptBtn;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    @BindView(R.id.enter_potpocket_btn)
    StateButton enterPotpocketBtn;
    @BindView(R.id.gathering_btn)
    StateButton gatheringBtn;
    @BindView(R.id.paymentPrice)
    TextView paymentPrice;
    @BindView(R.id.take_send_Carriage)
    TextView takeSendCarriage;
    @BindView(R.id.take_send_Carriage_layout)
    LinearLayout takeSendCarriageLayout;
    @BindView(R.id.annexTotal)
    TextView annexTotal;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    @BindView(R.id.complete_storage_btn)
    TextView completeStorageBtn;
    @BindView(R.id.line)
    View line;
    /**
     * Looked up in the inflated root in initView, and shown only when the last loaded list is
     * empty.
     */
    private View mEmptyView;


    private Unbinder unbinder;

    private StorageAdapter mStorageAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;


    /**
     * orderNo and orderId start from the arguments, but every successful query overwrites them
     * with the values from the returned order info.
     */
    private String orderNo;
    private String orderId;

    private String storeId;

    /**
     * Null until the first successful query; the detail, add and total click handlers check it
     * before use.
     */
    private StorageListBean.OrderInfoBean orderInfo;

    /**
     * Set to 1 only when the pay page is opened from here, so a PAY_FINISG event closes this
     * fragment only after that.
     */
    private int payStatus;

    /**
     * Derived in queryOrderSuccceed from the modify-price permission and the unpaid state, set to
     * true after a stock-in finishes on an unpaid order, and passed to the amount dialog.
     */
    private boolean isChangePrice; //是否可改价

    /**
     * The payment price when the order is flagged as modified, otherwise empty; storageModifyPrice
     * replaces it after each change.
     */
    private String modifyPrice;

    private boolean isPaid;
    /**
     * Last query result, set before the adapter receives its rows, so any row click can read it
     * through paymentCompleted.
     */
    private StorageListBean mStorageListBean;

    private boolean isBackEnterOrderdetail;
    /**
     * Footer label that toggles expand and collapse; null until the footer is first added.
     */
    private TextView collecttv;
    /**
     * addExpand and packUplist are compared with the footer label to tell which mode it is in.
     */
    private String addExpand;
    private String packUplist;

    /**
     * Root view from onCreateView; initView relies on it and on the ButterKnife bindings, so it
     * has to run after onCreateView.
     */
    View view;

    /**
     * build delegates to newInstance, so both creation paths produce the same argument keys; unset
     * builder fields give null ids and false.
     */
    public static Builder createBuilder() {
        return new Builder();
    }

    /**
     * The keys written here must match the ones read in onCreate; arguments survive fragment
     * recreation, unlike plain fields.
     */
    public static StorageListFragment newInstance(String orderId, String orderNo, String storeId, boolean isBackEnterOrderdetail) {
        StorageListFragment fragment = new StorageListFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("orderNo", orderNo);
        args.putString("storeId", storeId);
        args.putBoolean("isBackEnterOrderdetail", isBackEnterOrderdetail);
        fragment.setArguments(args);
        return fragment;
    }


    public StorageListFragment() {
        // Required empty public constructor
    }

    public static final class Builder {
        private String orderNo;
        private String orderId;
        private String storeId;
        private boolean isBackEnterOrderdetail;


        public Builder() {
        }

        public Builder isBackEnterOrderdetail(boolean val) {
            isBackEnterOrderdetail = val;
            return this;
        }

        public Builder orderNo(String val) {
            orderNo = val;
            return this;
        }

        public Builder orderId(String var) {
            orderId = var;
            return this;
        }

        public Builder storeId(String var) {
            storeId = var;
            return this;
        }

        public StorageListFragment build() {
            return StorageListFragment.newInstance(orderId, orderNo, storeId, isBackEnterOrderdetail);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the ids stay null until a query result fills orderId and orderNo.
        if (getArguments() != null) {
            orderNo = getArguments().getString("orderNo");
            orderId = getArguments().getString("orderId");
            storeId = getArguments().getString("storeId");
            isBackEnterOrderdetail = getArguments().getBoolean("isBackEnterOrderdetail");
        }
    }

    @Override
    protected StorageListPesenter createPresenter() {
        return new StorageListPesenter(this, TAG);
    }

    @Override
    protected void initView() {
        addExpand = getString(R.string.add_expand);
        packUplist = getString(R.string.pack_up_list);
        initLinearRecyclerView(lrecyclerView);
        mEmptyView = view.findViewById(R.id.empty_view);
        List<StorageListBean.ProListBean> mData = new ArrayList<>();
        mStorageAdapter = new StorageAdapter(getActivity(), mData);
        // The adapter is wrapped in LRecyclerViewAdapter, and the footer is added to the wrapper,
        // not to StorageAdapter.
        lrecyclerView.setAdapter(mLRecyclerViewAdapter = new LRecyclerViewAdapter(mStorageAdapter));
        // The whole order comes back in one query, so only the refresh gesture reloads data.
        lrecyclerView.setLoadMoreEnabled(false);
    }

    /**
     * Adds the footer at most once, checked through the wrapper's footer view; it is called after
     * each non-empty load, and this code never removes the footer.
     */
    private void addFooterView() {
        if (mLRecyclerViewAdapter.getFooterView() == null) {
            //添加footerView
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.strorage_foot_layout, null);
            collecttv = (TextView) view.findViewById(R.id.collect_tv);
            collecttv.setOnClickListener(v -> {
                List<StorageListBean.ProListBean> mProListData = mStorageAdapter.getDataList();
                if (CheckUtils.isEmpty(mProListData))
                    return;
                for (StorageListBean.ProListBean proListBean : mProListData) {
                    // A label equal to addExpand means expand all, otherwise collapse all; with
                    // three rows under addExpand, all three unfold and the label then becomes
                    // packUplist.
                    if (getText(collecttv).equals(addExpand)) {
                        proListBean.setUnfold(true);
                    } else {
                        proListBean.setUnfold(false);
                    }
                    mStorageAdapter.notifyDataSetChanged();
                }
                // Evaluated after the loop, so it still reads the old label and flips it.
                collecttv.setText(getText(collecttv).equals(addExpand) ? packUplist : addExpand);
            });
            mLRecyclerViewAdapter.addFooterView(view);
        }
    }

    /**
     * False until a query succeeds; onSupportVisible refreshes only while it is false, so
     * returning to this page reloads only after a load failed or an action reset the flag.
     */
    private boolean isloadFinish = false;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!isloadFinish) {
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        lrecyclerView.setOnRefreshListener(() -> {
            // Both the pull gesture and forceToRefresh end up here, using the current orderNo and
            // storeId.
            mvpPresenter.queryOrder(orderNo, storeId);
        });
        mStorageAdapter.setOnItemChildClickListener((id, pos, item) -> {
            // The row is read back from the adapter by position, and a missing row ignores the
            // click.
            StorageListBean.ProListBean mItem = mStorageAdapter.getItem(pos);
            if (mItem == null)
                return;
            switch (id) {
                case R.id.bing_btn: //绑码
                    showTransNoDialogFragment(mItem);
                    break;
                case R.id.layout:
                    // Editing is allowed only before payment, only with a known order id, and only
                    // for garment rows; request 111 makes onFragmentResult reload the list.
                    if (paymentCompleted())
                        return;
                    if (CheckUtils.isEmpty(orderId) || !mItem.isClothing())
                        return;
                    startForResult(AddClothingFragment.newInstance(orderId, mItem, mItem.getNo()), 111);
                    break;
                case R.id.subtotal:
                    // Toggles a single row and redraws only that row; the footer label is left
                    // unchanged.
                    if (mItem.isUnfold()) {
                        mItem.setUnfold(false);
                    } else {
                        mItem.setUnfold(true);
                    }
                    mStorageAdapter.notifyItemChanged(pos);
                    break;
                case R.id.take_picture_layout:
                    // With no photos the camera activity is opened with the garment id and photo
                    // count, and its result 111 reloads the list in onActivityResult; otherwise
                    // the photo page opens with 1110, which only redraws that row.
                    if (mItem.getPicCnt() == 0) {
                        Intent intent = ActivityUtils.JumpCameraActivity(getActivity());
                        intent.putExtra(ARG_PARAM1, mItem.getId());//衣物Id
                        intent.putExtra("param3", mItem.getPicCnt());//衣物图片数
                        startActivityForResult(intent, 111);
                    } else {
                        startForResult(PhotoFragment.newInstance(mItem), 1110);
                    }
                    break;
                case R.id.delete_btn:
                    if (paymentCompleted())
                        return;

                    // Counts garment rows so that the last garment cannot be deleted; with one
                    // garment and two other items, deleting the garment is refused but the other
                    // items can still be deleted.
                    int cloCnt = 0;
                    List<StorageListBean.ProListBean> mData = mStorageAdapter.getDataList();
                    for (StorageListBean.ProListBean proListBean : mData) {
                        if (proListBean.isClothing())
                            cloCnt = (cloCnt + 1);
                    }
                    if (cloCnt == 1 && mItem.isClothing()) {
                        T.show(getString(R.string.eep_least_one_garment));
                        return;
                    }
                    // deleteSucceed reloads the whole list rather than removing the row locally.
                    mvpPresenter.delete(mItem);
                    break;
                case R.id.cika_tv:
                    // The id is turned into a string by concatenation.
                    start(SubCardFragment.newInstance(mItem.getId() + "", mItem.getCardUserId()));
                    break;
                case R.id.cope_btn: //复制
                    if (paymentCompleted())
                        return;
                    mvpPresenter.copy(mItem.getId());
                    break;
                default:
                    break;

            }
        });
    }

    /**
     * Returns true and shows a notice once the order is paid; callers return at once, so edits are
     * blocked after payment.
     */
    private boolean paymentCompleted() {
        if (mStorageListBean.isPaymentCompleted()) {
            T.show(getString(R.string.finish_pay_no_play));
            return true;
        }
        return false;
    }

    /**
     * The bind result only updates this row's bind code locally and redraws it; no reload is done.
     */
    private void showTransNoDialogFragment(StorageListBean.ProListBean mItem) {

        TransNoDialogFragment.createBuilder(getChildFragmentManager())
                .clothingId(mItem.getId())
                .mTitle(getString(R.string.tie_the))
                .isAddTransNo(false)
                .EditTextHide(getString(R.string.please_enter_tag_number))
                .error(getString(R.string.tag_number))
                .mListener((parent, message) -> {
                    mItem.setBindCode((String) message);
                    mStorageAdapter.notifyDataSetChanged();
                })
                .show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_storage_list, container, false);
        // The Unbinder kept here is released in onDestroyView so that the bound views are dropped
        // along with the view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void queryOrderSuccceed(StorageListBean model) {
        isloadFinish = true;
        mStorageListBean = model;
        orderInfo = model.getOrderInfo();
        orderId = orderInfo.getId();
        storeName.setText(this.orderInfo.getStoreName());
        orderNo = this.orderInfo.getOrderNo();
        receiptBtn.setVisibility(model.isIsEnablePrint() ? View.VISIBLE : View.GONE);

        mStorageAdapter.setDataList(model.getProList());
        // Resets the footer label to addExpand for the new list, so the next tap expands every
        // row.
        if (collecttv != null)
            collecttv.setText(addExpand);
        mEmptyView.setVisibility(CheckUtils.isEmpty(model.getProList()) ? View.VISIBLE : View.GONE);
        // The footer is added only when rows exist.
        if (!CheckUtils.isEmpty(model.getProList())) {
            addFooterView();
        }
        paymentPrice.setText("￥" + orderInfo.getPaymentPrice());//总价格
        takeSendCarriageLayout.setVisibility(model.isIsEnableFinishStockIn() ? View.VISIBLE : View.GONE);//是否可完成入库
        annexTotal.setText("衣物" + model.getProTotal() + "件，" + model.getAnnexTotal());//衣物件数，物品件数

        // Sum of the send and take fees; for example 5 + 3 = 8 shows the label with the extra-fee
        // text, while 0 + 0 hides it and clears the text.
        int sendTakeCarriages = orderInfo.getSendCarriage() + orderInfo.getTakeCarriage();
        takeSendCarriage.setVisibility(sendTakeCarriages != 0 ? View.VISIBLE : View.GONE);
        takeSendCarriage.setText(sendTakeCarriages == 0 ? "" :
                "加收" + CheckUtils.isEmptyNumber(sendTakeCarriages) + "取送费");

        // The price can change only with permission and while unpaid; the collect button uses
        // INVISIBLE, not GONE, so it keeps its space in the layout.
        isChangePrice = model.isIsEnableModifyPrice() && !model.isIsPaid();
        gatheringBtn.setVisibility(model.isIsEnablePay() && !model.isIsPaid() ? View.VISIBLE : View.INVISIBLE); //收款

        modifyPrice = orderInfo.getIsModifyPrice() ? orderInfo.getPaymentPrice() : "";
        isPaid = model.isIsPaid();

    }

    @Override
    public void queryOrderFinish() {
        // Stops the refresh animation started by a pull or by forceToRefresh.
        lrecyclerView.refreshFinish();
    }

    @Override
    public void stockInfinishSucceed() {
        // Mirrors a completed stock-in locally without reloading: hides the finish bar, shows
        // printing, sets the status text, and for unpaid orders enables price changes and the
        // collect button; orderInfo is set together with mStorageListBean, so the null check
        // covers both.
        takeSendCarriageLayout.setVisibility(View.GONE);
        receiptBtn.setVisibility(View.VISIBLE);
        if (mStorageListBean != null) {
            mStorageListBean.setIsEnableFinishStockIn(false);
            orderInfo.setStatusText("已入库");
            mStorageListBean.setIsEnablePrint(true);
            if (!mStorageListBean.isIsPaid()) {
                isChangePrice = true;
                gatheringBtn.setVisibility(View.VISIBLE);
            }
        }
        postMainMsgCount();
    }

    @Override
    public void loadReceipt(ReceiptBean mReceiptBean) {
        // MIUI devices print through the service held by MainActivity; all other devices print
        // through the Bluetooth helper with this activity.
        if (CheckUtils.isMIUIDevices())
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(), mReceiptBean);
        else
            BluetoothPrintHelper.receiptReceipt(getActivity(), mReceiptBean);
    }

    @Override
    public void codeSucceed() {
        lrecyclerView.forceToRefresh();
    }

    @Override
    public void deleteSucceed(StorageListBean.ProListBean mProListBean) {
        // The deleted item is ignored; the list is reloaded from the server instead.
        isloadFinish = false;
        lrecyclerView.forceToRefresh();
    }


    @Override
    public void payOrderInfoData(OrderInfoBean mPayOrderInfoBean) {
        // Marks the payment info so that finishing the payment leads into the order details, and
        // records payStatus 1 so that the PAY_FINISG event closes this page.
        mPayOrderInfoBean.setPayFinisEnterOrderDetails(true);
        payStatus = 1;
        start(PayOrderFragment.newInstance(orderId, mPayOrderInfoBean), 2);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(PayEvent event) {
        switch (event.getMessage()) {
            case PAY_FINISG:
                if (1 == payStatus)
                    finish();
                break;
            case SUB_MSG:
                isloadFinish = false;
                lrecyclerView.forceToRefresh();
                break;
            default:
                break;
        }
    }


    @Override
    public void storageModifyPrice(String mModifyPrice) {
        paymentPrice.setText("￥" + mModifyPrice);
        this.modifyPrice = mModifyPrice;
    }

    @Override
    public boolean onBackPressedSupport() {
        closeOtherFragment();
        return true;
    }

    void closeOtherFragment() {
        try {
            // Finishes only while this fragment is added and found in the stack; any exception is
            // swallowed, so the back action never throws.
            if (isAdded() && findFragment(StorageListFragment.class) != null) {
                if (isBackEnterOrderdetail)
                    finish();
                else
                    finish();
            }
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.left_bar_btn, R.id.paymentPrice, R.id.complete_storage_btn, R.id.add_btn, R.id.receipt_btn, R.id.gathering_btn, R.id.toolbar_back_ll, R.id.enter_potpocket_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_ll:
                closeOtherFragment();
                break;
            case R.id.left_bar_btn: {//点击详情
                if (orderInfo == null || mStorageListBean == null)
                    return;
                // The detail dialog gets the paid and printable flags, and its submit action
                // prints the receipt.
                OrderInfoDialogFragment mOrderInfoDialog = OrderInfoDialogFragment.newInstance(orderInfo, isPaid, mStorageListBean.isIsEnablePrint());

                mOrderInfoDialog.setOnSubmitClickListener((parent, message) -> {
                    mvpPresenter.printReceipt(orderId);
                });
                mOrderInfoDialog.show(getChildFragmentManager(), OrderInfoDialogFragment.class.getName());
                break;
            }
            case R.id.complete_storage_btn://完成入库
                if (CheckUtils.isEmpty(orderId))
                    return;
                mvpPresenter.stockInfinish(orderId);
                break;
            case R.id.add_btn://添加衣物
                if (orderInfo != null) {
                    // The third argument is the current row count when adding and the item's own
                    // number when editing a row.
                    startForResult(AddClothingFragment.newInstance(orderInfo.getId(), null, mStorageListBean.getProList().size()), 111);
                }

                break;
            case R.id.receipt_btn://打印收据
                if (CheckUtils.isEmpty(orderId))
                    return;
                mvpPresenter.printReceipt(orderId);
                break;
            case R.id.gathering_btn://收款
                if (CheckUtils.isEmpty(orderId))
                    return;
                // Collecting payment starts by unlocking the order through the presenter.
                mvpPresenter.unlockOrder(orderId);
                break;
            case R.id.paymentPrice: {//总计
                if (orderInfo == null)
                    return;
                // The arrow flips up while the amount dialog is open and down on its submit;
                // passing this as the listener routes the change-price action to changePrice.
                String mOrderPrice = CheckUtils.isEmptyNumber(orderInfo.getOrderPrice());
                String sendCarriage = CheckUtils.isEmptyNumber(orderInfo.getSendCarriage());
                String takeCarriage = CheckUtils.isEmptyNumber(orderInfo.getTakeCarriage());
                setDrawableRight(R.drawable.storage_list_pull_up);
                AmountDetailDialogFragment mOrderInfoDialog = AmountDetailDialogFragment.newInstance(mOrderPrice, sendCarriage, takeCarriage, modifyPrice, isChangePrice);
                mOrderInfoDialog.setListener(this);//改价
                mOrderInfoDialog.setOnSubmitClickListener((parent, message) -> {
                    setDrawableRight(R.drawable.storage_list_pull_down);
                });
                mOrderInfoDialog.show(getChildFragmentManager(), AmountDetailDialogFragment.class.getName());
                break;
            }
        }
    }

    /**
     * setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum size
     * first.
     */
    private void setDrawableRight(int id) {
        Drawable drawable = getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        paymentPrice.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request 111 from the camera activity reloads the list; all other
        // results are ignored.
        if (resultCode == RESULT_OK && requestCode == 111) {
            isloadFinish = false;
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 111 comes back from the add or edit page and reloads everything.
                case 111:
                    isloadFinish = false;
                    lrecyclerView.forceToRefresh();
                    break;
                case 1110:
                    // The photo page returns the item; indexOf finds its row through the item's
                    // equals, and -1 means no row is redrawn.
                    StorageListBean.ProListBean mProListBean = (StorageListBean.ProListBean) data.getParcelable(ARG_PARAM1);
                    if (CheckUtils.isNull(mProListBean)) return;
                    int indexOf = mStorageAdapter.getDataList().indexOf(mProListBean);
                    if (indexOf != -1) {
                        mStorageAdapter.notifyItemChanged(indexOf);
                    }
                    break;
            }
        }
    }

    @Override
    public void changePrice() {
        if (CheckUtils.isEmpty(orderId)) {
            return;
        }
        String unitPice = "订单金额:" + getText(paymentPrice);
        SelectNumDialogFragment.createBuilder(getFragmentManager())
                .setmDialogTitle("修改订单总额")
                .setUnitTitle("元")
                .setUnitPice(unitPice)
                .setModificationVisibility(true)
                .setListener((parent, message) -> {
                    NumUpdateBean updateBean = (NumUpdateBean) message;
                    mvpPresenter.storageModifyPrice(orderId, updateBean.getNum(), updateBean.getRemake());
                })
                .show();
    }
}
