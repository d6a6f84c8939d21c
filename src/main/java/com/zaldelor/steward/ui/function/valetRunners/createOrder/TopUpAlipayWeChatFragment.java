/*
 * Runs the QR top-up for one user and amount in two modes: showing a generated code for the payer
 * to scan, or taking the payer's code from the remark box or a scanner screen. Becoming visible in
 * code mode calls createPay, then userRechargePay; its success draws the QR image and starts
 * polling. Polling posts mRunnable every 1500 ms while isVisible holds, and queryStatusData either
 * re-arms it or ends it. A paid status posts PayEvent PAY_SUCCEED. tradeSeq is shared by every
 * callback, the poll and masterScanner, so the last presenter reply decides which trade is queried
 * or paid.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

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
import com.zaldelor.steward.bean.TopUpPayBean;
import com.zaldelor.steward.eventbus.PayEvent;
import com.zaldelor.steward.pesenter.valetRunners.TopUpPayPesenter;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DensityUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.TopUpPayView;
import com.zaldelor.steward.widget.StateImageView;

/**
 * 扫一扫
 */
public class TopUpAlipayWeChatFragment extends MvpFragment<TopUpPayPesenter> implements TopUpPayView {

    /**
     * newInstance stores the amount under param1 and the flag under param2, and the user id and
     * withActive under the literal keys param3 and param4; onCreate must read them back with the
     * same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.code)
    ImageView codeImage;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.sweep_btn)
    StateImageView sweepBtn;
    @BindView(R.id.switch_tv)
    TextView switchTv;
    @BindView(R.id.remark)
    EditText remark;

    /**
     * The amount passed to createPay, as received.
     */
    private String shouldPrice;
    private boolean isAlipayEnter;

    /**
     * Set again by each createPay, userRechargePay and userMainPaySuccess reply, and read when the
     * poll runs and when a code is submitted.
     */
    private String tradeSeq;
    private BalanceBean mBalance;
    private boolean isOpen;
    private String userId;
    private int withActive;

    public TopUpAlipayWeChatFragment() {
        // Required empty public constructor
    }

