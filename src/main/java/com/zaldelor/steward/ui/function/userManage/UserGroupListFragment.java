/*
 * Lists user groups in a pull-to-refresh list and opens the members of a tapped group. A refresh
 * calls the presenter's allSserGroup. loadAllSserGroupSucceed refills the shared mvipGroupBean
 * list with that result and then requests vipUserGroupData. loadvipGroupSucceed appends that
 * second result, hands the combined list to the adapter and shows or hides the empty view. The
 * create button starts UserCreateGroupFragment for result with request code 17, and a RESULT_OK
 * reply forces a new refresh.
 */
package com.zaldelor.steward.ui.function.userManage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.UserGroupListAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.VipGroupBean;
import com.zaldelor.steward.bean.VipTableBean;
import com.zaldelor.steward.pesenter.userManage.UserManagePresenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.UserManageListView;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UserGroupListFragment extends MvpFragment<UserManagePresenter> implements UserManageListView {

    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;
    private Unbinder unbinder;
    private UserGroupListAdapter listAdapter;
    /**
     * Built by two loads in a row: the first clears and fills it, the second appends to it.
     */
    private List<VipGroupBean> mvipGroupBean;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    public static UserGroupListFragment newInstance() {
        UserGroupListFragment fragment = new UserGroupListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_user_group_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("分组");
        viewTitleBar.setBackOnText(this, "");

        initLinearRecyclerView(lrecyclerView);
        listAdapter = new UserGroupListAdapter(getActivity(), new ArrayList<>(), false);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Load-more is off because the whole group list arrives with each refresh.
        lrecyclerView.setLoadMoreEnabled(false);
        lrecyclerView.setOnRefreshListener(() -> mvpPresenter.allSserGroup());

        // The list must exist before forceToRefresh, because the load callbacks write into it.
        mvipGroupBean = new ArrayList<>();
        // Fires the refresh listener set above, which starts the allSserGroup request.
        lrecyclerView.forceToRefresh();
    }


    @Override
    protected void initListener() {
        super.initListener();
        // The listener's position is one ahead of the data index, so position 1 opens the first
        // group.
        listAdapter.setOnItemClickListener(position -> start(UserGroupUserListFragment.newInstance(listAdapter.getDataList().get(position - 1))));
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
        // Ends the pull-to-refresh state for either load.
        lrecyclerView.refreshFinish();
    }

    @Override
    public void vipListSuccess(VipTableBean model) {

    }

    @Override
    public void buildGroupingSucceed() {

    }

    @Override
    public void loadAllSserGroupSucceed(List<VipGroupBean> allSserGroup) {
        // Clearing first keeps a repeated refresh from duplicating the groups of the previous one.
        mvipGroupBean.clear();
        mvipGroupBean.addAll(allSserGroup);

        // Chains the second request; its result is appended in loadvipGroupSucceed.
        mvpPresenter.vipUserGroupData();
    }

    @Override
    public void loadvipGroupSucceed(List<VipGroupBean> groupBeans) {
        // A null result counts as empty. The empty view then shows only if both loads together
        // gave no groups.
        mvipGroupBean.addAll(groupBeans == null ? new ArrayList<>() : groupBeans);
        mEmptyView.setVisibility(CheckUtils.isEmpty(mvipGroupBean) ? View.VISIBLE : View.GONE);
        listAdapter.setDataList(mvipGroupBean);
    }

    @OnClick(R.id.user_carete)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.user_carete) {
            // The request code 17 must match the check in onFragmentResult.
            startForResult(UserCreateGroupFragment.newInstance(true), 17);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A creation that did not return RESULT_OK leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 17) {
                lrecyclerView.forceToRefresh();
            }
        }
    }
}
