/*
 * Shows a paged list of transfer history orders for one pair of bizType and type values. The
 * values given to getInstance are stored in fields and in the arguments bundle, and onCreateView
 * reads them back from the bundle. A pull-to-refresh sets pageNum to 1 and load-more increments
 * it; both ask the presenter for 20 rows. The presenter answers through historyTransFerSucceed and
 * loadfinish. Page 1 replaces the list and toggles the empty view, while later pages are appended.
 */
package com.zaldelor.steward.ui.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.HistoryTransferOrderAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.EnterFactoryBean;
import com.zaldelor.steward.bean.TransFerHistoryBean;
import com.zaldelor.steward.bean.WaitingOrderBean;
import com.zaldelor.steward.pesenter.me.HistoryOrderPersenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.me.HistoryOrderView;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 周转进入历史订单
 */

public class HistoryTransferOrderFragment extends MvpFragment<HistoryOrderPersenter> implements HistoryOrderView {
    @Override
    protected HistoryOrderPersenter createPresenter() {
        return new HistoryOrderPersenter(this, TAG);
    }
    /**
     * bizType and type are the filter pair sent with every load.
     */
    public static HistoryTransferOrderFragment getInstance(int bizType,int type) {
        HistoryTransferOrderFragment fragment = new HistoryTransferOrderFragment();
        // The bundle must exist before the setters run, because they store the values in it only
        // when getArguments is non-null.
        fragment.setArguments(new Bundle());
        fragment.setBizType(bizType);
        fragment.setType(type);
        return fragment;
    }
    /**
     * Latest hint passed to setUserVisibleHint; initView uses it to catch up on a hint that came
     * before the list existed.
     */
    private boolean isVisibleToUser;
    @BindView(R.id.history_order_lrecycler)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private List<TransFerHistoryBean.ListBean> mData;
    private HistoryTransferOrderAdapter orderAdapter;
    /**
     * Stays 0 until the first refresh sets it to 1; historyTransFerSucceed uses it to choose
     * between replacing and appending.
     */
    private int pageNum;
    private Unbinder unbinder;
    private int bizType;
    private int type;

    /**
     * May be called before initView. Then only the field and arguments are set, and the adapter
     * gets the value when initView creates it.
     */
    public void setBizType(int bizType) {
        this.bizType = bizType;
        if (getArguments() != null) {
            getArguments().putInt("bizType", bizType);
        }
        if (orderAdapter != null){
            orderAdapter.setBizType(bizType);
        }
    }

    public void setType(int type) {
        this.type = type;
        if (getArguments() != null) {
            getArguments().putInt("type", type);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Falls back to the current field when a key is missing.
            bizType = args.getInt("bizType", bizType);
            type = args.getInt("type", type);
        }
        View view = inflater.inflate(R.layout.f_history_order_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        initLinearRecyclerView(lrecyclerView);
        // The adapter gets bizType here; later changes reach it through setBizType.
        orderAdapter = new HistoryTransferOrderAdapter(getContext(), mData, bizType,type);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(orderAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.loadTransferOrders(bizType,type,pageNum, 20);
        });
        lrecyclerView.setOnLoadMoreListener(() -> {
            // Incremented before the request; after page 1 returns 20 rows, the next request asks
            // for page 2.
            pageNum++;
            mvpPresenter.loadTransferOrders(bizType,type, pageNum, 20);
        });

        // If the fragment became visible before its list was bound, initData found no list then,
        // so the first refresh starts here.
        if (getUserVisibleHint() && isVisibleToUser) {
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    protected void initData() {
        // The activity may call this before the view exists or after unbind nulls the list, so the
        // guard skips the refresh.
        if (lrecyclerView != null) {
            lrecyclerView.forceToRefresh();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (getUserVisibleHint() && isVisibleToUser) {
            initData();
        }
    }

    @Override
    public void receiveNoTakeSucceed(WaitingOrderBean mWaitingOrderBean) {

    }

    @Override
    public void historyOrderSucceed(EnterFactoryBean mEnterFactoryBean) {

    }

    @Override
    public void historyTransFerSucceed(TransFerHistoryBean mEnterFactoryBean) {
        // A null list becomes empty; mData holds only the rows of this response, not the whole
        // list.
        mData = mEnterFactoryBean.getList() == null ? new ArrayList<>() : mEnterFactoryBean.getList();
        if (1 == pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            orderAdapter.setDataList(mData);
            // Load-more is enabled only for a full first page: 20 rows enable it, 7 rows do not.
            lrecyclerView.setLoadMoreEnabled(mData.size() >= 20);
        } else {
            orderAdapter.addAll(mData);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // A later page with fewer than 20 rows marks the end of the list.
            lrecyclerView.setNoMore(mData.size() < 20 ? true : false);
        }
    }

    @Override
    public void loadfinish() {
        // Ends the refresh or load-more indicator once the request completes.
        lrecyclerView.refreshFinish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
