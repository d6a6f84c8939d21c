/*
 * Shows one paged list of waiting orders, using either a not-taken or a not-given adapter
 * depending on the columnFlag argument. Pull-to-refresh and load-more ask the presenter for pages
 * of 20 rows, and receiveDataSucceed replaces or appends rows depending on whether pageNum is 1.
 * Tapping a row opens the order detail. Tapping the add-waybill child opens a dialog, and its
 * submit removes the remembered item from the list. Totals go to the parent TakePartView when one
 * is set, and subscriptions filed under TAG plus columnFlag are cleared when the view is
 * destroyed.
 */
package com.zaldelor.steward.ui.takeSend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.NotGivePartDataAdapter;
import com.zaldelor.steward.adapter.NotTakePartDataAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.WaitingOrderBean;
import com.zaldelor.steward.dialog.AddWaybillNumberDialogFragment;
import com.zaldelor.steward.listener.DialogSubmitListener;
import com.zaldelor.steward.listener.OnItemChildClickListener;
import com.zaldelor.steward.pesenter.takeSend.TakePartStateTabPresenter;
import com.zaldelor.steward.retrofit.RxManager;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.TakePartStateTabView;
import com.zaldelor.steward.view.TakePartView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TakePartStateTabFragment extends MvpFragment<TakePartStateTabPresenter> implements TakePartStateTabView {

    @BindView(R.id.my_lrecycler_view)
    MyLRecyclerView mLRecyclerView;

    @BindView(R.id.empty_view)
    View mEmptyView;

    @BindView(R.id.include_search_scan)
    ImageView mScanCode;

    @BindView(R.id.include_search_input)
    ClearEditText mSearchInput;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private NotTakePartDataAdapter mNotTakePartDataAdapter;
    private NotGivePartDataAdapter mNotGivePartDataAdapter;

    private TakePartView takePartView;

    /**
     * Current page: reset to 1 on refresh and incremented on load more; receiveDataSucceed reads
     * it to choose between replacing and appending rows.
     */
    private int pageNum;
    /**
     * Order count for this tab. It is overwritten by each response and decremented locally in
     * receivingSucceed, so the reported count follows local removals.
     */
    private int total;
    private Unbinder unbinder;
    /**
     * Resolves the tapped row's order id from whichever adapter matches columnFlag; for any flag
     * other than 1 or 2 the id stays empty and nothing is opened.
     */
    private OnItemClickListener mOnItemClickListener =new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            String orderId = "";
            switch (columnFlag){
                case 1:
                    orderId = mNotTakePartDataAdapter.getCount(position).getId();
                    break;
                case 2:
                    orderId = mNotGivePartDataAdapter.getCount(position).getId();
                    break;
            }
            if(!CheckUtils.isEmpty(orderId)){
                // newInstance here returns an Intent rather than a fragment, so it is started
                // through the host activity.
                Intent intent = OrderdetailFragment_A.newInstance(getActivity(),orderId);
                getActivity().startActivity(intent);
            }
        }
    };

    /**
     * Selects the list: 1 uses the not-taken adapter and any other value the not-given adapter. It
     * is -1 when the argument is absent and 0 before onCreate runs.
     */
    private int columnFlag;
    /**
     * Receiver for the per-tab totals. It may stay null, in which case counts are not reported.
     */
    public void setTakePartView(TakePartView takePartView) {
        this.takePartView = takePartView;
    }

    /**
     * The flag travels in the fragment arguments, so it comes back with a recreated fragment and
     * is read again in onCreate.
     */
    public static TakePartStateTabFragment newInstance( int columnFlag) {
        TakePartStateTabFragment fragment = new TakePartStateTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, columnFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnFlag = getArguments().getInt(ARG_PARAM1,-1);
        }
    }
    @Override
    protected TakePartStateTabPresenter createPresenter() {
        // The subscription key includes columnFlag, so instances with different flags keep
        // separate keys; onDestroyView clears under the same expression, so the two must stay in
        // step.
        return new TakePartStateTabPresenter(this,TAG+columnFlag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_take_part_state_tab, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initView() {
        mScanCode.setVisibility(View.GONE);
        mSearchInput.clearFocus();
        initLinearRecyclerView(mLRecyclerView);
        // Refresh always restarts at page 1 with 20 rows, which makes receiveDataSucceed replace
        // the list instead of appending to it.
        mLRecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.requestReceiving(String.valueOf(pageNum),String.valueOf(20),columnFlag,-1);
        });
        mLRecyclerView.setOnLoadMoreListener(() -> {
            // pageNum is advanced before the request, so the response for page 3 arrives with
            // pageNum already 3 and is appended.
            pageNum += 1;
            mvpPresenter.requestReceiving(String.valueOf(pageNum),String.valueOf(20),columnFlag,-1);
        });
        initAdapter();
    }

    private void initAdapter() {
        initLinearRecyclerView(mLRecyclerView);
        List<WaitingOrderBean.ListBean> dataList = new ArrayList<>();

        // Only one inner adapter exists per instance and the other stays null, so later code must
        // branch on columnFlag in the same way.
        switch (columnFlag){
            case 1:
                mNotTakePartDataAdapter = new NotTakePartDataAdapter(getActivity(),dataList);
                mLRecyclerViewAdapter = new LRecyclerViewAdapter(mNotTakePartDataAdapter);
                mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
                break;
            default:
                mNotGivePartDataAdapter = new NotGivePartDataAdapter(getActivity(),dataList);
                mLRecyclerViewAdapter = new LRecyclerViewAdapter(mNotGivePartDataAdapter);
                mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        }

        // Row taps go through the wrapping LRecyclerViewAdapter, while child-view taps are
        // registered on the inner adapter.
        mLRecyclerViewAdapter.setOnItemClickListener(mOnItemClickListener);
        setItemChildListener();

    }

    public void setItemChildListener(){
        switch (columnFlag){
            case 1:
                mNotTakePartDataAdapter.setOnItemChildClickListener(mOnItemChildClick);
                break;
            case 2:
                mNotGivePartDataAdapter.setOnItemChildClickListener(mOnItemChildClick);
        }
    }
    /**
     * Stores the tapped item in mTakeItem because the dialog's submit callback reads it from there
     * rather than from its own arguments.
     */
    private OnItemChildClickListener mOnItemChildClick =new OnItemChildClickListener() {
        @Override
        public void onChildItemClick(int id, int position, Object item) {
            mTakeItem = (WaitingOrderBean.ListBean)item;
            switch (id){
                case R.id.sb_add_waybill:
                    AddWaybillNumberDialogFragment.createBuilder(getChildFragmentManager())
                            .orderId(mTakeItem.getId())
                            .mListener(mDialogSubmitListener)
                            .show();
                default:
            }
        }
    };

    public WaitingOrderBean.ListBean mTakeItem;

    /**
     * On submit, the stored item is removed from the list locally through receivingSucceed with an
     * empty message; no new request is made.
     */
    private DialogSubmitListener mDialogSubmitListener = new DialogSubmitListener() {
        @Override
        public void onSubmitClick(int parent, Object user) {
            receivingSucceed(mTakeItem,"");
        }
    };

    /**
     * 接货成功
     */
    @Override
    public void receivingSucceed(WaitingOrderBean.ListBean mListBean, String msg) {
        // Only the not-taken tab removes rows, so for other flags the call does nothing. Rows
        // match by order id, and total never goes below zero: with total 5 a match leaves 4 and
        // the parent is told 4, while a total of 0 stays 0.
        switch (columnFlag){
            case 1:
                List<WaitingOrderBean.ListBean> mData = mNotTakePartDataAdapter.getDataList();
                for (int i=0;i<mData.size();i++){
                    WaitingOrderBean.ListBean itemBean = mData.get(i);
                    if(TextUtils.equals(mListBean.getId(), itemBean.getId())){
                        if(0 != total){
                            total--;
                        }
                        if(!CheckUtils.isNull(takePartView)){
                            takePartView.updateNotTake(total);
                        }
                        mNotTakePartDataAdapter.remove(i);
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The list is forced to refresh each time the fragment becomes visible. The null check
        // covers calls made before the views are bound.
        if(!CheckUtils.isNull(mLRecyclerView)) mLRecyclerView.forceToRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending work for this tab is cleared under the same key that was given to the presenter,
        // and then the views are unbound.
        RxManager.getInstance().clear(TAG+columnFlag);
        unbinder.unbind();
    }

    @Override
    public void receiveDataSucceed(WaitingOrderBean mWaitingOrderBean) {
        if(CheckUtils.isNull(mWaitingOrderBean)){return;}
        // Without a TakePartView set, the tab count is skipped but the list is still updated.
        try {
            // total is taken from every response, including later pages, so it follows the server
            // count rather than the number of rows loaded.
            total = mWaitingOrderBean.getTotal();
            switch (columnFlag){
                case 1:
                    if(!CheckUtils.isNull(takePartView)){
                        takePartView.updateNotTake(mWaitingOrderBean.getTotal());
                    }
                    // On page 1 an empty list shows the empty view and clears old rows. Otherwise
                    // the rows are replaced, and load more is enabled only for a full page: 20
                    // rows enable it, 15 rows do not.
                    if (1 == pageNum){
                        if (mWaitingOrderBean.getList() == null || mWaitingOrderBean.getList().size() == 0) {
                            //显示空数据界面
                            mEmptyView.setVisibility(View.VISIBLE);
                            mNotTakePartDataAdapter.clear();
                        } else {
                            mEmptyView.setVisibility(View.GONE);
                            mNotTakePartDataAdapter.setDataList(mWaitingOrderBean.getList());
                            mLRecyclerView.setLoadMoreEnabled(mWaitingOrderBean.getList().size() >= 20 ? true : false);
                        }
                    } else {
                        // Later pages are appended, and a page shorter than 20 rows marks the end;
                        // for example, 7 rows set no-more to true.
                        mNotTakePartDataAdapter.addAll(mWaitingOrderBean.getList());
                        mLRecyclerView.setNoMore(mWaitingOrderBean.getList().size() < 20 ? true : false);
                    }
                    break;
                case 2:
                    // Same handling as the first tab, except that the count goes to updateNotGive.
                    if(!CheckUtils.isNull(takePartView)){
                        takePartView.updateNotGive(mWaitingOrderBean.getTotal());
                    }
                    if (1 == pageNum){
                        if (mWaitingOrderBean.getList() == null || mWaitingOrderBean.getList().size() == 0) {
                            //显示空数据界面
                            mEmptyView.setVisibility(View.VISIBLE);
                            mNotGivePartDataAdapter.clear();
                        } else {
                            mEmptyView.setVisibility(View.GONE);
                            mNotGivePartDataAdapter.setDataList(mWaitingOrderBean.getList());
                            mLRecyclerView.setLoadMoreEnabled(mWaitingOrderBean.getList().size() >= 20 ? true : false);
                        }
                    } else {
                        mNotGivePartDataAdapter.addAll(mWaitingOrderBean.getList());
                        mLRecyclerView.setNoMore(mWaitingOrderBean.getList().size() < 20 ? true : false);
                    }
                    break;
                default:
            }
        } catch (Exception e) {
            // Any exception while updating the list is printed and swallowed, so the list keeps
            // whatever changes were made before the failure.
            e.printStackTrace();
        }
    }

    @Override
    public void requestFinish() {
        // Ends the list's refresh state when the presenter reports a finished request; the call is
        // skipped if the views are not bound.
        if(!CheckUtils.isNull(mLRecyclerView)) mLRecyclerView.refreshFinish();
    }
}
