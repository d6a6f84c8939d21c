/*
 * Shows a paged, searchable customer list and opens related screens from it. The recycler's
 * refresh and load-more listeners both call the presenter's getViPTabData with the shared pageNum,
 * PAGE_SIZE and the search box text. The presenter answers through vipListSuccess and loadfinish.
 * A refresh resets pageNum to 1, and vipListSuccess reads pageNum to decide whether to replace the
 * rows or append to them. A keyboard search or a scan result forces a refresh, and tapping a row
 * opens StoreClientInfoFragment for that row's card number.
 */
package com.zaldelor.steward.ui.function.userManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.UserManageListAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.UserInfoBean;
import com.zaldelor.steward.bean.VipGroupBean;
import com.zaldelor.steward.bean.VipTableBean;
import com.zaldelor.steward.pesenter.userManage.UserManagePresenter;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.BuildVipFragment;
import com.zaldelor.steward.ui.function.valetRunners.createOrder.StoreClientInfoFragment;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.UserManageListView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UserManageListFragment extends MvpFragment<UserManagePresenter> implements UserManageListView {

    /**
     * Rows asked for per request, and also the count that decides whether more pages may exist.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;

    @BindView(R.id.include_search_input)
    ClearEditText searchInput;

    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;

    @BindView(R.id.empty_view)
    View mEmptyView;

    /**
     * One-based page counter shared by both listeners and vipListSuccess; it must be set before
     * each request because the response reads it to choose between replacing and appending.
     */
    private int pageNum = 1;
    private UserManageListAdapter listAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private Unbinder unbinder;


    public static UserManageListFragment newInstance() {
        UserManageListFragment fragment = new UserManageListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_user_manage_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        searchInput.setHint("手机号/会员卡号/姓名");
        viewTitleBar.setTitleText("客户管理");
        viewTitleBar.setBackOnText(this, "");
        initLinearRecyclerView(lrecyclerView);

        listAdapter = new UserManageListAdapter(getActivity(), new ArrayList<>());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);

        // Pull-to-refresh starts again at page 1 with whatever is in the search box now.
        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.getViPTabData(pageNum, PAGE_SIZE,
                "", "", CheckUtils.isEmptyString(
                    searchInput.getText().toString()));
        });
        // pageNum goes up before the request, so vipListSuccess sees a page above 1 and appends.
        lrecyclerView.setOnLoadMoreListener(() -> {
            pageNum ++;
            mvpPresenter.getViPTabData(pageNum, PAGE_SIZE,
                "", "", CheckUtils.isEmptyString(
                    searchInput.getText().toString()));
        });

        // Runs the first load through the refresh listener above.
        lrecyclerView.forceToRefresh();
    }

    @Override
    protected void initListener() {
        super.initListener();

        listAdapter.setOnItemClickListener(position -> {

            // The listener's position is one past the data index, so position 1 reads the first
            // bean; that row's card number becomes the lookup keyword.
            UserInfoBean.UserBean userBean = listAdapter.getDataList().get(position - 1);
            UserInfoBean.UserBean.CardBean card = userBean.getCard();
            String keyword = card.getNo();

            start(StoreClientInfoFragment.newInstance(null, keyword ));
        });

        searchInput.setOnEditorActionListener((v, actionId, event) -> {


            // The Enter key, Done or Next each start a search; event is null for plain IME
            // actions, so it is checked before its key code is read.
            if ((!CheckUtils.isNull(event) && event.getKeyCode()
                == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT) {

                String strEditText = getText(searchInput);
                // Empty text starts nothing; non-empty text forces a refresh, which resets paging
                // and reads the box again.
                if (!CheckUtils.isEmpty(strEditText)) {
                    lrecyclerView.forceToRefresh();
                    KeyBoardUtil.hideInputmethod(searchInput);
                    searchInput.requestFocus();
                }
            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            return false;
        });
    }

    @Override
    protected UserManagePresenter createPresenter() {
        return new UserManagePresenter(this, TAG);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void loadfinish() {
        // Ends the refresh or load-more indicator after a request completes.
        lrecyclerView.refreshFinish();
    }

    @Override
    public void vipListSuccess(VipTableBean model) {
        // A null list counts as empty. Page 1 replaces the rows, shows the empty view when there
        // are none, and allows load-more only for a full page: 20 rows allow it, 7 do not. Later
        // pages append, and a short page marks the end: 13 rows on page 3 stop further loading.
        List<UserInfoBean.UserBean> mData = model.getList() == null ? new ArrayList<>() : model.getList();
        if (1 == pageNum) {
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            listAdapter.setDataList(mData);
            lrecyclerView.setLoadMoreEnabled(mData.size() >= PAGE_SIZE);
        } else {
            listAdapter.addAll(mData);
            lrecyclerView.setNoMore(mData.size() < PAGE_SIZE);
        }
    }

    @Override public void loadvipGroupSucceed(List<VipGroupBean> mvipGroupBeans) {

    }

    @Override public void buildGroupingSucceed() {

    }

    @Override public void loadAllSserGroupSucceed(List<VipGroupBean> mvipGroupBeans) {

    }

    @OnClick({R.id.include_search_scan, R.id.user_fenzu,R.id.user_carete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_search_scan:
                // Request code 111 links this launch to the check in onActivityResult.
                Intent mIntent = ActivityUtils.JumpToBundleActivity(getActivity());
                startActivityForResult(mIntent, 111);
                break;

            case R.id.user_carete:
                // Opens the create screen with an empty first argument and true.
                start(BuildVipFragment.newInstance("",true));
                break;
            case R.id.user_fenzu:
                start(UserGroupListFragment.newInstance());
                break;
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity mActivity = getActivity();
        // Only a successful result for request 111 is handled. Its "param1" extra fills the search
        // box and forces a refresh; an empty value only shows a prompt.
        if (resultCode == mActivity.RESULT_OK && requestCode == 111) {
            String code = data.getStringExtra("param1");
            if (!CheckUtils.isEmpty(code)) {
                searchInput.setText(code);
                lrecyclerView.forceToRefresh();
            } else
                T.show("请输入正确的手机号/会员卡号/姓名");
        }

    }
}
