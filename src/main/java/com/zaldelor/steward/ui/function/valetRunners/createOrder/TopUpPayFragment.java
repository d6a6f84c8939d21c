/*
 * A fragment form of the payment screen that takes an int price and a user id from its arguments
 * and shows the price. It always shows all four radio buttons and preselects Alipay. Its four
 * child fragments are Alipay and WeChat pages, an amount-entry TopUpOtherFragment and a card-code
 * TopUpOtherFragment. They are created and loaded on first display, or recovered from the child
 * fragment manager after recreation. Checking a radio button shows the child in the matching slot.
 * Unlike the activity, it makes no server request for enabled methods.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.util.CheckUtils;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 收款页面
 */
public class TopUpPayFragment extends BaseFragment {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_print)
    TextView rightPrint;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.pay_amount)
    TextView payAmount;
    @BindView(R.id.isEnableAli)
    RadioButton isEnableAli;
    @BindView(R.id.isEnableWx)
    RadioButton isEnableWx;
    @BindView(R.id.isEnableCash)
    RadioButton isEnableCash;
    @BindView(R.id.isEnableUnion)
    RadioButton isEnableUnion;
    private Unbinder unbinder;

    private SupportFragment[] mFragments = new SupportFragment[4];

    /**
     * Held as an int and turned into a string for the Alipay and WeChat children.
     */
    private int shouldPrice;

    private String userId;


    public static TopUpPayFragment newInstance(int param1, String param2) {
        TopUpPayFragment fragment = new TopUpPayFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing price key gives 0.
            shouldPrice = getArguments().getInt(ARG_PARAM1, 0);
            userId = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initView() {
        title.setText("收款");
        payAmount.setText(CheckUtils.isEmptyNumber(shouldPrice));
        isEnableAli.setVisibility(View.VISIBLE);
        isEnableWx.setVisibility(View.VISIBLE);
        isEnableCash.setVisibility(View.VISIBLE);
        isEnableUnion.setVisibility(View.VISIBLE);
        // Alipay is preselected to match slot 0, which loadMultipleRootFragment shows first.
        isEnableAli.setChecked(true);


        // A non-null result means the children were restored after recreation, so they are
        // collected rather than added again.
        SupportFragment firstFragment = findChildFragment(TopUpAlipayWeChatFragment.class);
        // Slots 0 and 1 hold the Alipay and WeChat pages, slots 2 and 3 TopUpOtherFragment in mode
        // 0 (amount entry) and mode 1 (card code). Slot 0 is the one shown first.
        if (firstFragment == null) {
            // The final 0 is passed where the activity passes its withActive mode.
            mFragments[0] = TopUpAlipayWeChatFragment.newInstance(String.valueOf(shouldPrice), true, userId, 0);
            mFragments[1] = TopUpAlipayWeChatFragment.newInstance(String.valueOf(shouldPrice), false, userId, 0);
            mFragments[2] = TopUpOtherFragment.newInstance(0,userId);
            mFragments[3] = TopUpOtherFragment.newInstance(1,userId);
            loadMultipleRootFragment(R.id.top_up_pay_layout, 0, mFragments[0], mFragments[1], mFragments[2], mFragments[3]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题


            // 这里我们需要拿到mFragments的引用,也可以通过getSupportFragmentManager().getFragments()自行进行判断查找(效率更高些),用下面的方法查找更方便些
            for (Object fragment : getChildFragmentManager().getFragments()) {
                // Each pair was added in slot order, and the manager keeps that order.
                if (fragment instanceof TopUpAlipayWeChatFragment) {
                    mFragments[mFragments[0] == null ? 0 : 1] = (SupportFragment) fragment;
                } else if (fragment instanceof TopUpOtherFragment) {
                    // For example, the first TopUpOtherFragment met fills slot 2 and the second
                    // fills slot 3.
                    mFragments[mFragments[2] == null ? 2 : 3] = (SupportFragment) fragment;
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_top_up_pay, container, false);
        // Views are bound here, so initView can only use them after this point.
        unbinder = ButterKnife.bind(this, view);
        return view;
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

    @OnCheckedChanged({R.id.isEnableAli, R.id.isEnableWx, R.id.isEnableCash, R.id.isEnableUnion})
    public void OnCheckedChanged(CompoundButton view, boolean isChecked) {
        // Unchecked events are ignored, so each switch acts once, for the newly checked button.
        if (isChecked) {
            switch (view.getId()) {
                case R.id.isEnableAli:
                    showHideFragment(mFragments[0]);
                    break;
                case R.id.isEnableWx:
                    showHideFragment(mFragments[1]);
                    break;
                case R.id.isEnableCash:
                    showHideFragment(mFragments[2]);
                    break;
                case R.id.isEnableUnion:
                    showHideFragment(mFragments[3]);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this depends on a view having been created.
        unbinder.unbind();
    }
}
