/*
 * Stand-in for the LRecyclerView library's LRecyclerView: a small replacement written for this
 * app, since no registry serves the library.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * RecyclerView with pull to refresh and load more. Used with an LRecyclerViewAdapter, which
 * carries the refresh header (first row) and the load-more footer (last row). Pulling the top
 * down past the header height, or forceToRefresh(), calls the refresh listener; scrolling down
 * to the last row calls the load-more listener unless loading more is off or setNoMore(true).
 * refreshComplete ends both.
 */
public class LRecyclerView extends RecyclerView {
    private LinearLayout mHeader;
    private ImageView mArrow;
    private ProgressBar mHeaderProgress;
    private TextView mHeaderText;
    private LinearLayout mFooter;
    private ProgressBar mFooterProgress;
    private TextView mFooterText;
    private int mRefreshHeight;

    private LRecyclerViewAdapter mWrapAdapter;
    private View mEmptyView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMore;
    private int mPageSize;
    private float mLastY = -1;
    private String mLoadingHint = "正在加载...";
    private String mNoMoreHint = "没有更多了";

    private final AdapterDataObserver mEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        mRefreshHeight = (int) (60 * density);

        mHeader = new LinearLayout(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mArrow = new ImageView(context);
        mArrow.setImageResource(android.R.drawable.arrow_down_float);
        mHeaderProgress = new ProgressBar(context);
        mHeaderProgress.setVisibility(GONE);
        mHeaderText = new TextView(context);
        mHeaderText.setText("下拉刷新");
        mHeader.addView(mArrow);
        mHeader.addView(mHeaderProgress, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        mHeader.addView(mHeaderText);

        mFooter = new LinearLayout(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mFooterProgress = new ProgressBar(context);
        mFooterText = new TextView(context);
        int pad = (int) (12 * density);
        mFooterText.setPadding(pad, pad, pad, pad);
        mFooter.addView(mFooterProgress, new LinearLayout.LayoutParams((int) (20 * density), (int) (20 * density)));
        mFooter.addView(mFooterText);
        updateFooter();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.unregisterAdapterDataObserver(mEmptyObserver);
        }
        mWrapAdapter = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        if (mWrapAdapter != null) {
            mWrapAdapter.setRefreshHeader(mHeader);
            mWrapAdapter.setLoadMoreFooter(mLoadMoreEnabled ? mFooter : null);
            mWrapAdapter.registerAdapterDataObserver(mEmptyObserver);
        }
        super.setAdapter(adapter);
        updateEmptyView();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    /** Off removes the load-more footer row and ends a load in progress. */
    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (!enabled) {
            mLoading = false;
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.setLoadMoreFooter(enabled ? mFooter : null);
        }
        updateFooter();
    }

    /** True ends a load in progress and shows the no-more hint; loading more stops until false or a refresh. */
    public void setNoMore(boolean noMore) {
        mLoading = false;
        mNoMore = noMore;
        updateFooter();
    }

    /**
     * Shows the header as refreshing and calls the refresh listener (unless a refresh is already running, or no
     * listener is set yet: nothing would end that refresh).
     */
    public void forceToRefresh() {
        if (mRefreshing || mRefreshListener == null) {
            return;
        }
        scrollToPosition(0);
        startRefresh();
    }

    /** Ends the refresh or load in progress; pageSize is the page length the caller asks for. */
    public void refreshComplete(int pageSize) {
        mPageSize = pageSize;
        if (mRefreshing) {
            mRefreshing = false;
            setHeaderHeight(0);
            mHeaderProgress.setVisibility(GONE);
            mArrow.setVisibility(VISIBLE);
            mHeaderText.setText("下拉刷新");
        }
        mLoading = false;
        updateFooter();
    }

    /** One plain spinner is drawn for every indicator style. */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        mArrow.setImageResource(resId);
    }

    /** Footer texts; the network-error text is not shown, since nothing reports a network error to the list. */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
        updateFooter();
    }

    /** Color resources of the footer's spinner, hint text and background. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        Context context = getContext();
        mFooterProgress.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(context, indicatorColor)));
        mFooterText.setTextColor(ContextCompat.getColor(context, hintColor));
        mFooter.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));
    }

    /** Shown instead of the list while the wrapped adapter has no rows. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = mLastY == -1 ? 0 : e.getRawY() - mLastY;
                mLastY = e.getRawY();
                int height = mHeader.getLayoutParams().height;
                if (mPullRefreshEnabled && !mRefreshing && mWrapAdapter != null && atTop()
                        && (dy > 0 || height > 0)) {
                    setHeaderHeight(height + (int) (dy / 2));
                    mHeaderText.setText(mHeader.getLayoutParams().height >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (!mRefreshing && mHeader.getLayoutParams().height > 0) {
                    if (mHeader.getLayoutParams().height >= mRefreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy <= 0 || !mLoadMoreEnabled || mNoMore || mLoading || mRefreshing || mLoadMoreListener == null
                || !(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        // The row before the load-more footer (which has no height while idle) counts as the end.
        int end = getAdapter().getItemCount() - 1 - (mWrapAdapter != null && mLoadMoreEnabled ? 1 : 0);
        if (((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= end) {
            mLoading = true;
            updateFooter();
            mLoadMoreListener.onLoadMore();
        }
    }

    /** The list shows its first row: the (zero-height) refresh header is laid out at the top. */
    private boolean atTop() {
        return mHeader.getParent() == this && mHeader.getTop() >= 0;
    }

    private void startRefresh() {
        mRefreshing = true;
        mNoMore = false;
        setHeaderHeight(mRefreshHeight);
        mArrow.setVisibility(GONE);
        mHeaderProgress.setVisibility(VISIBLE);
        mHeaderText.setText("正在刷新...");
        updateFooter();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void setHeaderHeight(int height) {
        mHeader.getLayoutParams().height = Math.max(height, 0);
        mHeader.requestLayout();
    }

    /** Footer: spinner and loading hint while loading; the no-more hint unless the whole list is shorter than one page. */
    private void updateFooter() {
        boolean shortList = mWrapAdapter != null && mWrapAdapter.getInnerAdapter().getItemCount() < mPageSize;
        boolean showNoMore = mNoMore && !shortList;
        mFooterProgress.setVisibility(mLoading ? VISIBLE : GONE);
        mFooterText.setVisibility(mLoading || showNoMore ? VISIBLE : GONE);
        mFooterText.setText(mLoading ? mLoadingHint : mNoMoreHint);
    }

    private void updateEmptyView() {
        if (mEmptyView == null || mWrapAdapter == null) {
            return;
        }
        boolean empty = mWrapAdapter.getInnerAdapter().getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
