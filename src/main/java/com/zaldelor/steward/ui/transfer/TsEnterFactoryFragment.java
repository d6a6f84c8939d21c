/*
 * Shows a paged list of transfer receipts loaded by EnterFactoryPresenter.transferEnterFactory for
 * one loadType, 20 rows per request. Loading starts only when the fragment is visible.
 * setUserVisibleHint calls initData when no rows are held, and initView forces a refresh if the
 * fragment was already visible before its views existed. enterTransFerSucceed uses pageNum to
 * replace the list on page 1 and to append on later pages. enterFactorySucceed is an empty
 * callback.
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
import com.zaldelor.steward.adapter.TransFerEnterFactoryAdapter;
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
 * 转厂接收列表
 */
public class TsEnterFactoryFragment extends MvpFragment<EnterFactoryPresenter> implements EnterFactoryView {


    @BindView(R.id.f_factory_lrecycler)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;
    private TransFerEnterFactoryAdapter factoryAdapter;
    /**
     * Chooses which list the presenter loads, and is also given to the adapter when it is built.
     */
    private int loadType;
    private int pageNum;
    private List<TransFerEnterFactoryBean.ListBean> mData;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private Unbinder unbinder;
    /**
     * Keeps the last visibility hint so that initView, which may run after setUserVisibleHint, can
     * start the first load.
     */
    private boolean isVisibleToUser;

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    @Override
    protected EnterFactoryPresenter createPresenter() {
        return new EnterFactoryPresenter(this, TAG);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // mData holds only the last page received, so when the first page came back empty, every
        // return to visibility refreshes again.
        if (this.getUserVisibleHint() && isVisibleToUser) {
            if (mData == null || mData.size() == 0) {
                initData();
            }
        }
    }

    /**
     * loadType is held in a field and in the arguments Bundle. It goes to the adapter and to
     * every page request.
     */
    public static TsEnterFactoryFragment newInstance(int loadType) {
        TsEnterFactoryFragment enterFactoryFragment = new TsEnterFactoryFragment();
        enterFactoryFragment.setLoadType(loadType);
        Bundle args = new Bundle();
        args.putInt("loadType", loadType);
        enterFactoryFragment.setArguments(args);
        return enterFactoryFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The arguments win over the field, so loadType survives the system recreating the
            // fragment without calling newInstance.
            loadType = getArguments().getInt("loadType", loadType);
        }
        View view = inflater.inflate(R.layout.f_factory_layout, container, false);
        // The unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        initLinearRecyclerView(lrecyclerView);
        factoryAdapter = new TransFerEnterFactoryAdapter(getContext(), mData, loadType);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(factoryAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.transferEnterFactory(loadType, pageNum, 20);
        });
        lrecyclerView.setOnLoadMoreListener(() -> {
            pageNum++;
            mvpPresenter.transferEnterFactory(loadType, pageNum, 20);
        });
        // Covers the case where the fragment became visible before onCreateView, when initData
        // could not yet refresh.
        if (this.getUserVisibleHint() && isVisibleToUser) {
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    protected void initData() {
        // Before the views are bound this does nothing, which is why initView checks visibility
        // again.
        if (lrecyclerView != null) {
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    public void enterFactorySucceed(EnterFactoryBean mEnterFactoryBean) {

    }

    @Override
    public void loadfinish() {
        lrecyclerView.refreshFinish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets lrecyclerView and mEmptyView to null, so no view callback may touch them
        // after this point.
        unbinder.unbind();
    }

    @Override
    public void enterTransFerSucceed(TransFerEnterFactoryBean mEnterFactoryBean) {
        // A null list becomes an empty one, and a first page of 20 rows enables load-more.
        mData = mEnterFactoryBean.getList() == null ? new ArrayList<>() : mEnterFactoryBean.getList();
        if (1 == pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            factoryAdapter.setDataList(mData);
            lrecyclerView.setLoadMoreEnabled(mData.size() >= 20);
        } else {
            factoryAdapter.addAll(mData);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // A later page with fewer than 20 rows, for example 5, marks the end of the list.
            lrecyclerView.setNoMore(mData.size() < 20);
        }
    }
}
