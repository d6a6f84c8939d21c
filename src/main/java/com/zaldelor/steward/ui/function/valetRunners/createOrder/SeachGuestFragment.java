/*
 * Lets staff look up a guest, either by typing a keyword or by presenting a member card, and then
 * opens the matching next screen. While the fragment is visible, postDelayedReadCard schedules
 * swingCard one second later. A detected card goes through m1auth and m1readblock to userInfoCard,
 * and failures along the way reschedule the poll, so polling continues until isReadCard is
 * cleared. Cards read by a phone arrive instead as a ReadCardEvent on the event bus. queryKeyword
 * looks up a keyword; its result either opens a registered-guest screen or reveals the register
 * button. The isVisibles and isReadCard flags are shared by all these paths and are cleared
 * whenever the fragment navigates forward.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sunmi.payservice.hardware.aidl.HardwareOpt;
import com.sunmi.payservice.hardware.aidl.ReadCardCallback;
import com.sunmi.payservice.hardware.aidl.bean.PayCardInfo;
import com.zaldelor.steward.R;
import com.zaldelor.steward.application.AssistantApplication;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.SearchUserBean;
import com.zaldelor.steward.bean.UserInfoCard;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.eventbus.ReadCardEvent;
import com.zaldelor.steward.listener.MyTextWatcher;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.ui.function.valetRunners.bingCard.ClientFragment;
import com.zaldelor.steward.ui.function.valetRunners.bingCard.SearchUserFragment;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.StringByteUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.ClearEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class SeachGuestFragment extends BaseFragment {

    @BindView(R.id.back_btn)
    ImageView backBtn;

    @BindView(R.id.segmented_group)
    SegmentedGroup segmentedGroup;
    @BindView(R.id.tab_one)
    RadioButton tabOne;
    @BindView(R.id.tab_two)
    RadioButton tabTwo;

    @BindView(R.id.edit_text)
    ClearEditText editText;

    @BindView(R.id.search_btn)
    Button searchBtn;

    private Unbinder unbinder;
    /**
     * Set either from the event's secret key or from the decoded card block, and sent by
     * userInfoCard.
     */
    private String rfidSecret; // 卡内读出的密文

    /**
     * Taken from the application in initView, and fetched again whenever checkCard throws.
     */
    public HardwareOpt mHardwareOpt;
    /**
     * The block read and authenticated on M1 cards; m1readblock sets it back to 4 before each
     * read.
     */
    private int blockAddress = 4; // 读写的块号
    private int keyType = 0;

    /**
     * Runs the delayed card polls and the work posted from card callbacks, on the looper of the
     * thread that creates the fragment. Its pending posts are dropped in onSupportInvisible and
     * onDestroyView.
     */
    private Handler mHandler = new Handler();

    /**
     * isReadCard gates both the polling loop and the progress dialog in userInfoCard; isVisibles
     * gates bus events in onEvent.
     */
    private boolean isReadCard = false;  // 是否读卡
    private boolean isVisibles; //是否可见
    private boolean isStoreCreatOrderEnter; //是否是商家进入
    /**
     * Holds the last keyword that came back unregistered; the register button passes it to
     * BuildVipFragment.
     */
    private String strKeyword = "";

    /**
     * param1 becomes isStoreCreatOrderEnter in onCreate, which decides which follow-up screens are
     * opened.
     */
    public static SeachGuestFragment newInstance(boolean param1, String param2) {
        SeachGuestFragment fragment = new SeachGuestFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isStoreCreatOrderEnter = getArguments().getBoolean(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seach_guest, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The two tabs mirror the saved isPassCard preference: the first tab is checked when it is
     * true, the second when it is false.
     */
    @Override
    protected void initView() {
        tabOne.setChecked(SaveParamets.isPassCard());
        tabTwo.setChecked(!SaveParamets.isPassCard());

        mHardwareOpt = AssistantApplication.mHardwareOpt;
        KeyBoardUtil.showKeyboard(editText);
    }

    /**
     * Only the tab that becomes checked writes the preference. The callback for the tab being
     * unchecked arrives with isChecked false and is ignored, so each switch writes once.
     */
    @OnCheckedChanged({R.id.tab_one, R.id.tab_two})
    public void OnCheckedChanged(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            switch (view.getId()) {
                case R.id.tab_one:
                    SaveParamets.setIsPassCard(true);
                    break;
                case R.id.tab_two:
                    SaveParamets.setIsPassCard(false);
                    break;
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        editText.setOnEditorActionListener(mOnEditorActionListener);
        editText.addTextChangedListener(mTextWatcher);
    }

    /**
     * Pending posts are removed after unbinding so that a queued swingCard or m1auth does not run
     * against views that are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        dismissProgressDialog();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Events that arrive while the fragment is not flagged visible are dropped, so a card read
     * meant for another screen does not trigger a lookup here.
     */
    @Subscribe
    public void onEvent(ReadCardEvent event) {
        if (!isVisibles) {
            return;
        }
        switch (event.getMessage()) {
            case READCARD:
                // 手机读卡获取
                HashMap<String, String> mData = (HashMap<String, String>) event.getData();
                // The event's map uses ARG_PARAM1 for the encrypted secret and ARG_PARAM2 for the
                // card number.
                String secretKey = mData.get(ARG_PARAM1);
                String cardNumber = mData.get(ARG_PARAM2);
                // A non-empty secret takes precedence and is resolved through userInfoCard,
                // whichever tab is selected.
                if (!CheckUtils.isEmpty(secretKey)) {
                    rfidSecret = secretKey;
                    // 加密方式的会员卡 上传rfidSecret
                    userInfoCard();
                } else {
                    if (tabTwo.isChecked()) { // 按卡号查询
                        if (CheckUtils.isEmpty(cardNumber)) {
                            T.show(getString(R.string.read_card_failure));
                            return;
                        }
                        // The card number is read as hexadecimal and searched as its decimal form;
                        // for example, "1A2B" becomes 6699.
                        Long intCardNumber = Long.parseLong(cardNumber, 16);
                        queryKeyword(intCardNumber + "");
                    } else {
                        // With the first tab selected, only an encrypted secret is accepted, so a
                        // bare card number counts as a failed read.
                        T.show(getString(R.string.read_card_failure));
                    }
                }
                break;
            case NOSUPPORT:
                T.show("此手机不支持读卡");
                break;
            default:
                break;
        }
    }

    /**
     * Becoming visible turns polling on and schedules the first card check one second later.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isVisibles = true;
        isReadCard = true;
        postDelayedReadCard();
    }

    /**
     * Stops polling and drops any queued check. isVisibles is left unchanged here and is cleared
     * only on the navigation paths.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isReadCard = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.back_btn, R.id.sb_search, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            // Empty text is ignored for this button; getText(editText) supplies the keyword that
            // is sent.
            case R.id.sb_search:
                String serarchCode = editText.getText().toString();
                if (!TextUtils.isEmpty(serarchCode)) {
                    queryKeyword(getText(editText));
                }
                break;
            case R.id.search_btn:
                // 跳转注册
                isVisibles = false;
                isReadCard = false;
                start(BuildVipFragment.newInstance(strKeyword, isStoreCreatOrderEnter), 2);
                // Clearing the text also fires the text watcher, which hides the button again.
                editText.setText("");
                searchBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hides the keyboard and posts the keyword together with the access token. A 200 code goes to
     * jumpFrament; any other code shows the server message. onFinish dismisses the dialog for
     * every outcome.
     */
    public void queryKeyword(final String keyword) {
        showProgressDialog();
        KeyBoardUtil.hideInputmethod(editText);
        HashMap<String, String> mHashMap = new HashMap();
        mHashMap.put("keyword", keyword);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores().queryKeywordUse(Constant.createParameter(mHashMap)),
                new ApiCallback<SearchUserBean>(TAG) {
                    @Override
                    public void onSuccess(SearchUserBean model) {
                        if (model.getHttpCode() == 200) {
                            jumpFrament(model, keyword);
                        } else {
                            T.show(model.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * A non-zero isRegister means the guest exists: polling stops and the store or guest screen
     * opens, depending on how this fragment was entered. Zero keeps the keyword for registration
     * and shows the register button.
     */
    private void jumpFrament(SearchUserBean model, String keyword) {
        SearchUserBean mSearchUserBean = model.getData();
        if (mSearchUserBean.getIsRegister() != 0) {
            isVisibles = false;
            isReadCard = false;
            searchBtn.setVisibility(View.GONE);
            if (isStoreCreatOrderEnter) {
                start(StoreClientInfoFragment.newInstance(mSearchUserBean, ""), 2);
            } else {
                start(GuestFragment.newInstance(mSearchUserBean, ""), 2);
            }
        } else {
            T.show("未注冊，请创建该账户");
            strKeyword = keyword;
            searchBtn.setVisibility(View.VISIBLE);
        }
    }

    // 读卡接口
    public void userInfoCard() {
        if (isReadCard) {
            showProgressDialog();
        }
        HashMap<String, String> mHashMap = new HashMap();
        mHashMap.put("rfidSecret", rfidSecret);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores().userInfoCard(Constant.createParameter(mHashMap)),
                new ApiCallback<UserInfoCard>(TAG) {
                    @Override
                    public void onSuccess(UserInfoCard model) {
                        if (model.getHttpCode() == 200) {
                            UserInfoCard muserInfoCard = model.getData();
                            isVisibles = false;
                            isReadCard = false;
                            if (muserInfoCard.getIsBinding()) {
                                start(ClientFragment.newInstance(muserInfoCard, isStoreCreatOrderEnter), 2);
                                // 已绑定的卡
                            } else {
                                start(SearchUserFragment.newInstance(muserInfoCard, isStoreCreatOrderEnter), 2);
                                // 未绑定的卡
                            }
                        } else {
                            T.show(model.getMsg());
                            postDelayedReadCard();
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                        postDelayedReadCard();
                    }
                });
    }

    private void postDelayedReadCard() {
        // Clearing first keeps at most one poll pending. A poll is scheduled only while reading is
        // on, the P1 device check passes, and the fragment is attached.
        mHandler.removeCallbacksAndMessages(null);
        if (isReadCard && CheckUtils.isP1Printevices() && isAdded()) {
            mHandler.postDelayed(() -> swingCard(), 1000);
        }
    }

    /**
     * Starts one card search with the given type, callback and timeout. If the call throws, the
     * hardware handle is fetched again from the application and the poll is rescheduled.
     */
    private void swingCard() {
        // 寻卡类型
        int allType = 8;
        try {
            mHardwareOpt.checkCard(allType, mReadCardCallback, 60);
        } catch (Exception e) {
            e.printStackTrace();
            mHardwareOpt = AssistantApplication.mHardwareOpt;
            postDelayedReadCard();
        }
    }

    /**
     * These callbacks arrive from the hardware service. onCardDetected hands authentication to
     * mHandler instead of doing it in the callback, and only while attached and reading; onError
     * simply restarts the poll.
     */
    ReadCardCallback mReadCardCallback = new ReadCardCallback.Stub() {
        @Override
        public void onStartCheckCard() throws RemoteException {

        }

        @Override
        public void onCardDetected(PayCardInfo cardInfo) throws RemoteException {
            if (isAdded() && isReadCard) {
                mHandler.post(() -> m1auth());
            }
        }

        @Override
        public void onError(int code, String message) throws RemoteException {
            postDelayedReadCard();
        }
    };

    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Because && binds tighter than ||, this reads as: a non-null Enter key event, or the
            // Done action, or the Next action. Returning false leaves the IME's default handling
            // in place.
            if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                queryKeyword(getText(editText));
            }
            return false;
        }
    };

    /**
     * Any edit hides the register button, so the button shows only until the typed text changes
     * after an unregistered result.
     */
    private TextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            searchBtn.setVisibility(View.GONE);
        }
    };

    /**
     * Authenticates the block with keyType and the key bytes parsed from the hex constant. A
     * result of 0 continues to the block read; any other result, or an exception, shows the error
     * and resumes polling.
     */
    private void m1auth() {
        try {
            // 读写M1卡的key值
            byte[] key = StringByteUtils.hexStringToBytes("YOUR_M1_KEY_HEX");
            // 对第4块执行认证操作
            int result = mHardwareOpt.mifareAuth(keyType, blockAddress, key);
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

    /**
     * Reads the block into a 260-byte buffer and converts the bytes to hex and then to a string.
     * It strips U+FFFD and U+0090 characters and trims the result to get rfidSecret before the
     * lookup. A non-zero result or a RemoteException shows the error and resumes polling.
     */
    private void m1readblock() {
        try {
            // 对第4块进行读操作，rbuffer 存放读出的数据
            byte[] rbuffer = new byte[256 + 4];
            blockAddress = 4;
            int result = mHardwareOpt.mifareReadBlock(blockAddress, rbuffer);
            if (result == 0) {
                rfidSecret = StringByteUtils.convertHexToString(StringByteUtils.bytesToHexString(rbuffer));
                // 过滤掉密文特殊字符
                rfidSecret = rfidSecret.replace("\uFFFD", "").replace("\u0090", "").trim();
                userInfoCard();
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
}
