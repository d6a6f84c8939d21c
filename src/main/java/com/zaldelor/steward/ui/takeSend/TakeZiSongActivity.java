/*
 * Lists store-delivery orders twenty per page through TakePartStateTabPresenter.storeList, in one
 * of two modes taken from the hasTransNo extra. Mode 0 adds a title-bar button that opens this
 * screen again in mode 1. Refresh and load-more set pageNum, which receiveDataSucceed reads to
 * replace or append rows. Submitting the waybill dialog for a row removes that order from the list
 * shown.
 */
package com.zaldelor.steward.ui.takeSend;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.ZiSongDataAdapter;
import com.zaldelor.steward.base.MvpActivity;
import com.zaldelor.steward.bean.WaitingOrderBean;
import com.zaldelor.steward.dialog.AddWaybillNumberDialogFragment;
import com.zaldelor.steward.listener.DialogSubmitListener;
import com.zaldelor.steward.listener.OnItemChildClickListener;
import com.zaldelor.steward.pesenter.takeSend.TakePartStateTabPresenter;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.TakePartStateTabView;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TakeZiSongActivity extends MvpActivity<TakePartStateTabPresenter> implements TakePartStateTabView {
	@BindView(R.id.viewTitleBar)
	FGToolbar mViewTitleBar;
	@BindView(R.id.empty_view)
	View mEmptyView;
	@BindView(R.id.my_lrecycler_view)
	MyLRecyclerView mLRecyclerView;

	private int pageNum;
	private LRecyclerViewAdapter mLRecyclerViewAdapter;
	private ZiSongDataAdapter ziSongDataAdapter;
	/**
	 * The mode comes from the launching intent and defaults to 0 when absent; it is also passed to
	 * the adapter and to every storeList request.
	 */
	private int hasTransNo;

	@Override
	protected TakePartStateTabPresenter createPresenter() {
		return new TakePartStateTabPresenter(this,TAG);
	}

	/**
	 * The extra key must match the one read in initView.
	 */
	public static Intent newIntent(Context context, int hasTransNo) {
		Intent intent = new Intent(context, TakeZiSongActivity.class);
		intent.putExtra("hasTransNo",hasTransNo);
		return intent;
	}


	@Override
	protected int getLayout() {
		return R.layout.fragment_take_guoqi_tab;
	}

	@Override
	protected void initView() {
		hasTransNo = getIntent().getIntExtra("hasTransNo",0);
		mViewTitleBar.setBackOnText(this,"");
		if(hasTransNo == 0){
			mViewTitleBar.setTitleText("自送门店");
			// The button starts a new instance in mode 1 using the application context; mode 1
			// adds no such button, so the chain stops there.
			mViewTitleBar.setRightOnText(v->startActivity(newIntent(getApplicationContext(),1)),"已录运单号");
		}else {
			mViewTitleBar.setTitleText("已录运单号");
		}
		initLinearRecyclerView(mLRecyclerView);
		// Refresh restarts at page 1, and load-more asks for the next page; both send the current
		// mode.
		mLRecyclerView.setOnRefreshListener(() -> {
			pageNum = 1;
			mvpPresenter.storeList(String.valueOf(pageNum),String.valueOf(20),hasTransNo);
		});
		mLRecyclerView.setOnLoadMoreListener(() -> {
			pageNum ++ ;
			mvpPresenter.storeList(String.valueOf(pageNum), String.valueOf(20),hasTransNo);
		});
		// The adapter is built before forceToRefresh so the first response has a list to fill.
		initAdapter();
		mLRecyclerView.forceToRefresh();
	}

	/**
	 * 加载
	 */
	private void initAdapter() {
		initLinearRecyclerView(mLRecyclerView);
		List<WaitingOrderBean.ListBean> dataList = new ArrayList<>();
		ziSongDataAdapter = new ZiSongDataAdapter(this,dataList,hasTransNo);
		mLRecyclerViewAdapter = new LRecyclerViewAdapter(ziSongDataAdapter);
		mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
		mLRecyclerViewAdapter.setOnItemClickListener(mOnItemClickListener);
		setItemChildListener();
	}

	private OnItemClickListener  mOnItemClickListener = (view, position) -> {
		WaitingOrderBean.ListBean listBean = ziSongDataAdapter.getCount(position);
		String orderId = listBean.getId();
		// Rows whose id CheckUtils reports as empty open nothing.
		if(!CheckUtils.isEmpty(orderId)){
			Intent intent = OrderdetailFragment_A.newInstance(this, orderId);
			startActivity(intent);
		}
	};

	/*
	 * @Description 单项item中的控件的点击事件
	 */
	public void setItemChildListener() {
		ziSongDataAdapter.setOnItemChildClickListener(mOnItemChildClick);
	}

	private OnItemChildClickListener mOnItemChildClick = new OnItemChildClickListener() {
		@Override
		public void onChildItemClick(int id, int pos, Object o) {
			// Takes the row from the click's object argument rather than from pos, and keeps it in
			// mTakeItem for the dialog callback.
			mTakeItem = (WaitingOrderBean.ListBean) o;

			switch (id) {
				case R.id.sb_add_waybill:
					//设置单号
					AddWaybillNumberDialogFragment.createBuilder(getSupportFragmentManager())
							.orderId(mTakeItem.getId())
							.mListener(mDialogSubmitListener)
							.show();
					break;
				default:
					break;
			}
		}

	};

	/**
	 * Submitting the waybill dialog removes from the list the row last passed to
	 * mOnItemChildClick.
	 */
	private DialogSubmitListener mDialogSubmitListener = new DialogSubmitListener() {
		@Override
		public void onSubmitClick(int parent, Object message) {
			//确认接单
			receivingSucceed(mTakeItem,"");
		}
	};

	public WaitingOrderBean.ListBean mTakeItem;

	/**
	 * 设置接单成功
	 */
	@Override
	public void receivingSucceed(WaitingOrderBean.ListBean mListBean, String msg) {
		// Matches ids with TextUtils.equals, which also treats two null ids as equal. Each match
		// is removed from the inner adapter, and the wrapping LRecyclerViewAdapter, the one set on
		// the list, is told to redraw.
		List<WaitingOrderBean.ListBean> mData = ziSongDataAdapter.getDataList();
		for (int i = 0; i < mData.size(); i++) {
			WaitingOrderBean.ListBean itemBean = mData.get(i);
			if (TextUtils.equals(mListBean.getId(), itemBean.getId())) {
				//移除该条目
				ziSongDataAdapter.remove(i);
				mLRecyclerViewAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 设置信息列表数据
	 */
	@Override
	public void receiveDataSucceed(WaitingOrderBean mWaitingOrderBean) {
		// A null response leaves both the list and the empty view untouched.
		if (mWaitingOrderBean == null){
			return;
		}

		// Page 1 replaces the rows and enables load-more only for a full page of 20. On later
		// pages a null list ends paging, and otherwise rows are appended: 20 rows keep paging
		// open, while 5 rows mark the end.
		if (1 == pageNum) {
			if(mWaitingOrderBean.getList() == null || mWaitingOrderBean.getList().size() == 0){
				mEmptyView.setVisibility(View.VISIBLE);
				ziSongDataAdapter.clear();
			}else {
				mEmptyView.setVisibility(View.GONE);
				ziSongDataAdapter.setDataList(mWaitingOrderBean.getList());
				mLRecyclerView.setLoadMoreEnabled(mWaitingOrderBean.getList().size() >= 20);
			}
		} else {
			if (mWaitingOrderBean.getList() == null) {
				mLRecyclerView.setNoMore(true);
			} else {
				ziSongDataAdapter.addAll(mWaitingOrderBean.getList());
				mLRecyclerView.setNoMore(mWaitingOrderBean.getList().size() < 20);
			}
		}
	}

	@Override
	public void requestFinish() {
		// Ends the refresh or load-more indicator; handling the data is left to
		// receiveDataSucceed.
		mLRecyclerView.refreshFinish();
	}
}
