/*
 * Shows a paged, checkable list of clothing items in a dialog-style screen and hands the ids of
 * the items the user ticks back to the screen that opened it. The view asks the presenter for
 * pages of 20 through batchInList, and the presenter answers through clothIngTable and loadfinish.
 * pageNum is the shared state that tells clothIngTable whether a reply replaces the list or
 * extends it. Confirming returns the ticked ids as one comma-joined string, while the scan path
 * opens a scanning screen and passes its refresh flag back up unchanged.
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
import com.zaldelor.steward.adapter.BatchAddClothingListAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.BatchlistBean;
import com.zaldelor.steward.pesenter.inFactory.BatchAddClothingListPresenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.BatchAddClothingListView;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BatchAddClothingListFragment extends MvpFragment<BatchAddClothingListPresenter> implements BatchAddClothingListView {
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    private BatchAddClothingListAdapter listAdapter;
    /**
     * Page counter sent with every request. It is reset to 1 on refresh and increased before each
     * load-more, then read back in clothIngTable to decide between replacing and appending.
     */
    private int pageNum = 1;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * Set only through newInstance or setBatchId and forwarded to the scan screen.
     */
    private String batchId;

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    private Unbinder unbinder;

    public static BatchAddClothingListFragment newInstance(String batchId) {
        BatchAddClothingListFragment batchAddClothingListFragment = new BatchAddClothingListFragment();
        batchAddClothingListFragment.setBatchId(batchId);
        return batchAddClothingListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_batch_add_clothing_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        tvDialogTitle.setText("添加衣物");

        initLinearRecyclerView(lrecyclerView);
        listAdapter = new BatchAddClothingListAdapter(getActivity(), new ArrayList<>());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);

        // Refresh and load-more send the same request with a fixed page size of 20, the same
        // number clothIngTable compares against to tell whether more pages exist.
        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.batchInList(pageNum, 20);
        });

        lrecyclerView.setOnLoadMoreListener(() -> {
            pageNum++;
            mvpPresenter.batchInList(pageNum, 20);
        });

        // Triggers the refresh listener above, so the first page is fetched as soon as the view is
        // set up.
        lrecyclerView.forceToRefresh();


    }

    @Override
    protected void initListener() {
        super.initListener();
        // Tapping a row flips its check mark. The ticked state lives on the data items themselves,
        // and that state is what the confirm button later reads.
        mLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            BatchlistBean.ListBean item = listAdapter.getDataList().get(position);
            item.setCheck(!item.isCheck());

            int num = 0;
            for (BatchlistBean.ListBean mDataBean : listAdapter.getDataList()) {
                if (mDataBean.isCheck()) {
                    num++;
                }
            }

            // The whole list is redrawn so the tapped row shows its new check state.
            listAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected BatchAddClothingListPresenter createPresenter() {
        return new BatchAddClothingListPresenter(this, TAG);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the unbinder exists only once onCreateView has run.
        unbinder.unbind();
    }

    @Override
    public void loadfinish() {
        // Called when a request ends, letting the list stop its refresh or load-more indicator.
        lrecyclerView.refreshFinish();
    }

    @Override
    public void clothIngTable(BatchlistBean batchlistBean) {
        List<BatchlistBean.ListBean> mData;
        // A missing list is treated as an empty page so the size checks below still work.
        if (batchlistBean.getList() == null) {
            mData = new ArrayList<>();
        } else {
            mData = batchlistBean.getList();
        }
        // On page 1 the data replaces the list, and the empty view shows only when nothing came
        // back. For example, a first page of 20 rows enables load-more, while 12 rows turns it
        // off. Later pages append, and a page shorter than 20, say 7 rows, marks the end.
        if (1 == pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            listAdapter.setDataList(mData);
            lrecyclerView.setLoadMoreEnabled(mData.size() >= 20);
        } else {
            listAdapter.addAll(mData);
            lrecyclerView.setNoMore(mData.size() < 20);
        }
    }

    @OnClick({R.id.saoma_add, R.id.tv_close_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saoma_add://扫码添加
                // Request code 17 is the one onFragmentResult watches for the scan screen's reply.
                startForResult(BatchScanAddClothingFragment.newInstance(batchId), 17);
                break;
            case R.id.tv_close_dialog:
                //确认添加
                String addId = "";
                // Collects the id of each ticked item in list order, each followed by a comma. For
                // ticked ids 5 and 8 this builds "5,8,", which the substring below trims to "5,8".
                for (int i = 0; i < listAdapter.getDataList().size(); i++) {
                    if (listAdapter.getDataList().get(i).isCheck()) {
                        addId += listAdapter.getDataList().get(i).getId() + ",";
                    }
                }

                // With nothing ticked the button does nothing and the screen stays open.
                if (addId.isEmpty()) {
                    return;
                }
                addId = addId.substring(0, addId.length() - 1);

                Bundle bundle = new Bundle();
                bundle.putString("addId", addId);
                // RESULT_OK is the same success code this class checks for in onFragmentResult.
                setFragmentResult(RESULT_OK, bundle);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Only a successful reply carrying isRefresh true is passed on. The same flag is sent to
        // this screen's own caller and this screen closes, so both screens step back together. Any
        // other reply leaves this screen open.
        if (requestCode == 17 && resultCode == RESULT_OK && data != null) {
            boolean isRefresh = data.getBoolean("isRefresh", false);
            if (isRefresh) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isRefresh", isRefresh);
                setFragmentResult(RESULT_OK, bundle);
                finish();
            }
        }
    }
}
