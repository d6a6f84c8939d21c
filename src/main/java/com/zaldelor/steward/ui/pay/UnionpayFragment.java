/*
 * Shows the amount due for one order and submits a bank-card payment when the confirm button is
 * pressed. For a bundled order, each time the fragment becomes visible it first asks the server to
 * unlock the order. Only a successful unlock sets the button text to the literal that
 * onViewClicked checks, so that text acts as the gate for submitting. The submit step builds a
 * parameter map from the order, the remark and an optional pay-sign tag. It sends the map to one
 * of two endpoints and, on success, marks the order paid and posts PAY_SUCCEED on the event bus.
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
import com.zaldelor.steward.adapter.PayTagAdapter;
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
import com.zaldelor.steward.widget.TagFlowLayout;

import io.reactivex.Observable;

import java.util.HashMap;

public class UnionpayFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.pay_amount)
    TextView payAmount;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.id_tagflowlayout)
    TagFlowLayout idTagflowlayout;
    @BindView(R.id.commit_btn)
    StateButton commitBtn;
    /**
     * Read from the arguments in onCreate and then dereferenced without null checks. The fragment
     * therefore has to be created through newInstance with a non-null order.
     */
    private OrderInfoBean mOrderInfoBean;
    private PayTagAdapter mPayTagAdapter;
    /**
     * Holds whichever of the two payment requests unionPay chose on its latest call.
     */
    private Observable observable;

    public UnionpayFragment() {
    }


    public static UnionpayFragment newInstance(OrderInfoBean param1, String param2) {
        UnionpayFragment fragment = new UnionpayFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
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
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        payAmount.setText(CheckUtils.isEmptyNumber(mOrderInfoBean.getShouldPrice()));
        // The tag list is built only when other payment methods are enabled and the list is
        // non-empty. In every other case mPayTagAdapter stays null and unionPay sends an empty
        // paySign.
        if (mOrderInfoBean.isEnableOther()) {
            if (!CheckUtils.isEmpty(mOrderInfoBean.getPaySignList())) {
                mPayTagAdapter = new PayTagAdapter(getActivity(), mOrderInfoBean.getPaySignList());
                idTagflowlayout.setAdapter(mPayTagAdapter);
            }

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to visibility, so a bundled order is unlocked again each time the
        // fragment is shown.
        if (mOrderInfoBean.isbundle()) {
            unlockOrder(mOrderInfoBean.getOrderId());
        }
    }

    public void unlockOrder(String orderId) {
        showProgressDialog();
        // The button text doubles as state: while this in-progress text is shown, a press on the
        // button does nothing.
        commitBtn.setText("订单生成中...");
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().unlockOrder(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                // Only a body code of 200 switches the label to the confirm text. Any other code
                // shows the server message and leaves the in-progress label, which keeps
                // submitting blocked.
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

    /**
     * 银联支付
     */
    public void unionPay() {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        String paySign = "";
        // paySign stays empty when there is no adapter, the adapter is empty, or no tag is
        // selected.
        if (mPayTagAdapter != null) {
            if (mPayTagAdapter.getCount() != 0) {
                int selectpos = -1;
                // Keeps the last entry of the selected list, or -1 when nothing is selected. For
                // example, a selected list of {2} gives selectpos 2, and the value of tag item 2
                // is sent.
                for (Integer pos : idTagflowlayout.getSelectedList()) {
                    selectpos = pos;
                }
                if (selectpos != -1) {
                    OrderInfoBean.PaySignListBean mitem = mPayTagAdapter.getItem(selectpos);
                    paySign = mitem.getVal();
                }
            }
        }

        // Exactly one of the two keys, groupCardType or balance, is sent, depending on the order's
        // UPay flag.
        if (mOrderInfoBean.isUseUPay()) {
            // 传输41 表示使用优付卡进行银联支付
            mHashMap.put("groupCardType", "41");
        } else {
            // 传输 余额值 balance (使用余额进行银联支付)
            mHashMap.put("balance", String.valueOf(mOrderInfoBean.getUseBalance()));
        }

        // 如果优惠券是可用的。就传cpnRelId
        if (!CheckUtils.isEmpty(mOrderInfoBean.getCpnRelId())) {
            mHashMap.put("cpnRelId", mOrderInfoBean.getCpnRelId());
        }
        mHashMap.put("orderId", mOrderInfoBean.getOrderId());
        mHashMap.put("remark", getText(remark));
        mHashMap.put("paySign", paySign);

        // A non-empty pay sign routes the same parameter map to the other-payment endpoint instead
        // of the UnionPay one.
        if (!CheckUtils.isEmpty(paySign)) {
            observable = apiStores().otherPay(Constant.createParameter(mHashMap));
        } else {
            observable = apiStores().unionPay(Constant.createParameter(mHashMap));
        }
        addSubscription(observable, new ApiCallback<BalanceBean>(TAG) {
            @Override
            public void onFinish() {
                dismissProgressDialog();

            }

            @Override
            public void onSuccess(BalanceBean model) {
                if (model.getHttpCode() == 200) {
                    dismissProgressDialog();
                    // The order is marked paid before the event is posted, so handlers of
                    // PAY_SUCCEED already see the finished state.
                    mOrderInfoBean.setPayFinish(true);
                    PayEvent.postNoData(PayEvent.Message.PAY_SUCCEED);
                } else {
                    // On a non-200 code, only the server message is shown; the progress dialog is
                    // still closed by onFinish.
                    T.show(model.getMsg());
                    return;
                }
            }
        });
    }

    @OnClick({R.id.commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.commit_btn:
                // Compared with the exact literal set after a successful unlock. Any other label,
                // such as the in-progress text, makes the press a no-op.
                if (commitBtn.getText().equals("确定收款")) {
                    unionPay();
                }

                break;
        }
    }


}
