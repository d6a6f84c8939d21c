/*
 * Shows a paged list of recharge options for a user and opens TopUpPayActivity with the tapped
 * item's amount. Pull-to-refresh and load-more call the presenter's topUpZaiXian with a page
 * number and a page size of 20. The presenter answers through listSucceed and loadfinish. pageNum
 * is shared between the listeners and listSucceed, which uses it to choose between replacing and
 * appending the rows. Each time the fragment becomes visible with no data, it forces a refresh.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.TopUpZaiXianAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.RechargeBean;
import com.zaldelor.steward.pesenter.valetRunners.TopUpZaiXianPresenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.valetRunners.TopUpZaiXianView;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TopUpZaiXianFragment
		extends MvpFragment<TopUpZaiXianPresenter>
		implements TopUpZaiXianView {
	private Unbinder unbinder;
	@BindView( R.id.f_t_zaixian_lrecycler )
	MyLRecyclerView lrecyclerView;
	@BindView( R.id.empty_view )
	View mEmptyView;
	//数据参数
	private List<RechargeBean> mData;
	/**
	 * Set to 1 on refresh and incremented on load-more. listSucceed reads it when the response
	 * arrives to decide between replacing and appending.
	 */
	private int pageNum;
	private LRecyclerViewAdapter mLRecyclerViewAdapter;
	private TopUpZaiXianAdapter zaiXianAdapter;
	private String userId;

	/**
	 * userId is kept in this field and, through newInstance, in the arguments.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public static TopUpZaiXianFragment newInstance(String userId) {
		TopUpZaiXianFragment  fragment = new TopUpZaiXianFragment ();
		fragment.setUserId(userId);
		Bundle args = new Bundle();
		args.putString("userId", userId);
		fragment.setArguments(args);
		return fragment;
	}
	@Override protected TopUpZaiXianPresenter createPresenter() {
		return new TopUpZaiXianPresenter(this, TAG);
	}


	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
		if (getArguments() != null) {
			// The default argument keeps the value from setUserId if the arguments lack the key.
			userId = getArguments().getString("userId", userId);
		}
		View view = inflater.inflate(R.layout.fragment_top_up_zaixian, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override protected void initView() {
		mData = new ArrayList<>();
		initLinearRecyclerView(lrecyclerView);
		zaiXianAdapter = new TopUpZaiXianAdapter(getContext(),mData);
		mLRecyclerViewAdapter = new LRecyclerViewAdapter(zaiXianAdapter);
		lrecyclerView.setAdapter(mLRecyclerViewAdapter);
		// The refresh resets to page 1, so the response goes through the replacing branch of
		// listSucceed.
		lrecyclerView.setOnRefreshListener(() -> {
			pageNum = 1;
			mvpPresenter.topUpZaiXian(pageNum, 20);
		});
		lrecyclerView.setOnLoadMoreListener(() -> {
			pageNum++;
			mvpPresenter.topUpZaiXian(pageNum, 20);
		});
	}

	@Override protected void initListener() {
		// The reported position is one higher than the data index, so the code subtracts one
		// before reading the item.
		zaiXianAdapter.setOnItemClickListener(position -> {
			getActivity().startActivity(
					TopUpPayActivity.newInstance(
							getActivity(),
							zaiXianAdapter.getItem(position - 1).getAmount()+"",
							userId,
							1)
			);
		});
	}

	@Override public void onSupportVisible() {
		super.onSupportVisible();
		initData();
	}

	@Override protected void initData() {
		if (mData == null || mData.size() == 0) {
			lrecyclerView.forceToRefresh();
		}
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override public void loadfinish() {
		lrecyclerView.refreshFinish();
	}

	@Override public void listSucceed(List<RechargeBean> model) {
		// mData holds only the page just received, not the whole list. This is the value initData
		// checks for emptiness.
		mData = model == null ? new ArrayList<>(): model;
		if (1 == pageNum) {
			mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
			zaiXianAdapter.setDataList(mData);
			// Load-more is enabled only when the first page is full. For example, 12 rows disable
			// it and 20 rows enable it.
			lrecyclerView.setLoadMoreEnabled(mData.size() >= 20);
		} else {
			zaiXianAdapter.addAll(model);
			mLRecyclerViewAdapter.notifyDataSetChanged();
			// A short later page ends paging. For example, page 3 with 5 rows gives 5 < 20, so
			// setNoMore(true) is called.
			lrecyclerView.setNoMore(mData.size() < 20);
		}
	}

}
