/*
 * Dialog that sends a number, typed or returned from another activity, to the server in one of two
 * modes. With isAddTransNo true it sends it as an order's transport number through addtransNo;
 * otherwise it binds it as a code to a clothing item through bindCode. The nested Builder collects
 * the labels, ids, mode and submit listener, and its show() creates the fragment with newInstance,
 * attaches the listener and shows it. onCreate reads the same argument keys back before initView
 * applies the title and hint. The confirm button's text doubles as a busy flag: it reads "添加中"
 * while a request runs, onFinish restores "确定", and submitRequest sends only while it reads "确定".
 */
package com.zaldelor.steward.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseDialogFragment;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.listener.DialogSubmitListener;
import com.zaldelor.steward.listener.MyTextWatcher;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.widget.StateButton;

import io.reactivex.Observable;

import java.util.HashMap;

/*下单填写运单号

 */
public class TransNoDialogFragment extends BaseDialogFragment {


    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.txt_error)
    TextView txtError;
    @BindView(R.id.sure_btn)
    StateButton sureBtn;
    @BindView(R.id.trans_no_layout)
    RelativeLayout transNoLayout;
    @BindView(R.id.txt_trans_no)
    TextView txtTransNo;
    @BindView(R.id.trans_no_succeed_layout)
    LinearLayout transNoSucceedLayout;
    @BindView(R.id.trans_no_succeed)
    LinearLayout transNoSucceed;
    Unbinder unbinder;


    /**
     * Used as the label in front of the number after a successful request; the Builder defaults it
     * to "运单号：".
     */
    private String error;

    private String mTitle;
    private String orderId;
    private String userRemark;
    private String clothingId;
    private String bindCode;

    /**
     * Shown as the input's hint text.
     */
    private String editTextHide;
    /**
     * Chooses the endpoint, the request parameters and the code passed to the submit listener on
     * success.
     */
    private boolean isAddTransNo;


    /**
     * Each value goes under a key of its own name, and onCreate reads every key back.
     */
    public static TransNoDialogFragment newInstance(String error, String mTitle, String editTextHide, boolean isAddTransNo, String orderId, String userRemark, String bindCode, String clothingId) {
        TransNoDialogFragment fragment = new TransNoDialogFragment();
        Bundle args = new Bundle();
        args.putString("error", error);
        args.putString("mTitle", mTitle);
        args.putString("orderId", orderId);
        args.putString("editTextHide", editTextHide);
        args.putBoolean("isAddTransNo", isAddTransNo);
        args.putString("userRemark", userRemark);
        args.putString("bindCode", bindCode);
        args.putString("clothingId", clothingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        title.setText(mTitle);
        editText.setHint(editTextHide);
        setShowBottom(true);
        setIsWithWrap(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        editText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.toString().isEmpty())
                    txtError.setText("");
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Submits on the Enter key or on the IME Done or Next action. Double submits are
                // stopped by the button-text check in submitRequest, not here.
                if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    submitRequest();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            userRemark = getArguments().getString("userRemark");
            error = getArguments().getString("error");
            mTitle = getArguments().getString("mTitle");
            editTextHide = getArguments().getString("editTextHide");
            // Defaults to false, which means bind mode, when the key is missing.
            isAddTransNo = getArguments().getBoolean("isAddTransNo", false);
            bindCode = getArguments().getString("bindCode");
            clothingId = getArguments().getString("clothingId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trans_no_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.sure_btn, R.id.sweep_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.sure_btn:
                submitRequest();
                break;
            case R.id.sweep_btn:
                Intent mIntent = ActivityUtils.JumpToBundleActivity(activity);
                startActivityForResult(mIntent, 111);
                break;
        }
    }

    void submitRequest() {
        String streditText = getText(editText);
        if (CheckUtils.isEmpty(streditText))
            return;
        // Acts as a busy guard. While a request runs, addTransNo has set the button to "添加中", so
        // further taps and keyboard actions do nothing until onFinish sets it back to "确定".
        if (!getText(sureBtn).equals("确定"))
            return;
        addTransNo(streditText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = this.activity;
        // Only RESULT_OK with request code 111 is handled; the "param1" extra fills the field and
        // still has to be confirmed.
        if (resultCode == activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                    String code = data.getStringExtra("param1");
                    editText.setText(code);
                    break;
                default:
                    break;
            }
        }
    }

    public void addTransNo(String transNo) {
        // Hides the keyboard and switches the button to its busy label before the request is
        // built.
        KeyBoardUtil.hideInputmethod(editText);
        sureBtn.setText("添加中");
        HashMap<String, String> mHashMap = new HashMap<>();
        Observable<StringBean> mObservable;
        // Add mode sends orderId, transNo and the access token, and adds userRemark only when it
        // is non-empty. Each map goes through Constant.createParameter before the call.
        if (isAddTransNo) {
            mHashMap.put("orderId", orderId);
            mHashMap.put("transNo", transNo);
            if (!CheckUtils.isEmpty(userRemark)) {
                mHashMap.put("userRemark", userRemark);
            }
            mHashMap.put("accessToken", SaveParamets.getToken());
            mObservable = apiStores().addtransNo(Constant.createParameter(mHashMap));
        } else {
            // Bind mode sends the clothing id as "id" and the entered text as "bindCode".
            mHashMap.put("id", clothingId);
            mHashMap.put("bindCode", transNo);
            mHashMap.put("accessToken", SaveParamets.getToken());
            mObservable = apiStores().bindCode(Constant.createParameter(mHashMap));

        }
        addSubscription(mObservable, new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                // On code 200 the listener gets 1111 in add mode or 1520 in bind mode, together
                // with the number. The success row then shows the label plus the number; for
                // example, "运单号：" and "123" give "运单号：123". The dialog stays open.
                if (model.getHttpCode() == 200) {
                    if (mDialogSubmitListener != null) {
                        mDialogSubmitListener.onSubmitClick(isAddTransNo ? 1111 : 1520, transNo);
                    }
                    transNoSucceedLayout.setVisibility(View.VISIBLE);
                    transNoSucceed.setVisibility(View.GONE);
                    txtTransNo.setText(error + transNo);
                    txtError.setText("");
                } else if (model.getHttpCode() == 400) {
                    transNoSucceedLayout.setVisibility(View.GONE);
                    transNoSucceed.setVisibility(View.VISIBLE);
                    txtError.setText(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Restoring "确定" reopens the check in submitRequest, so the user can retry or
                // submit again.
                sureBtn.setText("确定");
            }
        });
    }

    /**
     * Shortcut for new Builder(fragmentManager).
     */
    public static Builder createBuilder(FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    /**
     * Defaults to add mode with the waybill title, hint and label, so callers set only the ids and
     * the listener for that case.
     */
    public static final class Builder {

        private FragmentManager mFragmentManager;
        private String error = "运单号：";

        private String mTitle = "录运单号";

        private String editTextHide = "请输入运单号";
        private boolean isAddTransNo = true;

        private String orderId;
        private String userRemark;
        private String clothingId;
        private String bindCode;

        private DialogSubmitListener mListener;

        public Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        /**
         * Copies only the four id fields. The labels and mode keep their field defaults, and the
         * manager and listener stay null.
         */
        private Builder(Builder builder) {
            orderId = builder.orderId;
            userRemark = builder.userRemark;
            bindCode = builder.bindCode;
            clothingId = builder.clothingId;
        }

        public Builder orderId(String val) {
            orderId = val;
            return this;
        }

        public Builder userRemark(String val) {
            userRemark = val;
            return this;
        }

        public Builder bindCode(String val) {
            bindCode = val;
            return this;
        }

        public Builder clothingId(String val) {
            clothingId = val;
            return this;
        }

        public Builder error(String val) {
            error = val;
            return this;
        }

        public Builder mTitle(String val) {
            mTitle = val;
            return this;
        }

        /**
         * Sets the input hint, which is passed on as editTextHide.
         */
        public Builder EditTextHide(String val) {
            editTextHide = val;
            return this;
        }

        public Builder isAddTransNo(boolean val) {
            isAddTransNo = val;
            return this;
        }

        public Builder mListener(DialogSubmitListener val) {
            mListener = val;
            return this;
        }

        /**
         * Attaches the listener before show so the success callback reaches it. The fragment is
         * tagged with this class's name in the manager.
         */
        public TransNoDialogFragment show() {
            TransNoDialogFragment mUnTakeDialog = TransNoDialogFragment.newInstance(error, mTitle, editTextHide, isAddTransNo, orderId, userRemark, bindCode, clothingId);
            mUnTakeDialog.setOnSubmitClickListener(mListener);
            mUnTakeDialog.show(mFragmentManager, TransNoDialogFragment.class.getName());
            return mUnTakeDialog;
        }
    }
}
