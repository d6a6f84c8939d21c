/*
 * Shows the items in one batch and lets the user tick them to delete, move them to another batch,
 * add new ones or finish the batch, and toggle all ticks or print once the batch is finished. Two
 * presenter requests drive it. batchProductDetail fills the batch header through loadTopSuccess,
 * and atchInRellist returns pages of 20 items through loadlListSuccess, with pageNum deciding
 * whether to replace or append. Add and move open child screens with startForResult, and
 * onFragmentResult turns their replies into presenter calls. refreshData shows a message and
 * reloads the first page. batchBean stays null until loadTopSuccess has run, and the title-bar
 * button does nothing before then.
 */
package com.zaldelor.steward.ui.function.inFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.BatchDetailAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.BatchlistBean;
import com.zaldelor.steward.bean.FactoryBatchBean;
import com.zaldelor.steward.pesenter.inFactory.BatchDetailPresenter;
import com.zaldelor.steward.printer.PrintMiuiHelper;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.BatchDetailView;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;
import com.zaldelor.steward.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

public class BatchDetailFragment extends MvpFragment<BatchDetailPresenter> implements BatchDetailView {
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;
    @BindView(R.id.batchInRel_delete)
    StateButton batchInRelDelete;
    @BindView(R.id.batchInrel_add)
    StateButton batchInrelAdd;
    @BindView(R.id.move_batch)
    StateButton moveBatch;
    @BindView(R.id.batch_ll)
    LinearLayout batchLl;
    @BindView(R.id.finish_btn)
    StateButton finishBtn;
    private BatchDetailAdapter listAdapter;
    private int pageNum = 1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private String batchId;
    private Unbinder unbinder;
    /**
     * Request codes matched in onFragmentResult to tell the move reply from the add reply.
     */
    private final int MOVE_REQUEST = 17;
    private final int ADD_CLOTHING_REQUEST = 40;
    /**
     * Batch header from loadTopSuccess; its finished flag decides what the title-bar button does.
     */
    private FactoryBatchBean batchBean;

    public BatchDetailFragment() {


    }

