/*
 * Runs the checkout screen for one unpaid order. It fetches the user's account balance first, and
 * only then renders the order's prices. It lets the user apply a coupon and either the account
 * balance or, when the order carries a UPay card, that card. It recomputes the amount still owed
 * after every change, writing the chosen deductions back into the shared OrderInfoBean. If nothing
 * is left to pay, the collect button unlocks and confirms the order through the presenter;
 * otherwise it hands the bean to a follow-up collection screen. A payment-finished PayEvent closes
 * the screen.
 */
package com.zaldelor.steward.ui.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.BalanceBean;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.eventbus.PayEvent;
import com.zaldelor.steward.pesenter.pay.OrderInfoPesenter;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.SpanUtils;
import com.zaldelor.steward.view.OrderInfoView;
import com.zaldelor.steward.widget.ZProgressHUD;

import org.greenrobot.eventbus.Subscribe;

/**
 * 收银台
 */

public class PayOrderFragment extends MvpFragment<OrderInfoPesenter> implements OrderInfoView, DialogInterface.OnDismissListener {
    /**
     * Set once the balance response arrives, so that later visibility callbacks (such as returning
     * from the coupon picker) do not request the balance again and reset the user's choices.
     */
    private boolean loadFinish = false;
    /**
     * Drives the one-second delay before closing after a successful payment; its pending work is
     * cleared in onDestroy.
     */
    private Handler mHandler = new Handler();
    Unbinder unbinder;
    @BindView(R.id.balance_pay)
    TextView balancePayDeductionSum;
    @BindView(R.id.balance_usable_layout)
    FrameLayout balanceUsableLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Success HUD created in confirmPaySucceed; this fragment is its dismiss listener, so
     * dismissing it posts the pay-finished event.
     */
    private ZProgressHUD progressDialog;

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.pay_state)
    TextView payState;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.carriage)
    TextView carriage;
    @BindView(R.id.tv_balance_pay)
    TextView tvBalancePay;
    @BindView(R.id.balance)
    TextView tvBalance;
    @BindView(R.id.payRatio)
    TextView payRatio;
    @BindView(R.id.payablePrice)
    TextView payablePrice;
    @BindView(R.id.upay_layout)
    FrameLayout mUPayLayout;
    @BindView(R.id.couponAmt)
    TextView tvCouponAmt;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.balance_usable_tv)
    TextView balanceUsableTv;
    @BindView(R.id.upay_card_tv)
    TextView tvUPayCard;
    @BindView(R.id.upay_tv_balance)
    TextView tvUPayBalance;
    @BindView(R.id.check_balance_layout)
    LinearLayout checkBalanceLayout;
    @BindView(R.id.storge_go_btn)
    Button gatheringBtn;
    @BindView(R.id.should_price)
    TextView tvShouldPrice;
    @BindView(R.id.balance_two)
    TextView mUPayDeductionSum;
    @BindView(R.id.coupons_layout)
    LinearLayout couponsLayout;
    @BindView(R.id.enabled_checkBox)
    AppCompatCheckBox enabledCheckBox;
    @BindView(R.id.pay_type_layout)
    LinearLayout payTypeLayout;
    @BindView(R.id.pay_image)
    ImageView payImageOne;
    @BindView(R.id.pay_image_two)
    ImageView payImageTwo;
    @BindView(R.id.select_pay_mode)
    TextView selectPayMode;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.line)
    View line;
    /**
     * Shared order state: the price methods write useBalance, shouldPrice, enableBalance and
     * useUPay into it, and the collect button and confirmPay read them back.
     */
    private OrderInfoBean mOrderInfoBean;
    /**
     * Non-null only when the order offers a UPay card; that switches the screen from the single
     * balance checkbox to the two-option payment row.
     */
    private OrderInfoBean.UPayCardBean uPayCard;
    private boolean isExistsCpnRel = false;
    private String orderId;
    /**
     * User's account balance from useBalanceData, in the same integer units as the order prices;
     * stays 0 until that response arrives.
     */
    private int totalBalance;
    /**
     * Currently selected coupon relation id, passed to the coupon picker as the preselection and
     * replaced by its result.
     */
    private String couponId;

    public PayOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the order id and parcelable order bean into the arguments bundle so onCreate can
     * restore them after the fragment is recreated.
     */
    public static PayOrderFragment newInstance(String orderId, OrderInfoBean mOrderInfoBean) {
        PayOrderFragment fragment = new PayOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, orderId);
        args.putParcelable(ARG_PARAM2, mOrderInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments both fields stay null, and onSupportVisible would then dereference
            // a null bean.
            orderId = getArguments().getString(ARG_PARAM1);
            mOrderInfoBean = getArguments().getParcelable(ARG_PARAM2);
        }
    }

    @Override
    protected OrderInfoPesenter createPresenter() {
        return new OrderInfoPesenter(this, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gathering, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // Copies the argument order id into the bean because the unlock and confirm calls read the
        // id from the bean, not from orderId.
        if (mOrderInfoBean != null) {
            mOrderInfoBean.setOrderId(orderId);
        }

        gatheringBtn.setText("收款");
        title.setText("收款");
        payState.setText(new SpanUtils().append("订单状态  ").append("未付款").setForegroundColor(getColors(R.color.red)).create());
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The order is rendered only after the balance arrives: useBalanceData stores totalBalance
        // and then calls OrderInfoSucceed, which needs it to decide which options are usable.
        if (!loadFinish) {
            mvpPresenter.userExtbalance(mOrderInfoBean.getUserId());
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        // The checkbox itself ignores taps; only the surrounding check_balance_layout row toggles
        // it, so the guards in onViewClicked always apply.
        checkBox.setClickable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }


    /**
     * Routes taps on the back button, the balance checkbox row, the collect button, the coupon row
     * and the two payment-option rows.
     */
    @OnClick({R.id.back_btn, R.id.check_balance_layout, R.id.storge_go_btn, R.id.coupons_layout, R.id.upay_layout, R.id.balance_usable_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.check_balance_layout:
                // Ignores the tap when there is no order, when the chosen coupon forbids balance
                // use (cpnUseBalance 0), or when setPayIsEnabled or a zero balance has disabled
                // the checkbox.
                if (CheckUtils.isNull(mOrderInfoBean) || mOrderInfoBean.getCpnUseBalance() == 0 || !checkBox.isEnabled())
                    return;
                if (!checkBox.isChecked()) {
                    checkBox.setChecked(true);
                } else {
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    }
                }
                // Must run after the toggle, because the recompute decides whether to apply the
                // balance by reading the checkbox state.
                reckonBalancePayShouldPrice();
                break;
            case R.id.coupons_layout:
                // A disabled coupon row delivers no click, so this only opens while coupons are
                // allowed; the result comes back in onFragmentResult under request code 1520.
                startForResult(CouponFragment.newInstance(orderId, mOrderInfoBean.getUserId() + "", couponId), 1520);
                break;
            case R.id.storge_go_btn:
                if (CheckUtils.isNull(mOrderInfoBean)) return;
                // A zero or negative remaining amount means the coupon and deductions cover the
                // order, so it is unlocked and then confirmed in unlockOrderData; otherwise the
                // bean, with its deductions, goes to the collection screen.
                if (mOrderInfoBean.getShouldPrice() <= 0) {
                    mvpPresenter.unlockOrder(mOrderInfoBean.getOrderId());
                } else {
                    start(gatheringFragment.newInstance(mOrderInfoBean, ""));
                }
                break;
            case R.id.upay_layout:
                setRightBackStyle();
                break;
            case R.id.balance_usable_layout:
                setLeftBalancePayBackStyle();
                break;
        }
    }

    /**
     * Toggles the UPay option. Selecting it clears the balance option, so only one of the two
     * markers is visible at a time. Either way the UPay pricing is recomputed from the new useUPay
     * flag.
     */
    void setRightBackStyle() {
        if (payImageTwo.getVisibility() == View.VISIBLE) {
            payImageTwo.setVisibility(View.GONE);
            mUPayLayout.setBackgroundColor(getColors(R.color.white));
            mOrderInfoBean.setUseUPay(false);
            reckonUPayShouldPrice();
        } else {
            if (payImageOne.getVisibility() == View.VISIBLE) {
                payImageOne.setVisibility(View.GONE);
                balanceUsableLayout.setBackgroundColor(getColors(R.color.white));
            }
            mUPayLayout.setBackgroundResource(R.drawable.shape_payorder_blue);
            payImageTwo.setVisibility(View.VISIBLE);
            mOrderInfoBean.setUseUPay(true);
            reckonUPayShouldPrice();
        }
    }

    /**
     * Toggles the balance option. It first re-enables the coupon row, which a coupon-incompatible
     * UPay card may have disabled. The marker visibility is changed before recomputing because
     * reckonBalancePayShouldPrice reads payImageOne to decide whether to apply the balance.
     */
    void setLeftBalancePayBackStyle() {
        if (!couponsLayout.isEnabled()) {
            couponsLayout.setEnabled(true);
            setCouponsStyle(couponId, mOrderInfoBean.getCouponAmt());
        }
        if (payImageOne.getVisibility() == View.VISIBLE) {
            payImageOne.setVisibility(View.GONE);
            balanceUsableLayout.setBackgroundColor(getColors(R.color.white));
            reckonBalancePayShouldPrice();
        } else {
            balanceUsableLayout.setBackgroundResource(R.drawable.shape_payorder_blue);
            payImageOne.setVisibility(View.VISIBLE);
            reckonBalancePayShouldPrice();
            if (payImageTwo.getVisibility() == View.VISIBLE) {
                payImageTwo.setVisibility(View.GONE);
                mUPayLayout.setBackgroundColor(getColors(R.color.white));
            }
        }
    }

    /**
     * When the bean asks for it, the order detail screen opens instead. Otherwise a success HUD
     * shows for one second and is then dismissed. That dismissal triggers onDismiss, which posts
     * the finish event, and the fragment closes only if it is still attached.
     */
    @Override
    public void confirmPaySucceed() {
        if (mOrderInfoBean != null && mOrderInfoBean.isPayFinisEnterOrderDetails()) {
            Intent intent = OrderdetailFragment_A.newInstance(getActivity(), mOrderInfoBean.getOrderId());
            getActivity().startActivity(intent);
        } else {
            progressDialog = ZProgressHUD.getInstance(getActivity());
            progressDialog.setOnDismissListener(this);
            progressDialog.showWithSuccess("支付成功");
            mHandler.postDelayed(() -> {
                progressDialog.dismiss();
                if (isAdded()) {
                    finish();
                }
            }, 1000L);
            payState.setText("已付款");
        }
    }

    /**
     * Applies coupon-driven limits to the balance controls. Enabled reflects whether a source has
     * funds and is set once in OrderInfoSucceed. Clickable, in the two-option layout, and the
     * checkbox state track whether the current coupon permits that source.
     */
    private void setPayIsEnabled() {
        if (checkBalanceLayout.getVisibility() == View.VISIBLE) {
            if (checkBalanceLayout.isEnabled()) {
                // A coupon worth at least the payable price leaves nothing for the balance to
                // cover, so the checkbox is disabled and unchecked.
                if (mOrderInfoBean.getCouponAmt() >= mOrderInfoBean.getPayablePrice()) {
                    checkBox.setButtonDrawable(R.drawable.pay_check_endle);
                    checkBox.setEnabled(false);
                    checkBox.setChecked(false);
                } else {
                    // Only cpnUseBalance values 1 and 0 change the checkbox; any other value
                    // leaves its previous state in place.
                    if (mOrderInfoBean.getCpnUseBalance() == 1) {
                        checkBox.setButtonDrawable(R.drawable.pay_checkbox_style);
                        checkBox.setEnabled(true);
                        checkBox.setChecked(true);
                    } else if (mOrderInfoBean.getCpnUseBalance() == 0) {
                        checkBox.setButtonDrawable(R.drawable.pay_check_endle);
                        checkBox.setEnabled(false);
                        checkBox.setChecked(false);
                    }
                }
            }
        } else {
            // Two-option layout: the branch runs only when the UPay row is visible, which
            // OrderInfoSucceed arranges when a card exists.
            if (mUPayLayout.getVisibility() == View.VISIBLE) {
                // A coupon covering the whole price greys out, deselects and blocks taps on every
                // option that has funds; disabled options are already grey and are left alone.
                if (mOrderInfoBean.getCouponAmt() >= mOrderInfoBean.getPayablePrice()) {
                    if (balanceUsableLayout.isEnabled()) {
                        tvBalancePay.setTextColor(getColors(R.color.pale_grey));
                        balanceUsableTv.setTextColor(getColors(R.color.pale_grey));
                        payImageOne.setVisibility(View.GONE);
                        balanceUsableLayout.setBackgroundColor(getColors(R.color.white));
                        balancePayDeductionSum.setText("");
                        balanceUsableLayout.setClickable(false);
                    }
                    if (mUPayLayout.isEnabled()) {
                        tvUPayCard.setTextColor(getColors(R.color.pale_grey));
                        tvUPayBalance.setTextColor(getColors(R.color.pale_grey));
                        payImageTwo.setVisibility(View.GONE);
                        mUPayLayout.setBackgroundColor(getColors(R.color.white));
                        mUPayDeductionSum.setText("");
                        mUPayLayout.setClickable(false);
                    }
                } else {
                    // Coupon allows balance: re-opens any funded option that an earlier coupon had
                    // blocked, checking clickable so that colours are only reset once.
                    if (mOrderInfoBean.getCpnUseBalance() == 1) {
                        if (balanceUsableLayout.isEnabled() && !balanceUsableLayout.isClickable()) {
                            tvBalancePay.setTextColor(getColors(R.color.black));
                            balanceUsableTv.setTextColor(getColors(R.color.black));
                            balanceUsableLayout.setClickable(true);
                        }
                        if (mUPayLayout.isEnabled() && !mUPayLayout.isClickable()) {
                            tvUPayBalance.setTextColor(getColors(R.color.black));
                            tvUPayCard.setTextColor(getColors(R.color.black));
                            mUPayLayout.setClickable(true);
                        }
                    } else if (mOrderInfoBean.getCpnUseBalance() == 0) {
                        // Coupon forbids balance: only the balance option is cleared and blocked,
                        // while a funded UPay option stays selectable.
                        if (balanceUsableLayout.isEnabled() && balanceUsableLayout.isClickable()) {
                            balancePayDeductionSum.setText("");
                            tvBalancePay.setTextColor(getColors(R.color.pale_grey));
                            balanceUsableTv.setTextColor(getColors(R.color.pale_grey));
                            payImageOne.setVisibility(View.GONE);
                            balanceUsableLayout.setBackgroundColor(getColors(R.color.white));
                            balanceUsableLayout.setClickable(false);
                        }
                        if (mUPayLayout.isEnabled() && !mUPayLayout.isClickable()) {
                            tvUPayBalance.setTextColor(getColors(R.color.black));
                            tvUPayCard.setTextColor(getColors(R.color.black));
                            mUPayLayout.setClickable(true);
                        }
                    }
                }
            }
        }

    }

    /**
     * Fills in order price, carriage and payable price, then configures the payment options from
     * totalBalance and the UPay card. It ends with a balance-based recompute, so a preselected or
     * pre-checked balance is applied immediately.
     */
    @Override
    public void OrderInfoSucceed(OrderInfoBean mOrderInfoBean) {
        this.mOrderInfoBean = mOrderInfoBean;
        orderPrice.setText("￥" + mOrderInfoBean.getOrderPrice());//订单价格
        carriage.setText("￥" + CheckUtils.isEmptyNumber(Integer.valueOf(mOrderInfoBean.getCarriage())));//运费
        payablePrice.setText("￥" + CheckUtils.isEmptyNumber(Integer.valueOf(mOrderInfoBean.getPayablePrice())));//应付
        isExistsCpnRel = CheckUtils.isEmpty(mOrderInfoBean.getCpnRelId());
        couponId = mOrderInfoBean.getCpnRelId();
        uPayCard = mOrderInfoBean.getUPayCard();
        setCouponsStyle(mOrderInfoBean.getCpnRelId(), mOrderInfoBean.getCouponAmt());
        // With a card, the two-option row replaces the checkbox row, and check_balance_layout
        // becomes GONE so setPayIsEnabled takes its two-option branch.
        if (!CheckUtils.isNull(uPayCard)) {
            line.setVisibility(View.GONE);
            selectPayMode.setVisibility(View.VISIBLE);
            payTypeLayout.setVisibility(View.VISIBLE);
            checkBalanceLayout.setVisibility(View.GONE);
            // A positive balance preselects the balance option by showing its marker; with no
            // balance that option is disabled for good.
            if (totalBalance <= 0) {
                balanceUsableLayout.setEnabled(false);
                tvBalancePay.setTextColor(getColors(R.color.pale_grey));
                balanceUsableTv.setTextColor(getColors(R.color.pale_grey));
            } else {
                payImageOne.setVisibility(View.VISIBLE);
                balanceUsableLayout.setBackgroundResource(R.drawable.shape_payorder_blue);
            }
            balanceUsableTv.setText("余额￥" + CheckUtils.isEmptyNumber(Integer.valueOf(totalBalance)));
            // The card is unusable when it has no balance, a zero pay ratio, or is flagged
            // disabled; a disabled row then blocks its selection.
            if (uPayCard.getBalance() <= 0 || uPayCard.getPayRatio() == 0 || !uPayCard
                    .getIsEnable()) {
                tvUPayCard.setTextColor(getColors(R.color.pale_grey));
                tvUPayBalance.setTextColor(getColors(R.color.pale_grey));
                mUPayLayout.setEnabled(false);
            }
            // Runs before the recompute because it may hide the balance marker, which
            // reckonBalancePayShouldPrice reads.
            setPayIsEnabled();
            payRatio.setText("(支付比例 " + uPayCard.getPayRatio() + "%)");
            tvUPayBalance.setText("余额￥" + CheckUtils.isEmptyNumber(Integer.valueOf(uPayCard.getBalance())));
            reckonBalancePayShouldPrice();
        } else {
            // Without a card and with no balance, the checkbox row is disabled, so setPayIsEnabled
            // leaves it unchecked and the balance is never applied.
            if (totalBalance <= 0) {
                checkBalanceLayout.setEnabled(false);
                checkBox.setEnabled(false);
                checkBox.setButtonDrawable(R.drawable.pay_check_endle);
            }
            setPayIsEnabled();
            reckonBalancePayShouldPrice();
        }
    }

    /**
     * Computes the amount owed when the UPay card is selected or deselected. While selected, the
     * account balance is not used, and the card pays a percentage of what remains after any
     * allowed coupon, capped by its own balance.
     */
    private void reckonUPayShouldPrice() {
        int couponAmt;
        if (mOrderInfoBean.isUseUPay()) {
            mOrderInfoBean.setUseBalance(0);
            // A card that does not combine with coupons drops the coupon from this calculation and
            // disables the coupon row until UPay is deselected or the balance option is chosen.
            if (!uPayCard.getUseCoupon()) {
                couponAmt = 0;
                tvCouponAmt.setTextColor(getColors(R.color.glay));
                couponsLayout.setEnabled(false);
                tvCouponAmt.setText("不能与优付卡同时使用");
                tvCouponAmt.setTextSize(14);
            } else {
                couponAmt = mOrderInfoBean.getCouponAmt();
                if (!couponsLayout.isEnabled()) {
                    couponsLayout.setEnabled(true);
                    setCouponsStyle(couponId, mOrderInfoBean.getCouponAmt());
                }
            }
            // Payable minus coupon; at zero or below, nothing is charged to the card and 0 is
            // shown as owed.
            int remainPrice = mOrderInfoBean.getPayablePrice() - couponAmt;
            int useBalance;
            int shouldPrices = 0;
            if (remainPrice > 0) {
                // Integer division truncates. Example: remaining 1000 at ratio 30 gives 300 for
                // the card.
                int mRatioPice = (remainPrice * uPayCard.getPayRatio()) / 100;//按比例应付的钱
                int uPayPayPice = mRatioPice - uPayCard.getBalance();//获取优付卡支付之后的钱
                //比例也支付不完
                if (uPayPayPice > 0) {
                    // Card balance below its share. Example: share 300, card balance 200 gives a
                    // 200 deduction and 1000 − 200 = 800 owed.
                    shouldPrices = remainPrice - uPayCard.getBalance();//比例支付不完获取的钱
                    mOrderInfoBean.setShouldPrice(shouldPrices);
                    useBalance =   uPayCard.getBalance();
                } else {
                    // Card balance covers its share. Example: card balance 500 deducts the full
                    // 300, leaving 1000 − 300 = 700 owed.
                    useBalance = mRatioPice;
                    if ((remainPrice - mRatioPice) > 0) {//优付卡支付完获取优付卡扣完之后获取的钱
                        shouldPrices = remainPrice - mRatioPice;
                    } else {
                        shouldPrices = 0;
                    }
                }
                mUPayDeductionSum.setText("抵扣" + CheckUtils.isEmptyNumber(Integer.valueOf(useBalance)));//抵扣

                mOrderInfoBean.setShouldPrice(shouldPrices);//应付
            }
            balancePayDeductionSum.setText("");//使用余额抵扣也要清除不管使用不使用

            tvShouldPrice.setText("￥" + CheckUtils.isEmptyNumber(Integer.valueOf(shouldPrices)));//应付总额
        } else {
            // Deselected UPay: no card or balance deduction applies. The owed amount is payable
            // minus coupon, and a negative result displays as zero.
            mUPayDeductionSum.setText("");
            mOrderInfoBean.setUseBalance(0);
            mOrderInfoBean.setEnableBalance(false);
            int remainPrice = mOrderInfoBean.getPayablePrice() - mOrderInfoBean.getCouponAmt();
            mOrderInfoBean.setShouldPrice(remainPrice);
            tvShouldPrice.setText(remainPrice >= 0 ? "￥" + CheckUtils.isEmptyNumber(Integer.valueOf(remainPrice)) : "￥0.00");
            if (!couponsLayout.isEnabled()) {
                couponsLayout.setEnabled(true);
                setCouponsStyle(couponId, mOrderInfoBean.getCouponAmt());
            }
        }
    }

    /**
     * Shows the coupon row as unavailable when there is no coupon id or the amount is 0; otherwise
     * it shows the amount as a deduction.
     */
    private void setCouponsStyle(String couponId, int couponAmt) {
        if (TextUtils.isEmpty(couponId) || couponAmt == 0) {
            tvCouponAmt.setTextSize(14);
            tvCouponAmt.setTextColor(getResources().getColor(R.color.glay));
            tvCouponAmt.setText("无可用");
        } else {
            tvCouponAmt.setTextSize(15);
            tvCouponAmt.setText("-" + CheckUtils.isEmptyNumber(Integer.valueOf(couponAmt)));
            tvCouponAmt.setTextColor(getResources().getColor(R.color.pink_pice));
        }
    }

    /**
     * 计算应付 and 余额抵扣
     */
    private void reckonBalancePayShouldPrice() {
        // Balance and UPay are mutually exclusive here, so any balance recompute switches the card
        // off in the bean.
        if (!CheckUtils.isNull(uPayCard))
            mOrderInfoBean.setUseUPay(false);//关闭优付卡支付。
        // The balance is applied if either the checkbox (single-option layout) or the balance
        // marker (two-option layout) is on.
        if (!checkBox.isChecked() && payImageOne.getVisibility() != View.VISIBLE) {
            balancePayDeductionSum.setText("");//余额抵扣
            mUPayDeductionSum.setText("");
            mOrderInfoBean.setUseBalance(0);
            mOrderInfoBean.setEnableBalance(false);
            int remainPrice = mOrderInfoBean.getPayablePrice() - mOrderInfoBean.getCouponAmt();
            mOrderInfoBean.setShouldPrice(remainPrice);
            tvShouldPrice.setText(remainPrice >= 0 ? "￥" + CheckUtils.isEmptyNumber(Integer.valueOf(remainPrice)) : "￥0.00");
            String strbalance = "余额￥" + CheckUtils.isEmptyNumber(totalBalance);
            tvBalance.setText(strbalance);
            tvBalance.setTextColor(getColors(R.color.glay));
        } else {
            // The balance used is the smaller of the account balance and payable minus coupon.
            // Example: payable 100, coupon 20, balance 50 uses 50 and leaves 30 owed; with balance
            // 200 it uses 80 and leaves 0.
            int remainPrice = mOrderInfoBean.getPayablePrice() - mOrderInfoBean.getCouponAmt();
            int useBalance;
            if (totalBalance - remainPrice < 0) {
                useBalance = totalBalance;
            } else {
                useBalance = remainPrice;
            }
            mOrderInfoBean.setUseBalance(useBalance);
            mOrderInfoBean.setEnableBalance(true);
            int shouldPayPrice = mOrderInfoBean.getPayablePrice() - useBalance - mOrderInfoBean.getCouponAmt();
            mOrderInfoBean.setShouldPrice(shouldPayPrice);
            // The same deduction is shown in whichever layout is active: next to the checkbox, or
            // inside the balance option.
            if (checkBalanceLayout.getVisibility() == View.VISIBLE) {
                tvBalance.setText(useBalance > 0 ? "-" + CheckUtils.isEmptyNumber(Integer.valueOf(useBalance)) : "");
                tvBalance.setTextColor(getColors(R.color.pink_pice));
            } else {
                String strbalance = useBalance > 0 ? "抵扣" + CheckUtils.isEmptyNumber(Integer.valueOf(useBalance)) : "";
                balancePayDeductionSum.setText(strbalance);//余额抵扣
            }
            mUPayDeductionSum.setText("");
            tvShouldPrice.setText("￥" + CheckUtils.isEmptyNumber(Integer.valueOf(mOrderInfoBean.getShouldPrice())));
        }
    }

    /**
     * Stores the fetched balance and only then renders the order, since OrderInfoSucceed reads
     * totalBalance; it re-renders with the bean already held.
     */
    @Override
    public void useBalanceData(BalanceBean mBalanceBean) {
        loadFinish = true;
        totalBalance = mBalanceBean.getBalance();
        OrderInfoSucceed(mOrderInfoBean);
    }

    /**
     * Called once the unlock succeeds; confirms payment with the balance amount, the UPay flag and
     * the coupon id that the last recompute left in the bean.
     */
    @Override
    public void unlockOrderData() {
        mvpPresenter.confirmPay(mOrderInfoBean.getOrderId(), mOrderInfoBean.getUseBalance(), mOrderInfoBean.isUseUPay(), mOrderInfoBean.getCpnRelId());
    }

    /**
     * Opts this fragment into event bus delivery so that onEvent receives PayEvent posts.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Announces completion with the order bean and refreshes the main message count when the
     * success HUD is dismissed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        PayEvent.postHasData(PayEvent.Message.PAY_FINISG, mOrderInfoBean);
        postMainMsgCount();
    }

    /**
     * Both payment-finished and payment-succeeded events close this screen, including the finish
     * event this fragment posts itself from onDismiss.
     */
    @Subscribe
    public void onEvent(PayEvent event) {
        switch (event.getMessage()) {
            case PAY_FINISG:
                finish();
                break;
            case PAY_SUCCEED:
                finish();
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Handles the coupon picker's result: amount under ARG_PARAM1, relation id under
        // ARG_PARAM2, and the balance-allowed flag under "param3".
        if (resultCode == RESULT_OK && requestCode == 1520) {
            if (mOrderInfoBean == null) return;
            mOrderInfoBean.setCouponAmt(data.getInt(ARG_PARAM1));
            couponId = data.getString(ARG_PARAM2);
            mOrderInfoBean.setCpnRelId(couponId);
            mOrderInfoBean.setCpnUseBalance(data.getInt("param3"));
            setCouponsStyle(couponId, mOrderInfoBean.getCouponAmt());
            // Re-applies the coupon's limits before recomputing, because they may uncheck the
            // checkbox or hide the balance marker that the recompute reads.
            setPayIsEnabled();
            // Recomputes with whichever method matches the active source: the UPay calculation if
            // its marker is shown, otherwise the balance calculation.
            if (payImageTwo.getVisibility() == View.VISIBLE) {
                reckonUPayShouldPrice();
            } else {
                reckonBalancePayShouldPrice();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed dismiss-and-finish so it cannot run against a destroyed
        // fragment.
        mHandler.removeCallbacksAndMessages(null);
    }
}
