/*
 * Collects the data for adding a bank card and submits it through FillBlankPesenter: phone, holder
 * name, bank, SMS code and card number. The presenter's results come back through the
 * FillBlankView methods. Each field's text watcher re-runs isILoginGo, which enables the next
 * button only when all five values are non-empty; the card-number watcher also regroups the digits
 * in fours. The verify button checks the phone number, asks the presenter for a code and starts
 * the countdown once that succeeds. The bank list is requested on first use, cached and shown in a
 * picker that sets bankCode and the bank label, and a successful submit hands that label back to
 * the caller.
 */
package com.zaldelor.steward.ui.me.myEarnings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.BlankTableBean;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.dialog.PickerViewDialog;
import com.zaldelor.steward.listener.MyTextWatcher;
import com.zaldelor.steward.pesenter.me.myEarnings.FillBlankPesenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.CountDownUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.RegularUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.me.myEarnings.FillBlankView;
import com.zaldelor.steward.widget.ClearEditText;

import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：添加银行卡页面
 */
public class FillBlankFragment extends MvpFragment<FillBlankPesenter> implements FillBlankView {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.accountName_layout)
    LinearLayout accountNameLayout;
    @BindView(R.id.next_btn)
    Button nextBtn;
    Unbinder unbinder;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.product_name)
    ClearEditText name;
    @BindView(R.id.code)
    ClearEditText code;
    @BindView(R.id.btn_verify)
    TextView btnVerify;
    /**
     * Shows the bank name chosen in the picker; it is not typed, yet it counts as one of the five
     * values the next button waits for.
     */
    @BindView(R.id.accountName)
    TextView accountName;
    @BindView(R.id.accountNo)
    ClearEditText accountNo;

    /**
     * 空格
     */
    public final String space=" ";
    /**
     * Code of the bank selected in the picker; it stays empty until a selection is made and is
     * sent as it is under "bankCode".
     */
    public String bankCode="";
    /**
     * These fields hold the form values taken by addBank; straccountName is later handed back to
     * the caller in addBankCardSucceed.
     */
    private String strphone;
    private String strname;
    private String straccountName;
    private String strcode;
    private String straccountNo;
    private CountDownUtils mCountDownUtils;
    /**
     * Bank list delivered by bankTabelSucceed; while null or empty, a tap on the bank row requests
     * it again.
     */
    private List<BlankTableBean> mBlankTableBean;
    /**
     * Built on the first showBlankDialog call and reused afterwards, so its data is the list held
     * at that moment.
     */
    private OptionsPickerView mBalankDialog;

    public FillBlankFragment() {
        // Required empty public constructor
    }

    public static FillBlankFragment newInstance(String param1, String param2) {
        FillBlankFragment fragment = new FillBlankFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FillBlankPesenter createPresenter() {
        return new FillBlankPesenter(this,TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fill_blank, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // Drives the verify button's label as a countdown; it is started only from
        // verifyBankSucceed and cancelled in onDestroy.
        mCountDownUtils=new CountDownUtils(btnVerify,"获取验证码",60,1);
        title.setText("添加银行卡");
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
    }

    @Override
    protected void initListener() {
        super.initListener();
        phone.addTextChangedListener(mTextWatcher);
        name.addTextChangedListener(mTextWatcher);
        accountName.addTextChangedListener(mTextWatcher);
        code.addTextChangedListener(mTextWatcher);
        // The verify button's label changes while counting down, and each change also re-runs the
        // enable check.
        btnVerify.addTextChangedListener(mTextWatcher);
        // The card number has its own watcher so that it is regrouped before the enable check
        // runs.
        accountNo.addTextChangedListener(mMyTextWatcher);
        code.setOnEditorActionListener(mOnEditorActionListener);
    }
    /**
     * 获取银行卡号
     *
     * @return
     */
    public String getBankCardText() {
        // Returns the card number with the grouping spaces removed, which is the form addBank
        // validates and sends.
        return accountNo.getText().toString().trim().replaceAll(space, "");
    }
    /**
     * Rebuilds the card number with a space after the 4th, 8th, 12th and 16th characters, but
     * never after the last one. For example, "6222020200112233445" becomes "6222 0202 0011 2233
     * 445", and characters past the 16th get no further spaces.
     */
    public void format(Editable editable) {
        String str = editable.toString().trim().replaceAll(space, "");
        int len = str.length();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            builder.append(str.charAt(i));
            //每四位添加空格
            if ((i == 3 || i == 7 || i == 11 || i == 15)&&i!=len-1) {
                builder.append(space);
            }
        }
        int courPos = builder.length();
        // The watcher is detached while the text is replaced, because setText would otherwise fire
        // afterTextChanged and call format again without end.
        accountNo.removeTextChangedListener(mMyTextWatcher);
        accountNo.setText(builder.toString());
        // The cursor is placed at the end of the regrouped text, whatever position the edit was
        // made at.
        accountNo.setSelection(courPos);
        accountNo.addTextChangedListener(mMyTextWatcher);

    }

    private TextView.OnEditorActionListener mOnEditorActionListener=new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // event is null for plain IME actions, hence the null check first. A hardware Enter,
            // Done or Next submits only while the next button is enabled, so an incomplete form is
            // not sent. Returning false leaves the default editor handling in place.
            if (!CheckUtils.isNull(event)&&event.getKeyCode()==KeyEvent.KEYCODE_ENTER
                    ||actionId==EditorInfo.IME_ACTION_DONE
                    ||actionId==EditorInfo.IME_ACTION_NEXT){
                if (nextBtn.isEnabled()){
                    addBank();
                }
            }
            return false;
        }
    };
    /**
     * Switches the next button between enabled at full opacity and disabled at half opacity from
     * the current field values. The button is touched only when its state must change, and skipped
     * if the view is not bound.
     */
    private void isILoginGo() {
        String strphone=getText(phone);
        String strname=getText(name);
        String straccountName=getText(accountName);
        String strcode=getText(code);
        String straccountNo=getText(accountNo);
        if (!TextUtils.isEmpty(strphone)
                &&!TextUtils.isEmpty(strname)
                &&!TextUtils.isEmpty(straccountName)
                &&!TextUtils.isEmpty(strcode)
                &&!TextUtils.isEmpty(straccountNo)){
            if (null != nextBtn && !nextBtn.isEnabled()) {
                nextBtn.setAlpha((float) 1.0);
                nextBtn.setEnabled(true);
            }
        }else {
            if (null != nextBtn && nextBtn.isEnabled()) {
                nextBtn.setAlpha((float) 0.5);
                nextBtn.setEnabled(false);
            }
        }
    }
    /**
     * Runs after every card-number edit: it first regroups the digits, then updates the button
     * state.
     */
    private MyTextWatcher mMyTextWatcher =new MyTextWatcher(){
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            format(s);
            isILoginGo();
        }
    };
    private MyTextWatcher mTextWatcher=new MyTextWatcher(){
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            isILoginGo();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.next_btn,R.id.btn_verify,R.id.accountName_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.next_btn:
                addBank();
                break;
            case R.id.btn_verify:
                // The phone is checked with RegularUtils.isMobileSimple before any request; on
                // failure a toast is shown and nothing is sent.
                String strphonecode=getText(phone);
                if (!RegularUtils.isMobileSimple(strphonecode)){
                    T.show("请输入正确手机号");
                    return;
                }
                mvpPresenter.verifyBank(strphonecode);
                break;
            case R.id.accountName_layout:
                // The first tap only requests the list, and the picker then opens from
                // bankTabelSucceed; later taps open the cached list directly.
                if (CheckUtils.isEmpty(mBlankTableBean)){
                    mvpPresenter.bankTabel();
                }else {
                    showBlankDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rejects card numbers shorter than 12 digits once the spaces are stripped; "6222 0202 001"
     * has 11 digits and is refused. It then sends phone, name, bankCode, verifyCode, accountNo and
     * the stored accessToken to the presenter. Both callers reach this point only while the next
     * button is enabled, so the other fields are non-empty.
     */
    private void addBank() {
        strphone = getText(phone);
        strname = getText(name);
        straccountName = getText(accountName);
        strcode = getText(code);
        straccountNo = getBankCardText();
        if (TextUtils.isEmpty(straccountNo)||straccountNo.length()<12) {
            T.show("请输入正确银行卡号");
            return;
        }
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("phone", strphone);
        mHashMap.put("name", strname);
        mHashMap.put("bankCode", bankCode);
        mHashMap.put("verifyCode", strcode);
        mHashMap.put("accountNo",straccountNo);
        mHashMap.put("accessToken", SaveParamets.getToken());
        mvpPresenter.addBankCard(mHashMap);
    }

    @Override
    public void verifyBankSucceed() {
        // The countdown starts only after the presenter reports that the code request succeeded.
        mCountDownUtils.start();
    }

    /**
     * 添加银行卡
     */
    @Override
    public void addBankCardSucceed() {
        Bundle mBundle=new Bundle();
        // The chosen bank name goes back to the caller under "param1" with RESULT_OK before the
        // page closes.
        mBundle.putString("param1",straccountName);
        setFragmentResult(RESULT_OK,mBundle);
        finish();

    }

    @Override
    public void bankTabelSucceed(List<BlankTableBean> mBlankTableBean) {
        // Caching the list lets later taps skip the request.
        this.mBlankTableBean=mBlankTableBean;
        showBlankDialog();
    }

    /**
     * 显示银行列表选择框
     */
    private void showBlankDialog() {
        // The keyboard is hidden first so it does not cover the picker.
        KeyBoardUtil.hideKeyboard(getActivity());
        if (CheckUtils.isNull(mBalankDialog)) {
            mBalankDialog = PickerViewDialog.getInstance().ShowCityPickerView(getActivity(), "", mOnOptionsSelectListener);
            //添加数据源
            mBalankDialog.setPicker(mBlankTableBean);
            mBalankDialog.show(accountNameLayout);
        } else {
            mBalankDialog.show(accountNameLayout);
        }

    }
    /**
     * Only the first picker level is used: options1 indexes mBlankTableBean. That item's value
     * becomes bankCode and its picker text fills accountName, which also triggers the enable check
     * through that view's watcher.
     */
    private OptionsPickerView.OnOptionsSelectListener mOnOptionsSelectListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            BlankTableBean mItem = mBlankTableBean.get(options1);
            bankCode=mItem.getVal();
            accountName.setText(mItem.getPickerViewText());
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating the verify button after the fragment is
        // destroyed.
        mCountDownUtils.cancels();
    }
}
