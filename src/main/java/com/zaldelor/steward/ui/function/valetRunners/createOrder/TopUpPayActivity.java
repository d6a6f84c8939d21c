/*
 * A payment screen that reads price, user id and a mode from its launch intent and shows the
 * price. It then asks the server which payment methods are enabled. When the reply has code 200,
 * showOrDissLayout shows the enabled radio buttons and checks the first enabled one, recording its
 * index. initViewData then creates or recovers four child fragments (Alipay, WeChat, cash,
 * UnionPay) and loads them with that index shown. Checking a radio button shows the fragment in
 * the matching slot, and a PAY_SUCCEED event shows success and finishes the screen after one
 * second.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseActivity;
import com.zaldelor.steward.bean.TopUpPaymentBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.eventbus.PayEvent;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.ZProgressHUD;

import io.reactivex.Observable;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

public class TopUpPayActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_print)
    TextView rightPrint;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.pay_amount)
    TextView payAmount;
    @BindView(R.id.isEnableAli)
    RadioButton isEnableAli;
    @BindView(R.id.isEnableWx)
    RadioButton isEnableWx;
    @BindView(R.id.isEnableCash)
    RadioButton isEnableCash;
    @BindView(R.id.isEnableUnion)
    RadioButton isEnableUnion;
    /**
     * The handler is static, so it is shared by every instance, and onDestroy clears everything
     * queued on it.
     */
    private static Handler mHandler = new Handler();

    /**
     * The slot order is Alipay, WeChat, cash, UnionPay, matching the indices of payShowArray and
     * payTabArray.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    /**
     * Holds the index of the first enabled method and stays 0 if none are enabled.
     */
    private int firstPosition;
    private ZProgressHUD progressDialog;
    private String shouldPrice;
    private String userId;
    private int withActive;
    private boolean[] payShowArray;
    private RadioButton[] payTabArray;


    /**
     * param1 is the price string, param2 the user id, and clickAddType arrives as withActive;
     * TopUpOtherFragment passes 0.
     */
    public static Intent newInstance(Context context, String param1, String param2, int clickAddType) {
        Intent intent = new Intent(context, TopUpPayActivity.class);
        intent.putExtra("param1", param1);
        intent.putExtra("param2", param2);
        intent.putExtra("param3", clickAddType);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_top_up_pay;
    }

    @Override
    protected void initView() {
        shouldPrice = getIntent().getStringExtra("param1");
        userId = getIntent().getStringExtra("param2");
        // A missing extra gives mode 0.
        withActive = getIntent().getIntExtra("param3", 0);
        title.setText("收款");
        payAmount.setText(CheckUtils.isEmptyStr(shouldPrice));
        // Fragments are only created once the config reply arrives, so initView does not call
        // initViewData itself.
        getPaymentConfig();
    }


    private void initViewData() {
        // A non-null result means the fragments were restored after recreation, so they are looked
        // up instead of being added again.
        SupportFragment firstFragment = findFragment(TopUpAlipayWeChatFragment.class);
        if (firstFragment == null) {
            mFragments[0] = TopUpAlipayWeChatFragment.newInstance(shouldPrice, true, userId, withActive);
            mFragments[1] = TopUpAlipayWeChatFragment.newInstance(shouldPrice, false, userId, withActive);
            mFragments[2] = TopUpCashFragment.newInstance(userId, shouldPrice, withActive);
            mFragments[3] = TopUpUnionpayFragment.newInstance(userId, shouldPrice, withActive);
            loadMultipleRootFragment(R.id.top_up_pay_layout, firstPosition, mFragments[0], mFragments[1], mFragments[2], mFragments[3]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题


            // 这里我们需要拿到mFragments的引用,也可以通过getSupportFragmentManager().getFragments()自行进行判断查找(效率更高些),用下面的方法查找更方便些
            for (Object fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TopUpAlipayWeChatFragment) {
                    // Alipay was added before WeChat, and the manager keeps that order.
                    mFragments[mFragments[0] == null ? 0 : 1] = (SupportFragment) fragment;
                }
            }
            // The cash and UnionPay types occur once each, so a lookup by class is enough.
            mFragments[2] = findFragment(TopUpCashFragment.class);
            mFragments[3] = findFragment(TopUpUnionpayFragment.class);
        }
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;

        }
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(PayEvent payEvent) {
        // Only PAY_SUCCEED is acted on; other messages are ignored.
        switch (payEvent.getMessage()) {

            case PAY_SUCCEED:

                progressDialog = ZProgressHUD.getInstance(this);
                progressDialog.showWithSuccess("支付成功");
                // The one-second delay leaves the success indicator visible before the screen
                // closes.
                mHandler.postDelayed(() -> {
                    progressDialog.dismiss();
                    finish();
                }, 1000);
                break;


            default:
                break;
        }
    }


    /**
     * For example, with ali=false, wx=true, cash=true, union=false, the WeChat and cash buttons
     * become visible, WeChat is checked, and firstPosition is 1.
     */
    private void showOrDissLayout(TopUpPaymentBean upPaymentBean) {
        boolean f = false;
        payShowArray = new boolean[]{
                upPaymentBean.isEnableAli(),
                upPaymentBean.isEnableWx(),
                upPaymentBean.isEnableCash(),
                upPaymentBean.isEnableUnion(),
        };
        payTabArray = new RadioButton[]{
                isEnableAli,
                isEnableWx,
                isEnableCash,
                isEnableUnion
        };
        for (int i = 0; i < payShowArray.length; i++) {
            if (payShowArray[i]) {
                // Buttons are only ever made visible here, so disabled ones keep the visibility
                // the layout gives them.
                payTabArray[i].setVisibility(View.VISIBLE);
            }
            // f makes only the first enabled method get checked and recorded.
            if (!f) {
                if (payShowArray[i]) {
                    f = true;
                    firstPosition = i;
                    payTabArray[i].setChecked(true);
                }
            }
        }
        // This runs after firstPosition is set, because loadMultipleRootFragment uses it to choose
        // the fragment shown first.
        initViewData();
    }

    @OnCheckedChanged({R.id.isEnableAli, R.id.isEnableWx, R.id.isEnableCash, R.id.isEnableUnion})
    public void OnCheckedChanged(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            // Each button id maps to the fragment slot of the same index.
            switch (view.getId()) {
                case R.id.isEnableAli:
                    showHideFragment(mFragments[0]);
                    break;
                case R.id.isEnableWx:
                    showHideFragment(mFragments[1]);
                    break;
                case R.id.isEnableCash:
                    showHideFragment(mFragments[2]);
                    break;
                case R.id.isEnableUnion:
                    showHideFragment(mFragments[3]);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    public void getPaymentConfig() {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The stored token is the only request parameter.
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<TopUpPaymentBean> observable = apiStores().getPaymentConfig(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<TopUpPaymentBean>(TAG) {
            @Override
            public void onSuccess(TopUpPaymentBean model) {
                // For any other code the server message is passed to T.show, and no fragments are
                // loaded.
                if (model.getHttpCode() == 200) {
                    showOrDissLayout(model.getData());
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Dismisses the progress dialog shown at the start of the request.
                dismissProgressDialog();
            }
        });
    }
}
