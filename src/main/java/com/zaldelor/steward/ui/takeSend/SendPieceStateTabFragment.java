/*
 * Shows one paged list of waiting orders, either not yet taken or not yet sent, depending on the
 * column flag given to newInstance. Pull-to-refresh and load-more ask SendPieceStateTabPresenter
 * for pages of 20, and the presenter answers through receiveDataSucceed, receivingSucceed,
 * receivingPayInfoSucceed and requestFinish. Row clicks open order details, while button clicks
 * take, cancel, sign or pay for an order. Each new total is pushed to the hosting SendPieceView so
 * its tab label follows. mItem keeps the last clicked row so that later callbacks know which order
 * they act on.
 */
package com.zaldelor.steward.ui.takeSend;

import android.content.Intent;
import android.os.Bundle;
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
import com.zaldelor.steward.adapter.NotSendPieceDataAdapter;
import com.zaldelor.steward.adapter.SendNotTakeDataAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.bean.WaitingOrderBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.dialog.CommonPromptDialog;
import com.zaldelor.steward.listener.OnItemChildClickListener;
import com.zaldelor.steward.pesenter.takeSend.SendPieceStateTabPresenter;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.ui.takeSend.cupboard.PayOrderFragment_A;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.SendPieceStateTabView;
import com.zaldelor.steward.view.SendPieceView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendPieceStateTabFragment extends MvpFragment<SendPieceStateTabPresenter> implements SendPieceStateTabView {

    @BindView(R.id.my_lrecycler_view)
    MyLRecyclerView              mLRecyclerView;
    @BindView(R.id.include_search_input)
    ClearEditText                mSearchInput;
    @BindView(R.id.send_piece_empty_view)
    View                         mEmptyView;
    @BindView(R.id.include_search_scan)
    ImageView                    mScanCode;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private SendNotTakeDataAdapter mSendNotTakeDataAdapter;
    private NotSendPieceDataAdapter mNotSendPieceDataAdapter;
    /**
     * One-based page number; refresh resets it to 1, and load-more increments it before sending
     * the request.
     */
    private int                  pageNum;
    /**
     * Total from the latest page response. It is decremented locally after each successful action,
     * so the badge updates without a reload.
     */
    private int                  total;
    /**
     * Set from the arguments: -1 if the key is missing, 0 if there are no arguments. The switches
     * handle only 1 and 2.
     */
    private int                  columnFlag;
    private Unbinder             unbinder;
    /**
     * Row from the most recent button click, read later by the dialogs and by
     * receivingPayInfoSucceed.
     */
    public WaitingOrderBean.ListBean mItem;

    /**
     * Host callback; it stays null if setSendPieceView was never called, so each use is checked.
     */
    private SendPieceView sendPieceView;

    public void setSendPieceView(SendPieceView sendPieceView) {
        this.sendPieceView = sendPieceView;
    }

    /**
     * Stores the flag in the arguments so that onCreate can read it back.
     */
    public static SendPieceStateTabFragment newInstance(int columnFlag) {
        SendPieceStateTabFragment fragment = new SendPieceStateTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, columnFlag);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnFlag = getArguments().getInt(ARG_PARAM1, -1);
        }
    }

    @Override
    protected SendPieceStateTabPresenter createPresenter() {
        return new SendPieceStateTabPresenter(this, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_send_piece_state_tab, container, false);
        // Keeps the Unbinder so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // The search bar's scan icon is hidden on this list.
        mScanCode.setVisibility(View.GONE);
        // Refresh always requests page 1 with a size of 20. The same 20 is the threshold
        // receiveDataSucceed uses to decide whether more pages exist.
        mLRecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.requestReceiving(String.valueOf(pageNum), String.valueOf(20), columnFlag);
        });
        mLRecyclerView.setOnLoadMoreListener(() -> {
            // Increments before requesting, so the first load-more after a refresh asks for page
            // 2.
            pageNum++;
            mvpPresenter.requestReceiving(String.valueOf(pageNum), String.valueOf(20), columnFlag);
        });
        initAdapter();
    }


    private void initAdapter() {
        initLinearRecyclerView(mLRecyclerView);
        List<WaitingOrderBean.ListBean> dataList = new ArrayList<>();
        // Only flag 1 builds the not-take adapter. Any other flag, including -1, gets the not-send
        // adapter, and only the matching adapter field is non-null.
        if (columnFlag == SendPieceActivity.COLUMN_FlAG_NOT_TAKE) {
            mSendNotTakeDataAdapter = new SendNotTakeDataAdapter(getActivity(), dataList);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mSendNotTakeDataAdapter);
            mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        } else {
            mNotSendPieceDataAdapter = new NotSendPieceDataAdapter(getActivity(), dataList);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mNotSendPieceDataAdapter);
            mLRecyclerView.setAdapter(mLRecyclerViewAdapter);
        }
        // Row clicks come through the wrapping LRecyclerViewAdapter, while button clicks come
        // through the inner adapter's child listener.
        mLRecyclerViewAdapter.setOnItemClickListener(mOnItemClickListener);
        setItemChildListener();
    }

    private void setItemChildListener() {
        // With a flag other than 1 or 2, no child listener is attached.
        switch (columnFlag) {
            case SendPieceActivity.COLUMN_FlAG_NOT_TAKE:
                mSendNotTakeDataAdapter.setOnItemChildClickListener(mOnItemChildClick);
                break;
            case SendPieceActivity.COLUMN_FlAG_NOT_SEND:
                mNotSendPieceDataAdapter.setOnItemChildClickListener(mOnItemChildClick);
                break;
        }
    }

    private OnItemChildClickListener mOnItemChildClick = new OnItemChildClickListener() {
        @Override
        public void onChildItemClick(int id, int pos,Object item) {
            // Stored in the field rather than a local, because the dialog lambdas and
            // receivingPayInfoSucceed read it after this method returns.
            mItem = (WaitingOrderBean.ListBean) item;
            switch (columnFlag) {
                case SendPieceActivity.COLUMN_FlAG_NOT_TAKE:
                    // In the not-take column any child click takes the order; the view id is not
                    // checked.
                    mvpPresenter.receivingSend(mItem);
                    break;
                case SendPieceActivity.COLUMN_FlAG_NOT_SEND:
                    // sb_qx asks for confirmation and then cancels sending. Any other button signs
                    // a paid order after confirmation, or fetches payment info for an unpaid one;
                    // that result returns through receivingPayInfoSucceed.
                    if (id == R.id.sb_qx) {
                        final CommonPromptDialog mCommonPromptDialog = new CommonPromptDialog(getActivity());
                        mCommonPromptDialog.show("提示", "确定暂不送件吗？", v -> {
                            mCommonPromptDialog.dismiss();
                            notSend(mItem);
                        });
                    }else if (mItem.getPayStatus()) {
                        final CommonPromptDialog mCommonPromptDialog = new CommonPromptDialog(getActivity());
                        mCommonPromptDialog.show("提示", "确定签收吗？", v -> {
                            mCommonPromptDialog.dismiss();
                            mvpPresenter.signParcel(mItem);
                        });
                    } else {
                        mvpPresenter.payInfo(mItem.getId());
                    }
                    break;
            }
        }
    };

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Starts empty, so an unmatched flag skips navigation below.
            String orderId = "";
            switch (columnFlag) {
                case SendPieceActivity.COLUMN_FlAG_NOT_TAKE:
                    // getCount returns the row item at this position.
                    WaitingOrderBean.ListBean mNotTakeListBean = mSendNotTakeDataAdapter.getCount(position);
                    orderId = mNotTakeListBean.getId();
                    break;
                case SendPieceActivity.COLUMN_FlAG_NOT_SEND:
                    WaitingOrderBean.ListBean mNotSendListBean = mNotSendPieceDataAdapter.getCount(position);
                    orderId = mNotSendListBean.getId();
                    break;
            }
            // Details open only when the row has a non-empty id.
            if (!CheckUtils.isEmpty(orderId)) {
                Intent intent = OrderdetailFragment_A.newInstance(getActivity(), orderId);
                getActivity().startActivity(intent);
            }
        }
    };

    // 未送件 暂不送件
    public void notSend(WaitingOrderBean.ListBean mListBean) {
        // Sends id and accessToken, passed through Constant.createParameter, to cancelNotSend. On
        // httpCode 200 it shows a toast and forces a refresh so the row drops out of the list; any
        // other code shows the server message.
        HashMap<String, String> mHashMap = new HashMap<>();
        String id = mListBean.getId();
        mHashMap.put("id", id);
        mHashMap.put("accessToken", SaveParamets.getToken());
        HashMap<String, String> data = Constant.createParameter(mHashMap);

        addSubscription(super.apiStores().cancelNotSend(data),
                new ApiCallback<StringBean>(TAG) {
                    @Override
                    public void onSuccess(StringBean model) {
                        int httpCode = model.getHttpCode();
                        if (httpCode == 200) {
                            T.show("取消成功");
                            mLRecyclerView.forceToRefresh();
                        } else {
                            T.show(model.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads from page 1 each time the fragment becomes visible, and each time the activity's
        // updateNotTake calls this on the not-send fragment.
        mLRecyclerView.forceToRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; calling it twice would throw.
        unbinder.unbind();
    }



    @Override
    public void receiveDataSucceed(WaitingOrderBean mWaitingOrderBean) {
        // Overwritten on every page response, not only on page 1.
        total = mWaitingOrderBean.getTotal();
        switch (columnFlag) {
            case SendPieceActivity.COLUMN_FlAG_NOT_TAKE:
                if (sendPieceView != null) {
                    sendPieceView.updateNotTake(mWaitingOrderBean.getTotal());
                }
                // Page 1 replaces the list. An empty or null list shows the empty view; otherwise
                // load-more is enabled only for a full page. For example, 20 rows enables it and
                // 12 rows disables it.
                if (1 == pageNum) {
                    if (mWaitingOrderBean.getList() == null || mWaitingOrderBean.getList().size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mSendNotTakeDataAdapter.setDataList(new ArrayList<>());
                    } else {
                        mEmptyView.setVisibility(View.GONE);
                        mSendNotTakeDataAdapter.setDataList(mWaitingOrderBean.getList());
                        mLRecyclerView.setLoadMoreEnabled(mWaitingOrderBean.getList().size() >= 20);
                    }
                } else if (mWaitingOrderBean.getList() == null) {
                    mLRecyclerView.setNoMore(true);
                } else {
                    mSendNotTakeDataAdapter.addAll(mWaitingOrderBean.getList());
                    mLRecyclerView.setNoMore(mWaitingOrderBean.getList().size() < 20);
                }

                break;
            case SendPieceActivity.COLUMN_FlAG_NOT_SEND:
                if (sendPieceView != null) {
                    sendPieceView.updateNotSend(mWaitingOrderBean.getTotal());
                }
                if (1 == pageNum) {
                    if (mWaitingOrderBean.getList() == null || mWaitingOrderBean.getList().size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mNotSendPieceDataAdapter.setDataList(new ArrayList<>());
                    } else {
                        mEmptyView.setVisibility(View.GONE);
                        mNotSendPieceDataAdapter.setDataList(mWaitingOrderBean.getList());
                        mLRecyclerView.setLoadMoreEnabled(mWaitingOrderBean.getList().size() >= 20);
                    }
                } else if (mWaitingOrderBean.getList() == null) {
                    mLRecyclerView.setNoMore(true);
                } else {
                    mNotSendPieceDataAdapter.addAll(mWaitingOrderBean.getList());
                    mLRecyclerView.setNoMore(mWaitingOrderBean.getList().size() < 20);
                }
                break;
        }

    }

    @Override
    public void requestFinish() {
        // Stops the list's refresh or load-more indicator.
        mLRecyclerView.refreshFinish();
    }

    @Override
    public void receivingSucceed(WaitingOrderBean.ListBean mListBean,String msg) {
        // Adjusts the stored total instead of reloading: with a total of 5, one success shows 4.
        total--;
        switch (columnFlag) {
            case SendPieceActivity.COLUMN_FlAG_NOT_TAKE:
                if (!CheckUtils.isNull(sendPieceView)) {
                    sendPieceView.updateNotTake(total);
                }
                // Removes the row by equality and redraws the whole list; pageNum is left
                // unchanged.
                mSendNotTakeDataAdapter.getDataList().remove(mListBean);
                mSendNotTakeDataAdapter.notifyDataSetChanged();
                break;
            case SendPieceActivity.COLUMN_FlAG_NOT_SEND:
                if (!CheckUtils.isNull(sendPieceView)) {
                    sendPieceView.updateNotSend(total);
                }
                mNotSendPieceDataAdapter.getDataList().remove(mListBean);
                mNotSendPieceDataAdapter.notifyDataSetChanged();
                break;
        }
        postMainMsgCount();
    }

    @Override
    public void receivingPayInfoSucceed(OrderInfoBean model) {
        // Uses mItem, the row whose click called payInfo; FLAG_ACTIVITY_NEW_TASK is set on the
        // intent before it starts.
        Intent intent = PayOrderFragment_A.newInstance(getContext(),mItem.getId(), model);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }
}
