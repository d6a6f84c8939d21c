/*
 * Takes Alipay or WeChat payment for an order in one of two modes, chosen by whether mainLayout is
 * visible. While it is visible, the operator scans or types the customer's payment code, and
 * masterScanner sends it as a micro-pay. While it is gone, the order is unlocked, a unified order
 * is requested, and the returned code URL is drawn as a QR image. loadQRCodeData and loadPayData
 * both store the returned BalanceBean and start status polling every 1500 ms on mHandler. Polling
 * is only scheduled while loadfinish and isVisible are both true, so no query is posted before a
 * seq exists. A paid order is marked finished and reported with a PAY_SUCCEED event.
 */
package com.zaldelor.steward.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.BalanceBean;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.eventbus.PayEvent;
import com.zaldelor.steward.pesenter.pay.QuiltSweepPesenter;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DensityUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.QuiltSweepView;
import com.zaldelor.steward.widget.StateImageView;

public class AlipayWeChatFragment extends MvpFragment<QuiltSweepPesenter> implements QuiltSweepView {

    /**
     * Bundle keys for the order and the Alipay flag; newInstance and onCreate must use the same
     * keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.code)
    ImageView codeImage;
    Unbinder unbinder;
    @BindView(R.id.switch_tv)
    TextView switchTv;
    @BindView(R.id.sweep_btn)
    StateImageView sweepBtn;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.remark)
    EditText remark;
    /**
     * Toggled by onSupportVisible and onSupportInvisible; postDelayedquery schedules nothing while
     * it is false.
     */
    protected boolean isVisible;
    /**
     * True selects the Alipay channel: createCode checks isIsEnableAli instead of isIsEnableWx,
     * and the WeChat flag passed to wxUnifiedOrder and wxMainMicroPay becomes false.
     */
    private boolean isAlipayEnter;
    private BalanceBean mBalance;
    /**
     * Carries only the polling runnable; removeCallbacks clears every callback and message posted
     * to it.
     */
    private Handler mHandler = new Handler();
    private OrderInfoBean mOrderInfoBean;
    /**
     * Becomes true when a BalanceBean is stored and false on going invisible, so mRunnable never
     * reads mBalance before a result exists and never polls a stale seq after a return until a new
     * result arrives.
     */
    private boolean loadfinish = false;
    private boolean isOpen;
    //软键盘点击事件
    private TextView.OnEditorActionListener mOnEditorActionListener =
            (TextView v, int actionId, KeyEvent event) -> {
                // The KeyEvent is null for plain IME actions, so it is checked first; an Enter key
                // press or Done/Next submits, but only while the remark field is shown.
                if (((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT)
                        && remark.getVisibility() == View.VISIBLE) {
                    // Submits the typed code, then hides the keyboard and clears the field so the
                    // next entry starts empty; returning true consumes the action.
                    masterScanner(getText(remark));
                    KeyBoardUtil.hideInputmethod(remark);
                    remark.setText("");
                    return true;
                }
                return false;
            };

    public AlipayWeChatFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the order as a Parcelable and the channel flag into the arguments so they survive
     * fragment recreation; for example, newInstance(order, true) builds the Alipay page.
     */
    public static AlipayWeChatFragment newInstance(OrderInfoBean mOrderInfoBean, boolean isAlipayEnter) {
        AlipayWeChatFragment fragment = new AlipayWeChatFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, mOrderInfoBean);
        args.putBoolean(ARG_PARAM2, isAlipayEnter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderInfoBean = getArguments().getParcelable(ARG_PARAM1);
            // Defaults to WeChat (false) when the flag is absent.
            isAlipayEnter = getArguments().getBoolean(ARG_PARAM2, false);
        }
    }

    @Override
    protected QuiltSweepPesenter createPresenter() {
        return new QuiltSweepPesenter(this, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_alipay_we_chat, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Focuses the input so typed codes land in it without a tap.
        remark.setFocusable(true);
        remark.setFocusableInTouchMode(true);
        remark.requestFocus();
        remark.setOnEditorActionListener(mOnEditorActionListener);
    }


    @Override
    public void loadQRCodeData(BalanceBean mBalance) {
        // Setting loadfinish here lets createQRCode's postDelayedquery start polling; isbundle
        // marks the order as bound to a QR code, which CashFragment checks in order to unlock it.
        loadfinish = true;
        this.mBalance = mBalance;
        if (mOrderInfoBean != null) {
            mOrderInfoBean.setIsbundle(true);
        }
        createQRCode(mBalance.getCodeUrl());
    }

    private void createQRCode(String code) {
        // Encodes the code URL into a square bitmap 170 dp wide, converted to pixels, then starts
        // polling.
        codeImage.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(code, DensityUtils.dip2px(170f)));
        postDelayedquery();
    }


    @Override
    public void queryStatusData(BalanceBean mBalance) {
        // Every handled status cancels pending queries first: -1 and 2 show a toast and end
        // polling, 1 ends polling and reports success, and 0 schedules the next query 1500 ms
        // later. Any other value matches no case, so no further query is posted.
        switch (mBalance.getStatus()) {
            case -1:
                removeCallbacks();
                T.show("交易失败");
                break;
            case 2:
                removeCallbacks();
                T.show("交易撤销");
                break;
            case 1:
                removeCallbacks();
                paySuccess("");
                break;
            case 0:
                removeCallbacks();
                postDelayedquery();
                break;
        }
    }

