/*
 * Order search screen that runs the presenter's search as pages of 20, triggered by a refresh of
 * the list. A query enters by typing, which is debounced by 500 ms, by an Enter/editor action, or
 * by the "param1" text returned from the activity started with request code 111. Every trigger
 * calls forceToRefresh, which resets pageNum to 1 and calls requestData; load-more increments
 * pageNum instead. The presenter answers through receiveSearchDataSucceed, which replaces the list
 * on page 1 and appends on later pages, and through requestFinish, which stops the refresh
 * indicator. An empty query shows the title layout, and a non-empty one swaps to the list layout.
 */
package com.zaldelor.steward.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.OrderCommonSearchAdapter;
import com.zaldelor.steward.base.MvpActivity;
import com.zaldelor.steward.bean.TakeSendPieceBean;
import com.zaldelor.steward.listener.OnItemClickListener;
import com.zaldelor.steward.pesenter.search.OrderCommonSearchPresenter;
import com.zaldelor.steward.ui.OrderdetailFragment_A;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.view.search.OrderCommonSearchView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderCommonSearchActivity extends MvpActivity<OrderCommonSearchPresenter> implements OrderCommonSearchView {


    /**
     * The search flag is carried in the "flag" extra and passed unchanged to the presenter as the
     * search type.
     */
    public static final int SEARCH_FLAG_RECEIVING_ORDER = 1;
    public static final int SEARCH_FLAG_TAKE_SEND = 2;
    @BindView(R.id.search_close)
    TextView searcClose;
    @BindView(R.id.include_search_input)
    ClearEditText mSearchInput;
    @BindView(R.id.include_search_scan)
    ImageView includeSearchScan;

    @BindView(R.id.search_lrecycler)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyViewLayout;
    @BindView(R.id.ll_search_title)
    LinearLayout mSearchTitleLayout;
    @BindView(R.id.fl_recycler_layout)
    FrameLayout mRecyclerLayout;

    public static Intent newIntent(Context context, int searchFlag) {
        Intent intent = new Intent(context, OrderCommonSearchActivity.class);
        intent.putExtra("flag", searchFlag);
        return intent;
    }

    @Override
    protected OrderCommonSearchPresenter createPresenter() {
        return new OrderCommonSearchPresenter(this, TAG);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_common_search;
    }

    /**
     * Pages are 1-based. Refresh sets this to 1, and receiveSearchDataSucceed compares it with 1
     * to decide between replacing the list and appending to it.
     */
    private int pageNum;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private OrderCommonSearchAdapter mSearchDataAdapter;
    private List<TakeSendPieceBean.ListBean> mData;
    private int mSearchFlag;
    /**
     * This is written by the text watcher, the editor action and the scan result, and is read by
     * requestData.
     */
    private String searchValue;

    @Override
    protected void initView() {
        // If the activity was started without newIntent, the flag is -1 and is still forwarded to
        // the presenter.
        mSearchFlag = getIntent().getIntExtra("flag", -1);
        mSearchInput.setHint("搜索");
        mData = new ArrayList<>();
        initLinearRecyclerView(lrecyclerView);
        mSearchDataAdapter = new OrderCommonSearchAdapter(getApplicationContext(), mData);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mSearchDataAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            requestData();
        });
        // Load-more advances the page before requesting. For example, after page 1 the next call
        // asks for page 2.
        lrecyclerView.setOnLoadMoreListener(() -> {
            pageNum++;
            requestData();
        });
    }

    private void requestData() {
        // A refresh can fire with no query, for example after the box is cleared. Finishing the
        // refresh here stops the spinner without any network call.
        if (TextUtils.isEmpty(searchValue)) {
            requestFinish();
            return;
        }
        // The page size of 20 must match the threshold of 20 in receiveSearchDataSucceed, or
        // load-more would stop early or run on.
        mvpPresenter.searchSrt(mSearchFlag, searchValue, String.valueOf(pageNum), String.valueOf(20));
    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // The click position is reduced by one before indexing the data, so position 1 maps to
            // the first search result.
            TakeSendPieceBean.ListBean listBean = mSearchDataAdapter.getCount(position - 1);
            Intent intent = OrderdetailFragment_A.newInstance(OrderCommonSearchActivity.this, String.valueOf(listBean.getId()));
            startActivity(intent);
        }
    };
    /**
     * This handler is static, so it is shared by every instance. Its
     * removeCallbacksAndMessages(null) calls cancel all pending debounce posts, not only this
     * screen's.
     */
    private static Handler mHandler = new Handler();

    @Override
    protected void initListener() {
        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchValue = s.toString();
                if (CheckUtils.isEmpty(s.toString())) {
                    // Cancelling the pending post stops a search that was scheduled before the box
                    // was cleared from running on an empty query.
                    mHandler.removeCallbacksAndMessages(null);
                    // The list is cleared and hidden only when it is currently showing, so
                    // clearing an already-empty box changes nothing.
                    if (mSearchTitleLayout.getVisibility() == View.GONE) {
                        mSearchDataAdapter.clear();
                        mSearchTitleLayout.setVisibility(View.VISIBLE);
                        mRecyclerLayout.setVisibility(View.GONE);
                    }
                } else {
                    // This is a debounce: each keystroke cancels the previous post and schedules a
                    // new one. Typing "abc" quickly therefore produces one refresh, 500 ms after
                    // "c", for "abc".
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.postDelayed(() -> {

                        try {
                            if (mRecyclerLayout.getVisibility() == View.GONE) {
                                mSearchTitleLayout.setVisibility(View.GONE);
                                mRecyclerLayout.setVisibility(View.VISIBLE);
                            }
                            // forceToRefresh goes through the refresh listener, so it resets to
                            // page 1 and calls requestData with the current searchValue.
                            lrecyclerView.forceToRefresh();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }, 500);

                }
            }
        });
        mSearchDataAdapter.setOnItemClickListener(onItemClickListener);

        mSearchInput.setOnEditorActionListener(mOnEditorActionListener);
    }

    TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            // The key-event branch is tested first when an event is present. Otherwise the listed
            // editor action ids are handled, and both branches do the same thing.
            if (!CheckUtils.isNull(event) && event.getKeyCode() == 66) {
                // The text is read again from the box, not taken from the watcher's copy, so Enter
                // searches at once without waiting for the 500 ms debounce.
                searchValue = getText(mSearchInput);

                KeyBoardUtil.hideKeyboard(OrderCommonSearchActivity.this);
                if (!TextUtils.isEmpty(searchValue)) {
                    if (mRecyclerLayout.getVisibility() == View.GONE) {
                        mSearchTitleLayout.setVisibility(View.GONE);
                        mRecyclerLayout.setVisibility(View.VISIBLE);
                    }
                    lrecyclerView.forceToRefresh();
                }
            } else if (actionId == 6 || actionId == 5) {
                searchValue = getText(mSearchInput);

                KeyBoardUtil.hideKeyboard(OrderCommonSearchActivity.this);
                if (!TextUtils.isEmpty(searchValue)) {
                    if (mRecyclerLayout.getVisibility() == View.GONE) {
                        mSearchTitleLayout.setVisibility(View.GONE);
                        mRecyclerLayout.setVisibility(View.VISIBLE);
                    }
                    lrecyclerView.forceToRefresh();
                }
            }

            // Returning false leaves the event unconsumed, so the editor's default handling for
            // the action still runs.
            return false;
        }
    };

    @OnClick({R.id.search_close, R.id.include_search_scan, R.id.ll_search_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_close:
                try {
                    KeyBoardUtil.hideKeyboard(this);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.include_search_scan:
                Intent mIntent = ActivityUtils.JumpToBundleActivity(this);
                // Request code 111 is matched in onActivityResult, which reads the returned text
                // from the "param1" extra.
                startActivityForResult(mIntent, 111);
                break;
            case R.id.ll_search_title:
                KeyBoardUtil.hideKeyboard(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    String strCode = data.getStringExtra("param1");
                    // setText also fires the text watcher, so a delayed refresh is scheduled 500
                    // ms after this immediate one.
                    mSearchInput.setText(strCode);
                    searchValue = strCode;
                    lrecyclerView.forceToRefresh();
                    break;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        KeyBoardUtil.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending debounce posts are dropped so none of them runs against this screen after it is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void receiveSearchDataSucceed(List<TakeSendPieceBean.ListBean> list) {
        // On page 1 the results replace the list. A full page of 20 enables load-more, while 12
        // results disable it; an empty page shows the empty view with an empty list.
        if (1 == pageNum) {
            if (list == null || list.size() == 0) {
                mEmptyViewLayout.setVisibility(View.VISIBLE);
                mSearchDataAdapter.setDataList(new ArrayList<>());
            } else {
                mEmptyViewLayout.setVisibility(View.GONE);
                mSearchDataAdapter.setDataList(list);
                lrecyclerView.setLoadMoreEnabled(list.size() >= 20);
            }
        } else {
            // On later pages the results are appended. A short page, such as 7 results on page 3,
            // marks the list as having no more data.
            mSearchDataAdapter.addAll(list);
            lrecyclerView.setNoMore(list.size() < 20);
        }
    }

    @Override
    public void requestFinish() {
        // This is called by the presenter when a request completes, and by requestData itself when
        // the query is empty.
        lrecyclerView.refreshFinish();
    }
}
