/*
 * Shows the transfer user's profile page. Initial data comes from saved parameters: the avatar,
 * the user name, a fixed role label and the store name, which is hidden when blank.
 * queryUnreadCntSucceed shows or hides the unread-message count. The rows open personal center,
 * transfer history or settings. The other MeView callbacks have empty bodies, and initData does
 * nothing.
 */
package com.zaldelor.steward.ui.transfer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.MyEarningBean;
import com.zaldelor.steward.bean.PersonalCenterBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.pesenter.me.MePesenter;
import com.zaldelor.steward.ui.me.PersonalCenterActivity;
import com.zaldelor.steward.ui.me.SettingActivity;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.view.me.MeView;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.ShapedImageView;

/**
 * 周转-我的
 */
public class TransFerMeFragment extends MvpFragment<MePesenter> implements MeView {

    /**
     * Creates the fragment with no arguments; all content comes from saved parameters when
     * initView runs.
     */
    public static TransFerMeFragment getInstance() {
        TransFerMeFragment fragment = new TransFerMeFragment();
        return fragment;
    }

    @Override
    protected MePesenter createPresenter() {
      return  new MePesenter(TransFerMeFragment.this, TAG);
    }



    @Override
    public void queryUnreadCntSucceed(Integer mCount) {
        // A count of 3 shows "3条新消息"; zero or any negative count hides the label and clears its
        // text.
        if (mCount > 0) {
            mNotification.setVisibility(View.VISIBLE);
            mNotification.setText(mCount + "条新消息");
        } else {
            mNotification.setVisibility(View.GONE);
            mNotification.setText("");
        }
    }

    @BindView(R.id.notification_count)
    TextView mNotification;
    @BindView(R.id.me_user_img)
    ShapedImageView meUserImg;
    @BindView(R.id.me_user_name)
    TextView meUserName;
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.me_user_dian)
    TextView meUserDian;
    @BindView(R.id.me_personnel)
    TextView mePersonnel;
    private Unbinder unbinder;


    private MyEarningBean mMyEarningBean = new MyEarningBean();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_logistics_me_layout, container,
                false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && isVisibleToUser) {
            if (mMyEarningBean == null) {
                initData();
            }
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {
        viewTitleBar.setTitleText("我的");
        viewTitleBar.setBtMessageDrawable(this);

        // All profile fields here are read from SaveParamets and none from a presenter response.
        ImageUtils.loadImage(getContext(), SaveParamets.getHeadimgPath(),
                meUserImg, R.drawable.default_img);
        meUserName.setText(SaveParamets.getUseName());

        mePersonnel.setText(getString(R.string.transfer_personnel));
        // TextUtils.isEmpty treats null like an empty string, so a missing store name also hides
        // the label.
        if (!TextUtils.isEmpty(SaveParamets.getStoreName())) {
            meUserDian.setText(SaveParamets.getStoreName());
        } else {
            meUserDian.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views once the fragment's view is gone.
        unbinder.unbind();
    }


    @OnClick({R.id.me_top_info, R.id.me_lishi_rl,
            R.id.me_set_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_top_info:
                /*个人中心*/
                startActivity(PersonalCenterActivity.newInstance(getContext(), SaveParamets.getSaveUsePhone()));
                break;
            case R.id.me_lishi_rl:
                startActivity(HistoryTransFerOrderActivity.newInstance(getContext()));
                break;
            case R.id.me_set_rl:
                startActivity(SettingActivity.newInstance(getActivity()));
                break;
        }
    }

    @Override
    public void locaBalanceSuccess(MyEarningBean model) {

    }

    @Override
    public void workStateSuccess(StringBean model) {

    }

    @Override
    public void useInfoSucceed(PersonalCenterBean mPersonalCenterBean) {

    }
}
