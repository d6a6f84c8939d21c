/*
 * Records a cash top-up for one user. The fixed amount is shown, and confirming sends the user id,
 * amount, remark, withActive flag and access token to confirmRecharge. A reply with httpCode 200
 * posts PayEvent PAY_SUCCEED; any other code shows the server message. The progress dialog opens
 * on submit and closes in onFinish either way.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.eventbus.PayEvent;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;

import java.util.HashMap;

/**
 * 现金
 */
public class TopUpCashFragment extends BaseFragment {


    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.pay_amount)
    TextView payAmount;
    @BindView(R.id.remark)
    EditText remark;


    private String shouldPrice;
    private String userId;
    private int withActive;
    Unbinder unbinder;


    public TopUpCashFragment() {
        // Required empty public constructor
    }

    /**
     * The argument order differs from the QR fragment: param1 carries the user id and param2 the
     * amount.
     */
    public static TopUpCashFragment newInstance(String param1, String param2, int withActive) {
        TopUpCashFragment fragment = new TopUpCashFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putInt("param3", withActive);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString(ARG_PARAM1);
            shouldPrice = getArguments().getString(ARG_PARAM2);
            // withActive defaults to 0 when absent.
            withActive = getArguments().getInt("param3", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_unionpay, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        payAmount.setText(CheckUtils.isEmptyStr(shouldPrice));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.commit_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                confirmPay();
                break;
        }
    }

    public void confirmPay() {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", userId);
        // String concatenation turns a null amount into the text "null" rather than leaving the
        // value null.
        mHashMap.put("amount", "" + shouldPrice);
        mHashMap.put("remark", getText(remark));
        // The map holds only strings, so the int flag is sent as its decimal text, such as "0".
        mHashMap.put("withActive", "" + withActive);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().confirmRecharge(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {
                // Only httpCode 200 counts as success. A 200 reply ends the dialog and posts the
                // event; otherwise the dialog stays up until onFinish.
                if (model.getHttpCode() == 200) {
                    dismissProgressDialog();
                    PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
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
}
