/*
 * Shows a member's details and card, and binds a physical card to a member account or moves on
 * once a card is bound. The arguments carry a card lookup result (UserInfoCard), an optional
 * searched member (SearchUserBean) and a flag for entry from store order creation, and onCreate
 * unpacks them. After the views are bound, fillData shows the member and then fillSearchData shows
 * the card. The shared isBinding flag sets the button text and decides whether the button opens
 * the binding hint dialog or queries by phone. Presenter results come back through the ClientView
 * callbacks, which refresh the card panel or navigate onward.
 */
package com.zaldelor.steward.ui.function.valetRunners.bingCard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.SearchUserBean;
import com.zaldelor.steward.bean.UserInfoCard;
import com.zaldelor.steward.dialog.BingHintDialogFragment;
import com.zaldelor.steward.dialog.BingStateDialogFragment;
import com.zaldelor.steward.listener.DialogSubmitListener;
import com.zaldelor.steward.pesenter.valetRunners.ClientPesenter;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.GuestFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.StoreClientInfoFragment;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.RegularUtils;
import com.zaldelor.steward.view.valetRunners.ClientView;
import com.zaldelor.steward.widget.ShapedImageView;
import com.zaldelor.steward.widget.StateButton;

/**
 * @Descperition: 客户信息
 */

