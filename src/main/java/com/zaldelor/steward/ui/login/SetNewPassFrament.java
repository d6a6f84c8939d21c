/*
 * Second step of the password reset. It receives the verification result as a Parcelable argument,
 * shows its message, and collects the code and the new password. Each field's text watcher checks
 * both fields and enables the submit button only when neither is empty. Submitting checks the
 * fields again and posts the account, the code and the MD5 of the password. A 200 reply leaves
 * through ActivityUtils.JumpAgainActivity, and the server's message is shown either way.
 */
package com.zaldelor.steward.ui.login;

import android.os.Bundle;
import android.os.Parcelable;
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
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.VerifysBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.listener.MyTextWatcher;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.CipherUtils;
import com.zaldelor.steward.util.T;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SetNewPassFrament extends BaseFragment {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.signin_btn)
    Button signinBtn;

    /**
     * Null when no arguments were given; the title, the message and the reset request all depend
     * on it.
     */
    private VerifysBean.DataBean mVerifysBean;
    private Unbinder unbinder;

    /**
     * Stores the bean under "param1" and the string under "param2"; only "param1" is read back in
     * onCreate.
     */
    public static SetNewPassFrament newInstance(Parcelable parcelable, String param2) {
        SetNewPassFrament fragment = new SetNewPassFrament();
        Bundle args = new Bundle();
        args.putParcelable("param1", parcelable);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mVerifysBean = getArguments().getParcelable("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_set_new_pass, container, false);
        // Binding must happen before initView and initListener, which use the bound views.
        unbinder = ButterKnife.bind(this, v);
        initView();
        initListener();
        return v;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    protected void initView() {
        // Without the bean, the message and title keep their layout text; the title bar colour is
        // set in either case.
        if (!CheckUtils.isNull(mVerifysBean)) {
            msg.setText(mVerifysBean.getMsg());
            title.setText("设置新密码");
        }
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
    }

    @Override
    protected void initListener() {
        super.initListener();
        code.addTextChangedListener(useNameTextWatcher);
        password.addTextChangedListener(passTextWatcher);
    }

    /**
     * Each watcher passes the text that changed together with the other field, so the button state
     * reflects both fields.
     */
    private MyTextWatcher useNameTextWatcher = new MyTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            isILoginGo(s, password);
        }
    };
    private MyTextWatcher passTextWatcher = new MyTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            isILoginGo(s, code);
        }
    };

    /**
     * Whitespace-only input in the changed field counts as empty after trim. Example: a code of
     * "1234" with an empty password sets the button to 0.5 alpha and disables it.
     */
    private void isILoginGo(CharSequence s, EditText mEditText) {
        String strPass = s.toString().trim();
        String strUseName = getText(mEditText);
        if (strPass.isEmpty() || strUseName.isEmpty()) {
            signinBtn.setAlpha(0.5f);
            signinBtn.setEnabled(false);
        } else {
            signinBtn.setAlpha(1f);
            signinBtn.setEnabled(true);
        }
    }

    /**
     * Expects mVerifysBean to be non-null, which the submit handler checks before calling.
     */
    public void resetPassword(String code, String password) {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("account", mVerifysBean.getAccount());
        mHashMap.put("code", code);
        // Only the MD5 hash of the password is sent, not the typed text.
        mHashMap.put("password", CipherUtils.md5(password));
        apiStores().resetPassword(Constant.createParameter(mHashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<StringBean>(TAG) {
                    @Override
                    public void onFinish() {
                        // Dismisses the progress dialog shown at the start, once the request ends.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(StringBean model) {
                        // Only a 200 code moves on; any other code just shows the server message.
                        if (model.getHttpCode() == 200){
                            ActivityUtils.JumpAgainActivity(getActivity());
                        }
                        T.show(model.getMsg());
                    }
                });
    }

    @OnClick({R.id.back_btn, R.id.signin_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:  //返回
                finish();
                break;
            case R.id.signin_btn: {
                String strphone = getText(code);
                String strpassword = getText(password);
                // The code is checked first and then the password, and each check stops with its
                // own toast.
                if (CheckUtils.isEmpty(strphone)) {
                    T.show("请验证码");
                    return;
                }
                if (CheckUtils.isEmpty(strpassword)) {
                    T.show("请输入密码");
                    return;
                }
                // Without the bean, no request is sent and no toast is shown.
                if (!CheckUtils.isNull(mVerifysBean)) {
                    resetPassword(strphone, strpassword);
                }
            }
            break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }
}
