/*
 * Shows one paged list of history orders for the load type given at creation, fetched through
 * HistoryOrderPersenter in pages of 20. Pull-to-refresh resets to page 1 and load-more moves to
 * the next page; receiveNoTakeSucceed either replaces the list and reports the total to the
 * listener, or appends to it. The first fetch waits until the page is both created and visible,
 * which is why setUserVisibleHint, initView and initData each check for the other's state.
 */
package com.zaldelor.steward.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.HistoryOrderAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.EnterFactoryBean;
import com.zaldelor.steward.bean.TransFerHistoryBean;
import com.zaldelor.steward.bean.WaitingOrderBean;
import com.zaldelor.steward.pesenter.me.HistoryOrderPersenter;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.me.HistoryOrderView;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史订单二级页面
 */

public class HistoryOrderFragment extends MvpFragment<HistoryOrderPersenter> implements HistoryOrderView {

    private Unbinder unbinder;
    @BindView(R.id.history_order_lrecycler)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;

    /**
     * Holds the rows of the most recent response, not the growing list; the adapter keeps the full
     * list.
     */
    private List<WaitingOrderBean.ListBean> mData;
    private HistoryOrderAdapter orderAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Starts at 0 and every refresh sets it to 1, so page counting always begins at a refresh.
     */
    private int pageNum;
    private int loadType;
    /**
     * Copy of the last visibility hint, read by initView when the hint arrived before the views
     * existed.
     */
    private boolean isVisibleToUser;

    private HistoryOrderCountListener listener;

    public void setListener(HistoryOrderCountListener listener) {
        this.listener = listener;
    }

    @Override
    protected HistoryOrderPersenter createPresenter() {
        return new HistoryOrderPersenter(this, TAG);
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public static HistoryOrderFragment getInstance(int type, HistoryOrderCountListener listener) {
        HistoryOrderFragment fragment = new HistoryOrderFragment();
        fragment.setLoadType(type);
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_history_order_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        initLinearRecyclerView(lrecyclerView);
        orderAdapter = new HistoryOrderAdapter(getContext(), mData, loadType);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(orderAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);

        // All three requests use 20, which matches the size checks in receiveNoTakeSucceed.
        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.loadOrders(loadType, pageNum, 20);
        });
        lrecyclerView.setOnLoadMoreListener(() -> {
            pageNum++;
            mvpPresenter.loadOrders(loadType, pageNum, 20);
        });
        // Covers the case where the pager marked this page visible before its views were bound, so
        // initData found no list and did nothing.
        if (getUserVisibleHint() && isVisibleToUser) {
            lrecyclerView.forceToRefresh();
        }
    }



    @Override
    protected void initData() {
        // Null before the views are bound; in that case initView starts the refresh instead.
        if (lrecyclerView != null) {
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    protected void initListener() {
        mLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            // getCount here returns the row at position, and its id opens the order detail screen.
            WaitingOrderBean.ListBean mitem = orderAdapter.getCount(position);
            startActivity(OrderdetailFragment_A.newInstance(getContext(), mitem.getId()));
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (getUserVisibleHint() && isVisibleToUser) {
            // Fetches only when the last response had no rows, so returning to a page that already
            // shows data does not reload it.
            if (mData == null || mData.size() == 0) {
                initData();
            }
        }
    }

    @Override
    public void receiveNoTakeSucceed(WaitingOrderBean mWaitingOrderBean) {
        // A missing list counts as empty, so the size checks below never see null.
        mData = mWaitingOrderBean.getList() == null ? new ArrayList<>() : mWaitingOrderBean.getList();
        if (1 == pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            orderAdapter.setDataList(mData);
            // A full first page of 20 rows turns load-more on; a first page of 12 rows turns it
            // off.
            lrecyclerView.setLoadMoreEnabled(mData.size() >= 20);
            if (null != listener) {
                listener.backCount(loadType, mWaitingOrderBean.getTotal());
            }
        } else {
            orderAdapter.addAll(mData);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // A short page, such as 7 rows, marks the end; exactly 20 rows leaves load-more on for
            // another request.
            lrecyclerView.setNoMore(mData.size() < 20);
        }
    }

    @Override
    public void historyOrderSucceed(EnterFactoryBean model) {

    }

    @Override
    public void historyTransFerSucceed(TransFerHistoryBean model) {

    }

    @Override
    public void loadfinish() {
        // Stops the list's pull-to-refresh indicator.
        lrecyclerView.refreshFinish();
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and releases this binding, which may happen only once per
        // onCreateView.
        unbinder.unbind();
    }

    /**
     * Receives the total from a first-page response, together with the load type that produced it.
     */
    public interface HistoryOrderCountListener {
        void backCount(int type, int count);
    }
}
