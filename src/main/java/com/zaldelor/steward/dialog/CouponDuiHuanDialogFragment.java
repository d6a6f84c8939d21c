/*
 * Shows a bottom dialog where the user types a coupon code and sends it to the server for
 * exchange. The Enter or Done key on the field and the confirm button both go through
 * submitRequest, which skips empty input and then calls exchangeCode. exchangeCode posts the user
 * id, the code and the saved access token. On HTTP code 200 it notifies the listener, shows a
 * toast and closes the dialog; any other code puts the server message under the field.
 */
package com.zaldelor.steward.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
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

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseDialogFragment;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.listener.CouponListener;
import com.zaldelor.steward.listener.MyTextWatcher;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.retrofit.RxManager;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.StateButton;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * <p>Description：优惠券页面 <br>
 */
public class CouponDuiHuanDialogFragment extends BaseDialogFragment {
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sweep_btn)
    LinearLayout sweepBtn;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.txt_error)
    TextView txtError;
    @BindView(R.id.sure_btn)
    StateButton sureBtn;
    Unbinder unbinder;
    /**
     * Optional callback; it is asked to refresh its list only after a successful exchange.
     */
    private CouponListener listener;
    private String userId;

    /**
     * Both setters write plain fields, not the arguments Bundle, so the values exist only on the
     * instance that received them.
     */
    public void setListener(CouponListener listener) {
        this.listener = listener;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds the dialog with the user id to send in every exchange request and the listener to
     * notify on success.
     */
    public static CouponDuiHuanDialogFragment newInstance(String userId,CouponListener listener) {
        CouponDuiHuanDialogFragment fragment = new CouponDuiHuanDialogFragment();
        fragment.setListener(listener);
        fragment.setUserId(userId);
        return fragment;
    }

    /**
     * The coupon texts are set in code, and the sweep button is hidden, so only typed input
     * reaches the field through this layout.
     */
    @Override
    protected void initView() {
        title.setText("兑换优惠码");
        editText.setHint("请输入优惠码");
        sweepBtn.setVisibility(View.GONE);
        setShowBottom(true);
        setIsWithWrap(false);

    }
    @Override
    protected void initListener() {
        super.initListener();
        // Once the field is emptied, the last server error is cleared so it no longer shows under
        // blank input.
        editText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.toString().isEmpty()) {
                    txtError.setText("");
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Because && binds tighter than ||, this reads as (event present and key is Enter)
                // or Done or Next. IME actions may arrive with a null event.
                if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    // A hardware Enter sends both a down and an up event; only the down event, or
                    // a null event, submits, so one press sends one request.
                    if (CheckUtils.isNull(event) || event.getAction() == KeyEvent.ACTION_DOWN) {
                        submitRequest();
                    }
                    // The matched action is consumed for both key states, so the up event does not
                    // trigger any default editor behaviour.
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_duihuan_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound in onCreateView, so both init steps must run here, after binding, not
        // earlier.
        initView();
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clears RxManager entries under the same tag string that exchangeCode passes to its
        // ApiCallback.
        RxManager.getInstance().clear("CouponDuiHuanDialogFragment");
    }
    @OnClick({R.id.close_btn, R.id.sure_btn,R.id.sweep_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sweep_btn:
                Intent mIntent = ActivityUtils.JumpToBundleActivity(activity);
                // Request code 111 is the one onActivityResult checks for a scanned code.
                startActivityForResult(mIntent, 111);
                break;
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.sure_btn:
                submitRequest();
                break;
        }

    }
    /**
     * Reads the field text and, when CheckUtils reports it empty, returns without sending
     * anything.
     */
    private void submitRequest() {
        String strEditText = getText(editText);
        if (CheckUtils.isEmpty(strEditText))
            return;
        exchangeCode(strEditText);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A scan result only fills the field with the "param1" extra; the user still has to
        // confirm to submit it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                    String code = data.getStringExtra("param1");
                    editText.setText(code);
                    break;
            }
        }
    }

    /**
     * The keyboard is hidden first so the toast or error text is not covered. The three values go
     * through Constant.createParameter before the apiStores call, and the request is added under
     * this class's tag.
     */
    public void exchangeCode(String code) {
        KeyBoardUtil.hideInputmethod(editText);
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        mHashMap.put("code", code);
        mHashMap.put("accessToken", SaveParamets.getToken());

        Observable<BaseBean> mObservable = apiStores().exchangeCode(Constant.createParameter(mHashMap));
        addSubscription(mObservable, new ApiCallback<BaseBean>("CouponDuiHuanDialogFragment") {

            @Override
            public void onSuccess(BaseBean model) {
                // httpCode 200 is the only success case; any other value, for example 400, shows
                // model.getMsg() in txtError and leaves the dialog open.
                if (model.getHttpCode() == 200) {//兑换成功

                    if (listener != null) {
                        listener.refreshList();
                    }

                    T.show("兑换成功");
                    dismiss();
                } else {
                    txtError.setText(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                // Runs whether the request succeeded or not and puts the confirm button's label
                // back to 确定.
                sureBtn.setText("确定");


            }
        });
    }


}
