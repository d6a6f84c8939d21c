/*
 * Hosts three top-up pages under one tab bar: an online page and two TopUpOtherFragment pages
 * created with types 0 and 1. initView shows the user's balance and asks the server whether the
 * type-0 tab should appear. initData either creates the three children or, after recreation, finds
 * the existing ones. Tab state lives in the visibility of the three underline views. changerItem
 * reads it to find the page to hide, then updates it. Any PayEvent PAY_SUCCEED, such as the one
 * the cash and QR pages post, closes this screen.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.SearchUserBean;
import com.zaldelor.steward.bean.TopUpPaymentBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.eventbus.PayEvent;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.FGToolbar;

import io.reactivex.Observable;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * 充值
 */
public class TopUpFragment extends BaseFragment {

    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.top_up_zaixian)
    TextView topUpZaixian;
    @BindView(R.id.top_up_zaixian_view)
    View topUpZaixianView;
    @BindView(R.id.top_up_other)
    TextView topUpOther;
    @BindView(R.id.top_up_other_view)
    View topUpOtherView;
    @BindView(R.id.top_up_car)
    TextView topUpCar;
    @BindView(R.id.top_up_car_view)
    View topUpCarView;
    @BindView(R.id.top_up_other_rl)
    RelativeLayout top_up_other_rl;
    private Unbinder unbinder;
    /**
     * Tab text colours, resolved once in initView and reused on every tab change.
     */
    private int zhu_color;
    private int gray_color;


    private TopUpZaiXianFragment zaiXianFragment;
    private TopUpOtherFragment otherFragment;
    private TopUpOtherFragment carFragment;
    /**
     * The user being topped up, taken from the parcelable argument; its user id is passed to all
     * three child pages.
     */
    private SearchUserBean mSearchUserBean;

    public TopUpFragment() {
        // Required empty public constructor
    }

    public static TopUpFragment newInstance(SearchUserBean param1, String param2) {
        TopUpFragment fragment = new TopUpFragment();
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
            mSearchUserBean = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_top_up, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("充值");
        viewTitleBar.setBackOnText(null, "");
        zhu_color = getColors(R.color.tab_zhu_color);
        gray_color = getColors(R.color.tv_gray);
        if (mSearchUserBean != null) {
            // The balance label is filled only when a user bean was supplied.
            balance.setText(CheckUtils.isEmptyNumber(mSearchUserBean.getBalance()));
        }
        // The config request is asynchronous, so the pages are set up in initData before the tab
        // visibility is known.
        getPaymentConfig();
        initData();
    }

    @Override
    protected void initData() {
        // After recreation the child manager still holds the earlier pages. Finding one means they
        // are reused, not added twice.
        TopUpZaiXianFragment firstFragment = findChildFragment(TopUpZaiXianFragment.class);
        if (firstFragment == null) {
            zaiXianFragment = TopUpZaiXianFragment.newInstance(mSearchUserBean.getUserId());
            otherFragment = TopUpOtherFragment.newInstance(0, mSearchUserBean.getUserId());
            carFragment = TopUpOtherFragment.newInstance(1, mSearchUserBean.getUserId());
            // Adds all three pages into the container, with index 0, the online page, as the one
            // shown.
            loadMultipleRootFragment(R.id.top_up_fragment, 0,
                    zaiXianFragment,otherFragment,carFragment);
        }else {
            zaiXianFragment = firstFragment;
            for (Object fragment : getChildFragmentManager().getFragments()) {
                if (fragment instanceof TopUpOtherFragment) {
                    // The amount page was added before the card page, and the manager keeps that order.
                    if (otherFragment == null) {
                        otherFragment = (TopUpOtherFragment) fragment;
                    } else {
                        carFragment = (TopUpOtherFragment) fragment;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.top_up_zaixian_rl, R.id.top_up_other_rl, R.id.top_up_car_rl, R.id.toolbar_back_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_ll:
                // The toolbar back row closes the screen.
                finish();
                break;
            case R.id.top_up_zaixian_rl:
                changerItem(0);
                break;
            case R.id.top_up_other_rl:
                changerItem(1);
                break;
            case R.id.top_up_car_rl:
                changerItem(2);
                break;
        }
    }

    /**
     * 0 在线充值
     * 1 其他充值
     * 2 车同期充值
     *
     * @param position
     */
    private void changerItem(int position) {
        // Each case runs only when its tab is not already marked, so tapping the current tab does
        // nothing. The page to hide is read from the underlines before they change. For example,
        // with type 0 shown, tapping the third tab calls showHideFragment(carFragment,
        // otherFragment) and then marks that tab.
        switch (position) {
            case 0:
                if (topUpZaixianView.getVisibility() != View.VISIBLE) {
                    showHideFragment(resultFragment(position), resultFragment(resultShowposition()));
                    topUpZaixian.setTextColor(zhu_color);
                    topUpZaixianView.setVisibility(View.VISIBLE);
                    topUpOther.setTextColor(gray_color);
                    topUpOtherView.setVisibility(View.GONE);
                    topUpCar.setTextColor(gray_color);
                    topUpCarView.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (topUpOtherView.getVisibility() != View.VISIBLE) {
                    showHideFragment(resultFragment(position), resultFragment(resultShowposition()));
                    topUpZaixian.setTextColor(gray_color);
                    topUpZaixianView.setVisibility(View.GONE);
                    topUpOther.setTextColor(zhu_color);
                    topUpOtherView.setVisibility(View.VISIBLE);
                    topUpCar.setTextColor(gray_color);
                    topUpCarView.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (topUpCarView.getVisibility() != View.VISIBLE) {
                    showHideFragment(resultFragment(position), resultFragment(resultShowposition()));
                    topUpZaixian.setTextColor(gray_color);
                    topUpZaixianView.setVisibility(View.GONE);
                    topUpOther.setTextColor(gray_color);
                    topUpOtherView.setVisibility(View.GONE);
                    topUpCar.setTextColor(zhu_color);
                    topUpCarView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Maps a tab index to its page; anything outside 0 to 2 gives null.
     */
    private SupportFragment resultFragment(int position) {
        SupportFragment supportFragment = null;
        switch (position) {
            case 0:
                supportFragment = zaiXianFragment;
                break;
            case 1:
                supportFragment = otherFragment;
                break;
            case 2:
                supportFragment = carFragment;
                break;
        }
        return supportFragment;
    }

    private int resultShowposition() {
        // Falls back to 0 when no underline is visible.
        int position = 0;
        if (topUpZaixianView.getVisibility() == View.VISIBLE) {
            position = 0;
        } else if (topUpOtherView.getVisibility() == View.VISIBLE) {
            position = 1;
        } else if (topUpCarView.getVisibility() == View.VISIBLE) {
            position = 2;
        }
        return position;
    }

    /**
     * 获取当前账户的充值方式
     */
    public void getPaymentConfig() {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<TopUpPaymentBean> observable = apiStores().getPaymentConfig(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<TopUpPaymentBean>(TAG) {
            @Override
            public void onSuccess(TopUpPaymentBean model) {
                // On a non-200 reply the server message is shown and the type-0 tab keeps its
                // layout visibility.
                if (model.getHttpCode() == 200) {
                    showOrDissLayout(model.getData());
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

    private void showOrDissLayout(TopUpPaymentBean upPaymentBean) {
        // A setting of 0 hides the type-0 tab row; any other value shows it.
        if (upPaymentBean.getOtherRecharge() == 0) {
            top_up_other_rl.setVisibility(View.GONE);
        } else {
            top_up_other_rl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean useEventBus() {
        // Opts this fragment in to event-bus delivery, which onEvent depends on.
        return true;
    }

    @Subscribe
    public void onEvent(PayEvent event) {
        switch (event.getMessage()) {
            case PAY_SUCCEED:
                // A completed payment on any child page ends the whole top-up screen.
                finish();
                break;
        }
    }
}
