/*
 * Lists orders that were not picked up in time, loaded from requestReceiving on the presenter in
 * pages of 20. The refresh and load-more listeners share pageNum, and receiveDataSucceed reads it
 * to replace or append rows. Tapping a row opens its order detail. Tapping the add-waybill button
 * inside a row stores that row in mTakeItem and opens a dialog. When the dialog is submitted, that
 * row is removed from the list through receivingSucceed. So the child click must always run before
 * the dialog submit that consumes mTakeItem.
 */
package com.zaldelor.steward.ui.takeSend;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.NotTakePartDataAdapter;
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

public class TakeGuoQiActivity extends MvpActivity<TakePartStateTabPresenter> implements TakePartStateTabView {
    @BindView(R.id.viewTitleBar)
    FGToolbar mViewTitleBar;
    @BindView(R.id.my_lrecycler_view)
    MyLRecyclerView mLRecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;


    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private NotTakePartDataAdapter mNotTakePartDataAdapter;
    /**
     * Set to 1 by refresh and incremented by load-more; receiveDataSucceed uses it to choose
     * replace or append.
     */
    private int pageNum;
    /**
     * Copied from each server response and decremented when a row is removed locally, never going
     * below zero.
     */
    private int total;


    @Override
    protected TakePartStateTabPresenter createPresenter() {
        return new TakePartStateTabPresenter(this, TAG);
    }


    /**
     * Builds the launch intent; the screen takes no extras.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, TakeGuoQiActivity.class);

        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_take_guoqi_tab;
    }

    @Override
    protected void initView() {
        mViewTitleBar.setTitleText("超时未取件订单");
        mViewTitleBar.setBackOnText(this, "");

        //初始化recyclerview
        initLinearRecyclerView(mLRecyclerView);
        //初始化刷新listener
        mLRecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.requestReceiving(String.valueOf(pageNum), String.valueOf(20), 1, 2);
        });
        mLRecyclerView.setOnLoadMoreListener(() -> {
            pageNum++;
            mvpPresenter.requestReceiving(String.valueOf(pageNum), String.valueOf(20), 1, 2);

        });
        // The adapter is attached before the first load is forced, so receiveDataSucceed always
        // has an adapter to fill.
        initAdapter();
        mLRecyclerView.forceToRefresh();

    }

    private void initAdapter() {
        initLinearRecyclerView(mLRecyclerView);
        List<WaitingOrderBean.ListBean> dataList = new ArrayList<>();
        mNotTakePartDataAdapter = new NotTakePartDataAdapter(TakeGuoQiActivity.this, dataList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mNotTakePartDataAdapter);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mLRecyclerViewAdapter.setOnItemClickListener(mOnItemClickListener);
        //设置IttemAdapter的监听
        setItemChildListener();
    }


    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // getCount returns the row item at this position; rows without an id open nothing.
            WaitingOrderBean.ListBean item = mNotTakePartDataAdapter.getCount(position);
            String orderId = item.getId();
            if (!CheckUtils.isEmpty(orderId)) {
                Intent intent = OrderdetailFragment_A.newInstance(TakeGuoQiActivity.this, orderId);
                startActivity(intent);
            }
        }
    };

    /******************************************************   接口回调cell中的点击事件begin ****************************************************************/
    public void setItemChildListener() {
        mNotTakePartDataAdapter.setOnItemChildClickListener(mOnItemChildClick);
    }
    /******************************************************   接口回调cell中的点击事件end ****************************************************************/

    private OnItemChildClickListener mOnItemChildClick = new OnItemChildClickListener() {
        @Override
        public void onChildItemClick(int id, int pos, Object o) {
            // Remembers the tapped row so the dialog's submit listener knows which order to drop.
            mTakeItem = (WaitingOrderBean.ListBean) o;
            switch (id) {
                case R.id.sb_add_waybill: //跳转添加单号弹窗
                    AddWaybillNumberDialogFragment.createBuilder(getSupportFragmentManager())
                            .orderId(mTakeItem.getId())
                            .mListener(mDialogSubmitListener)
                            .show();
                    break;
            }
        }
    };

    /**
     * 添加单号提交后，将该订单从列表中移除
     */
    private DialogSubmitListener mDialogSubmitListener = new DialogSubmitListener() {
        @Override
        public void onSubmitClick(int parent, Object message) {
            // The submit arguments are ignored; the row saved in mTakeItem is removed as if it had
            // been received.
            receivingSucceed(mTakeItem, "");
        }
    };

    public WaitingOrderBean.ListBean mTakeItem;

    @Override
    public void receivingSucceed(WaitingOrderBean.ListBean mListBean, String msg) {

        List<WaitingOrderBean.ListBean> mData = mNotTakePartDataAdapter.getDataList();
        for (int i = 0; i < mData.size(); i++) {
            WaitingOrderBean.ListBean itemBean = mData.get(i);
            // Matching by id, the row is removed from the adapter, the total shrinks by one unless
            // already zero, and the wrapper adapter is refreshed.
            if (mListBean.getId() == itemBean.getId()) {
                if (total != 0) total--;
                mNotTakePartDataAdapter.remove(i);
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void receiveDataSucceed(WaitingOrderBean mWaitingOrderBean) {
        // A null response leaves the list as it was.
        if (mWaitingOrderBean == null) return;
        total = mWaitingOrderBean.getTotal();

        if (1 == pageNum) {
            // An empty first page shows the empty view and clears any rows kept from an earlier
            // load.
            if (mWaitingOrderBean.getList() == null || mWaitingOrderBean.getList().size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
                mNotTakePartDataAdapter.clear();
            } else {
                mEmptyView.setVisibility(View.GONE);
                //这里进行填充数据
                mNotTakePartDataAdapter.setDataList(mWaitingOrderBean.getList());
                // Load-more stays on only when a full page of 20 arrived.
                mLRecyclerView.setLoadMoreEnabled(mWaitingOrderBean.getList().size() >= 20 ? true : false);
            }
        } else {
            //填充数据
            List<WaitingOrderBean.ListBean> moreList = mWaitingOrderBean.getList();
            // A null page appends nothing and is treated as the end, the same as a page shorter
            // than 20.
            if (moreList != null) mNotTakePartDataAdapter.addAll(moreList);
            mLRecyclerView.setNoMore(moreList == null || moreList.size() < 20 ? true : false);
        }
    }

    @Override
    public void requestFinish() {
        // Stops the refresh or load-more indicator after each request, whatever the outcome.
        mLRecyclerView.refreshFinish();
    }
}
