/*
 * Shows the worker's message list one page at a time, and lets the worker open a message, mark it
 * read or mark all messages read. Pull-to-refresh and load-more both call the presenter's
 * pushMsgWork with a page number and a page size of 20. The presenter answers through
 * messageSucceed, loadfinish and allReadSuccess. pageNum is the shared state that tells
 * messageSucceed whether to replace the list or append to it. Opening an unread message that
 * carries JSON data also sends its own read request.
 */
package com.zaldelor.steward.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.MyMesssageAdapter;
import com.zaldelor.steward.base.MvpActivity;
import com.zaldelor.steward.bean.MyMessageBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.eventbus.BatchEvent;
import com.zaldelor.steward.pesenter.home.MyMessagePresenter;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.MyMessageView;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyMessageActivity extends MvpActivity<MyMessagePresenter> implements MyMessageView {
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.msg_recycler)
    MyLRecyclerView recyclerViews;
    @BindView(R.id.empty_view)
    View mEmptyView;
    private MyMesssageAdapter mMyMesssageAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Page counter shared by the refresh and load-more listeners and read by messageSucceed; it is
     * 1 after a refresh and grows by one with each load-more.
     */
    private int pageNum;
    private List<MyMessageBean.ListBean> mData;
    public static Intent newInstance(Context activity) {
        Intent intent = new Intent(activity, MyMessageActivity.class);
        return intent;
    }

    @Override
    protected MyMessagePresenter createPresenter() {
        return new MyMessagePresenter(this, TAG);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initView() {
        viewTitleBar.setRightOnText(this, "全部已读");
        viewTitleBar.setTitleText("消息列表");
        viewTitleBar.setBackOnText(this, "");
        mData = new ArrayList<>();
        initLinearRecyclerView(recyclerViews);

        mMyMesssageAdapter = new MyMesssageAdapter(getApplication(), mData);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mMyMesssageAdapter);
        recyclerViews.setAdapter(mLRecyclerViewAdapter);

        recyclerViews.setOnRefreshListener(() -> {
            // A refresh always restarts at page 1, so messageSucceed replaces the list instead of
            // appending to it.
            pageNum = 1;
            mvpPresenter.pushMsgWork(pageNum, 20);
        });

        recyclerViews.setOnLoadMoreListener(() -> {
            pageNum++;
            mvpPresenter.pushMsgWork(pageNum, 20);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back, so the list is reloaded from page 1 and picks up
        // read flags changed while away.
        recyclerViews.forceToRefresh();
    }

    @Override
    protected void initListener() {
        mLRecyclerViewAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // getCount(position) is used here as the item lookup, and its result is cast to the
            // list bean.
            MyMessageBean.ListBean mitem = (MyMessageBean.ListBean) mMyMesssageAdapter.getCount(position);
            // A message without JSON data opens the detail screen; one with data is treated as an
            // order notice whose data must hold "orderId".
            if (TextUtils.isEmpty(mitem.getJsonData())) {
                startActivity(MessageDetailsActivity.newInstance(getApplicationContext(), mitem));
            } else {
                // Only unread items (isRead 0) send the read request; the local item is not
                // changed, so it shows as read after the next refresh.
                if (mitem.getIsRead() == 0) {
                    loadRead(mitem);
                }
                try {
                    JSONObject jsonObject = new JSONObject(mitem.getJsonData());
                    // If the JSON is malformed or has no "orderId", the exception is printed and
                    // no screen opens.
                    startActivity(OrderdetailFragment_A.newInstance(getApplicationContext(), jsonObject.getString("orderId")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Sends the message id and the saved token on the IO scheduler and handles the reply on the
     * main thread.
     */
    private void loadRead(MyMessageBean.ListBean mitem) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", mitem.getId());
        mHashMap.put("accessToken", SaveParamets.getToken());
        apiStores().pushMsgWorkRead(Constant.createParameter(mHashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<StringBean>(TAG) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(StringBean mBean) {
                        if (mBean.getHttpCode() == 200) {
                            // On a 200 code a Msgcount event lets other screens update their
                            // unread count; any other code is ignored.
                            BatchEvent.postNoData(BatchEvent.Message.Msgcount);
                        }
                    }
                });
    }

    @Override
    public void loadfinish() {
        recyclerViews.refreshFinish();
    }

    @Override
    public void allReadSuccess() {
        // Marks the loaded items read in place instead of reloading, then notifies the wrapping
        // adapter so the rows redraw.
        List<MyMessageBean.ListBean> mData = mMyMesssageAdapter.getDataList();
        for (MyMessageBean.ListBean mMyPostMsgModel : mData) {
            mMyPostMsgModel.setIsRead(1);
        }
        mLRecyclerViewAdapter.notifyDataSetChanged();
        BatchEvent.postNoData(BatchEvent.Message.Msgcount);
    }

    @Override
    public void messageSucceed(List<MyMessageBean.ListBean> modes) {
        // A null result is treated as an empty page, so the size checks below never see null.
        mData = modes == null ? new ArrayList<>() : modes;
        if (1 == pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            mMyMesssageAdapter.setDataList(mData);
            // A full first page (20 or more) enables load-more. Example: 45 messages arrive as
            // pages of 20, 20 and 5, so the third call sets no-more.
            recyclerViews.setLoadMoreEnabled(mData.size() >= 20);
        } else {
            mMyMesssageAdapter.addAll(mData);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            recyclerViews.setNoMore(mData.size() < 20);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.toolbar_right_text:
                // The all-read request is sent only when at least one message is loaded.
                if (mMyMesssageAdapter.getDataList().size() != 0) {
                    mvpPresenter.allReadpushMsg();
                }
                break;
        }
    }
}
