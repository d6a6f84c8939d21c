/*
 * Pages through the orders already returned into one cupboard. When a scanned order number comes
 * back, it asks the presenter to open a box of the chosen orientation and then moves to the
 * success screen. Intent extras supply the cupboard id, code and box type. The refresh and
 * load-more listeners share pageNum and request 20 rows at a time from queryBackOrderList by
 * cupboard id. Results land in queryCupboardListSuccess, which replaces or appends depending on
 * pageNum, and loadfinish ends the list's loading state. The scanned number is stored in orderNo
 * before sendOpen so that sendOpenSuccess can forward it.
 */
package com.zaldelor.steward.ui.takeSend.cupboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.CupboardBackOrderListAdapter;
import com.zaldelor.steward.base.MvpActivity;
import com.zaldelor.steward.bean.CupboardBackOrderBean;
import com.zaldelor.steward.bean.CupboardOpenBean;
import com.zaldelor.steward.pesenter.takeSend.CupboardBackListPresenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.CupboardBackListView;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 介绍:回柜选择订单页面
 */
public class CupboardBackOrderListActivity extends MvpActivity<CupboardBackListPresenter> implements CupboardBackListView {

    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private CupboardBackOrderListAdapter orderListAdapter;

    private int pageNum;
    private String cupboardCode;
    private String cupboardId;
    private int boxType;//1、横向，2、竖向

    /**
     * Holds the scanned number between sendOpen and its callback, because sendOpenSuccess reads
     * only the door code from the open result.
     */
    private String orderNo;

    public static Intent newIntent(Context context, String cupboardId, String cupboardCode, int boxType) {
        Intent intent = new Intent(context, CupboardBackOrderListActivity.class);
        intent.putExtra("cupboardId", cupboardId);
        intent.putExtra("cupboardCode", cupboardCode);
        intent.putExtra("boxType", boxType);
        return intent;
    }
    @Override
    protected CupboardBackListPresenter createPresenter() {
        return new CupboardBackListPresenter(this, TAG);
    }

    @Override
    protected void initView() {
        cupboardId = getIntent().getStringExtra("cupboardId");
        cupboardCode = getIntent().getStringExtra("cupboardCode");
        // Falls back to 1 (horizontal) when the extra is absent.
        boxType = getIntent().getIntExtra("boxType", 1);
        viewTitleBar.setTitleText("已回柜订单");
        viewTitleBar.setBackOnText(this, "");

        initLinearRecyclerView(lrecyclerView);
        orderListAdapter = new CupboardBackOrderListAdapter(getApplicationContext(), new ArrayList<>());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(orderListAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);

        lrecyclerView.setOnRefreshListener(() -> {
            // Resetting to page 1 tells queryCupboardListSuccess to replace the list instead of
            // appending to it.
            pageNum = 1;
            mvpPresenter.queryBackOrderList(cupboardId, pageNum, 20);
        });

        lrecyclerView.setOnLoadMoreListener(() -> {
            // Incremented before the request, so after page 1 the next requests are for pages 2, 3
            // and so on.
            pageNum++;
            mvpPresenter.queryBackOrderList(cupboardId, pageNum, 20);
        });
        // Fires the refresh listener, so the first page loads through the same path as a
        // pull-to-refresh.
        lrecyclerView.forceToRefresh();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cupboard_back_list_layout;
    }

    @Override
    public void queryCupboardListSuccess(List<CupboardBackOrderBean> model) {
        // A null result is treated as an empty page.
        List<CupboardBackOrderBean> mData = model == null ? new ArrayList<>() : model;
        // On page 1, 20 rows enable load-more and 5 rows disable it; on later pages a short page,
        // for example 7 rows, marks the end through setNoMore. The threshold of 20 must stay equal
        // to the page size requested.
        if (1 == pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            orderListAdapter.setDataList(mData);
            lrecyclerView.setLoadMoreEnabled(mData.size() >= 20);
        } else {
            orderListAdapter.addAll(mData);
            lrecyclerView.setNoMore(mData.size() < 20);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // scan result carrying the order number
            if (requestCode == 111) {
                String orderNo = data.getStringExtra("param1");
                if (!TextUtils.isEmpty(orderNo)) {
                    this.orderNo = orderNo;
                    mvpPresenter.sendOpen(cupboardCode, orderNo, boxType);
                }
            }
        }
    }

    @Override
    public void sendOpenSuccess(CupboardOpenBean model) {
        // Forwards the cupboard id, the code, the stored order number and the door code returned
        // by the open call.
        startActivity(CupboardBackSuccessActivity.newIntent(getApplicationContext(),
                cupboardId, cupboardCode, orderNo,model.getCupboardDoorCode()));

    }

    @Override
    public void loadfinish() {
        // Invoked through the view interface when a list request ends, so the refresh or load
        // indicator stops whether or not rows arrived.
        lrecyclerView.refreshFinish();
    }
}
