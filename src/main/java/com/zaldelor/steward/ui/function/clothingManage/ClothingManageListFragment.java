/*
 * Shows a paged list of clothing records, loaded 20 at a time through the presenter and limited by
 * default to the 30 days ending today, with a search box and a barcode scanner for looking up one
 * record. A pull or forced refresh resets to page 1 and fixes the date filter that page and its
 * load-mores will use. Results come back through clothIngTable, which replaces or appends rows,
 * and through loadfinish. A search or scan clears the dates for one refresh, and clothIngTable
 * restores the default window. Tapping a row opens the detail fragment for that row's scan code.
 */
package com.zaldelor.steward.ui.function.clothingManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.ClothingManageListAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.ClothIngManageBean;
import com.zaldelor.steward.pesenter.clothingManage.ClothingManageListPresenter;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.ClothingManageListView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * description: 衣物管理列表
 */
public class ClothingManageListFragment extends MvpFragment<ClothingManageListPresenter> implements ClothingManageListView {

    /**
     * Page numbers start at 1. Refresh sets this to 1 and each load-more adds one; clothIngTable
     * reads it to choose between replacing the list and appending to it.
     */
    private int pageNum = 1;
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;
    @BindView(R.id.include_search_input)
    ClearEditText searchInput;

    private Unbinder unbinder;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ClothingManageListAdapter listAdapter;
    /**
     * Default window, computed once in initView as yyyy/MM/dd strings running from 30 days before
     * now to today.
     */
    private String startDate;
    private String endDate;

    /**
     * Dates actually sent with the next refresh. A search or scan sets them to "" for one refresh,
     * so that refresh is not limited to the default window.
     */
    private String startDateValue;
    private String endDateValue;

    /**
     * Dates sent with the last page-1 request; load-more reuses them so all pages share one filter.
     */
    private String pageStartDate;
    private String pageEndDate;

    public static ClothingManageListFragment newInstance() {
        ClothingManageListFragment fragment = new ClothingManageListFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_clothing_manage_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {

        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        long currentTime = System.currentTimeMillis();
        Date enddate = new Date(currentTime);
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls across month and year ends, so the start date is always exactly 30
        // calendar days back.
        calendar.add(Calendar.DATE,-30);
        startDate = format.format(calendar.getTime());
        endDate = format.format(enddate);
        // Starting from the default window means the first forced refresh is filtered by date.
        startDateValue = startDate;
        endDateValue = endDate;

        viewTitleBar.setTitleText("衣物管理");
        viewTitleBar.setBackOnText(this, "");

        searchInput.setHint("衣物条码/手机号");

        initLinearRecyclerView(lrecyclerView);
        listAdapter = new ClothingManageListAdapter(getActivity(), new ArrayList<ClothIngManageBean.ListBean>());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        lrecyclerView.setNoMore(false);

        // Each refresh captures the current date values for page 1 and every load-more after it,
        // so a later restore of the defaults cannot change the filter partway through paging.
        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            pageStartDate = startDateValue;
            pageEndDate = endDateValue;
            // The page size 20 must stay in step with the 20 that clothIngTable uses to decide
            // whether more pages exist.
            mvpPresenter.clothingProList(pageNum, 20, CheckUtils.isEmptyString(searchInput.getText().toString()),pageStartDate,pageEndDate);
        });
        // Load-more does not recapture the dates, so later pages reuse the filter of page 1 even
        // after a search has ended.
        lrecyclerView.setOnLoadMoreListener(() -> {
            pageNum += 1;
            mvpPresenter.clothingProList(pageNum, 20, CheckUtils.isEmptyString(searchInput.getText().toString()),pageStartDate,pageEndDate);
        });
        // Starts the first load through the refresh listener above.
        lrecyclerView.forceToRefresh();
    }

    @Override
    protected void initListener() {
        super.initListener();

        //条目点击
        listAdapter.setOnItemClickListener(position -> {
            // The position is shifted down by one before indexing the data list, so position 1
            // opens the first record.
            start(ClothingManagedetailFragment.newInstance(((ClothIngManageBean.ListBean)listAdapter.getDataList().get(position-1)).getScanCode()));
        });
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // && binds tighter than ||, so this is true for an Enter key event, or for the Done or
            // Next action with or without an event.
            if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT) {
                String strEditText = getText(searchInput);
                // Empty search text triggers nothing. Otherwise the dates are cleared so this one
                // refresh searches across all dates.
                if (!CheckUtils.isEmpty(strEditText)) {
                    startDateValue = "";
                    endDateValue= "";
                    lrecyclerView.forceToRefresh();
                    KeyBoardUtil.hideInputmethod(searchInput);
                    searchInput.requestFocus();
                }
            }
            // Returning false leaves the editor's default handling of the action in place.
            return false;
        });
    }

    @Override
    protected ClothingManageListPresenter createPresenter() {
        return new ClothingManageListPresenter(this, TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.include_search_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_search_scan: {
                //扫描条码
                Intent mIntent = ActivityUtils.JumpToBundleActivity(getActivity());
                // Request code 111 must match the check in onActivityResult.
                startActivityForResult(mIntent, 111);
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();
        if (resultCode == activity.RESULT_OK && requestCode == 111) {
            // The scanned code is read from the "param1" extra and placed in the search box, where
            // the refresh listener reads it as the keyword. An empty code shows a toast and leaves
            // the list as it is.
            String code = data.getStringExtra("param1");
            if (!CheckUtils.isEmpty(code)) {
                searchInput.setText(code);
                startDateValue = "";
                endDateValue= "";
                lrecyclerView.forceToRefresh();
            } else {
                T.show("请输入正确的衣物条码/手机号");
            }
        }
    }

    @Override
    public void loadfinish() {
        lrecyclerView.refreshFinish();
    }

    @Override
    public void clothIngTable(ClothIngManageBean mclothIngData) {

        // Restores the default window, so later refreshes filter by date again until the next
        // search; load-mores keep the window of their first page.
        startDateValue = startDate;
        endDateValue = endDate;

        List<ClothIngManageBean.ListBean> mData;
        // A null list is treated as empty, so page 1 shows the empty view and turns off load-more.
        if (mclothIngData.getList() == null) {
            mData = new ArrayList<>();
        } else {
            mData = mclothIngData.getList();
        }
        // Page 1 replaces the rows. A full page of 20 enables load-more, while 7 rows leave it
        // off. A later page is appended, and any page shorter than 20 marks the end; for example,
        // the third page of a 20, 20, 13 sequence sets no-more.
        if (1 == pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            listAdapter.setDataList(mData);
            lrecyclerView.setLoadMoreEnabled(mData.size() >= 20);
        } else {
            listAdapter.addAll(mData);
            lrecyclerView.setNoMore(mData.size() < 20);
        }
    }
}