    @Override
    public void unlockOrderData(boolean isMainStyle) {
        // True comes from switching to scan mode and only clears the bound flag; false means QR
        // mode, so a unified order is requested for the code.
        if (isMainStyle) {
            if (mOrderInfoBean != null) {
                mOrderInfoBean.setIsbundle(false);
            }
        } else {
            int balance = mOrderInfoBean.getUseBalance();
            // The third argument is the WeChat flag: false for Alipay, true otherwise.
            if (isAlipayEnter) {
                mvpPresenter.wxUnifiedOrder(mOrderInfoBean.getOrderId(), balance, false, mOrderInfoBean.isUseUPay(), mOrderInfoBean.getCpnRelId());
            } else {
                mvpPresenter.wxUnifiedOrder(mOrderInfoBean.getOrderId(), balance, true, mOrderInfoBean.isUseUPay(), mOrderInfoBean.getCpnRelId());
            }
        }

    }

    @Override
    public void unlockOrderFail() {

    }

    private void paySuccess(String msg) {
        dismissProgressDialog();
        mOrderInfoBean.setPayFinish(true);
        PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
    }

    @Override
    public void loadPayData(BalanceBean msg) {
        try {
            // Handles a micro-pay result: stores the BalanceBean whose seq the polling uses and
            // starts the 1500 ms status queries.
            loadfinish = true;
            this.mBalance = msg;
            postDelayedquery();
        } catch (Exception e) {
            dismissProgressDialog();
            mOrderInfoBean.setPayFinish(true);
            PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
            e.printStackTrace();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isVisible = true;
        // Only QR mode reloads on becoming visible, because onSupportInvisible cleared the bitmap,
        // and createCode gets false here. postDelayedquery posts nothing yet because loadfinish
        // was reset, so polling resumes once loadQRCodeData arrives.
        if (mainLayout.getVisibility() == View.GONE) {
            createCode(mainLayout.getVisibility() == View.VISIBLE);
            postDelayedquery();
        }

    }

    private void createCode(boolean isMainStyle) {
        if (isAlipayEnter) {
            // When the channel is disabled, the method returns without a request, which leaves the
            // QR image empty.
            if (!mOrderInfoBean.isIsEnableAli()) {
                return;
            }
            mvpPresenter.unlockOrder(mOrderInfoBean.getOrderId(), isMainStyle);
        } else {
            if (!mOrderInfoBean.isIsEnableWx()) {
                return;
            }
            mvpPresenter.unlockOrder(mOrderInfoBean.getOrderId(), isMainStyle);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isVisible = false;
        // Clears loadfinish and the image so a later return must fetch a fresh code, and cancels
        // pending queries.
        loadfinish = false;
        codeImage.setImageBitmap(null);
        removeCallbacks();
    }

    /**
     * 设置轮询查询
     */
    public void postDelayedquery() {
        // Both guards must hold; for example, a status 0 that arrives after the page went
        // invisible does not reschedule.
        if (loadfinish && isVisible) {
            mHandler.postDelayed(mRunnable, 1500);
        }
    }

    /**
     * 清除查询
     */
    public void removeCallbacks() {
        // A null token removes every callback and message on the handler, including mRunnable.
        mHandler.removeCallbacksAndMessages(null);
    }


    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Uses the seq of the most recently stored BalanceBean.
            mvpPresenter.queryStatusBySeq(mBalance.getSeq());
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks the presenter to release the order's QR code, stops polling, and then drops the
        // view bindings.
        mvpPresenter.unlockQRCode(mOrderInfoBean.getOrderId());
        removeCallbacks();
        unbinder.unbind();
    }

    @OnClick({R.id.sweep_btn, R.id.switch_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sweep_btn:
                // Opens the scanning activity with request code 111; the scanned code comes back
                // in onActivityResult.
                Intent mIntent = ActivityUtils.JumpToBundleActivity(getActivity());
                startActivityForResult(mIntent, 111);
                break;
            case R.id.switch_tv:
                // A visible mainLayout means scan mode, so this branch switches to QR mode and
                // requests a code with isMainStyle false. The else branch clears the image and
                // unlocks with isMainStyle true, which resets isbundle in unlockOrderData.
                if (mainLayout.getVisibility() == View.VISIBLE) {
                    mainLayout.setVisibility(View.GONE);
                    switchTv.setText(R.string.main_mode);
                    createCode(mainLayout.getVisibility() == View.VISIBLE);
                } else {
                    codeImage.setImageBitmap(null);
                    mainLayout.setVisibility(View.VISIBLE);
                    mvpPresenter.unlockOrder(mOrderInfoBean.getOrderId(), mainLayout.getVisibility() == View.VISIBLE);
                    switchTv.setText(R.string.swept_mode);
                    remark.requestFocus();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request 111 with RESULT_OK, reading the code from the param1 extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            String strCode = data.getStringExtra("param1");
            masterScanner(strCode);
        }
    }

    void masterScanner(String strCode) {
        // Empty codes send nothing. The balance is sent as text (0 becomes "0"), and
        // !isAlipayEnter marks the WeChat channel.
        if (!CheckUtils.isEmpty(strCode)) {
            int balance = mOrderInfoBean.getUseBalance();
            mvpPresenter.wxMainMicroPay(mOrderInfoBean.getOrderId(), "" + balance, strCode, !isAlipayEnter, mOrderInfoBean.isUseUPay(), mOrderInfoBean.getCpnRelId());
        }
    }


}
