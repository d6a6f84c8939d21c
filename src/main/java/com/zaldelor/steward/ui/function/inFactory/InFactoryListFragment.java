/*
 * Shows a paged list of factory-entry batches, filtered by a status picked from a drop-down on the
 * title, and passes row button taps to the presenter. initView builds the list and the filter
 * labels, and its refresh and load-more listeners ask InFactoryListPresenter for pages of 20 using
 * the current statusMode. loadSuccess then replaces or appends rows depending on pageNum. Delete
 * and finish taps store the row index in delPos or finishPos, so the matching success callback can
 * edit that row. The list is forced to refresh whenever the fragment becomes visible and after
 * each filter change.
 */
package com.zaldelor.steward.ui.function.inFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.InFactoryListAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.BatchlTabBean;
import com.zaldelor.steward.bean.FactoryBatchBean;
import com.zaldelor.steward.dialog.PopWindowHelp;
import com.zaldelor.steward.pesenter.inFactory.InFactoryListPresenter;
import com.zaldelor.steward.printer.PrintMiuiHelper;
import com.zaldelor.steward.ui.home.MainActivity;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.InFactoryListView;
import com.zaldelor.steward.widget.CustomPopWindow;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 进厂批次
 *
 */

public class InFactoryListFragment extends MvpFragment<InFactoryListPresenter> implements InFactoryListView {

    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    private Unbinder unbinder;

    private InFactoryListAdapter listAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private List<String> mStrData;
    private CustomPopWindow mTextPop;
    private int selectPwPosition;

    /**
     * Starts at 1. Refresh resets it to 1 and load-more increments it before each request, and
     * loadSuccess reads it to decide between replacing and appending rows.
     */
    private int pageNum = 1;
    /**
     * Status filter sent with every page request: an empty string means all, otherwise "1", "2" or
     * "3", matching positions 1 to 3 of mStrData.
     */
    private String statusMode;
    /**
     * Row index stored when a finish request is sent and read back by loadFinishSuccess; each new
     * tap replaces it.
     */
    private int finishPos;
    /**
     * Row index stored when a delete request is sent and read back by deleteSuccess; each new tap
     * replaces it.
     */
    private int delPos;



    @Override
    protected InFactoryListPresenter createPresenter() {
        return new InFactoryListPresenter(this,TAG);
    }

    public static InFactoryListFragment newInstance() {
        InFactoryListFragment  mFragment = new InFactoryListFragment();
        return mFragment;
    }