    public static TopUpAlipayWeChatFragment newInstance(String param1, boolean isAlipayEnter, String userId, int withActive) {
        TopUpAlipayWeChatFragment fragment = new TopUpAlipayWeChatFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, isAlipayEnter);
        args.putString("param3", userId);
        args.putInt("param4", withActive);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shouldPrice = getArguments().getString(ARG_PARAM1);
            // Missing arguments fall back to false and 0.
            isAlipayEnter = getArguments().getBoolean(ARG_PARAM2, false);
            userId = getArguments().getString("param3");
            withActive = getArguments().getInt("param4", 0);
        }
    }

    @Override
    protected TopUpPayPesenter createPresenter() {
        return new TopUpPayPesenter(this, TAG);
    }

    Unbinder unbinder;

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
        remark.setFocusable(true);
        remark.setFocusableInTouchMode(true);
        // Focus goes to the remark box at once, so a code can be entered without tapping it first.
        remark.requestFocus();
        remark.setOnEditorActionListener(mOnEditorActionListener);
    }

    /**
     * Fires on an Enter key event or on an IME Done or Next action, and only while the remark box
     * is visible. It returns true to consume the action and false to let the editor handle it.
     */
    private TextView.OnEditorActionListener mOnEditorActionListener = (v, actionId, event) -> {
        if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT)) {
            if (remark.getVisibility() == View.VISIBLE) {
                masterScanner(getText(remark));
                KeyBoardUtil.hideInputmethod(remark);
                // Cleared so the next code starts from an empty box.
                remark.setText("");
                return true;
            }
        }
        return false;
    };


    @Override
    public void createPaySuccess(TopUpPayBean payBean) {
        tradeSeq = payBean.getTradeSeq();
        // In code mode the main layout is hidden, so the new trade goes straight on to
        // userRechargePay with no payer code. In scan mode only tradeSeq is kept, for
        // masterScanner to use later.
        if (mainLayout.getVisibility() != View.VISIBLE) {
            mvpPresenter.userRechargePay(tradeSeq, "", false);
        }
    }

    @Override
    public void userRechargePaySuccess(TopUpPayBean payBean) {
        tradeSeq = payBean.getTradeSeq();
        createQRCode(payBean.getCodeUrl());
    }

    @Override
    public void userMainPaySuccess(TopUpPayBean payBean) {
        //用户主扫支付结果
        try {

            tradeSeq = payBean.getTradeSeq();
            // Forced to true so postDelayedquery actually posts the first poll.
            isVisible = true;
            postDelayedquery();
        } catch (Exception e) {
            // If anything in the try throws, the status carried by the reply is handled directly
            // instead of polling.
            queryStatusData(payBean.getStatus());
            e.printStackTrace();
        }

    }

    private void createQRCode(String codeUrl) {
        // The code is encoded at 170 dp converted to pixels, and polling starts as soon as it is
        // shown.
        codeImage.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(codeUrl, DensityUtils.dip2px(170)));
        postDelayedquery();
    }

    @Override
    public void queryStatusData(int status) {
        // -1 and 2 stop polling with a message. 0 clears every pending post before posting one
        // more, so at most one poll is queued. 1 stops polling and reports success. Any other
        // value is ignored, which also ends polling.
        switch (status) {
            case -1:
                removeCallbacks();
                T.show("交易失败");
                break;
            case 0:
                removeCallbacks();
                postDelayedquery();
                break;
            case 1:
                removeCallbacks();
                loadPayData("");
                break;
            case 2:
                removeCallbacks();
                T.show("交易撤销");
                break;
        }
    }

    @Override
    public void loadPayData(String msg) {
        // Posting PAY_SUCCEED is how success reaches the rest of the screen, with no data
        // attached.
        dismissProgressDialog();
        PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
    }

    /**
     * Gates postDelayedquery. It is true between onSupportVisible and onSupportInvisible, and
     * userMainPaySuccess also sets it.
     */
    protected boolean isVisible;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isVisible = true;

        // Only code mode requests a trade on becoming visible. Here the layout is GONE, so
        // createCode receives false and asks for NATIVE.
        if (mainLayout.getVisibility() == View.GONE) {
            createCode(mainLayout.getVisibility() == View.VISIBLE);
        }
    }

    private void createCode(boolean isMain) {
        // isMain true requests MICROPAY and false requests NATIVE. The inverted isAlipayEnter flag
        // is passed as the last argument.
        mvpPresenter.createPay(userId, shouldPrice, "", withActive, isMain ? "MICROPAY" : "NATIVE", !isAlipayEnter);
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isVisible = false;
        // Drops the shown code and stops polling, so a hidden page sends no status queries.
        codeImage.setImageBitmap(null);
        removeCallbacks();
    }

    /**
     * The no-argument Handler runs posts on the looper of the thread that builds the fragment.
     */
    private Handler mHandler = new Handler();

    public void postDelayedquery() {
        if (isVisible) {
            // No post is made while the page is not visible, so a poll scheduled after hiding
            // never starts.
            mHandler.postDelayed(mRunnable, 1500);
        }
    }

    public void removeCallbacks() {
        // A null token removes every callback and message on this handler, not just mRunnable.
        mHandler.removeCallbacksAndMessages(null);
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads tradeSeq when it runs, so it always queries the latest trade.
            mvpPresenter.queryStatusBySeq(tradeSeq);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending polls are removed before the bindings are cleared.
        removeCallbacks();
        unbinder.unbind();
    }

    @OnClick({R.id.sweep_btn, R.id.switch_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sweep_btn:
                Intent mIntent = ActivityUtils.JumpToBundleActivity(getActivity());
                // Request code 111 is the one onActivityResult checks for.
                startActivityForResult(mIntent, 111);
                break;
            case R.id.switch_tv:
                //切换被扫 扫码支付
                if (mainLayout.getVisibility() == View.VISIBLE) {
                    // The layout is hidden before createCode reads its visibility, so the call
                    // yields NATIVE. Showing it first in the other branch yields MICROPAY.
                    mainLayout.setVisibility(View.GONE);
                    switchTv.setText(R.string.main_mode);
                    createCode(mainLayout.getVisibility() == View.VISIBLE);
                } else {
                    // Clears the old QR image before switching to scan mode.
                    codeImage.setImageBitmap(null);
                    mainLayout.setVisibility(View.VISIBLE);
                    createCode(mainLayout.getVisibility() == View.VISIBLE);
                    switchTv.setText(R.string.swept_mode);
                    remark.requestFocus();
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            // The scanner screen returns the code in the param1 extra.
            String strCode = data.getStringExtra("param1");//二维码值
            masterScanner(strCode);
        }
    }

    void masterScanner(String strCode) {
        // Empty or null codes are ignored. Otherwise the code is paid against the tradeSeq from
        // the last createPay reply.
        if (!CheckUtils.isEmpty(strCode)) {
            mvpPresenter.userRechargePay(tradeSeq, strCode, true);
        }
    }
}
