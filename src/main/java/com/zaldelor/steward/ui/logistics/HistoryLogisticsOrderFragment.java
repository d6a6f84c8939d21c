/*
 * Shows one page of history logistics orders, filtered by an item type and a status type, in a
 * pull-to-refresh list. Requests go through HistoryOrderPersenter 20 rows at a time. Both types
 * are written to fields and to the arguments bundle, and onCreateView reads them back before the
 * adapter is built. A refresh resets pageNum to 1 and a load-more increments it;
 * historyOrderSucceed replaces the list for page 1 and appends rows for any later page. Loading
 * starts through forceToRefresh, either when the fragment becomes visible or when initData is
 * called.
 */
package com.zaldelor.steward.ui.logistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.HistoryLogisticsOrderAdapter;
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

public class HistoryLogisticsOrderFragment extends MvpFragment<HistoryOrderPersenter> implements HistoryOrderView {
    @BindView(R.id.history_order_lrecycler)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;
    private Unbinder unbinder;
    private HistoryLogisticsOrderAdapter orderAdapter;
    private List<EnterFactoryBean.ListBean> mData;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Sent with itemType on every load request and given to the adapter when it is built.
     */
    private int statusType;
    /**
     * Starts at 0 and is set to 1 by a refresh; historyOrderSucceed reads it to decide whether to
     * replace or append rows.
     */
    private int pageNum;
    private int itemType;
    /**
     * The last value passed to setUserVisibleHint, checked again in initView.
     */
    private boolean isVisibleToUser;


    /**
     * This may be called before initView. The value is kept, also in the arguments, and handed to
     * the adapter when the adapter is built.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
        // getInstance sets an empty bundle first, so the value is also stored there for
        // onCreateView.
        if (getArguments() != null) {
            getArguments().putInt("itemType", itemType);
        }
        // The adapter is null until initView; before that the field alone carries the value into
        // the adapter's constructor.
        if (orderAdapter!=null){
            orderAdapter.setItemType(itemType);
        }

    }

    /**
     * Unlike setItemType, this does not update an existing adapter; the adapter receives
     * statusType only when it is created.
     */
    public void setStatusType(int statusType) {
        this.statusType = statusType;
        if (getArguments() != null) {
            getArguments().putInt("statusType", statusType);
        }
    }

    @Override
    protected HistoryOrderPersenter createPresenter() {
        return new HistoryOrderPersenter(this, TAG);
    }
    public static HistoryLogisticsOrderFragment getInstance(int itemType, int statusType) {
        HistoryLogisticsOrderFragment fragment = new HistoryLogisticsOrderFragment();
        // The bundle must exist before the setters run, because each setter writes into it only
        // when getArguments is not null.
        fragment.setArguments(new Bundle());
        fragment.setItemType(itemType);
        fragment.setStatusType(statusType);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // The field value is the default, so a missing key leaves the value stored by the
            // setter unchanged.
            itemType = args.getInt("itemType", itemType);
            statusType = args.getInt("statusType", statusType);
        }
        View view = inflater.inflate(R.layout.f_history_order_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        initLinearRecyclerView(lrecyclerView);
        orderAdapter = new HistoryLogisticsOrderAdapter(getContext(), mData,itemType,statusType);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(orderAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        //下拉刷新
        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            // Refresh always asks for page 1 with 20 rows.
            mvpPresenter.loadLogisticsOrders(itemType,statusType, pageNum, 20);

        });
        //加载更多
        lrecyclerView.setOnLoadMoreListener(() -> {
            // Load-more asks for the next page, for example page 1 becomes 2.
            pageNum = pageNum + 1;
            mvpPresenter.loadLogisticsOrders(itemType,statusType, pageNum, 20);

        });
        // Covers the case where the fragment became visible before its view existed, when initData
        // found no list and did nothing.
        if (getUserVisibleHint()&&isVisibleToUser){
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    protected void initData() {

        // initData can run from setUserVisibleHint or from the activity before the view is bound
        // or after it is unbound, so a null list is skipped.
        if (lrecyclerView!=null){
            lrecyclerView.forceToRefresh();
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (getUserVisibleHint()&&isVisibleToUser){
            initData();
        }
    }
    @Override
    public void receiveNoTakeSucceed(WaitingOrderBean mWaitingOrderBean) {

    }

    @Override
    public void historyOrderSucceed(EnterFactoryBean mEnterFactoryBean) {
        // A null list in the response is treated as an empty one.
        mData = mEnterFactoryBean.getList()==null?new ArrayList<>():mEnterFactoryBean.getList();
        if (1 == pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            orderAdapter.setDataList(mData);
            // A full first page turns load-more on: 20 rows enable it, while 7 rows disable it.
            lrecyclerView.setLoadMoreEnabled(mData.size() >=20);
        } else {
            orderAdapter.addAll(mData);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // A later page with fewer than 20 rows, for example 12, marks the list as having no
            // more data.
            lrecyclerView.setNoMore(mData.size() <20);
        }

    }

    @Override
    public void historyTransFerSucceed(TransFerHistoryBean model) {

    }

    @Override
    public void loadfinish() {
        // Ends the refresh or load-more indicator once a request finishes.
        lrecyclerView.refreshFinish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base class has handled its own view teardown.
        unbinder.unbind();
    }
}
