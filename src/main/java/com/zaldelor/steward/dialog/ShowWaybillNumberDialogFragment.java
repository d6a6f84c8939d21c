/*
 * Dialog for entering a waybill number, either typed or filled in from the result of another
 * activity, and handing it to a CupboardSendView. It takes no arguments, but setSendView must be
 * called before the user submits, because submitRequest calls straight into that view.
 * onCreateView binds the views, then onViewCreated runs initView and initListener. The confirm
 * button and the keyboard action both go through submitRequest, which passes non-empty text on and
 * closes the dialog. onDestroyView releases the bindings and clears the RxManager entry under this
 * class's name.
 */
package com.zaldelor.steward.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.zaldelor.steward.listener.MyTextWatcher;
import com.zaldelor.steward.retrofit.RxManager;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.CupboardSendView;
import com.zaldelor.steward.widget.StateButton;

/*单号录入弹框
 */
public class ShowWaybillNumberDialogFragment extends BaseDialogFragment {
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
    @BindView(R.id.txt_waybill_no)
    TextView txtTransNo;
    @BindView(R.id.trans_no_succeed_layout)
    LinearLayout transNoSucceedLayout;
    @BindView(R.id.trans_no_succeed)
    LinearLayout transNoSucceed;
    Unbinder unbinder;
    private CupboardSendView sendView;

    /**
     * Must be set before the user submits, since submitRequest uses this view without a check.
     */
    public void setSendView(CupboardSendView sendView) {
        this.sendView = sendView;
    }

    public static ShowWaybillNumberDialogFragment newInstance() {
        ShowWaybillNumberDialogFragment fragment = new ShowWaybillNumberDialogFragment();
        return fragment;
    }

    @Override
    protected void initView() {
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
                // Emptying the field also clears any error text shown under it.
                if (s.toString().isEmpty())
                    txtError.setText("");
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Because && binds tighter than ||, the Enter keycode is tested only when there is
                // a key event, while the IME Done and Next actions are accepted on their own.
                if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    // A soft-keyboard action arrives with a null event and submits at once. With a
                    // key event, only ACTION_DOWN submits, so a press and release submit once.
                    // Returning true consumes the action either way.
                    if (CheckUtils.isNull(event) || event.getAction() == KeyEvent.ACTION_DOWN) {
                        submitRequest();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_waybill_dialog, container, false);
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
        // Clears the RxManager subscriptions kept under this class's name so they do not outlive
        // the dialog's views.
        RxManager.getInstance().clear("ShowWaybillNumberDialogFragment");
    }

    @OnClick({R.id.close_btn, R.id.sure_btn, R.id.sweep_btn, 2131296586})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.sure_btn:
                submitRequest();
                break;
            // Starts the activity built by ActivityUtils.JumpToBundleActivity with request code
            // 111, and onActivityResult puts its result into the field.
            case R.id.sweep_btn:
                Intent mIntent = ActivityUtils.JumpToBundleActivity(activity);
                startActivityForResult(mIntent, 111);
                break;
        }
    }

    /**
     * Empty input is ignored and the dialog stays open; any other text goes to the send view as it
     * is, without further checks.
     */
    void submitRequest() {
        String strEditText = getText(editText);
        if (CheckUtils.isEmpty(strEditText))
            return;
        sendView.addTransNoBack(strEditText);
        dismiss();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = this.activity;
        // Only RESULT_OK with request code 111 is handled. The "param1" extra is written into the
        // field and is not submitted, so the user still has to confirm.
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
}
