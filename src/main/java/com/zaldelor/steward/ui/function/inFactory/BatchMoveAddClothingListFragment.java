/*
 * Shows a paged list of batches in a dialog-style fragment so the user can pick one destination
 * batch, then returns its id as the fragment result. initView wires pull-to-refresh and load-more
 * to the presenter's orderProductBatchIn with a page size of 20, and forces the first refresh. The
 * presenter answers through clothIngTable and loadfinish. pageNum is shared state: the listeners
 * reset or increment it before each request, and clothIngTable reads it to decide whether to
 * replace or append rows.
 */
package com.zaldelor.steward.ui.function.inFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.BatchMoveClothingListAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.FactoryBatchBean;
import com.zaldelor.steward.pesenter.inFactory.BatchMoveClothingListPresenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.BatchMoveClothingListView;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BatchMoveAddClothingListFragment extends MvpFragment<BatchMoveClothingListPresenter> implements BatchMoveClothingListView {

    /**
     * Set only through setBatchId; it is passed unchanged to every orderProductBatchIn call.
     */
    private String batchId;

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }


    public static BatchMoveAddClothingListFragment newInstance(String batchId) {
        BatchMoveAddClothingListFragment fragment = new BatchMoveAddClothingListFragment();
        fragment.setBatchId(batchId);
        return fragment;
    }

    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;

    @BindView(R.id.empty_view)
    View mEmptyView;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @BindView(R.id.saoma_add)
    TextView saomaAdd;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;

    private BatchMoveClothingListAdapter listAdapter;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_batch_add_clothing_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        tvDialogTitle.setText("移入另一袋号");
        initLinearRecyclerView(lrecyclerView);
        saomaAdd.setVisibility(View.GONE);
        listAdapter = new BatchMoveClothingListAdapter(getActivity(), new ArrayList<>());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Refresh resets to page 1, so clothIngTable replaces the whole list rather than appending
        // to it.
        lrecyclerView.setOnRefreshListener(() -> {
                    pageNum = 1;
                    mvpPresenter.orderProductBatchIn(batchId, pageNum, 20);
                }
        );
        // pageNum is advanced before the response arrives. For example, after page 1 a load-more
        // requests page 2, and its rows are appended.
        lrecyclerView.setOnLoadMoreListener(() -> {

                    pageNum++;
                    mvpPresenter.orderProductBatchIn(batchId, pageNum, 20);
                }
        );

        // Triggers the refresh listener above, so the first page is requested as soon as the view
        // is ready.
        lrecyclerView.forceToRefresh();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Keeps a single selection. Tapping a row that is already checked does nothing, so a
        // choice cannot be undone by tapping it again. Tapping another row checks it and unchecks
        // every other row: with row 0 checked, tapping row 2 leaves only row 2 checked.
        mLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            //1.单个单个选中
            FactoryBatchBean item = listAdapter.getDataList().get(position);
            if (item.isCheck()) {
                return;
            }
            item.setCheck(!item.isCheck());
            for (int i = 0; i < listAdapter.getDataList().size(); i++) {
                if (position != i) {
                    listAdapter.getDataList().get(i).setCheck(false);
                }
            }
            listAdapter.notifyDataSetChanged();

        });
    }


    @Override
    protected BatchMoveClothingListPresenter createPresenter() {
        return new BatchMoveClothingListPresenter(this, TAG);
    }

    private int pageNum = 1;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void loadfinish() {
        lrecyclerView.refreshFinish();
    }

    @Override
    public void clothIngTable(List<FactoryBatchBean> batchlistBean) {
        // A null response counts as an empty page, so on page 1 the empty view appears instead of
        // a crash.
        List<FactoryBatchBean> mData = batchlistBean == null ? new ArrayList<>() : batchlistBean;
        //第一次加载或刷新
        if (1 == pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            listAdapter.setDataList(mData);
            // Only a full page suggests more data: 20 rows enables load-more, while 7 rows turns
            // it off.
            lrecyclerView.setLoadMoreEnabled(mData.size() >= 20);
        } else {
            listAdapter.addAll(mData);
            // A short later page, such as 12 rows, marks the end of the list; a full page of 20
            // leaves load-more open.
            lrecyclerView.setNoMore(mData.size() < 20);
        }
    }

    @OnClick({R.id.saoma_add, R.id.tv_close_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saoma_add:
                break;
            case R.id.tv_close_dialog:

                // Scans every row. Under the single-selection rule at most one row is checked; if
                // several were checked, the last one would win.
                String moveId = "";
                for (int i = 0; i < listAdapter.getDataList().size(); i++) {
                    if (listAdapter.getDataList().get(i).isCheck()) {
                        moveId = listAdapter.getDataList().get(i).getId();
                    }
                }


                // With nothing checked, the dialog stays open and no result is sent.
                if (moveId.isEmpty()) {
                    return;
                }

                // The key "batchId" carries the selected destination's id, not this fragment's own
                // batchId.
                Bundle bundle = new Bundle();
                bundle.putString("batchId", moveId);
                setFragmentResult(RESULT_OK, bundle);


                finish();
                break;
        }
    }
}
