package com.zaldelor.steward.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.WaitingOrderAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.OrderDetailBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.WaitingOrderBean;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.dialog.OrderReceivDialogFragment;
import com.zaldelor.steward.eventbus.BatchEvent;
import com.zaldelor.steward.eventbus.WorkEvent;
import com.zaldelor.steward.listener.DialogSubmitListener;
import com.zaldelor.steward.pesenter.home.HomeJieDanPesenter;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.ui.address.AddresMapDetailsActivity;
import com.zaldelor.steward.ui.chat.ChatActivity;
import com.zaldelor.steward.ui.search.OrderCommonSearchActivity;
import com.zaldelor.steward.util.CJLog;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.HomeJieDanView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;
import com.zaldelor.steward.widget.StateButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Waiting-order list. When SaveParamets.getIsRest() is true, the order list is shown. Otherwise
 * the start-work layout is shown instead. Pages of 20 orders are fetched through the presenter.
 */
public class HomeJieDanFragment extends MvpFragment<HomeJieDanPesenter>
        implements HomeJieDanView {

    @BindView(R.id.wait_order_layout)
    FrameLayout waitOrderLayout;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;
    @BindView(R.id.search_ck)
    View search_ck;
    @BindView(R.id.start_work_btn)
    StateButton startWorkBtn;
    @BindView(R.id.woke_layout)
    RelativeLayout wokeLayout;
    @BindView(R.id.notification)
    RelativeLayout mNotification;
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.include_search_input)
    ClearEditText searchInput;
    @BindView(R.id.notification_count)
    TextView mNotificationText;

    private Unbinder unbinder;


    private List<WaitingOrderBean.ListBean> mData;
    private int pageNum;
    private int pos;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private boolean isVisibleToUser;

    private WaitingOrderAdapter mWaitingOrderAdapter;
    List<WaitingOrderBean.ListBean> newData = new ArrayList<>();

    @Override
    protected HomeJieDanPesenter createPresenter() {
        return new HomeJieDanPesenter(this, TAG);
    }

    public static HomeJieDanFragment getInstance() {
        HomeJieDanFragment homeJieDanFragment = new HomeJieDanFragment();
        return homeJieDanFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.f_home_jiedan_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void queryUnreadCntSucceed(Integer mCount) {
        // Any count above zero shows the banner with the count. Zero or below hides it and clears
        // the text.
        if (mCount>0){
            mNotification.setVisibility(View.VISIBLE);
            mNotificationText.setText(mCount+"条新消息");
        }else {
            mNotification.setVisibility(View.GONE);
            mNotificationText.setText("");
        }
    }

    /**
     * Loads only when the page becomes visible and no orders are held yet. This can run before
     * onCreateView, so initData checks lrecyclerView for null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (getUserVisibleHint() && isVisibleToUser) {
            if (mData == null || mData.size() == 0) {
                initData();
            }
        }
    }

    public void showMsgCount(int msgCount) {
        // Null-checked because this can be called while the view is unbound.
        if (viewTitleBar != null) {
            viewTitleBar.setBtMessageCount(msgCount);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeJieDanFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeJieDanFragment");
    }

    @Override
    public void initView() {
        // The search box is not focusable, so it never takes typing. A click opens the search
        // screen instead (see initListener).
        searchInput.setFocusable(false);
        viewTitleBar.setTitleText("待接单");
        viewTitleBar.setBtMessageDrawable(this);
        mData = new ArrayList<>();
        initLinearRecyclerView(lrecyclerView);
        mWaitingOrderAdapter = new WaitingOrderAdapter(getActivity(), mData);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mWaitingOrderAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        if (SaveParamets.getIsRest()) {
            lrecyclerView.forceToRefresh();
        }

        // A refresh always restarts from page 1. Load-more advances one page, with 20 orders per
        // page.
        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.waitOrder(pageNum, 20);
        });
        lrecyclerView.setOnLoadMoreListener(() -> {
            pageNum++;
            mvpPresenter.waitOrder(pageNum, 20);
        });
        if (getUserVisibleHint() && isVisibleToUser) {
            if (SaveParamets.getIsRest()) {
                lrecyclerView.forceToRefresh();
            }

        }
        setWaitingType();
        mvpPresenter.queryUnreadCnt();
    }

    @Override
    protected void initData() {
        if (lrecyclerView != null && SaveParamets.getIsRest()) {
            lrecyclerView.forceToRefresh();
        }

    }

    @OnClick(R.id.notification)
    public void onViewClicked(View view) {
        if (view.getId()==R.id.notification){
            startActivity(ChatActivity.newInstance(getContext()));
        }
    }

    @Override
    protected void initListener() {
        startWorkBtn.setOnClickListener(view -> {
            this.mvpPresenter.setWorkingState(false);

        });
        search_ck.setOnClickListener(view -> startActivity(OrderCommonSearchActivity.newIntent(getActivity(), 1)));
        searchInput.setOnClickListener(view -> startActivity(OrderCommonSearchActivity.newIntent(getActivity(), 1)));
        mWaitingOrderAdapter.setOnItemClickListener(position -> {
            mWaitingOrderAdapter.setPosI(position);
            // Item-click positions are one higher than the data index, so 1 is subtracted. The
            // child-click handler below uses its position unchanged.
            WaitingOrderBean.ListBean mitem = mWaitingOrderAdapter.getCount(position - 1);
            startActivity(OrderdetailFragment_A.newInstance(getContext(), mitem.getId()));
        });
        mWaitingOrderAdapter.setOnItemChildClickListener((id, position, item) -> {
            WaitingOrderBean.ListBean items = mWaitingOrderAdapter.getCount(position);
            switch (id) {
                //接受订单
                case R.id.sb_order_btn:
                    //先领单再跳出弹框
                    mvpPresenter.receiving(items);
                    break;
                //拒单
                case R.id.refuse_btn:
                    break;
                case R.id.address_rl:
                    // The map opens only when both the longitude and the latitude are non-empty.
                    if (!TextUtils.isEmpty(items.getTakeLng()) && !TextUtils.isEmpty(items.getTakeLat())) {
                        startActivity(AddresMapDetailsActivity.newInstance(getContext(), items.getTakeLng(), items.getTakeLat(), items.getTakeAddress()));
                    }
                    break;
            }


        });
    }

    public void setWaitingType() {
        if (SaveParamets.getIsRest()) {
            wokeLayout.setVisibility(View.GONE);
            waitOrderLayout.setVisibility(View.VISIBLE);
        } else {
            wokeLayout.setVisibility(View.VISIBLE);
            waitOrderLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void waitOrderSucceed(WaitingOrderBean mWaitingOrderBean) {
        // mData holds only the page just received, not the accumulated list. A null list counts as
        // empty.
        this.mData = mWaitingOrderBean.getList() == null ? new ArrayList<>() : mWaitingOrderBean.getList();
        // Page 1 replaces the adapter data. A full page of 20 enables load-more, and a page of 13
        // disables it.
        if (1 == pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            mWaitingOrderAdapter.setDataList(mData);
            lrecyclerView.setLoadMoreEnabled(mData.size() < 20 ? false : true);
        } else {
            // Later pages are appended. A page shorter than 20 marks the list as having no more.
            mWaitingOrderAdapter.addAll(mData);
            lrecyclerView.setNoMore(mData.size() < 20 ? true : false);
        }
    }

    @Override
    public void receivingSucceed(WaitingOrderBean.ListBean mListBean, String msg) {
        BatchEvent.postNoData(BatchEvent.Message.Msgcount);
        // The accepted order is removed by object match from the adapter's own list. The wrapping
        // LRecyclerViewAdapter is then notified so the list redraws.
        mWaitingOrderAdapter.getDataList().remove(mListBean);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        OrderReceivDialogFragment.createBuilder(getChildFragmentManager())
                .isReceivingSucceed(true)
                .orderId(mListBean.getId())
                .mDialogSubmitListener(mDialogSubmitListener)
                .show();
    }

    @Override
    public void receivingFail(String orderId, String msg) {

        OrderReceivDialogFragment.createBuilder(getChildFragmentManager())
                .isReceivingSucceed(false)
                .orderId(orderId)
                .errorMsg(msg)
                .mDialogSubmitListener(mDialogSubmitListener)
                .show();

    }


    /**
     * The dialog passes the order id as its message, and it is cast to String to open the order
     * detail.
     */
    private DialogSubmitListener mDialogSubmitListener = (parent, message) -> {
        CJLog.i("跳转订单详细");
        startActivity(OrderdetailFragment_A.newInstance(getContext(), (String) message));
    };

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void loadfinish() {
        lrecyclerView.refreshFinish();
    }

    @Override
    public void workStateSuccess(StringBean model) {
        // After a successful state change the flag is saved as true. The WorkEvent then switches
        // this and any other subscribed screen to the order list.
        SaveParamets.saveIsRest(true);
        WorkEvent.postNoData(WorkEvent.Message.WOKE_STATE);
    }

    /**
     * Re-applies the layout from the saved flag. The list reloads only when the order list is
     * showing.
     */
    @Subscribe
    public void onEvent(WorkEvent event) {
        switch (event.getMessage()) {
            case WOKE_STATE:
                setWaitingType();
                if (SaveParamets.getIsRest()) {
                    lrecyclerView.forceToRefresh();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Any OrderDetailBean event reloads the list, whatever the saved flag.
     */
    @Subscribe
    public void onEvent(OrderDetailBean remarkJson) {
        lrecyclerView.forceToRefresh();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, every bound view field is null, so code running later must not touch
        // them.
        unbinder.unbind();
    }
}
