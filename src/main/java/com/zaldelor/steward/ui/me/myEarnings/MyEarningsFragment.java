/*
 * Shows the user's balance and today's and this month's income, loaded from the balanceIncome API,
 * with links to the income lists and the withdraw page. The data is requested each time the page
 * becomes visible until one load succeeds; after that isloadFinish blocks further requests.
 * withdrawBalance holds the displayed balance string. It is set from the response and passed to
 * WithdrawFragment. When that page returns RESULT_OK for request 111, the withdrawn amount is
 * subtracted from it locally.
 */
package com.zaldelor.steward.ui.me.myEarnings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.MyEarningBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DecimalUtil;
import com.zaldelor.steward.util.T;

import java.util.HashMap;

public class MyEarningsFragment extends BaseFragment {


    @BindView(R.id.left_bar_btn)
    ImageView leftBarBtn;
    @BindView(R.id.title)
    TextView title;
    Unbinder unbinder;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.toDayIncome)
    TextView toDayIncome;
    @BindView(R.id.monthIncome)
    TextView monthIncome;
    @BindView(R.id.today_earnings_layout)
    RelativeLayout todayEarningsLayout;
    @BindView(R.id.mouth_earnings_layout)
    RelativeLayout mouthEarningsLayout;
    @BindView(R.id.chage_layout)
    LinearLayout chageLayout;
    @BindView(R.id.withdraw_layout)
    LinearLayout withdrawLayout;
    @BindView(R.id.balance_txt)
    TextView balanceTxt;

    /**
     * Set only on a response with httpCode 200; a non-200 load leaves it false, so the next
     * onSupportVisible tries again.
     */
    private boolean isloadFinish = false;
    /**
     * Balance shown on screen and passed to the withdraw page; it holds "0.00" until the first
     * successful load.
     */
    public String withdrawBalance="0.00";
    /**
     * Null until the first successful load, and while null, taps on the withdraw row are ignored.
     */
    public MyEarningBean mMyEarningBean;

    public MyEarningsFragment() {
        // Required empty public constructor
    }

    public static MyEarningsFragment newInstance(String param1, String param2) {
        MyEarningsFragment fragment = new MyEarningsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_earnings, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSupportVisible() {
        // Runs every time the page becomes visible, but balanceIncome returns at once after a
        // successful load, so coming back from a sub-page does not refetch the figures.
        super.onSupportVisible();
        balanceIncome();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.left_bar_btn, R.id.today_earnings_layout, R.id.mouth_earnings_layout, R.id.withdraw_layout, R.id.balance_txt,R.id.chage_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_bar_btn:
                finish();
                break;
            case R.id.today_earnings_layout:
                /** 当日收入列表 **/
                start(TodayEarningsFragment.newInstance("1", 0));
                break;
            case R.id.mouth_earnings_layout:
                /** 当月收入列表 **/
                start(TodayEarningsFragment.newInstance("2", 0));
                break;
            case R.id.balance_txt:
                /** 全部收入列表 **/
                start(BalanceListFragment.newInstance("", "", "", "", -1));
                break;
            case R.id.withdraw_layout:
                /** 点击提现**/
                if (CheckUtils.isNull(mMyEarningBean)) {
                    return;
                }
                //返回值
                startForResult(WithdrawFragment.newInstance(withdrawBalance,mMyEarningBean.getMinExtractMoney()), 111);
                break;
            default:
                break;
        }
    }

    /**
     * 余额收入
     */
    public void balanceIncome() {
        // Once data is loaded, no new request or progress dialog is started.
        if (isloadFinish) {
            return;
        }
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().balanceIncome(Constant.createParameter(mHashMap)), new ApiCallback<MyEarningBean>(TAG) {
            @Override
            public void onSuccess(MyEarningBean model) {
                // Only httpCode 200 fills the views; any other code shows the server message and
                // keeps the figures already displayed.
                if (model.getHttpCode()==200) {
                    isloadFinish = true;
                    mMyEarningBean = model.getData();
                    // The balance string is kept in withdrawBalance so that the withdraw page and
                    // the later subtraction both start from the displayed value.
                    withdrawBalance = CheckUtils.isEmptyNumber(mMyEarningBean.getBalance());
                    toDayIncome.setText(CheckUtils.isEmptyNumber(mMyEarningBean.getToDayIncome()));
                    monthIncome.setText(CheckUtils.isEmptyNumber(mMyEarningBean.getMonthIncome()));
                    balance.setText(withdrawBalance);
                }else {
                    T.show(model.getMsg());
                }

            }

            @Override
            public void onFinish() {
                // Hides the progress dialog opened before the request.
                dismissProgressDialog();
            }
        });
    }
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK for request 111 with earnings data loaded; any other result
        // leaves the balance untouched.
        if (resultCode==RESULT_OK && requestCode==111 && !CheckUtils.isNull(mMyEarningBean)){//返回值回调提现
            /** 可以提款**/
            String withdrawamount = data.getString("param1");//提现总额
            String strbalance = withdrawBalance;//余额
            // The new balance is computed locally with DecimalUtil.subtract, since isloadFinish
            // already stops a fresh request. For example, a balance of 100.00 with 30.00 withdrawn
            // leaves 70.
            withdrawBalance = DecimalUtil.subtract(strbalance, withdrawamount);
            balance.setText(withdrawBalance);
        }
    }
}
