/*
 * Lets the user withdraw balance to a bank card. Becoming visible triggers one bank card request,
 * and its answer in bankCardListSucceed either turns the screen into an add-card step or
 * preselects the first card's wallet id. A text watcher keeps the submit button enabled only for
 * amounts at or above the minimum. The submit handler checks the amount against the balance before
 * asking the presenter to apply. Card choice and card addition return through onFragmentResult,
 * and a successful withdrawal hands the amount back to the caller as a fragment result before
 * closing.
 */
package com.zaldelor.steward.ui.me.myEarnings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.BankCardListBena;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.listener.MyTextWatcher;
import com.zaldelor.steward.pesenter.me.myEarnings.WithdrawPesenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.me.myEarnings.WithdrawView;

import java.util.List;

/**
 * 类描述：提现
 */
public class WithdrawFragment extends MvpFragment<WithdrawPesenter> implements WithdrawView {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.withdraw_count)
    EditText withdrawCount;
    @BindView(R.id.all_withdraw)
    TextView allWithdraw;
    @BindView(R.id.bank_card_txt)
    TextView bankCardTxt;
    @BindView(R.id.minExtract_money_tv)
    TextView minExtractMoneyTv;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.view)
    View view;
    Unbinder unbinder;
    /**
     * Available balance as passed in; it is shown in the hint, copied by the all-withdraw button
     * and parsed when a submit is checked.
     */
    private String withdrawBalance;
    /**
     * Wallet id sent with the withdrawal; it defaults to the first card and is replaced by a card
     * picked from the list.
     */
    private String walletId;
    /**
     * Null until the card list loads; while it is null or empty, the submit button opens the
     * add-card screen instead.
     */
    private List<BankCardListBena.ListBean> mListBean;
    private int minExtractMoney;
    /**
     * Minimum as a parsed number for the watcher; it stays 0.0 when no minimum is given, so any
     * non-empty input passes.
     */
    private double minExtractMoneyDen;

    public WithdrawFragment() {
        // Required empty public constructor
    }

    public static WithdrawFragment newInstance(String withdrawBalance, int minExtractMoney) {
        WithdrawFragment fragment = new WithdrawFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, withdrawBalance);
        args.putInt(ARG_PARAM2, minExtractMoney);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            withdrawBalance = getArguments().getString(ARG_PARAM1);
            minExtractMoney = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    protected WithdrawPesenter createPresenter() {
        return new WithdrawPesenter(this, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_withdraw, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        tradeWalletlist();
    }

    @Override
    protected void initView() {
        // A zero minimum leaves both the number and the hint line unset.
        if (minExtractMoney != 0) {
            minExtractMoneyDen = Double.parseDouble(CheckUtils.isEmptyNumber(minExtractMoney));
            minExtractMoneyTv.setText("提现金额不得低于" + "" + CheckUtils.isEmptyNumber(Integer.valueOf(minExtractMoney)) + "元");
        }
        title.setText("余额提现");
        withdrawCount.setHint("可提现" + withdrawBalance + "元");
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
    }

    @Override
    protected void initListener() {
        super.initListener();
        withdrawCount.addTextChangedListener(mTextWatcher);
    }

    /**
     * True after the card list loads, so returning to this screen does not refetch; it is cleared
     * only after a card is added.
     */
    boolean loadFinish = false;

    private TextWatcher mTextWatcher = new MyTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            String sstr = s.toString().trim();
            Constant.calculate(sstr, withdrawCount);
            double strPice;
            // Empty or unparseable input counts as 0.0, e.g. with a minimum of 10, "abc" and "9.5"
            // both disable the button while "10" enables it.
            if (sstr.isEmpty()) {
                strPice = 0.0;
            } else {
                try {
                    strPice = Double.parseDouble(sstr);
                } catch (NumberFormatException e) {
                    strPice = 0.0;
                }
            }
            if (s.toString().trim().isEmpty() || strPice < minExtractMoneyDen) {
                // The enabled check skips resetting alpha when the button is already in the
                // matching state.
                if (nextBtn.isEnabled()) {
                    nextBtn.setAlpha(0.5f);
                    nextBtn.setEnabled(false);
                }
            } else {
                if (!nextBtn.isEnabled()) {
                    nextBtn.setAlpha(1f);
                    nextBtn.setEnabled(true);
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.all_withdraw, R.id.next_btn, R.id.bank_card_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.all_withdraw:
                // Fills in the whole balance, which also runs the watcher and so updates the
                // button.
                withdrawCount.setText(withdrawBalance);
                break;
            case R.id.bank_card_txt:
                // Request code 1110 brings the chosen card back in onFragmentResult.
                startForResult(BankCardListFragment.newInstance("", ""), 1110);
                break;
            case R.id.next_btn:
                // Without cards, the button acts as a next step to add one under request code 111.
                if (CheckUtils.isEmpty(mListBean)) {
                    startForResult(FillBlankFragment.newInstance("", ""), 111);
                } else {
                    try {
                        String strwithdrawCount = getText(withdrawCount);
                        double douwithdrawCount = Double.parseDouble(strwithdrawCount);
                        double douwithdrawBalance = Double.parseDouble(withdrawBalance);
                        // The balance must be positive and at least the amount, e.g. a balance of
                        // 100 with 150 requested shows the insufficient-amount toast; a parse
                        // failure of either value shows the format-error toast.
                        if (douwithdrawBalance > 0 && (douwithdrawBalance >= douwithdrawCount)) {
                            mvpPresenter.tradeAuditapply(strwithdrawCount, walletId);
                        } else {
                            T.show("提现金额不足");
                        }
                    } catch (Exception e) {
                        T.show("金额格式错误");
                    }
                }
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Cancelled or failed returns change nothing.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            //添加银行卡完成 刷新数据
            case 111:
                // Clears the guard so the new card list is actually fetched.
                loadFinish = false;
                tradeWalletlist();
                break;
            //银行卡列表
            case 1110:
                // Only non-empty values overwrite, so an empty id or label keeps the current
                // wallet or text.
                if (data == null) return;
                String bankCard = data.getString("param1", "");
                if (!CheckUtils.isEmpty(data.getString("param2", ""))) {
                    walletId = data.getString("param2", "");
                }
                if (!CheckUtils.isEmpty(bankCard)) {
                    bankCardTxt.setText(bankCard);
                }
                break;
        }
    }

    public void tradeWalletlist() {
        // Allows one request per load; bankCardListSucceed sets the flag.
        if (loadFinish) return;
        mvpPresenter.bankCardList();
    }

    @Override
    public void withdrawSucceed(String withdrawamount, String msg) {
        T.show(msg);
        Bundle mBundle = new Bundle();
        mBundle.putString("param1", withdrawamount);
        setFragmentResult(RESULT_OK, mBundle);
        finish();
    }

    @Override
    public void bankCardListSucceed(List<BankCardListBena.ListBean> mListBean) {
        this.mListBean = mListBean;
        loadFinish = true;
        if (CheckUtils.isEmpty(mListBean)) {
            nextBtn.setText("下一步");
            bankCardTxt.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            nextBtn.setText("确认提现");
            view.setVisibility(View.VISIBLE);
            bankCardTxt.setVisibility(View.VISIBLE);
            // The first card is the default: its account name and number are shown and its id
            // becomes walletId.
            BankCardListBena.ListBean mitem = mListBean.get(0);
            bankCardTxt.setText(mitem.getAccountName() + "(" + mitem.getAccountNo() + ")");
            walletId = mitem.getId();
        }
    }

}
