/*
 * Shows a bottom dialog listing an order's price, two carriage amounts and, when present, a
 * modified price, each prefixed with ￥. Values arrive through newInstance's arguments Bundle, are
 * read in onCreate and are written to the bound views in initView. An optional change-price
 * control calls the AmountDetailListener and closes the dialog, while four close controls just
 * dismiss it. Whenever the view is destroyed, the inherited submit listener is told with the
 * close_btn id.
 */
package com.zaldelor.steward.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseDialogFragment;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.listener.AmountDetailListener;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DensityUtils;

/**
 * 金额明细
 */
public class AmountDetailDialogFragment extends BaseDialogFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.orderPrice_tv)
    TextView orderPriceTv;
    @BindView(R.id.takeCarriage_tv)
    TextView takeCarriageTv;
    @BindView(R.id.sendCarriage_tv)
    TextView sendCarriageTv;
    @BindView(R.id.modifyPrice_tv)
    TextView modifyPriceTv;
    @BindView(R.id.modifyPrice_layout)
    LinearLayout modifyPriceLayout;
    Unbinder unbinder;
    @BindView(R.id.chage_price)
    TextView chagePrice;
    @BindView(R.id.close_btn1)
    Button closeBtn1;
    private String orderPrice;
    private String takeCarriage;
    private String sendCarriage;
    private String modifyPrice;
    private boolean isChangePrice;
    private AmountDetailListener listener;

    public AmountDetailDialogFragment() {
        // Required empty public constructor
    }

    public void setListener(AmountDetailListener listener) {
        this.listener = listener;
    }

    /**
     * The second parameter is sendCarriage and the third is takeCarriage. They are stored under
     * ARG_PARAM2 and param3 and read back with the same keys in onCreate, so argument order at
     * call sites matters.
     */
    public static AmountDetailDialogFragment newInstance(String orderPrice, String sendCarriage, String takeCarriage, String modifyPrice, boolean isChangePrice) {
        AmountDetailDialogFragment fragment = new AmountDetailDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", orderPrice);
        args.putString(BaseFragment.ARG_PARAM2, sendCarriage);
        args.putString("param3", takeCarriage);
        args.putString("param4", modifyPrice);
        args.putBoolean("param5", isChangePrice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderPrice = getArguments().getString("param1");
            sendCarriage = getArguments().getString(BaseFragment.ARG_PARAM2);
            takeCarriage = getArguments().getString("param3");
            modifyPrice = getArguments().getString("param4");
            // Defaults to false, which leaves the change-price control as the layout defines it.
            isChangePrice = getArguments().getBoolean("param5", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_amount_detail_layuou, container, false);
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
    protected void initView() {
        setShowBottom(true);
        setIsWithWrap(false);
        // Passes 50dp, converted to pixels, to setTopY, and passes 0 to setDimAmount.
        setTopY(DensityUtils.dip2px(50));
        setDimAmount(0);
        title.setText("金额明细");
        orderPriceTv.setText("￥" + orderPrice);
        takeCarriageTv.setText("￥" + takeCarriage);
        sendCarriageTv.setText("￥" + sendCarriage);
        // The modified-price row shows only when modifyPrice is non-empty, but its text is set
        // either way.
        modifyPriceLayout.setVisibility(CheckUtils.isEmpty(modifyPrice) ? View.GONE : View.VISIBLE);
        modifyPriceTv.setText("￥" + modifyPrice);
        // The control is only ever made visible here; when isChangePrice is false it keeps the
        // visibility from the layout.
        if (isChangePrice) {
            chagePrice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every way the view goes away, including the change-price path. It passes
        // R.id.close_btn and an empty string, and it runs before the views are unbound.
        if (mDialogSubmitListener != null) {
            mDialogSubmitListener.onSubmitClick(R.id.close_btn, "");
        }
        unbinder.unbind();
    }

    @OnClick({R.id.close_btn, R.id.close_btn1, R.id.close_diss_1, R.id.close_diss_2, R.id.chage_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chage_price://改变价格
                // Without a listener this click does nothing, not even dismiss.
                if (listener != null) {
                    listener.changePrice();
                    dismiss();
                }
                break;
            // The four close ids fall through to a single dismiss.
            case R.id.close_btn:
            case R.id.close_btn1:

            case R.id.close_diss_1:

            case R.id.close_diss_2:
                dismiss();
                break;
        }
    }
}
