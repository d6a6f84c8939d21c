/*
 * Lets the user pick one member group for a user and save the choice. Loading happens in two
 * chained steps. A refresh calls allSserGroup, whose result replaces the list and then triggers
 * vipUserGroupData. That second result is appended, the group matching selectGroupId is marked
 * checked, and the combined list is handed to the adapter. Tapping a row makes it the only checked
 * entry and updates selectGroupId. The toolbar's save button posts the choice and, on a 200
 * response, returns RESULT_OK to the caller and closes.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.UserGroupListAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.VipGroupBean;
import com.zaldelor.steward.bean.VipTableBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.pesenter.userManage.UserManagePresenter;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.UserManageListView;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserGroupListSelectFragment extends MvpFragment<UserManagePresenter> implements UserManageListView{
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;

    private Unbinder unbinder;
    private UserGroupListAdapter listAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private List<VipGroupBean> mvipGroupBean;
    private String userId;
    /**
     * Comes from newInstance and is replaced on each tap. loadvipGroupSucceed calls equals on it,
     * so it must be non-null by the time group data arrives.
     */
    private String selectGroupId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSelectGroupId(String selectGroupId) {
        this.selectGroupId = selectGroupId;
    }

    /**
     * Both values are stored only in fields. No arguments bundle is set.
     */
    public static UserGroupListSelectFragment newInstance(String userId,String selectGroupId) {
        UserGroupListSelectFragment fragment = new UserGroupListSelectFragment();
        fragment.setUserId(userId);
        fragment.setSelectGroupId(selectGroupId);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_user_select_group_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("选择分组");
        viewTitleBar.setBackOnText(this, "");
        viewTitleBar.setRightOnText(v -> saveGroupingData(), "保存");

        initLinearRecyclerView(lrecyclerView);
        listAdapter = new UserGroupListAdapter(getActivity(),new ArrayList<VipGroupBean>(),true);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Load-more is off because each refresh reloads the whole group list.
        lrecyclerView.setLoadMoreEnabled(false);
        //刷新
        lrecyclerView.setOnRefreshListener(() ->mvpPresenter.allSserGroup());

        mvipGroupBean = new ArrayList<>();
        // The first load is triggered here rather than on visibility, so it runs once per view
        // creation.
        lrecyclerView.forceToRefresh();
    }

    @Override
    protected void initListener() {
        super.initListener();
        listAdapter.setOnItemClickListener(position -> {
            // The reported position is one higher than the data index, so the code subtracts one.
            VipGroupBean groupBean = listAdapter.getDataList().get(position - 1);
            // Comparing ids checks the tapped row and unchecks every other row. For example,
            // tapping the group with id "5" leaves only that row checked and sets selectGroupId to
            // "5".
            for (VipGroupBean bean: listAdapter.getDataList()){
               if (groupBean.getId().equals(bean.getId())){
                    bean.setCheck(true);
                }else {
                   bean.setCheck(false);
                }
            }
            selectGroupId=groupBean.getId();
            listAdapter.notifyDataSetChanged();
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
    public void vipListSuccess(VipTableBean model) {

    }

    @Override
    public void buildGroupingSucceed() {

    }

    @Override
    public void loadAllSserGroupSucceed(List<VipGroupBean> allSserGroup) {
        // The list is cleared here because a refresh starts with this step and the next step only
        // appends. Without the clear, each refresh would duplicate the rows.
        mvipGroupBean.clear();
        mvipGroupBean.addAll(allSserGroup);
        // This chains the second request, so loadvipGroupSucceed always runs after this method for
        // a given refresh.
        mvpPresenter.vipUserGroupData();
    }

    @Override
    public void loadvipGroupSucceed(List<VipGroupBean> groupBeans) {
        // A null second result is treated as an empty list.
        mvipGroupBean.addAll(groupBeans == null ? new ArrayList<>() : groupBeans);
        mEmptyView.setVisibility(CheckUtils.isEmpty(mvipGroupBean) ? View.VISIBLE : View.GONE);
        //选中了
        for (VipGroupBean groupBean: mvipGroupBean){
            if (selectGroupId.equals(groupBean.getId())){
                groupBean.setCheck(true);
                break;
            }
        }
        listAdapter.setDataList(mvipGroupBean);
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only an OK result for request code 17 reloads the list.
        if (resultCode == RESULT_OK && requestCode == 17) {
            lrecyclerView.forceToRefresh();
        }
    }

    private void saveGroupingData(){
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId",userId);
        mHashMap.put("groupId",String.valueOf(selectGroupId));
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().clientGroupingDataSave(Constant.createParameter(mHashMap)), new ApiCallback<BaseBean>(TAG) {
            @Override
            public void onSuccess(BaseBean model) {

                if (model.getHttpCode() == 200) {
                    // The caller receives RESULT_OK with no data bundle. On a non-200 response the
                    // fragment stays open and shows the server message.
                    setFragmentResult(RESULT_OK, null);
                    finish();
                } else {
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }
}
