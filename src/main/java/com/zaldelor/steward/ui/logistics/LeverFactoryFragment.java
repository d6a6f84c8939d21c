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
import com.zaldelor.steward.adapter.LeverFactoryAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.EnterFactoryBean;
import com.zaldelor.steward.bean.TransFerEnterFactoryBean;
import com.zaldelor.steward.pesenter.logistics.LeverFactoryPresenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.logistics.LeverFactoryView;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LeverFactoryFragment extends MvpFragment<LeverFactoryPresenter> implements LeverFactoryView {
    @BindView(R.id.f_factory_lrecycler)
    MyLRecyclerView lrecyclerView;
    private int pageNum;
    private Unbinder unbinder;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LeverFactoryAdapter factoryAdapter;
    @BindView(R.id.empty_view)
    View mEmptyView;
    private List<EnterFactoryBean.ListBean> mData;
    private int loadType;
    private boolean isVisibleToUser;

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    @Override
    protected LeverFactoryPresenter createPresenter() {
        return new LeverFactoryPresenter(this, this.TAG);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;

        if (this.getUserVisibleHint() && isVisibleToUser) {
            if (mData == null||mData.size()==0) {
                initData();
            }
        }

    }

    public static LeverFactoryFragment newInstance(int type) {
        LeverFactoryFragment enterFactoryFragment = new LeverFactoryFragment();
        enterFactoryFragment.setLoadType(type);
        Bundle args = new Bundle();
        args.putInt("loadType", type);
        enterFactoryFragment.setArguments(args);
        return enterFactoryFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            loadType = getArguments().getInt("loadType", loadType);
        }
        View view = inflater.inflate(R.layout.f_factory_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        initLinearRecyclerView(lrecyclerView);
        factoryAdapter = new LeverFactoryAdapter(getContext(), mData, loadType);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(factoryAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.leverFactory(loadType,pageNum, 20);
        });
        lrecyclerView.setOnLoadMoreListener(() -> {
            pageNum++;
            mvpPresenter.leverFactory(loadType,pageNum, 20);
        });

        if (this.getUserVisibleHint() && isVisibleToUser) {
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    protected void initData() {
        if (lrecyclerView != null) {
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    public void leverFactorySucceed(EnterFactoryBean mEnterFactoryBean) {
        mData = mEnterFactoryBean.getList() == null ? new ArrayList<>() : mEnterFactoryBean.getList();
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
    public void loadfinish() {
        lrecyclerView.refreshFinish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void leverTransSucceed(TransFerEnterFactoryBean mEnterFactoryBean) {

    }

}
