/*
 * Shows the pickup-and-delivery home list: a header of four count tiles sits above a paged list of
 * orders, loaded twenty at a time through TakeSendPresenter. Pull-to-refresh resets pageNum to 1,
 * and load-more increments it. The presenter answers through the TakeSendView callbacks: pageNum
 * decides whether new rows replace or extend the adapter, and requestFinish ends the spinner.
 * Counts arrive from outside through setTakeSendCount and are kept in fields so the header tiles
 * can pass them to the activities they open. Row buttons act on each row's button flag, and an
 * OrderDetailBean arriving on the event bus forces a reload.
 */
package com.zaldelor.steward.ui.takeSend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.TakeSendDataAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.OrderDetailBean;
import com.zaldelor.steward.bean.TakeSendPieceBean;
import com.zaldelor.steward.dialog.AddWaybillNumberDialogFragment;
import com.zaldelor.steward.dialog.CommonPromptDialog;
import com.zaldelor.steward.eventbus.BatchEvent;
import com.zaldelor.steward.listener.DialogSubmitListener;
import com.zaldelor.steward.listener.OnItemChildClickListener;
import com.zaldelor.steward.pesenter.takeSend.TakeSendPresenter;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.ui.search.OrderCommonSearchActivity;
import com.zaldelor.steward.ui.takeSend.cupboard.CupboardMainActivity;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.TakeSendView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TakeSendFragment extends MvpFragment<TakeSendPresenter> implements TakeSendView {

    /**
     * Set in onCreateView and released in onDestroyView; the binding it holds throws if it is
     * unbound a second time.
     */
    Unbinder unbinder;
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.empty_view)
    View mEmptyView;
    @BindView(R.id.my_lrecycler_view)
    MyLRecyclerView mLRecyclerView;
    @BindView(R.id.include_search_input)
    ClearEditText mSearchInput;
    @BindView(R.id.ll_search_layout)
    LinearLayout mSearchLayout;
    /**
     * Page number of the latest request, reset to 1 on refresh; receiveTakeSendDataSucceed
     * compares it with 1 to decide between replacing and appending rows.
     */
    private int pageNum;
    /**
     * True only while a load-more request is in flight; requestFinish uses it to step pageNum back
     * when the success callback has not already cleared it.
     */
    private boolean loadingMore;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private TakeSendDataAdapter mTakeSendDataAdapter;
    private List<TakeSendPieceBean.ListBean> dataList;
    /**
     * Looks up the tapped row in the inner adapter and opens the intent built by
     * OrderdetailFragment_A.newInstance, passing the row's numeric id as a string.
     */
    private OnItemClickListener mOnItemClickListener = (view, position) -> {
        TakeSendPieceBean.ListBean mBean = mTakeSendDataAdapter.getCount(position);
        int orderId = mBean.getId();
        Intent intent = OrderdetailFragment_A.newInstance(getActivity(), String.valueOf(orderId));
        getActivity().startActivity(intent);
    };
    /**
     * The four raw counts from setTakeSendCount; they are kept so the take and send tiles can hand
     * them to TakePartActivity and SendPieceActivity.
     */
    private int take_notTakeCount;
    private int take_notGiveCount;
    private int send_notTakeCount;
    private int send_notSendCount;
    private int takeTotal;
    private int sendTotal;
    /**
     * Header views stay null until initViews inflates the header, which is why setTakeSendCount
     * checks tvTakeCount before writing.
     */
    private FrameLayout storeLayout;
    private TextView tvTakeCount;
    private TextView tvSendCount;
    private TextView tvGuiziCount;
    private TextView tvStoreCount;

    @Override
    public void onResume() {
        super.onResume();
        // Reports page start to Umeng analytics under the same page name that onPause ends, so
        // each visible period is paired.
        MobclickAgent.onPageStart("TakeSendFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TakeSendFragment");
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    public static TakeSendFragment getInstance() {
        TakeSendFragment mFragment = new TakeSendFragment();
        return mFragment;
    }

    /**
     * Stores the counts and totals even before the header exists, but writes text only once it
     * does. For example, counts 3, 2, 4 and 1 give takeTotal 5 and sendTotal 5, while cupTakeCnt
     * and storeCnt are shown unchanged.
     */
    public void setTakeSendCount(int take_notTakeCount, int take_notGiveCount, int send_notTakeCount, int send_notSendCount, int cupTakeCnt,int storeCnt,int wkShowStoreOrder) {
        this.take_notTakeCount = take_notTakeCount;
        this.take_notGiveCount = take_notGiveCount;
        this.send_notTakeCount = send_notTakeCount;
        this.send_notSendCount = send_notSendCount;
        takeTotal = this.take_notTakeCount + this.take_notGiveCount;
        sendTotal = this.send_notTakeCount + this.send_notSendCount;
        if(tvTakeCount != null){
            tvTakeCount.setText(String.valueOf(takeTotal));
            tvSendCount.setText(String.valueOf(sendTotal));
            tvGuiziCount.setText(String.valueOf(cupTakeCnt));
            tvStoreCount.setText(String.valueOf(storeCnt));
            // A wkShowStoreOrder of 0 hides the store tile, and any other value shows it.
            if(wkShowStoreOrder == 0){
                if(storeLayout != null){
                    storeLayout.setVisibility(View.GONE);
                }
            }else{
                if(storeLayout != null){
                    storeLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public static TakeSendFragment newInstance(String param1, String param2) {
        TakeSendFragment fragment = new TakeSendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TakeSendPresenter createPresenter() {
        return new TakeSendPresenter(this, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_take_send, container, false);
        // Fills the @BindView fields from the inflated layout; they stay null before this runs and
        // again after onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initView() {
        initViews();
    }

    public void showMsgCount(int msgCount) {
        // Guards calls made before binding or after unbind, when viewTitleBar is null.
        if(viewTitleBar != null){
            viewTitleBar.setBtMessageCount(msgCount);
        }
    }

    protected void initViews() {
        viewTitleBar.setTitleText("取送");
        viewTitleBar.setBtMessageDrawable(this);

        initLinearRecyclerView(mLRecyclerView);

        dataList = new ArrayList<>();
        mTakeSendDataAdapter = new TakeSendDataAdapter(getActivity(),dataList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mTakeSendDataAdapter);

        // Inflates the header with the activity's content view as parent, used only for layout
        // parameters; attachToRoot is false, so addHeaderView below is what puts it in the list.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.take_send_header,  (ViewGroup) getActivity().findViewById(android.R.id.content),false);
        FrameLayout takePieceLayout = headView.findViewById(R.id.fl_take_piece);
        FrameLayout deliveryLayout = headView.findViewById(R.id.fl_delivery);
        FrameLayout guiZiLayout = headView.findViewById(R.id.fl_guizi_piece);
        storeLayout = headView.findViewById(R.id.fl_store_piece);
        tvTakeCount = headView.findViewById(R.id.tv_take_count);
        tvSendCount  = headView.findViewById(R.id.tv_send_count);
        tvGuiziCount = headView.findViewById(R.id.tv_guizi_count);
        tvStoreCount = headView.findViewById(R.id.tv_store_count);

        // All four tiles share onClickListener, which branches on the clicked view's id.
        storeLayout.setOnClickListener(onClickListener);
        takePieceLayout.setOnClickListener(onClickListener);
        deliveryLayout.setOnClickListener(onClickListener);
        guiZiLayout.setOnClickListener(onClickListener);

        // The header belongs to the wrapping LRecyclerViewAdapter, while rows belong to
        // mTakeSendDataAdapter; row clicks are set on the wrapper and row-button clicks on the
        // inner adapter.
        mLRecyclerViewAdapter.addHeaderView(headView);
        mLRecyclerView.setAdapter(mLRecyclerViewAdapter);

        mLRecyclerViewAdapter.setOnItemClickListener(mOnItemClickListener);
        mTakeSendDataAdapter.setOnItemChildClickListener(mOnItemChildClick);

        // Refresh restarts at page 1 with a page size of 20. It clears loadingMore so
        // requestFinish will not step pageNum back, and posts an infoCnt BatchEvent with no data.
        mLRecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            loadingMore = false;
            mvpPresenter.requestTakeSendData(String.valueOf(pageNum), String.valueOf(20));

            //外部请求刷新主题消息
            BatchEvent.postNoData(BatchEvent.Message.infoCnt);

        });
        // Load-more advances the page before requesting. If no success callback arrives before
        // requestFinish, the increment is undone: a failed request for page 2 puts pageNum back to
        // 1, so the next load-more asks for page 2 again.
        mLRecyclerView.setOnLoadMoreListener(() -> {
            pageNum ++ ;
            loadingMore = true;
            mvpPresenter.requestTakeSendData(String.valueOf(pageNum),String.valueOf(20));
        });

        mSearchLayout.setOnClickListener(onClickListener);
        mSearchInput.setOnClickListener(onClickListener);
        // Because the field is not focusable, a tap fires the click that opens the search screen
        // instead of taking text input.
        mSearchInput.setFocusable(false);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads whenever the fragment becomes visible with no rows, which includes its first
        // display; a list that already has rows is left as is. The null check covers calls made
        // before initViews has built the adapter.
        if(mTakeSendDataAdapter != null && mTakeSendDataAdapter.getDataList().size() == 0) {
            initData();
        }
    }

    @Override
    public void initData() {
        // The null check covers calls made before binding or after onDestroyView.
        if(mLRecyclerView != null) {
            mLRecyclerView.forceToRefresh();
        }
    }

    private OnItemChildClickListener mOnItemChildClick = new OnItemChildClickListener() {
        @Override
        public void onChildItemClick(int id, int pos, Object o) {
            // Keeps the tapped row in the shared mListBean so the waybill dialog's submit callback
            // later acts on the same row.
            mListBean = mTakeSendDataAdapter.getCount(pos);

            // The branch comes from the row's button flag rather than the clicked view id; flags
            // other than 1 to 4 do nothing.
            switch (mListBean.getBtnFlag()) {
                case 1:
                    //添加运单
                    AddWaybillNumberDialogFragment.createBuilder(getChildFragmentManager())
                            .orderId(String.valueOf(mListBean.getId()))
                            .mListener(mDialogSubmitListener)
                            .show();
                    break;
                case 2:
                    //接收派件
                    mvpPresenter.receivingSend(mListBean);
                    break;
                case 3:
                    //签收接口
                    CommonPromptDialog mPromptDialog = new CommonPromptDialog(getActivity());
                    // Signing happens only after the user confirms, and the dialog is dismissed
                    // before the request goes out.
                    mPromptDialog.show("提示", "确定签收吗？", v1 -> {
                        mPromptDialog.dismiss();
                        mvpPresenter.signParcel(mListBean);
                    });
                    break;
                case 4:
                    //跳转详情
                    Intent intent = OrderdetailFragment_A.newInstance(getActivity(), String.valueOf(mListBean.getId()));
                    getActivity().startActivity(intent);
                    break;
            }
        }
    };

    //添加运单弹窗dialog 的点击接口
    private DialogSubmitListener mDialogSubmitListener = new DialogSubmitListener() {
        @Override
        public void onSubmitClick(int parent, Object message) {
            // Passes the row saved by the last button tap with an empty message; in this class
            // receivingSucceed only asks for the message count to be posted and leaves the list
            // untouched.
            receivingSucceed(mListBean,"");

        }
    };

    /**
     * 点击事件
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.include_search_input:
                    //搜索
                    Intent searchIntent = OrderCommonSearchActivity.newIntent(getActivity(), 2);
                    startActivity(searchIntent);
                    break;
                case R.id.fl_take_piece: //接件
                    startActivity(TakePartActivity.newIntent(getContext(),take_notTakeCount,take_notGiveCount));
                    break;
                case R.id.fl_delivery:
                    startActivity(SendPieceActivity.newIntent(getActivity(),send_notTakeCount,send_notSendCount));
                    break;
                case R.id.fl_guizi_piece:
                    startActivity(CupboardMainActivity.newIntent(getActivity()));
                    break;
                case R.id.fl_store_piece:
                    //自送
                    startActivity(TakeZiSongActivity.newIntent(getActivity(),0));
                    break;
                case R.id.ll_search_layout:
                    //搜索
                    Intent intent = OrderCommonSearchActivity.newIntent(getActivity(), 2);
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null; showMsgCount and initData check for that.
        unbinder.unbind();
    }

    @Override
    public void receiveTakeSendDataSucceed(List<TakeSendPieceBean.ListBean> mListBean) {
        // Clears loadingMore first so that the requestFinish which follows keeps pageNum.
        loadingMore = false;

        // Page 1 replaces the list, and later pages append. A first page of 20 rows enables
        // load-more, while 7 rows disables it; a page 3 with 12 rows marks the list as having no
        // more.
        if (1 == pageNum) {
            if(mListBean == null || mListBean.size() == 0){
                mEmptyView.setVisibility(View.VISIBLE);
                // An empty page 1 installs a fresh empty list and shows the empty view; the
                // load-more setting is left as it was.
                mTakeSendDataAdapter.setDataList(new ArrayList<>());
            }else {
                mEmptyView.setVisibility(View.GONE);
                mTakeSendDataAdapter.setDataList(mListBean);
                mLRecyclerView.setLoadMoreEnabled(mListBean.size() >= 20);
            }
        } else {
            mTakeSendDataAdapter.addAll(mListBean);
            // Only a page shorter than 20 marks the end, so a full final page leads to one more
            // load-more that comes back short or empty.
            mLRecyclerView.setNoMore(mListBean.size() < 20);
        }
    }

    @Override
    public void requestDataFailure(String msg) {
        // Shows the message and stops the refresh indicator; pageNum is adjusted in requestFinish.
        T.show(msg);
        mLRecyclerView.refreshFinish();
    }

    /**
     * 接件成功
     */
    @Override
    public void receivingSucceed(TakeSendPieceBean.ListBean itemBean, String msg) {
        //外部请求刷新主题消息
        postMainMsgCount();
    }

    @Override
    public void requestFinish() {
        // A load-more that brought no rows gives its page number back.
        if (loadingMore) {
            pageNum--;
            loadingMore = false;
        }
        mLRecyclerView.refreshFinish();
    }

    //收到订单详情事件时刷新列表
    @Subscribe
    public void onEvent(OrderDetailBean remarkJson) {
        // Any OrderDetailBean posted on the bus triggers a forced refresh; the event's content is
        // not read.
        mLRecyclerView.forceToRefresh();
    }
    /**
     * Shared by mOnItemChildClick and mDialogSubmitListener, and holds the row of the most recent
     * button tap.
     */
    private TakeSendPieceBean.ListBean mListBean;
}
