/*
 * Shows a form with a group-name field and a save button, and asks the presenter to create a group
 * with the entered name. newInstance sets the create flag, and the fragment writes it to and reads
 * it from the instance-state bundle so it survives re-creation. When the presenter reports success
 * through buildGroupingSucceed, the fragment shows a toast, returns RESULT_OK to the fragment that
 * started it, and closes. It leaves the other callbacks of the shared list view interface empty.
 */
package com.zaldelor.steward.ui.function.userManage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.VipGroupBean;
import com.zaldelor.steward.bean.VipTableBean;
import com.zaldelor.steward.pesenter.userManage.UserManagePresenter;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.UserManageListView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.StateButton;

import java.util.List;

public class UserCreateGroupFragment extends MvpFragment<UserManagePresenter> implements UserManageListView {


    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.group_name)
    ClearEditText groupName;
    @BindView(R.id.save_btn)
    StateButton saveBtn;
    private Unbinder unbinder;
    /**
     * Saving sends a request only when this is true; newInstance sets it before the fragment is
     * shown.
     */
    private boolean isCreate;

    public void setCreate(boolean create) {
        isCreate = create;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first creation there is no bundle, so the value from setCreate stays. Passing
        // isCreate as the default also keeps it if the key is missing.
        if (savedInstanceState != null) {
            isCreate = savedInstanceState.getBoolean("isCreate", isCreate);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isCreate", isCreate);
    }

    public static UserCreateGroupFragment newInstance(boolean isCreate) {
        UserCreateGroupFragment fragment = new UserCreateGroupFragment();
        fragment.setCreate(isCreate);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_user_create_group, container, false);
        // The unbinder is kept so that onDestroyView can release the bound views; calling unbind
        // twice would throw.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("新建分组");
        viewTitleBar.setBackOnText(this, "");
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

    }

    @Override
    public void vipListSuccess(VipTableBean model) {

    }

    @Override
    public void loadvipGroupSucceed(List<VipGroupBean> mvipGroupBeans) {

    }

    @Override
    public void loadAllSserGroupSucceed(List<VipGroupBean> mvipGroupBeans) {

    }

    @OnClick(R.id.save_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.save_btn) {
            String groupName_tv = groupName.getText().toString();
            // An empty name does nothing: no message and no request. A name of only spaces is not
            // empty to TextUtils.isEmpty, so it is still sent.
            if (TextUtils.isEmpty(groupName_tv)) {
                return;
            }
            // When isCreate is false, a save click makes no request.
            if (isCreate) {
                mvpPresenter.buildGrouping(groupName_tv);
            }
        }
    }

    @Override
    public void buildGroupingSucceed() {
        T.show("新建分组成功");
        // RESULT_OK with no data bundle; UserGroupListFragment checks only the result and request
        // codes before it refreshes.
        setFragmentResult(RESULT_OK, null);
        finish();
    }
}
