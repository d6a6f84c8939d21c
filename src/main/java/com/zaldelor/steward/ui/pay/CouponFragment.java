/*
 * Shows the coupons that can apply to one order and lets the user apply, cancel or redeem one,
 * passing the choice back to the fragment that opened it. Each refresh, whether pulled, forced
 * when the page becomes visible or requested through the coupon listener, runs the order unlock
 * request once and then loads the coupon list. Item taps send an apply or cancel request and, on
 * success, flip the tapped coupon's check flag so that at most one stays checked. Leaving by back
 * reads the checked coupon from the adapter and returns its amount, id and balance flag as the
 * fragment result.
 */
package com.zaldelor.steward.ui.pay;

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

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.CouponsAdapter;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.Coupons;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.dialog.CouponDuiHuanDialogFragment;
import com.zaldelor.steward.listener.CouponListener;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.MyLRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponFragment extends BaseFragment implements OnItemClickListener, CouponListener {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_views)
    MyLRecyclerView recyclerViews;
    @BindView(R.id.right_print)
    TextView rightPrint;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    private String orderId;
    private String couponId;
    private String userId;

    /**
     * The bundle keys do not follow the parameter order: orderId goes under ARG_PARAM1, couponId
     * under ARG_PARAM2 and userId under "param3". onCreate must read the same keys.
     */
    public static CouponFragment newInstance(String orderId, String userId, String couponId) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, orderId);
        args.putString(ARG_PARAM2, couponId);
        args.putString("param3", userId);
        fragment.setArguments(args);
        return fragment;
    }

    private CouponsAdapter mCouponsAdapter;
    private View view;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private List<Coupons> mCoupons = new ArrayList<>();
    /**
     * Becomes true only after an unlock request succeeds, so later refreshes skip the unlock call.
     * If the unlock fails it stays false, and the next refresh tries the unlock again.
     */
    private boolean isUndeblocking = false;
    private OnRefreshListener mOnRefreshListener = () -> {
        if (!isUndeblocking)
            unlockOrder();
        else
            couponList();
    };
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getString(ARG_PARAM1);
            couponId = getArguments().getString(ARG_PARAM2);
            userId = getArguments().getString("param3");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_coupon, container, false);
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
    protected void initView() {
        rightPrint.setVisibility(View.VISIBLE);
        rightPrint.setText("兑换优惠码");
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        title.setText("优惠券列表");

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dp_10)
                .setColorResource(R.color.transparent)
                .build();
        View mEmptyView = view.findViewById(R.id.empty_view);
        recyclerViews.setEmptyView(mEmptyView);
        // The list must be attached before initListener runs, because that method registers the
        // click and refresh listeners on these objects.
        initLinearRecyclerView(recyclerViews);
        mCouponsAdapter = new CouponsAdapter(getActivity(), mCoupons);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mCouponsAdapter);
        recyclerViews.setAdapter(mLRecyclerViewAdapter);
        recyclerViews.addItemDecoration(divider);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs the full refresh listener each time the page becomes visible, so the list is
        // reloaded on every return to it.
        recyclerViews.forceToRefresh();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mLRecyclerViewAdapter.setOnItemClickListener(this);
        recyclerViews.setOnRefreshListener(mOnRefreshListener);
    }

    /**
     * 获取优惠券列表
     */
    public void couponList() {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().couponList(Constant.createParameter(mHashMap)), new ApiCallback<Coupons>(TAG) {

            @Override
            public void onSuccess(Coupons model) {
                // When a couponId was passed in or chosen earlier, the matching coupon is marked
                // usable and checked before the data reaches the adapter. A coupon already applied
                // to the order therefore shows as selected even if the server returns it as not
                // usable.
                if (model.getHttpCode() == 200) {
                    if (!CheckUtils.isEmpty(couponId)) {
                        for (Coupons coupons : model.getData()) {
                            if (coupons.getId().equals(couponId)) {
                                coupons.setEnableUse(1);
                                coupons.setCheck(true);
                            }
                        }
                    }
                    mCouponsAdapter.setDataList(model.getData());
                } else T.show(model.getMsg());
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
                // Ends the pull-to-refresh animation for the whole unlock-then-list chain.
                recyclerViews.refreshFinish();
            }
        });
    }

    /**
     * 解锁订单
     */
    public void unlockOrder() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().unlockOrder(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {

            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    isUndeblocking = true;
                    // couponList starts here, inside the unlock success callback, so the list
                    // loads only after the order has been unlocked.
                    couponList();
                } else T.show(model.getMsg());
            }

            @Override
            public void onFinish() {
                // After a successful unlock, couponList's onFinish ends the refresh animation, so
                // it is left running here. On failure nothing else is pending, so the animation is
                // stopped here.
                if (!isUndeblocking)
                    recyclerViews.refreshFinish();
            }
        });
    }

    /**
     * @param isNoUsecoupon 为true时取消使用优惠券，否则使用该优惠券
     */
    public void couponInfo(boolean isNoUsecoupon, Coupons mitem, int pos) {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        Observable<StringBean> observable = null;
        // Tapping a checked coupon sends the cancel request with only the order id. Tapping an
        // unchecked one sends the apply request, which also carries the coupon's id as relId.
        if (isNoUsecoupon) {
            mHashMap.put("orderId", orderId);
            observable = apiStores().canCouponInfo(Constant.createParameter(mHashMap));
        } else {
            mHashMap.put("orderId", orderId);
            mHashMap.put("relId", mitem.getId());
            observable = apiStores().userCouponInfo(Constant.createParameter(mHashMap));
        }
        addSubscription(observable, new ApiCallback<StringBean>(TAG) {

            @Override
            public void onSuccess(StringBean model) {
                if (model.getHttpCode() == 200) {
                    // The check flag changes only after the server accepts, so a failed request
                    // leaves the selection as it was. couponId follows the new state, set to the
                    // coupon id when checked and an empty string when cleared.
                    mitem.setCheck(!mitem.isCheck());
                    couponId = mitem.isCheck() ? mitem.getId() : "";
                    if (mitem.isCheck()) {
                        List<Coupons> mData = mCouponsAdapter.getDataList();
                        // With coupons A, B and C and pos 1, a successful apply on B clears A and
                        // C, which keeps the list to a single selection.
                        for (int j = 0; j < mData.size(); j++) {
                            if (pos != j) {
                                mData.get(j).setCheck(false);
                            }
                        }
                    }
                    mCouponsAdapter.notifyDataSetChanged();
                } else T.show(model.getMsg());
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 使用优惠券
     */
    public void userCouponInfo(Coupons mCoupons) {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("orderId", orderId);
        mHashMap.put("relId", mCoupons.getId());
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().userCouponInfo(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {

            @Override
            public void onSuccess(StringBean model) {
                // On success the coupon's amount goes under "param1" and its id under "param2" as
                // the result, and the page closes. Unlike the back path, no "param3" is set here.
                if (model.getHttpCode() == 200) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("param1", mCoupons.getAmount());
                    mBundle.putString("param2", mCoupons.getId());
                    setFragmentResult(RESULT_OK, mBundle);
                    finish();
                } else T.show(model.getMsg());
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.right_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressedSupport();
                break;
            case R.id.right_print:
                // The redeem dialog gets the user id and this fragment as its CouponListener, so
                // it can trigger refreshList.
                CouponDuiHuanDialogFragment duiHuanDialogFragment = CouponDuiHuanDialogFragment.newInstance(userId, this);
                duiHuanDialogFragment.show(getFragmentManager(), CouponDuiHuanDialogFragment.class.getName());
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // If the list was never built, back is consumed without setting any result.
        if (mCouponsAdapter == null) {
            return true;
        }
        List<Coupons> mData = mCouponsAdapter.getDataList();
        Coupons mCoupons = null;
        // Takes the last checked coupon in list order. couponInfo normally leaves at most one
        // checked.
        for (Coupons coupons : mData) {
            if (coupons.isCheck()) {
                mCoupons = coupons;
            }
        }


        Bundle mBundle = new Bundle();
        // With no checked coupon the result is amount 0, an empty id and balance flag 1. A checked
        // coupon supplies its own amount, id and getUseBalance value.
        mBundle.putInt("param1", mCoupons != null ? mCoupons.getAmount() : 0);
        mBundle.putString("param2", mCoupons != null ? mCoupons.getId() : "");
        mBundle.putInt("param3", mCoupons != null ? mCoupons.getUseBalance() : 1);
        setFragmentResult(RESULT_OK, mBundle);
        finish();
        return true;
    }

    @Override
    public void onItemClick(View view, int position) {
        Coupons mItem = mCouponsAdapter.getItem(position);
        if (!CheckUtils.isNull(mItem)) {
            // Coupons not marked usable ignore taps. For usable ones, the current check state
            // decides between cancel (checked) and apply (unchecked).
            if (mItem.getEnableUse()) {
                couponInfo(mItem.isCheck(), mItem, position);
            }
        }
    }

    @Override
    public void refreshList() {
        // Uses the same path as a pull refresh, so the unlock step runs again only if it has not
        // yet succeeded.
        recyclerViews.forceToRefresh();
    }
}