    @Override
    protected void initView() {
        initLinearRecyclerView(lrecyclerView);
        listAdapter = new InFactoryListAdapter(getActivity(), new ArrayList<FactoryBatchBean>());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh restarts at page 1, so loadSuccess replaces the list instead of
        // appending to it.
        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.orderProductBatchIn( statusMode, pageNum, 20);
        });
        lrecyclerView.setOnLoadMoreListener(() -> {
            pageNum++;
            mvpPresenter.orderProductBatchIn( statusMode, pageNum, 20);
        });

        // Labels are in the order of the status codes chosen in showPopStoreList, so a popup
        // position is an index into this list. The initial state is "全部" with an empty statusMode.
        mStrData = new ArrayList<>();
        mStrData.add("全部");
        mStrData.add("待物流人员接收");
        mStrData.add("送往工厂途中");
        mStrData.add("到工厂");
        tvTitle.setText("全部");
        statusMode = "";

    }

    @Override
    protected void initListener() {
        // A row tap opens the detail screen for the id of the batch at that position.
        mLRecyclerViewAdapter.setOnItemClickListener((view,position)-> start( BatchDetailFragment.newInstance(listAdapter.getDataList().get(position).getId())));
        // Child-button taps look up the bean by position, and a null entry is ignored.
        listAdapter.setOnItemChildClickListener((id, pos, item)-> {
            FactoryBatchBean mItem = listAdapter.getDataList().get(pos);
            if (mItem==null) return;
            switch (id) {
                case R.id.delete_btn:
                    delPos = pos;
                    mvpPresenter.batchIndelete( mItem.getId() + "");
                    break;

                case R.id.isFinish:
                    finishPos = pos;
                    mvpPresenter.orderProductComplete(mItem.getId()+ "");
                    break;
                case R.id.print_btn:
                    ///打印
                    if (CheckUtils.isP1Printevices()){
                        // Printing goes through the print service from MainActivity, with 0 as the
                        // second argument. It runs only when CheckUtils.isP1Printevices() is true;
                        // otherwise the tap does nothing.
                        PrintMiuiHelper.batchPrinting(MainActivity.getPrintService(), 0,mItem);
                    }
                    break;
            }
        });
    }

    @Override
    public void batchInAddSuccess(FactoryBatchBean batchBean) {
        // After create_batch makes a new batch, its detail screen opens directly.
        start(BatchDetailFragment.newInstance(batchBean.getId()));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads each time the fragment becomes visible, for example on return from the detail
        // screen.
        lrecyclerView.forceToRefresh();
    }
    @Override
    public void loadFinishSuccess(String message) {
        try{
            // Marks the stored row as finished locally instead of reloading the list. Any
            // exception, such as finishPos being out of range, is printed and the toast is
            // skipped.
            listAdapter.getDataList().get(finishPos).setIsFinish(1);
            listAdapter.notifyDataSetChanged();
            T.show(message);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public void deleteSuccess(String message) {
        // Removes the row at the index saved when delete was tapped, then redraws the list.
        listAdapter.getDataList().remove(delPos);
        listAdapter.notifyDataSetChanged();

        T.show(message);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.f_in_factory_list_layout, container, false);
        unbinder= ButterKnife.bind(this,view);
        return  view;
    }

    @Override
    public void loadSuccess(BatchlTabBean datas) {
        List<FactoryBatchBean> mData;
        // A null list in the response is treated as an empty page.
        if (datas.getList() == null) {
            mData = new ArrayList<>();
        } else {
            mData = datas.getList();
        }

        // Example with 45 matching batches: page 1 returns 20 rows, so load-more is enabled. Page
        // 2 returns 20, so setNoMore is false. Page 3 returns 5, so setNoMore is true and paging
        // stops. On page 1 the empty view shows only when no rows come back.
        if (1 == pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData)? View.VISIBLE: View.GONE);
            listAdapter.setDataList(mData);
            //判断是否有更多
            lrecyclerView.setLoadMoreEnabled(mData.size() >= 20 );
        } else {
            listAdapter.addAll(mData);
            lrecyclerView.setNoMore(mData.size() < 20 );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void loadfinish() {
        // Called when a request ends, to stop the refresh indicator.
        lrecyclerView.refreshFinish();
    }

    @OnClick({R.id.title, R.id.back_btn, R.id.create_batch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_batch:
                mvpPresenter.batchInadd();
                break;
            case R.id.title:
                showPopStoreList();
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * Opens the status popup under the header and passes selectPwPosition, the index last chosen.
     * Picking a position sets the title, statusMode and selectPwPosition, then refreshes the list.
     * A null label leaves everything unchanged and the popup open.
     */
    private void showPopStoreList(){
        if (CheckUtils.isEmpty(mStrData)) return;
        mTextPop = PopWindowHelp.showPopTextList(selectPwPosition, headRl, getActivity(), mStrData,(int position)->{
            String mItem = mStrData.get(position);
            if (mItem == null) return;
            mTextPop.dissmiss();
            // Position 0 clears the filter, and positions 1 to 3 use their own number as the
            // status code.
            switch (position){
                case 0:
                    tvTitle.setText(CheckUtils.isEmptyString(mItem));
                    statusMode = "";
                    selectPwPosition = position;
                    break;
                case 1:
                    tvTitle.setText(CheckUtils.isEmptyString(mItem));
                    statusMode = "1";
                    selectPwPosition = position;

                    break;
                case 2:
                    tvTitle.setText(CheckUtils.isEmptyString(mItem));
                    statusMode = "2";
                    selectPwPosition = position;

                    break;
                case 3:
                    tvTitle.setText(CheckUtils.isEmptyString(mItem));
                    statusMode = "3";
                    selectPwPosition = position;

                    break;
            }
            lrecyclerView.forceToRefresh();
        });

    }

}
