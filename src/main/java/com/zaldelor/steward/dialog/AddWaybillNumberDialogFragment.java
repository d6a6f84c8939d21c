/*
 * Shows a bottom dialog where the user types or scans a code and submits it in one of three modes
 * set by isAddTransNo: 0 adds a waybill number to an order, 1 binds a code to a clothing item, and
 * any other value updates a factory waybill number. The Builder gathers labels, ids, mode and a
 * DialogSubmitListener, and newInstance packs all but the listener into the arguments Bundle that
 * onCreate reads back. A button press or keyboard action goes through submitRequest into
 * addWaybillNo, which picks the API call by mode. The sure button's label doubles as a busy flag:
 * it changes while a request runs and onFinish restores it.
 */
package com.zaldelor.steward.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zaldelor.steward.retrofit.RxManager;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.widget.StateButton;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 添加运单号
 */
public class AddWaybillNumberDialogFragment extends BaseDialogFragment {
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.sure_btn)
    StateButton sureBtn;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.txt_error)
    TextView txtError;
    @BindView(R.id.txt_waybill_no)
    TextView txtTransNo;
    @BindView(R.id.trans_no_succeed_layout)
    LinearLayout transNoSucceedLayout;
    @BindView(R.id.trans_no_succeed)
    LinearLayout transNoSucceed;
    @BindView(R.id.trans_no_layout)
    RelativeLayout transNoLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.examine_waybill_btn)
    StateButton mExamineWaybillBtn;
    Unbinder unbinder;
    /**
     * orderId is sent in mode 0 and the factory mode, clothingId only in mode 1, and userRemark
     * only in mode 0 and only when it is non-empty.
     */
    private String orderId, userRemark, clothingId, bindCode;

    /**
     * Used as the prefix of txtTransNo after a 200 response; the Builder default is 运单号：.
     */
    private String error;
    /**
     * 状态
     * 0 添加运单号
     * 1 绑定条码
     * 其他 更新工厂运单号
     */
    private int isAddTransNo;
    private String mTitle;
    private String editTextHide;

    /**
     * Each value goes under a key that onCreate reads back with the same literal, so renaming a
     * key means changing both places. The mode is the fourth parameter, ahead of the ids.
     */
    public static AddWaybillNumberDialogFragment newInstance(String error, String mTitle, String editTextHide,
                                                             int isAddTransNo, String orderId, String userRemark,
                                                             String bindCode, String clothingId) {
        AddWaybillNumberDialogFragment fragment = new AddWaybillNumberDialogFragment();
        Bundle args = new Bundle();
        args.putString("error", error);
        args.putString("mTitle", mTitle);
        args.putString("orderId", orderId);
        args.putString("editTextHide", editTextHide);
        args.putInt("isAddTransNo", isAddTransNo);
        args.putString("userRemark", userRemark);
        args.putString("bindCode", bindCode);
        args.putString("clothingId", clothingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Runs from onViewCreated, after onCreate has filled mTitle and editTextHide from the
        // arguments and onCreateView has bound the views.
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
                // Emptying the input also clears an earlier server error, but typing new text
                // leaves it shown until the next response.
                if (s.toString().isEmpty()) {
                    txtError.setText("");
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this fires on an Enter key event that
                // CheckUtils.isNull does not flag, or on the IME Next or Done action. Returning
                // true marks the action handled, so the default focus move or keyboard close is
                // skipped.
                if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId ==
                        EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    submitRequest();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            userRemark = getArguments().getString("userRemark");
            error = getArguments().getString("error");
            mTitle = getArguments().getString("mTitle");
            editTextHide = getArguments().getString("editTextHide");
            // Falls back to 0, the add-waybill mode, when the key is missing.
            isAddTransNo = getArguments().getInt("isAddTransNo", 0);
            bindCode = getArguments().getString("bindCode");
            clothingId = getArguments().getString("clothingId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_waybill_dialog, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // This tag is the same string given to ApiCallback in addWaybillNo; keep the two in step.
        RxManager.getInstance().clear("AddWaybillNumberDialogFragment");
    }

    @OnClick({R.id.close_btn, R.id.examine_waybill_btn, R.id.sure_btn, R.id.sweep_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.examine_waybill_btn:
                // Opens the order for orderId through the Intent that
                // OrderdetailFragment_A.newInstance builds, then closes this dialog.
                Intent intent = OrderdetailFragment_A.newInstance(getActivity(), orderId);
                getActivity().startActivity(intent);
                dismiss();

                break;
            case R.id.sure_btn:
                submitRequest();
                break;
            case R.id.sweep_btn:
                //打开扫描界面扫描条形码或二维码
                Intent mIntent = ActivityUtils.JumpToBundleActivity(activity);
                // Request code 111 must match the case in onActivityResult, which copies the
                // scanned value into the input.
                startActivityForResult(mIntent, 111);
                break;

        }
    }

    void submitRequest() {
        String strEditText = getText(editText);
        // Empty input sends nothing.
        if (CheckUtils.isEmpty(strEditText)) {
            return;
        }
        // addWaybillNo sets the label to 添加中 and onFinish restores it. While a request is in
        // flight, further submits, including repeated Enter presses, are ignored. Changing either
        // label text breaks this check.
        if (!(getText(sureBtn).equals("确定"))) {
            return;
        }
        addWaybillNo(strEditText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = this.activity;
        // Only a successful result is handled. The scanned value comes back under the param1
        // extra, and setting it as text runs the text watcher but does not submit.
        if (resultCode == Activity.RESULT_OK) {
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

    /**
     * 添加运单号
     */
    public void addWaybillNo(final String transNo) {
        // Hides the keyboard and marks the button busy before the request is built, so
        // submitRequest rejects new submits until onFinish.
        KeyBoardUtil.hideInputmethod(editText);
        sureBtn.setText("添加中");
        HashMap<String, String> mHashMap = new HashMap<>();
        Observable<StringBean> mObservable;
        // Every mode sends the token from SaveParamets, and the map passes through
        // Constant.createParameter before the call. In mode 1 the typed code goes out as bindCode,
        // with clothingId as id.
        if (isAddTransNo == 0) {
            mHashMap.put("orderId", orderId);
            mHashMap.put("transNo", transNo);
            // An empty remark is left out of the map rather than sent blank.
            if (!CheckUtils.isEmpty(userRemark))
                mHashMap.put("userRemark", userRemark);
            mHashMap.put("accessToken", SaveParamets.getToken());
            mObservable = apiStores().addtransNo(
                    Constant.createParameter(mHashMap));
        } else if (1 == isAddTransNo) {
            mHashMap.put("id", clothingId);
            mHashMap.put("bindCode", transNo);
            mHashMap.put("accessToken", SaveParamets.getToken());
            mObservable = apiStores().bindCode(
                    Constant.createParameter(mHashMap));
        } else {
            mHashMap.put("orderId", orderId);
            mHashMap.put("transNo", transNo);
            mHashMap.put("accessToken", SaveParamets.getToken());
            mObservable = apiStores().updateFactoryTransNo(
                    Constant.createParameter(mHashMap));
        }
        addSubscription(mObservable, new ApiCallback<StringBean>(
                "AddWaybillNumberDialogFragment") {
            @Override
            public void onSuccess(StringBean model) {
                // The result code depends on the mode: 0 gives 1111, 1 gives 1520, and anything
                // else 1580. For example, binding code A1 in mode 1 calls onSubmitClick(1520,
                // "A1"). The listener is told before the views change.
                if (model.getHttpCode() == 200) {
                    if (mDialogSubmitListener != null) {
                        mDialogSubmitListener.onSubmitClick(isAddTransNo == 0 ? 1111 : isAddTransNo == 1 ? 1520 : 1580, transNo);
                    }
                    transNoSucceedLayout.setVisibility(View.VISIBLE);
                    transNoSucceed.setVisibility(View.GONE);
                    // With the Builder default prefix and input 123, this reads 运单号：123.
                    txtTransNo.setText(error + transNo);
                    txtError.setText("");
                } else if (model.getHttpCode() == 400) {
                    transNoSucceedLayout.setVisibility(View.GONE);
                    transNoSucceed.setVisibility(View.VISIBLE);
                    txtError.setText(transNo + model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Restoring the label re-enables submitRequest, so it must be exactly the text
                // that submitRequest compares against.
                sureBtn.setText("确定");
            }
        });

    }

    public static Builder createBuilder(FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    /**
     * Collects dialog options, with defaults for the prefix, title and hint. isAddTransNo defaults
     * to 0, the add-waybill mode.
     */
    public static final class Builder {
        private String orderId, userRemark, clothingId, bindCode;
        private FragmentManager mFragmentManager;
        private String error = "运单号：";
        private String mTitle = "录运单号";
        private String editTextHide = "请输入运单号";
        private int isAddTransNo;

        private DialogSubmitListener mListener;

        public Builder(FragmentManager fragmentManager) {
            this.mFragmentManager = fragmentManager;
        }

        /**
         * Copies only the four id fields from another builder. The FragmentManager, labels, mode
         * and listener are not copied.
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

        public Builder EditTextHide(String val) {
            editTextHide = val;
            return this;
        }

        public Builder isAddTransNo(int val) {
            isAddTransNo = val;
            return this;
        }

        public Builder mListener(DialogSubmitListener val) {
            mListener = val;
            return this;
        }

        /**
         * Builds through newInstance, so every option except the listener goes into the arguments
         * Bundle. The listener is set directly on the instance, and the class name serves as the
         * FragmentManager tag.
         */
        public AddWaybillNumberDialogFragment show() {
            AddWaybillNumberDialogFragment mUnTakeDialog = AddWaybillNumberDialogFragment
                    .newInstance(error, mTitle, editTextHide, isAddTransNo,
                            orderId, userRemark, bindCode, clothingId);
            mUnTakeDialog.setOnSubmitClickListener(mListener);
            mUnTakeDialog.show(mFragmentManager, AddWaybillNumberDialogFragment.class.getName());
            return mUnTakeDialog;
        }
    }

}
