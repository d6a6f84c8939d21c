package com.zaldelor.steward.ui.logistics;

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
import com.zaldelor.steward.eventbus.ChatEvent;
import com.zaldelor.steward.pesenter.me.MePesenter;
import com.zaldelor.steward.ui.chat.ChatActivity;
import com.zaldelor.steward.ui.me.PersonalCenterActivity;
import com.zaldelor.steward.ui.me.SettingActivity;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.view.me.MeView;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.ShapedImageView;

import org.greenrobot.eventbus.Subscribe;

public class LogisticsMeFragment extends MvpFragment<MePesenter> implements MeView {
    @BindView(R.id.me_user_img)
    ShapedImageView meUserImg;
    @BindView(R.id.me_user_name)
    TextView meUserName;
    @BindView(R.id.me_personnel)
    TextView mePersonnel;
    @BindView(R.id.me_user_dian)
    TextView meUserDian;
    @BindView(R.id.notification_count)
    TextView mNotification;
    private Unbinder unbinder;
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    private MyEarningBean mMyEarningBean = new MyEarningBean();


    public static LogisticsMeFragment getInstance() {
        LogisticsMeFragment fragment = new LogisticsMeFragment();
        return fragment;
    }

    @Override
    protected MePesenter createPresenter() {
        return new MePesenter(this, this.TAG);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_logistics_me_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint() && isVisibleToUser&& mMyEarningBean==null){
            initData();
        }
    }

    @Override
    public void initView() {
        viewTitleBar.setTitleText("我的");
        viewTitleBar.setBtMessageDrawable(this);
        ImageUtils.loadImage(getContext(), SaveParamets.getHeadimgPath(), meUserImg, R.drawable.default_img);
        meUserName.setText(SaveParamets.getUseName());
        mePersonnel.setText(getString(R.string.logistics_personnel));
        if (!TextUtils.isEmpty(SaveParamets.getStoreName())) {
            meUserDian.setText(SaveParamets.getStoreName());
        }else {
            meUserDian.setVisibility(View.GONE);
        }
        mvpPresenter.queryUnreadCnt();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.me_top_info, R.id.me_chat_rl, R.id.me_set_rl, R.id.me_lishi_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_top_info:
                startActivity(PersonalCenterActivity.newInstance(getContext(),SaveParamets.getSaveUsePhone()));
                break;
            case R.id.me_set_rl:
                startActivity(SettingActivity.newInstance(getActivity()));
                break;
            case R.id.me_chat_rl:
                startActivity(ChatActivity.newInstance(getContext()));
                break;
            case R.id.me_lishi_rl:
                startActivity(HistoryLogisticsOrderActivity.newInstance(getContext()));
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

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(ChatEvent ev) {
        switch (ev.getMessage()) {
            case WOKE_STATE:
                mvpPresenter.queryUnreadCnt();
                break;
            default:

                break;
        }
    }

    @Override
    public void queryUnreadCntSucceed(Integer mCount) {
        if (mCount > 0) {
            mNotification.setVisibility(View.VISIBLE);
            mNotification.setText(mCount + "条新消息");
        } else {
            mNotification.setVisibility(View.GONE);
            mNotification.setText("");
        }
    }
}
