/*
 * Paged list of balance or income records, filtered by the trade type, date type and date passed
 * in as arguments. The first time the fragment becomes visible it forces a refresh. That asks
 * `mPageWrapper` for a page, which calls `IPage.load`, which calls the presenter's `incomeDetail`.
 * The presenter's result arrives in `incomeSucceed`, which hands the list and the page count back
 * to `mPageWrapper`. The wrapper then calls `mIAdapter` either to replace the rows or to append
 * them. `loadFinish` stops later visits from reloading once one request has succeeded.
 */
package com.zaldelor.steward.ui.me.myEarnings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.BalanceAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.base.page.IAdapter;
import com.zaldelor.steward.base.page.IPage;
import com.zaldelor.steward.base.page.PageWrapper;
import com.zaldelor.steward.bean.IncomeDetailbBean;
import com.zaldelor.steward.pesenter.me.myEarnings.BalanceListPesenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.me.myEarnings.BalanceListView;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link BalanceListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BalanceListFragment extends MvpFragment<BalanceListPesenter> implements BalanceListView {
    private String dateType;
    private String tradeType;
    private String date;
    private String titleMsg; // 标题
    private int adapterType;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    private View view;
    private View mEmptyView;
    private BalanceAdapter mBalanceAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private PageWrapper mPageWrapper;
    Unbinder unbinder;
    boolean loadFinish = false;


    /**
     * The keys written here must match the ones `onCreate` reads back. The `type` argument is
     * stored under ARG_PARAM1 and ends up in `tradeType`.
     */
    public static BalanceListFragment newInstance(String type, String dateType, String date, String titleMsg, int adapterType) {
        BalanceListFragment fragment = new BalanceListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, dateType);
        args.putString("param3", date);
        args.putString("param4", titleMsg);
        args.putInt("param5", adapterType);
        fragment.setArguments(args);
        return fragment;
    }

    public BalanceListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every filter stays null and `adapterType` stays 0; the title then
        // falls back to its default in `initView`.
        if (getArguments() != null) {
            tradeType = getArguments().getString(ARG_PARAM1);
            dateType = getArguments().getString(ARG_PARAM2);
            date = getArguments().getString("param3");
            titleMsg = getArguments().getString("param4");
            adapterType = getArguments().getInt("param5");
        }
    }

    @Override
    protected BalanceListPesenter createPresenter() {
        return new BalanceListPesenter(this,TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_balance, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Only the first visible moment refreshes after a success. Until some request succeeds,
        // each time the fragment becomes visible it retries.
        if (loadFinish) return;
        lrecyclerView.forceToRefresh();
    }

    @Override
    protected void initView() {
        // A null or empty `titleMsg` gives the default title.
        title.setText(CheckUtils.isEmpty(titleMsg) ? "余额明细" : titleMsg);
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        mEmptyView = view.findViewById(R.id.empty_view);
        initLinearRecyclerView(lrecyclerView);
        // The adapter is built on `mDate`. That field's initializer runs when the fragment is
        // constructed, so it is already a non-null list here.
        mBalanceAdapter = new BalanceAdapter(getContext(), mDate, adapterType);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mBalanceAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Forwards the page index and page size from the wrapper, together with the three filters
        // from the arguments, to the presenter.
        IPage page = new IPage() {
            @Override
            public void load(int geIndex, int pageSize) {
                ((BalanceListPesenter) mvpPresenter).incomeDetail(geIndex, pageSize, tradeType, date, dateType);
            }
        };
        mPageWrapper = new PageWrapper<>(mIAdapter, page);
        // The page size of 12 is set on `page` after it has been wrapped. The same 12 is passed to
        // `refreshFinish` in `hideLoading`.
        page.setPageSize(12);
    }

    @Override
    protected void initListener() {
        super.initListener();
        lrecyclerView.setOnRefreshListener(mOnRefreshListener);
        lrecyclerView.setOnLoadMoreListener(mOnLoadMoreListener);
        mLRecyclerViewAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    List<IncomeDetailbBean.ListBean> mDate = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            // Rows open the detail screen only when `dateType` is empty. Lists opened with a date
            // type ignore taps.
            if (CheckUtils.isEmpty(dateType)) {
                IncomeDetailbBean.ListBean mItem = mBalanceAdapter.getItem(position);
                start(IncomeDetailsFragment.newInstance(mItem, ""));
            }
        }
    };
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh calls `loadPage(true)`; scrolling to the end calls `loadPage(false)`
            // below.
            mPageWrapper.loadPage(true);
        }
    };

    private OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mPageWrapper.loadPage(false);
        }
    };

    @Override
    public void incomeSucceed(IncomeDetailbBean mIncomeDetailbBean) {
        loadFinish = true;
        // Passes the list and the total page count to the wrapper, which then calls one of the two
        // `mIAdapter` methods.
        mPageWrapper.addDataSource(mIncomeDetailbBean.getList(), mIncomeDetailbBean.getPages());
    }


    /**
     * Callbacks used by `mPageWrapper`. `setDataSource` replaces the whole list and
     * `loadMoreFinish` appends a page. In both, `isNextLoad` says whether another page may be
     * fetched.
     */
    IAdapter mIAdapter = new IAdapter() {
        @Override
        public void setDataSource(List data, boolean isNextLoad) {
            // A null or empty page shows the empty view; any rows hide it.
            mEmptyView.setVisibility(CheckUtils.isEmpty(data) ? View.VISIBLE : View.GONE);
            // Old rows are cleared before the new list is set, so a refresh never keeps rows from
            // earlier pages.
            mBalanceAdapter.getDataList().clear();
            mBalanceAdapter.setDataList(data);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            lrecyclerView.setLoadMoreEnabled(isNextLoad);
        }

        @Override
        public void loadMoreFinish(List data, boolean isNextLoad) {
            mBalanceAdapter.addAll(data);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // Only when no further page exists is the list told there is nothing more, which shows
            // its end-of-list footer.
            if (!isNextLoad) {
                lrecyclerView.setNoMore(!isNextLoad);
            }
        }
    };

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends the refresh or load-more indicator whenever loading is reported finished, whether
        // the request succeeded or not.
        lrecyclerView.refreshFinish(12);

    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