    public static BatchDetailFragment newInstance(String batchId) {
        BatchDetailFragment batchDetailFragment = new BatchDetailFragment();
        batchDetailFragment.setBatchId(batchId);
        return batchDetailFragment;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_batch_detail_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("袋号:");
        viewTitleBar.setBackOnText(this, "");
        // While the batch is open, the button toggles all ticks. If every row is ticked, say 3 of
        // 3, all are cleared; otherwise, say 2 of 3, all are ticked. An empty list gives 0 of 0
        // and changes nothing. Once the batch is finished, the button instead prints the batch,
        // but only when the CheckUtils device check passes.
        viewTitleBar.setRightOnText(view -> {
            if (batchBean != null && !batchBean.getIsFinish()) {
                //是否全选
                int num = 0;
                for (BatchlistBean.ListBean mDataBean : listAdapter.getDataList()) {
                    if (mDataBean.isCheck()) {
                        num++;
                    }
                }

                for (BatchlistBean.ListBean mDataBean : listAdapter.getDataList()) {
                    if (num == listAdapter.getDataList().size()) {
                        mDataBean.setCheck(false);
                    } else {
                        mDataBean.setCheck(true);
                    }
                }

                listAdapter.notifyDataSetChanged();
            } else if (batchBean != null && CheckUtils.isP1Printevices()) {
                PrintMiuiHelper.batchPrinting(MainActivity.getPrintService(), 0, batchBean);
            }

        }, "");

        initLinearRecyclerView(lrecyclerView);
        listAdapter = new BatchDetailAdapter(getActivity(), new ArrayList<>());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);

        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            // Each refresh or load-more requests 20 rows for this batch, the page size
            // loadlListSuccess compares against.
            mvpPresenter.atchInRellist(batchId, pageNum, 20);
        });

        lrecyclerView.setOnLoadMoreListener(() -> {
            pageNum++;
            mvpPresenter.atchInRellist(batchId, pageNum, 20);
        });

        // The header and the first page are requested separately and filled by different callbacks
        // that touch different views.
        mvpPresenter.batchProductDetail(batchId);

        lrecyclerView.forceToRefresh();
    }

    @Override
    public void refreshData(String msg) {
        T.show(msg);
        // Reloads from page 1 through the refresh listener.
        lrecyclerView.forceToRefresh();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Ticks live on the row items, and every batch action below reads them from there.
        mLRecyclerViewAdapter.setOnItemClickListener((view, position) -> {
            BatchlistBean.ListBean item = listAdapter.getDataList().get(position);
            item.setCheck(!item.isCheck());

            listAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected BatchDetailPresenter createPresenter() {
        return new BatchDetailPresenter(this, TAG);
    }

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
    public void loadlListSuccess(BatchlistBean listBeans) {
        List<BatchlistBean.ListBean> mData;
        if (listBeans.getList() == null) {
            mData = new ArrayList<>();
        } else {
            mData = listBeans.getList();
        }
        if (1 == pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            listAdapter.setDataList(mData);
            lrecyclerView.setLoadMoreEnabled(mData.size() >= 20);

            // The finish button is hidden when the first page is empty, so a batch with no items
            // cannot be finished from here. Later pages never change it.
            finishBtn.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);

        } else {
            listAdapter.addAll(mData);
            lrecyclerView.setNoMore(mData.size() < 20);
        }
    }

    @Override
    public void loadTopSuccess(FactoryBatchBean mData) {
        this.batchBean = mData;
        viewTitleBar.setTitleText("袋号:" + mData.getCode());

        // A finished batch hides the action bar and turns the title-bar button into print. An open
        // one shows the bar and turns the button into select-all.
        if (mData.getIsFinish()) {
            viewTitleBar.setRightOnlyText("打印袋号");
            batchLl.setVisibility(View.GONE);
        } else {
            viewTitleBar.setRightOnlyText("全选");
            batchLl.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.batchInRel_delete, R.id.batchInrel_add, R.id.move_batch, R.id.finish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.batchInRel_delete://删除

                List<BatchlistBean.ListBean> mDeleteData = new ArrayList<>();
                //批量删除
                StringBuffer mStringBuffers = new StringBuffer();
                // Builds a comma-joined list of the ticked rows' ids, for example "3,9" from ids 3
                // and 9 once the trailing comma is dropped. With nothing ticked, no request is
                // sent.
                for (BatchlistBean.ListBean mDataBean : listAdapter.getDataList()) {
                    if (mDataBean.isCheck()) {
                        mStringBuffers.append(mDataBean.getId());
                        mStringBuffers.append(",");
                        mDeleteData.add(mDataBean);
                    }

                }
                if (mStringBuffers.length() != 0) {
                    String productId = mStringBuffers.deleteCharAt(mStringBuffers.length() - 1).toString();
                    mvpPresenter.batchInReldelete(productId);
                }
                break;
            //添加
            case R.id.batchInrel_add:
                // The add screen returns either the ticked ids or a refresh flag, both handled in
                // onFragmentResult.
                startForResult(BatchAddClothingListFragment.newInstance(batchId), ADD_CLOTHING_REQUEST);
                break;
            //批量转移
            case R.id.move_batch:
                List<BatchlistBean.ListBean> productData = new ArrayList<>();
                // 获取选中的数据
                StringBuffer mStringBuffer = new StringBuffer();
                productData.clear();
                // Unlike delete, which sends each row's id, move collects each row's productId.
                for (BatchlistBean.ListBean item : listAdapter.getDataList()) {
                    if (item.isCheck()) {
                        productData.add(item);
                        mStringBuffer.append(item.getProductId());
                        mStringBuffer.append(",");
                    }
                }
                if (mStringBuffer.length() == 0) {
                    return;
                }
                // Saved in a field because the target batch only becomes known when the move
                // screen replies, and onFragmentResult sends both together.
                moveProductIds = mStringBuffer.deleteCharAt(mStringBuffer.length() - 1).toString();
                startForResult(BatchMoveAddClothingListFragment.newInstance(batchId), MOVE_REQUEST);
                break;
            //完成
            case R.id.finish_btn:
                mvpPresenter.atchIncomplete(batchId);
                break;
            default:
                break;
        }
    }

    /**
     * Set just before the move screen opens and read when its reply arrives.
     */
    private String moveProductIds;

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the presence of a reply bundle is checked. The result code is not looked at, so any
        // bundle from either child screen is acted on.
        if (data == null) return;
        if (requestCode == MOVE_REQUEST) {
            //批量转移
            String selectBatchId = data.getString("batchId");
            // selectBatchId is whatever the move screen put under batchId; getString gives null if
            // it put nothing.
            mvpPresenter.batchshift(selectBatchId, moveProductIds);

        } else if (requestCode == ADD_CLOTHING_REQUEST) {
            //批量添加
            boolean isRefresh = data.getBoolean("isRefresh", false);
            // A refresh flag, which the add screen forwards from its scan screen, just reloads the
            // list. Otherwise the ids ticked on the add screen are sent with this batch id; on
            // that path the add screen sets only addId, so scanCode is null.
            if (isRefresh) {
                lrecyclerView.forceToRefresh();
            } else {
                String addid = data.getString("addId");
                String scanCode = data.getString("scanCode");
                //添加
                mvpPresenter.batchInReladd(batchId, addid, scanCode);
            }
        }
    }
}