public class ClientFragment extends MvpFragment<ClientPesenter> implements ClientView {
    /**
     * The use_*, name, phone and head image views show the member; cardName through balance show
     * the card and are filled only through setBingInfo.
     */
    @BindView(R.id.use_balance)
    TextView useBalance;
    @BindView(R.id.use_cardLevel)
    TextView useCardLevel;
    @BindView(R.id.use_cardNo)
    TextView useCardNo;
    @BindView(R.id.headimgPath)
    ShapedImageView headimgPath;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.use_cardstate)
    TextView useCardstate;
    @BindView(R.id.cardName)
    TextView cardName;
    @BindView(R.id.cardNo)
    TextView cardNo;
    @BindView(R.id.attr)
    TextView attr;
    @BindView(R.id.cardDiscountName)
    TextView cardDiscountName;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.bing_btn)
    StateButton bingBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are valid only between
     * those two calls.
     */
    Unbinder unbinder;
    /**
     * Starts as the card passed in the arguments and is replaced by the queryKeyword callback.
     */
    private UserInfoCard muserInfoCard;
    /**
     * Null when the two-argument newInstance is used, because that overload never stores
     * ARG_PARAM2.
     */
    private SearchUserBean mSearchUserBean;

    private boolean isBing;
    /**
     * Picks the next screen in queryPhoneSucced: StoreClientInfoFragment when true, GuestFragment
     * when false.
     */
    private boolean isStoreCreatOrderEnter;

    public static ClientFragment newInstance(Parcelable muserInfoCard, SearchUserBean mSearchUserBean, boolean isStoreCreatOrderEnter) {
        ClientFragment fragment = new ClientFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, muserInfoCard);
        args.putParcelable(ARG_PARAM2, mSearchUserBean);
        args.putBoolean("isStoreCreatOrderEnter", isStoreCreatOrderEnter);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no member given, fillData skips the member section and the bind dialog is never
     * offered, because the click handler needs mSearchUserBean.
     */
    public static ClientFragment newInstance(Parcelable muserInfoCard, boolean isStoreCreatOrderEnter) {
        ClientFragment fragment = new ClientFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, muserInfoCard);
        args.putBoolean("isStoreCreatOrderEnter", isStoreCreatOrderEnter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment is built without newInstance; the fields then
        // stay null or false.
        if (getArguments() != null) {
            muserInfoCard = getArguments().getParcelable(ARG_PARAM1);
            mSearchUserBean = getArguments().getParcelable(ARG_PARAM2);
            isStoreCreatOrderEnter = getArguments().getBoolean("isStoreCreatOrderEnter");
        }
    }

    @Override
    protected ClientPesenter createPresenter() {
        return new ClientPesenter(this, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_client, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both steps write to views bound in onCreateView, so they must run here and not in
        // onCreate.
        initView();
        fillData();
    }

    @Override
    protected void initView() {
        title.setText("客戶信息");
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));

    }

    private void fillData() {
        if (!CheckUtils.isNull(mSearchUserBean)) {
            useBalance.setText("￥" + CheckUtils.isEmptyNumber(mSearchUserBean.getBalance()));
            useCardLevel.setText(CheckUtils.isEmptyString(mSearchUserBean.getCardName()));
            // The RFID number wins when it is present, and the printed card number is the
            // fallback; with an empty rfidNo and a cardNo of 8888, 8888 is shown.
            useCardNo.setText(CheckUtils.isEmpty(mSearchUserBean.getRfidNo()) ? mSearchUserBean.getCardNo() : mSearchUserBean.getRfidNo());
            name.setText(CheckUtils.isEmptyString(mSearchUserBean.getName()));
            phone.setText(CheckUtils.isEmptyString(mSearchUserBean.getPhone()));
            ImageUtils.loadHeadImage(getContext(), mSearchUserBean.getHeadimgPath(), headimgPath);
            // Setting the flag from the member first makes fillSearchData skip the card result
            // when the member already has a bound card.
            isBinding = mSearchUserBean.getIsBinding();
            if (isBinding) {
                String cardNo = CheckUtils.isEmpty(mSearchUserBean.getRfidNo()) ? mSearchUserBean.getCardNo() : mSearchUserBean.getRfidNo();
                setBingInfo(
                        CheckUtils.isEmptyString(mSearchUserBean.getCardName()),
                        cardNo,
                        "",
                        mSearchUserBean.getCardDiscountName(),
                        CheckUtils.isEmptyNumber(mSearchUserBean.getBalance())
                );
            }
            // Runs only when a member is present; on the card-only path fillSearchData updates the
            // button and state label only for a bound card.
            setBingState();
        }
        fillSearchData();
    }

    private void fillSearchData() {
        // Skipped once isBinding is true, so a bound member's own card details are not overwritten
        // by the lookup result.
        if (!CheckUtils.isNull(muserInfoCard) && !isBinding) {
            String cardNoText = CheckUtils.isEmpty(muserInfoCard.getRfidNo()) ? muserInfoCard.getCardNo() : muserInfoCard.getRfidNo();
            setBingInfo(
                    CheckUtils.isEmptyString(muserInfoCard.getCardName()),
                    cardNoText,
                    CheckUtils.isEmpty(muserInfoCard.getAttr()) ? "" : "所属：" + muserInfoCard.getAttr(),
                    muserInfoCard.getCardDiscountName(),
                    CheckUtils.isEmptyNumber(muserInfoCard.getBalance())
            );
            // The card result now decides isBinding; a bound card also fills the member section
            // from its holder fields and switches the button to "下一步".
            isBinding = muserInfoCard.getIsBinding();
            if (isBinding) {
                useBalance.setText("￥" + CheckUtils.isEmptyNumber(muserInfoCard.getBalance()));
                useCardLevel.setText(CheckUtils.isEmptyString(muserInfoCard.getCardName()));
                useCardNo.setText(CheckUtils.isEmpty(muserInfoCard.getRfidNo()) ? muserInfoCard.getCardNo() : muserInfoCard.getRfidNo());
                name.setText(CheckUtils.isEmptyString(muserInfoCard.getName()));
                phone.setText(CheckUtils.isEmptyString(muserInfoCard.getPhone()));
                ImageUtils.loadHeadImage(getContext(), muserInfoCard.getHeadimgPath(), headimgPath);
                setBingState();
            }
        }
    }

    /**
     * Written by fillData and fillSearchData, read by setBingState and by the button click.
     */
    private boolean isBinding;

    private void setBingState() {
        if (isBinding) {
            bingBtn.setText("下一步");
            useCardstate.setText("已绑定会员卡");
            useCardstate.setTextColor(getColors(R.color.greend_color));
        } else {
            bingBtn.setText("绑卡");
            useCardstate.setText("未绑定实体会员卡");
            useCardstate.setTextColor(getColors(R.color.pink_backgroud));
        }
    }

    /**
     * Reacts only to the dialog's submit id, and sends the member's userId and the card's refidId
     * to the presenter as strings.
     */
    private DialogSubmitListener mDialogListener = new DialogSubmitListener() {
        @Override
        public void onSubmitClick(int id, Object message) {
            switch (id) {
                case R.id.edit_name_submit:
                    if (!CheckUtils.isNull(muserInfoCard)) {
                        mvpPresenter.cardBinding(mSearchUserBean.getUserId() + "", muserInfoCard.getRefidId() + "");
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.back_btn, R.id.bing_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back_btn:
                closeOtherFragment();
                break;

            case R.id.bing_btn:
                // A bound card queries by the card holder's phone to continue; an unbound card
                // shows the hint dialog only when a member is present and that member is not
                // already bound.
                if (isBinding) {
                    if (muserInfoCard != null) {
                        mvpPresenter.queryKeyword(muserInfoCard.getPhone());
                    }
                } else {
                    //弹框提示 绑卡
                    if (!CheckUtils.isNull(mSearchUserBean)) {
                        if (!mSearchUserBean.getIsBinding()) {
                            BingHintDialogFragment mBingHintDialog = BingHintDialogFragment
                                    .newInstance(resources.getString(R.string.iscard_bing_hite), "");
                            mBingHintDialog.setOnSubmitClickListener(mDialogListener);
                            mBingHintDialog.show(getChildFragmentManager(), BingHintDialogFragment.class.getName());
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void queryPhoneSucced(SearchUserBean model) {
        SearchUserBean mSearchUser = model;
        // A result with isRegister equal to 0 leaves the screen as it is; any other value opens
        // the next screen with the returned member.
        if (mSearchUser.getIsRegister() != 0) {
            if (isStoreCreatOrderEnter) {
                start(StoreClientInfoFragment.newInstance(model, ""), 2);
            } else {
                start(GuestFragment.newInstance(model, ""), 2);
            }
        }
    }

    /**
     * Runs the delayed dismiss of the success dialog; onDestroyView clears it so the dismiss does
     * not fire after the view is gone.
     */
    private Handler mHandler = new Handler();

    @Override
    public void cardBindingSucceed(String rfidNo) {
        // The requery by the new card number runs only when a member is present, but the success
        // dialog is shown either way.
        if (!CheckUtils.isNull(mSearchUserBean)) {
            mvpPresenter.queryKeyword(rfidNo, "");
        }
        //弹框提示 绑卡成功
        BingStateDialogFragment mBingStateDialog = BingStateDialogFragment.newInstance("", "");
        mBingStateDialog.show(getChildFragmentManager(), BingStateDialogFragment.class.getName());
        // Dismisses the success dialog automatically after 2000 ms.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBingStateDialog.dismiss();
            }
        }, 2000);
    }

    @Override
    public void queryKeyword(UserInfoCard mUserInfoCard) {
        // Stores the fresh card and refills the card panel; fillSearchData leaves it untouched if
        // isBinding is already true.
        muserInfoCard = mUserInfoCard;
        fillSearchData();
    }

    /**
     * The card number goes through RegularUtils.formatNum before display, and the balance gets a
     * "￥" prefix, so a balance of "12.50" shows as "￥12.50".
     */
    private void setBingInfo(String CardNameText, String cardNoText, String attrText, String cardDiscountNameText, String balanceText) {
        //会员卡信息
        cardName.setText(CardNameText);
        cardNo.setText(RegularUtils.formatNum(cardNoText));
        attr.setText(attrText);
        cardDiscountName.setText(cardDiscountNameText);
        balance.setText("￥" + balanceText);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Drops any pending dialog dismiss queued in cardBindingSucceed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onBackPressedSupport() {
        closeOtherFragment();
        // Returning true marks the back press as handled after closeOtherFragment has run.
        return true;
    }


    /**
     * Starts MainActivity only while the fragment is attached and a ClientFragment is found; any
     * exception thrown here is caught and ignored.
     */
    private void closeOtherFragment() {
        try {
            if (isAdded()) {
                ClientFragment readCardFragment = findFragment(ClientFragment.class);
                if (readCardFragment != null) {
                    getActivity().startActivity(MainActivity.newInstance(getActivity()));
                }
            }
        } catch (Exception e) {
        }
    }
}
