/*
 * Shows the paged list of orders found by a pick-up search, starting from the first page the
 * caller already fetched and asking the presenter for more pages on pull-to-refresh or
 * scroll-to-end. The page counter ties these together: the listeners change it before each
 * request, loadSuccess reads it to choose between replacing and appending, and loadFail rolls it
 * back. Tapping a row opens the order detail screen for that row's id.
 */
package com.zaldelor.steward.ui.function.pickClothing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.PickOrderListAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.OrdersListBean;
import com.zaldelor.steward.pesenter.pickClothing.PickListPresenter;
import com.zaldelor.steward.ui.function.ManageOrderDetailFragment;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.PickListView;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * description:取衣搜索订单界面
 */


public class PickListFragment extends MvpFragment<PickListPresenter> implements PickListView{
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;

    private Unbinder unbinder;

    private String searchValue;
    /**
     * First page of results, given to the adapter in initView without any request, so the list
     * shows what the search screen already loaded.
     */
    private List<OrdersListBean.PageInfoBean.ListBean> mData;

    public void setmData(List<OrdersListBean.PageInfoBean.ListBean> mData) {
        this.mData = mData;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    @Override
    protected PickListPresenter createPresenter() {
        return new PickListPresenter(this,TAG);
    }

    /**
     * 获取订单列表的Fragment对象
     * @param searchValue   搜索内容
     * @param mData         取衣列表数据
     * @return  取衣列表内容对象
     */
    public static PickListFragment getInstance(String searchValue, List<OrdersListBean.PageInfoBean.ListBean> mData) {
        PickListFragment fragment = new PickListFragment();
        fragment.setSearchValue(searchValue);
        fragment.setmData(mData);
        return fragment;
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("订单列表");
        viewTitleBar.setBackOnText(this, "");
        initLinearRecyclerView(lrecyclerView);
        listAdapter=new PickOrderListAdapter(getActivity(),mData);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Refresh resets to page 1 so that loadSuccess replaces the list instead of appending to
        // it; pages hold 20 orders.
        lrecyclerView.setOnRefreshListener(()->{
            pageNum = 1;
            mvpPresenter.pickTakeList(searchValue,pageNum,20);
        });
        // Load-more raises the page number before the request; if the request fails, loadFail
        // undoes the raise so that a retry asks for the same page.
        lrecyclerView.setOnLoadMoreListener(()->{
            pageNum++;
            mvpPresenter.pickTakeList(searchValue,pageNum,20);
        });
    }


    @Override
    protected void initListener() {
        //进入订单详情界面;
        mLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
                start(ManageOrderDetailFragment.newInstance(listAdapter.getDataList().get(position).getId()+""));
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_pick_list_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
         return view;
    }

    private int pageNum = 1;
    private PickOrderListAdapter listAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    @Override
    public void loadSuccess(OrdersListBean mOrdersList) {
        List<OrdersListBean.PageInfoBean.ListBean> mData;
        // A null list from the server is treated as an empty page, so the size checks below never
        // see null.
        if (mOrdersList.getPageInfo().getList()==null){
            mData=new ArrayList<>();
        }else {
            mData=mOrdersList.getPageInfo().getList();
        }
        // Page 1 replaces the data and shows the empty view when nothing came back; load-more
        // stays on only for a full page, e.g. 20 rows enables it and 7 rows disables it.
        if (1==pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            listAdapter.setDataList(mData);
            lrecyclerView.setLoadMoreEnabled(mData.size() >= 20);
        } else {
            // Later pages are appended; fewer than 20 rows, e.g. 5, marks the end of the list.
            listAdapter.addAll(mData);
            lrecyclerView.setNoMore(mData.size() < 20);
        }

    }

    @Override
    public void loadFail(String message) {
        // Only pages above 1 are rolled back, so a failed refresh leaves the counter at 1.
        if (pageNum > 1) pageNum--;
        T.show(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void loadfinish() {
        // Stops the list's refresh or load-more indicator once the presenter reports the request
        // has ended.
        lrecyclerView.refreshFinish();
    }
}
