/*
 * Shows the members of one group as a paged pull-to-refresh list and opens a client info screen
 * for a tapped member. The group comes from newInstance and supplies the title and the id sent
 * with each request. A refresh resets pageNum to 1, and load-more increments it, before each calls
 * getViPTabData with a page size of 20. vipListSuccess then reads pageNum to choose between
 * replacing and appending the data, so both listeners and the result handler share that counter.
 */
package com.zaldelor.steward.ui.function.userManage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.UserManageListAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.UserInfoBean;
import com.zaldelor.steward.bean.VipGroupBean;
import com.zaldelor.steward.bean.VipTableBean;
import com.zaldelor.steward.pesenter.userManage.UserManagePresenter;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.StoreClientInfoFragment;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.UserManageListView;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UserGroupUserListFragment extends MvpFragment<UserManagePresenter> implements UserManageListView {

    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;
    private Unbinder unbinder;
    /**
     * Set only through newInstance and not kept in instance state. initView reads its name and id,
     * so it must not be null by then.
     */
    private VipGroupBean vipGroupBean;
    private UserManageListAdapter listAdapter;
    /**
     * The 1-based number of the last page requested, read by vipListSuccess.
     */
    private int pageNum;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    public void setVipGroupBean(VipGroupBean vipGroupBean) {
        this.vipGroupBean = vipGroupBean;
    }

    public static UserGroupUserListFragment newInstance(VipGroupBean vipGroupBean) {
        UserGroupUserListFragment fragment = new UserGroupUserListFragment();
        fragment.setVipGroupBean(vipGroupBean);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_user_group_user_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText(vipGroupBean.getName());
        viewTitleBar.setBackOnText(this, "");

        initLinearRecyclerView(lrecyclerView);
        listAdapter = new UserManageListAdapter(getActivity(), new ArrayList<>());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);

        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.getViPTabData(pageNum, 20, vipGroupBean.getId(), "", "");
        });
        lrecyclerView.setOnLoadMoreListener(() -> {
            // Asks for the page after the last one requested; for example, the first load-more
            // after a refresh asks for page 2.
            pageNum++;
            mvpPresenter.getViPTabData(pageNum, 20, vipGroupBean.getId(), "", "");
        });
        lrecyclerView.forceToRefresh();
    }

    @Override
    protected void initListener() {
        super.initListener();
        listAdapter.setOnItemClickListener(position -> {
            // The same one-ahead position offset as in the group list. The tapped member's card
            // number is passed on as the keyword, with null as the first argument.
            UserInfoBean.UserBean.CardBean card = listAdapter.getDataList().get(position - 1).getCard();
            String keyword = card.getNo();
            start(StoreClientInfoFragment.newInstance(null, keyword));
        });
    }

    @Override
    protected UserManagePresenter createPresenter() {
        return new UserManagePresenter(this, TAG);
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
    public void buildGroupingSucceed() {

    }

    @Override
    public void loadAllSserGroupSucceed(List<VipGroupBean> allSserGroup) {

    }

    @Override
    public void loadvipGroupSucceed(List<VipGroupBean> groupBeans) {

    }

    @Override
    public void vipListSuccess(VipTableBean model) {
        // A null list counts as empty, so the size checks below see 0.
        List<UserInfoBean.UserBean> mData = model.getList() == null ? new ArrayList<>() : model.getList();
        // The first page replaces the data and turns load-more on only for a full page: 20 items
        // turn it on, 7 turn it off.
        if (1 == pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            listAdapter.setDataList(mData);
            lrecyclerView.setLoadMoreEnabled(mData.size() >= 20);
        } else {
            // Later pages are appended. A short page marks the end; for example, 5 items on page 3
            // set no-more.
            listAdapter.addAll(mData);
            lrecyclerView.setNoMore(mData.size() < 20);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // Only delegates to the superclass; this fragment starts nothing for result.
        super.onFragmentResult(requestCode, resultCode, data);
    }
}
