/*
 * Shows one paged list of items waiting to enter the factory, for the loadType fixed when the
 * fragment is created, and fetches its pages through EnterFactoryPresenter. The presenter answers
 * with enterFactorySucceed for each page and with loadfinish when a request ends. Pull-to-refresh
 * resets pageNum to 1 and load-more adds one to it, and both ask for 20 rows. The first page
 * replaces the adapter's list, while later pages are appended. A load starts when the page is
 * visible and has no data, either from setUserVisibleHint or, if the view is not yet built, from
 * initView.
 */
package com.zaldelor.steward.ui.logistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.EnterFactoryAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.EnterFactoryBean;
import com.zaldelor.steward.bean.TransFerEnterFactoryBean;
import com.zaldelor.steward.pesenter.logistics.EnterFactoryPresenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.logistics.EnterFactoryView;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the logistics 入厂 tab (loadType 1 袋号, 2 订单, 3 衣物): the twin of LeverFactoryFragment.
 */
public class EnterFactoryFragment extends MvpFragment<EnterFactoryPresenter> implements EnterFactoryView {
    private MyLRecyclerView lrecyclerView;
    private View mEmptyView;
    /**
     * Page last requested, counted from 1; enterFactorySucceed reads it to decide whether a
     * response replaces the list or extends it, so it must not change between a request and its
     * answer.
     */
    private int pageNum;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private EnterFactoryAdapter factoryAdapter;
    /**
     * Starts as the list handed to the adapter, then holds whichever page arrived last;
     * setUserVisibleHint reads its size to decide whether to load.
     */
    private List<EnterFactoryBean.ListBean> mData;
    private int loadType;
    /**
     * Cached visibility hint, so initView can start the first load when the hint arrived before
     * the view existed.
     */
    private boolean isVisibleToUser;

    public static EnterFactoryFragment newInstance(int type) {
        EnterFactoryFragment fragment = new EnterFactoryFragment();
        // Set directly and also stored in the arguments; onCreateView reads the arguments back
        // with this field as the default, so the type survives re-creation when only the arguments
        // are restored.
        fragment.loadType = type;
        Bundle args = new Bundle();
        args.putInt("loadType", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected EnterFactoryPresenter createPresenter() {
        return new EnterFactoryPresenter(this, TAG);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Loads only when the page is shown and empty; before onCreateView, initData skips the
        // call because lrecyclerView is still null, and initView does the load instead.
        if (getUserVisibleHint() && isVisibleToUser && (mData == null || mData.size() == 0)) {
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            loadType = getArguments().getInt("loadType", loadType);
        }
        View view = inflater.inflate(R.layout.f_factory_layout, container, false);
        lrecyclerView = view.findViewById(R.id.f_factory_lrecycler);
        mEmptyView = view.findViewById(R.id.empty_view);
        return view;
    }

    @Override
    protected void initView() {
        // A fresh empty list is built each time the view is built, and the adapter receives it
        // together with loadType.
        mData = new ArrayList<>();
        initLinearRecyclerView(lrecyclerView);
        factoryAdapter = new EnterFactoryAdapter(getContext(), mData, loadType);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(factoryAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Refresh and load-more both ask for pages of 20, and enterFactorySucceed uses 20 as its
        // threshold for more pages, so the three values must change together.
        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.enterFactory(loadType, pageNum, 20);
        });
        lrecyclerView.setOnLoadMoreListener(() -> {
            pageNum++;
            mvpPresenter.enterFactory(loadType, pageNum, 20);
        });
        if (getUserVisibleHint() && isVisibleToUser) {
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    protected void initData() {
        // Null before onCreateView and after onDestroyView; forceToRefresh triggers the refresh
        // listener set in initView, which requests page 1.
        if (lrecyclerView != null) {
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    public void enterFactorySucceed(EnterFactoryBean mEnterFactoryBean) {
        // A null list becomes empty, so the size checks below never see null.
        mData = mEnterFactoryBean.getList() == null ? new ArrayList<>() : mEnterFactoryBean.getList();
        // Example: page 1 with 20 rows shows the list and enables load-more, and page 1 with 0
        // rows shows the empty view; page 3 with 7 rows appends them and sets no-more, because
        // fewer than 20 rows means no further page.
        if (1 == pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            factoryAdapter.setDataList(mData);
            lrecyclerView.setLoadMoreEnabled(mData.size() >= 20);
        } else {
            factoryAdapter.addAll(mData);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            lrecyclerView.setNoMore(mData.size() < 20);
        }
    }

    @Override
    public void enterTransFerSucceed(TransFerEnterFactoryBean tranfertBean) {
    }

    @Override
    public void loadfinish() {
        // Stops the refresh or load-more indicator that forceToRefresh or a pull started.
        lrecyclerView.refreshFinish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a later initData or setUserVisibleHint call skips the refresh instead of
        // touching a released view.
        lrecyclerView = null;
    }
}
