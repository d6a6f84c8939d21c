/*
 * Looks up a member card on the server from an NFC read, a ReadCardEvent or a typed card number,
 * then opens ClientFragment for a bound card or SearchUserFragment for an unbound one. Becoming
 * visible sets isReadCard and schedules swingCard through postDelayedReadCard, which does so only
 * on MIUI devices. swingCard asks the hardware service to check for a card; on detection, m1auth
 * is posted to the main thread, authenticates block 4 with a fixed key, and m1readblock reads that
 * block into rfidSecret. Each failure schedules another attempt one second later, and becoming
 * invisible or a successful lookup stops the cycle by clearing isReadCard.
 */
package com.zaldelor.steward.ui.function.valetRunners.bingCard;

import android.content.DialogInterface;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sunmi.payservice.hardware.aidl.HardwareOpt;
import com.sunmi.payservice.hardware.aidl.ReadCardCallback;
import com.sunmi.payservice.hardware.aidl.bean.PayCardInfo;
import com.zaldelor.steward.R;
import com.zaldelor.steward.application.AssistantApplication;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.UserInfoCard;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.eventbus.ReadCardEvent;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.StringByteUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.ClearEditText;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Descperition: 读卡
 */

public class ReadCardFragment extends BaseFragment {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.card_num)
    ClearEditText cardNum;
    @BindView(R.id.bing_card)
    Button bingCard;
    @BindView(R.id.read_card_text)
    TextView readCardText;


    /**
     * Holds the text read from block 4 or delivered by an event; it is cleared before a
     * typed-number lookup, so that request carries an empty secret.
     */
    private String rfidSecret = "";
    /**
     * Gates onEvent; it is set false after a successful lookup, so later events are ignored until
     * initView runs again or the fragment becomes visible again.
     */
    private boolean isVisibles = false;

    /**
     * True only while visible and before a successful lookup; it allows retries and card handling,
     * and it decides whether userInfoCard shows a progress dialog.
     */
    private boolean isReadCard = false;


    /**
     * Taken from AssistantApplication each time the fragment becomes visible, and again after
     * checkCard throws.
     */
    public HardwareOpt mHardwareOpt;

    protected NfcAdapter nfcAdapter;
    PayCardInfo payCardInfo;
    Unbinder unbinder;

    /**
     * 使用 NFC 方式 认证步骤：
     * 1. 寻卡.
     * 2. 认证.
     * keyType 索引区值；
     * blockAddress 校验的块号；
     * key 密钥。
     * 3. 读卡(以 m1 卡为例)
     */
    int keyType = 0; // 索引区值
    /**
     * The same block is used for authentication in m1auth and for reading in m1readblock.
     */
    int blockAddress = 4; // 校验的块号

    /**
     * Carries the scheduled retries and the posted m1auth call; it is cleared on hide, on destroy
     * and before each new retry.
     */
    private Handler mHandler = new Handler();

    public static ReadCardFragment newInstance(String param1, String param2) {
        ReadCardFragment fragment = new ReadCardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read_card, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        isVisibles = true;

        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        title.setText("绑卡");

    }

    private void postDelayedReadCard() {
        // Clearing first keeps at most one retry pending, even when several failures arrive close
        // together.
        mHandler.removeCallbacksAndMessages(null);
        if (isReadCard && CheckUtils.isMIUIDevices()) {//小米手机
            if (isAdded()) {
                mHandler.postDelayed(() -> {
                    swingCard();
                }, 1 * 1000);
            }

        }
    }

    private void swingCard() {
        int allType = 8;
        try {
            mHardwareOpt.checkCard(allType, mReadCardCallback, 60);
        } catch (Exception e) {
            e.printStackTrace();
            // If checkCard throws, the service reference is taken again from the application and
            // another attempt is scheduled.
            mHardwareOpt = AssistantApplication.mHardwareOpt;
            postDelayedReadCard();
        }
    }


    /**
     * Detection only proceeds while the fragment is attached and reading, and m1auth is posted to
     * mHandler so it runs on the handler's thread rather than inside the service callback.
     */
    ReadCardCallback mReadCardCallback = new ReadCardCallback.Stub() {
        @Override
        public void onCardDetected(PayCardInfo cardInfo) throws RemoteException {
            payCardInfo = cardInfo;
            if (isAdded() && isReadCard) {
                mHandler.post(() -> {
                    m1auth();
                });
            }
        }

        @Override
        public void onStartCheckCard() throws RemoteException {
        }

        @Override
        public void onError(int errorCode, String errorMessage) throws RemoteException {
            // Any reported error schedules another check through postDelayedReadCard.
            postDelayedReadCard();
        }
    };

    private void m1auth() {
        try {
            byte[] key = StringByteUtils.hexStringToBytes("31455433494F");
            int result = mHardwareOpt.mifareAuth(keyType, blockAddress, key);

            // A result of 0 means authentication passed and the block can be read; any other value
            // shows an error and retries.
            if (result == 0) {
                m1readblock();
            } else {
                T.show(getString(R.string.m1auth_1error));
                postDelayedReadCard();
            }
        } catch (Exception e) {
            e.printStackTrace();
            postDelayedReadCard();
            T.show(getString(R.string.m1auth_1error));
        }
    }


    private void m1readblock() {
        try {
            // The whole 260-byte buffer is turned into hex and then into characters; U+FFFD and
            // U+0090 characters are removed and the result is trimmed.
            byte[] sResponseBlock4 = new byte[260];
            // Reset because blockAddress is a shared field and is used again by the next m1auth.
            blockAddress = 4;
            int ret2 = mHardwareOpt.mifareReadBlock(blockAddress, sResponseBlock4);
            if (ret2 == 0) {
                rfidSecret = StringByteUtils.bytesToHexString(sResponseBlock4);
                rfidSecret = StringByteUtils.convertHexToString(rfidSecret);
                rfidSecret = rfidSecret.replace("\uFFFD","");
                rfidSecret = rfidSecret.replace("\u0090","");
                rfidSecret = rfidSecret.trim();

                userInfoCard("");
            } else {
                T.show(getString(R.string.m1readblock));
                postDelayedReadCard();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            T.show(getString(R.string.m1readblock));
            postDelayedReadCard();
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isVisibles = true;
        // Enables event handling and card polling, then tries to start a read.
        isReadCard = true;
        mHardwareOpt = AssistantApplication.mHardwareOpt;
        postDelayedReadCard();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Stops the read cycle; the callbacks check isReadCard, and the pending retries are
        // removed.
        isReadCard = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(ReadCardEvent event) {
        if (!isVisibles) return;
        switch (event.getMessage()) {
            case READCARD://收到读卡意图，
                // The event data is expected to be a HashMap whose ARG_PARAM1 entry is the secret;
                // an empty secret shows a failure toast and stops there.
                HashMap mData = (HashMap) event.getData();
                String rfidSecrets = (String) mData.get(ARG_PARAM1);
                if (CheckUtils.isEmpty(rfidSecrets)) {
                    T.show("读取失败");
                    return;
                }
                rfidSecret = rfidSecrets;
                userInfoCard("");
                break;
            case NOSUPPORT://不支持读卡
                T.show("此手机不支持读卡");
                break;
        }
    }

    public void userInfoCard(String cardNumber) {
        // The request always carries the secret and the access token, and adds rfidNo only when
        // cardNumber is non-empty; a typed "123" sends rfidNo=123 with an empty secret.
        if (isReadCard) showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        if (!CheckUtils.isEmpty(cardNumber))
            mHashMap.put("rfidNo", cardNumber);
        mHashMap.put("rfidSecret", rfidSecret);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().userInfoCard(Constant.createParameter(mHashMap)), new ApiCallback<UserInfoCard>(TAG) {
            @Override
            public void onSuccess(UserInfoCard model) {
                // A 200 code turns off event handling and reading before navigating, so a card
                // read during the transition is not handled.
                if (model.getHttpCode() == 200) {
                    UserInfoCard muserInfoCard = model.getData();
                    isVisibles = false;
                    isReadCard = false;
                    if (muserInfoCard.getIsBinding()) {
                        start(ClientFragment.newInstance(muserInfoCard, false), 2);
                    } else {
                        // On the NFC and event paths cardNumber is "", so the unbound card is
                        // passed on with an empty rfidNo.
                        muserInfoCard.setRfidNo(cardNumber);
                        start(SearchUserFragment.newInstance(muserInfoCard, false), 2);
                    }
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Called whether or not the progress dialog was shown.
                dismissProgressDialog();
            }
        });
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resumes the read cycle after a dialog closes, subject to the same isReadCard and MIUI
        // checks.
        postDelayedReadCard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.back_btn, R.id.bing_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.bing_card:
                String strCardNum = getText(cardNum);
                // An empty input does nothing; it does not clear the secret and sends no request.
                if (CheckUtils.isEmpty(strCardNum)) return;
                rfidSecret = "";
                userInfoCard(strCardNum);
                break;

        }
    }


}
