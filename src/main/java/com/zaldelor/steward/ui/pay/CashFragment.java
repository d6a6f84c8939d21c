/*
 * Takes cash payment for an order. When the page becomes visible, an order still bound to a QR
 * code (isbundle) is unlocked through the API, and a 200 response switches the button label to the
 * confirm text. A click only confirms while the label reads exactly that text, so a pending or
 * failed unlock blocks confirming. confirmPay sends the remark plus either the balance or the card
 * type, and a 200 response marks the order finished and posts PAY_SUCCEED.
 */
package com.zaldelor.steward.ui.pay;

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
import com.zaldelor.steward.bean.BalanceBean;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.eventbus.PayEvent;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.StateButton;

import java.util.HashMap;

public class CashFragment extends BaseFragment {
    @BindView(R.id.pay_amount)
    TextView payAmount;
    @BindView(R.id.commit_btn)
    StateButton commitBtn;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.remark)
    EditText remark;
    Unbinder unbinder;
    private OrderInfoBean mOrderInfoBean;

    public CashFragment() {
        // Required empty public constructor
    }

    /**
     * param2 is stored in the arguments, but onCreate reads only the order back.
     */
    public static CashFragment newInstance(OrderInfoBean mOrderInfoBean, String param2) {
        CashFragment fragment = new CashFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, mOrderInfoBean);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOrderInfoBean = getArguments().getParcelable(ARG_PARAM1);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here because the price needs payAmount, which is bound only in onCreateView.
        initView();
    }

    @Override
    protected void initView() {
        // Shows the order's shouldPrice after passing it through CheckUtils.isEmptyNumber.
        payAmount.setText(CheckUtils.isEmptyNumber(mOrderInfoBean.getShouldPrice()));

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
                // Compares the visible label with the confirm text that unlockOrder sets on a 200
                // response, so clicks during the in-progress label do nothing.
                if (commitBtn.getText().equals("确定收款")) {
                    confirmPay(mOrderInfoBean.getOrderId(), mOrderInfoBean.getUseBalance());
                }
                break;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // AlipayWeChatFragment sets isbundle when it shows a QR code, so such an order is unlocked
        // before cash can be taken.
        if (mOrderInfoBean.isbundle()) {
            unlockOrder(mOrderInfoBean.getOrderId());
        }
    }

    public void unlockOrder(String orderId) {
        showProgressDialog();
        // The in-progress label blocks confirming until a 200 response replaces it.
        commitBtn.setText("订单生成中...");
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        // Constant.createParameter turns the map into the request parameters.
        addSubscription(apiStores().unlockOrder(Constant.createParameter(mHashMap)),
                new ApiCallback<StringBean>(TAG) {
                    @Override
                    public void onSuccess(StringBean model) {
                        // On a non-200 code the label stays in progress, which blocks confirming.
                        // onFinish also dismisses the dialog, so it closes when the request fails.
                        if (model.getHttpCode() == 200) {
                            commitBtn.setText("确定收款");
                        } else {
                            T.show(model.getMsg());
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
    }

    public void confirmPay(String orderId, int balance) {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("remark", getText(remark));
        // A UPay order sends groupCardType 41 instead of the balance; otherwise the balance goes
        // as text, so 500 becomes "500". The coupon id is added only when it is non-empty.
        if (mOrderInfoBean.isUseUPay()) {
            mHashMap.put("groupCardType", "41");
        } else {
            mHashMap.put("balance", String.valueOf(balance));
        }
        if (!CheckUtils.isEmpty(mOrderInfoBean.getCpnRelId())) {
            mHashMap.put("cpnRelId", mOrderInfoBean.getCpnRelId());
        }
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().confirmPay(Constant.createParameter(mHashMap)),
                new ApiCallback<BalanceBean>(TAG) {
                    @Override
                    public void onSuccess(BalanceBean model) {
                        // Only a 200 marks the order paid; any other code shows the server message
                        // and leaves the order open.
                        if (model.getHttpCode() == 200) {
                            dismissProgressDialog();
                            mOrderInfoBean.setPayFinish(true);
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
