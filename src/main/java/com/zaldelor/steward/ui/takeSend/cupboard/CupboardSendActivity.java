/*
 * Lists the items waiting in one cupboard, 20 per page, and opens a cupboard door for a chosen
 * item. initView sets up a pull-to-refresh list that asks the presenter for pages, and
 * queryCupboardInfoSuccess either replaces or extends the adapter's data, depending on pageNum.
 * Clicking an item stores it in sendBean and shows a waybill dialog that is handed this activity
 * as its view. addTransNoBack then combines that stored item with a waybill number and
 * cupboardCode to request a door opening. openSuccess shows the door code and reloads the list
 * once the user dismisses the dialog.
 */
package com.zaldelor.steward.ui.takeSend.cupboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.CupboardSendAdapter;
import com.zaldelor.steward.base.MvpActivity;
import com.zaldelor.steward.bean.CupboardOpenBean;
import com.zaldelor.steward.bean.CupboardSendBean;
import com.zaldelor.steward.dialog.CupboardOpenDialog;
import com.zaldelor.steward.dialog.ShowWaybillNumberDialogFragment;
import com.zaldelor.steward.pesenter.takeSend.CupboardSendPresenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.CupboardSendView;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CupboardSendActivity extends MvpActivity<CupboardSendPresenter> implements CupboardSendView {

    /**
     * Both extras are read back under the same keys in initView; cupboardId drives list queries
     * and cupboardCode drives door openings.
     */
    public static Intent newIntent(Context context, String cupboardId, String cupboardCode) {
        Intent intent = new Intent(context, CupboardSendActivity.class);
        intent.putExtra("cupboardId", cupboardId);
        intent.putExtra("cupboardCode", cupboardCode);
        return intent;
    }

    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;
    private CupboardSendAdapter sendAdapter;
    /**
     * Page currently being requested; 1 means a fresh load, and queryCupboardInfoSuccess relies on
     * this value to decide between replacing and appending.
     */
    private int pageNum;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private String cupboardId;
    private String cupboardCode;
    /**
     * Item from the most recent child click; addTransNoBack reads its id, so it must be set before
     * that callback arrives.
     */
    private CupboardSendBean sendBean;

    @Override
    protected CupboardSendPresenter createPresenter() {
        return new CupboardSendPresenter(this, TAG);
    }

    @Override
    protected void initView() {
        cupboardId = getIntent().getStringExtra("cupboardId");
        cupboardCode = getIntent().getStringExtra("cupboardCode");
        viewTitleBar.setTitleText("送洗");
        viewTitleBar.setBackOnText(this, "");
        initLinearRecyclerView(lrecyclerView);
        sendAdapter = new CupboardSendAdapter(getApplicationContext(), new ArrayList<>());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(sendAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A refresh always restarts at page 1, so the next result replaces the list instead of
        // extending it.
        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.querySendList(cupboardId, pageNum, 20);
        });
        // pageNum is incremented before the request, so a second load-more asks for page 3 after
        // pages 1 and 2.
        lrecyclerView.setOnLoadMoreListener(() -> {
            pageNum++;
            mvpPresenter.querySendList(cupboardId, pageNum, 20);
        });
        // Starts the first page-1 load as soon as the list is ready.
        lrecyclerView.forceToRefresh();

    }

    @Override
    protected void initListener() {
        sendAdapter.setOnItemChildClickListener((id, pos, item) -> {

            sendBean = (CupboardSendBean) item;

            ShowWaybillNumberDialogFragment showWaybillNumberDialogFragment = ShowWaybillNumberDialogFragment.newInstance();
            showWaybillNumberDialogFragment.setSendView(this);
            showWaybillNumberDialogFragment.show(getSupportFragmentManager(), "ShowWaybillNumberDialogFragment");

        });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_cupboard_send_layout;
    }


    @Override
    public void queryCupboardInfoSuccess(List<CupboardSendBean> model) {
        // A null result is treated as an empty page, so size checks below cannot fail.
        List<CupboardSendBean> mData = model == null ? new ArrayList<>() : model;
        if (1 == pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            sendAdapter.setDataList(mData);
            // Load-more is enabled only after a full page: 20 rows enable it, 19 rows mean there
            // is nothing further to fetch.
            lrecyclerView.setLoadMoreEnabled(mData.size() >= 20);
        } else {
            sendAdapter.addAll(model);
            // Example: if page 2 returns 7 rows, 7 < 20 marks the list as finished.
            lrecyclerView.setNoMore(mData.size() < 20);
        }
    }

    @Override
    public void openSuccess(CupboardOpenBean model) {
        CupboardOpenDialog openDialog = new CupboardOpenDialog(this);
        // Dismissing the dialog also refreshes from page 1, so the list reflects the item just
        // handled.
        openDialog.show(model.getCupboardDoorCode(), view -> {
            openDialog.dismiss();
            lrecyclerView.forceToRefresh();
        });
    }

    @Override
    public void loadfinish() {
        lrecyclerView.refreshFinish();
    }

    @Override
    public void addTransNoBack(String transNo) {
        // The id is turned into a string by concatenation, whatever its declared type.
        mvpPresenter.takeOpen(sendBean.getId() + "", transNo, cupboardCode);
    }
}
