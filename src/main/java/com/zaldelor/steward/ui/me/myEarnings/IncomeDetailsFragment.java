/*
 * Shows one income or expense record as read-only text; the record arrives as a Serializable
 * IncomeDetailbBean.ListBean. onCreate takes the record out of the arguments, and initView copies
 * its fields into the views bound in onCreateView. If no record was passed, only the title bar is
 * set. The back button closes the page.
 */
package com.zaldelor.steward.ui.me.myEarnings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.IncomeDetailbBean;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.MyDateUtils;

import java.io.Serializable;

public class IncomeDetailsFragment extends BaseFragment {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    Unbinder unbinder;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.seq)
    TextView seq;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.income)
    TextView income;
    /**
     * Null when the fragment was created without arguments or with a null record; initView then
     * leaves every field view as laid out.
     */
    private IncomeDetailbBean.ListBean mIncomeDetail;

    public IncomeDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * param1 has to be an IncomeDetailbBean.ListBean, because onCreate casts it back to that type
     * and any other Serializable would throw a ClassCastException there.
     */
    public static IncomeDetailsFragment newInstance(Serializable param1, String param2) {
        IncomeDetailsFragment fragment = new IncomeDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIncomeDetail = (IncomeDetailbBean.ListBean) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_income_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        if (!CheckUtils.isNull(mIncomeDetail)) {
            int expenditure = mIncomeDetail.getExpenditure();
            /**
             * 交易类型
             */
            type.setText(CheckUtils.isEmptyString(mIncomeDetail.getTradeTypeText()));
            createTime.setText(MyDateUtils.formatDataTime(mIncomeDetail.getCreateTime()));
            seq.setText(CheckUtils.isEmptyString(mIncomeDetail.getSeq()));
            balance.setText(CheckUtils.isEmptyNumber(mIncomeDetail.getBalance()));
            remark.setText(CheckUtils.isEmptyString(mIncomeDetail.getRemark()));
            // One amount view serves both directions. A positive expenditure is shown in it;
            // otherwise the income is shown. For example, an expenditure of 0 and an income of 50
            // shows 50.
            if (!CheckUtils.isNull(expenditure) && expenditure > 0) {
                income.setText(CheckUtils.isEmptyNumber(mIncomeDetail.getExpenditure()));
            } else {
                income.setText(CheckUtils.isEmptyNumber(mIncomeDetail.getIncome()));
            }
        }
        title.setText("收支详情");
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
