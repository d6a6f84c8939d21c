/*
 * Builds the 我的 tab for couriers and shop staff. onCreateView finds the views and routes six
 * clickable ids to onClick. initView fills the header from SaveParamets and asks MePesenter for
 * worker details and the unread count, and each time the tab becomes visible again it asks for
 * balance and income. Results arrive through the MeView callbacks, which write into the views
 * found here. The duty switch goes through setWorkingState; on success the saved flag is written,
 * a WorkEvent is posted, and the WorkEvent subscriber redraws the switch from the saved flag.
 */
package com.zaldelor.steward.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.MyEarningBean;
import com.zaldelor.steward.bean.PersonalCenterBean;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.RoleEnum;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.eventbus.ChatEvent;
import com.zaldelor.steward.eventbus.WorkEvent;
import com.zaldelor.steward.pesenter.me.MePesenter;
import com.zaldelor.steward.ui.chat.ChatActivity;
import com.zaldelor.steward.ui.me.myEarnings.BalanceListFragment_A;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.ImageUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.me.MeView;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.ShapedImageView;
import com.zaldelor.steward.widget.SwitchButton;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的 tab of couriers and shops: profile, 上班/休息 switch, earnings, history orders, chat and
 * settings. Twin of LogisticsMeFragment.
 */
public class MeFragment extends MvpFragment<MePesenter> implements MeView {
    private FGToolbar viewTitleBar;
    private ShapedImageView meUserImg;
    private TextView meUserName;
    private TextView meUserDian;
    private TextView mNotification;
    private SwitchButton workSwitch;
    private TextView workStateTv;
    private TextView balanceTv;
    private TextView todayTv;
    private TextView monthTv;

    public static MeFragment getInstance() {
        return new MeFragment();
    }

    @Override
    protected MePesenter createPresenter() {
        return new MePesenter(this, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        viewTitleBar = view.findViewById(R.id.viewTitleBar);
        meUserImg = view.findViewById(R.id.me_user_img);
        meUserName = view.findViewById(R.id.me_user_name);
        meUserDian = view.findViewById(R.id.me_user_dian);
        mNotification = view.findViewById(R.id.notification_count);
        workSwitch = view.findViewById(R.id.work_switch);
        workStateTv = view.findViewById(R.id.work_state_tv);
        balanceTv = view.findViewById(R.id.me_balance);
        todayTv = view.findViewById(R.id.me_today_income);
        monthTv = view.findViewById(R.id.me_month_income);
        ((TextView) view.findViewById(R.id.me_personnel)).setText(
                RoleEnum.COURIER.ordinal() == SaveParamets.getRoleId() ? "取送员" : "门店人员");
        // All six ids share this fragment as their listener and are told apart in onClick; each id
        // must exist in fragment_me, or findViewById returns null and setting the listener throws.
        // The role label above reads 取送员 only when the saved role id equals the COURIER ordinal,
        // and 门店人员 for any other role.
        for (int id : new int[]{R.id.me_top_info, R.id.work_switch, R.id.me_balance_rl,
                R.id.me_lishi_rl, R.id.me_chat_rl, R.id.me_set_rl}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("我的");
        viewTitleBar.setBtMessageDrawable(this);
        // The header is filled from saved values, so it shows without waiting for the network;
        // useInfoSucceed later overwrites the name.
        ImageUtils.loadImage(getContext(), SaveParamets.getHeadimgPath(), meUserImg, R.drawable.default_img);
        meUserName.setText(SaveParamets.getUseName());
        // The store line is hidden when the saved store name is null or empty.
        if (!TextUtils.isEmpty(SaveParamets.getStoreName())) {
            meUserDian.setText(SaveParamets.getStoreName());
        } else {
            meUserDian.setVisibility(View.GONE);
        }
        mvpPresenter.workerdetail();
        mvpPresenter.queryUnreadCnt();
    }

    @Override
    public void onSupportVisible() {
        // Runs each time the tab becomes visible, unlike initView; the answer to balanceIncome
        // arrives in locaBalanceSuccess.
        super.onSupportVisible();
        // Earnings change with every finished order, so they are read again each time the tab shows.
        mvpPresenter.balanceIncome();
    }

    /** Shows the new-message dot on the toolbar's message icon. */
    public void showMsgCount(int msgCount) {
        // viewTitleBar is null until onCreateView runs, so a call made before then is ignored.
        if (viewTitleBar != null) {
            viewTitleBar.setBtMessageCount(msgCount);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.me_top_info:
                startActivity(PersonalCenterActivity.newInstance(getContext(), SaveParamets.getSaveUsePhone()));
                break;
            case R.id.work_switch:
                // An open switch means on duty, so tapping it asks for rest, and the other way round.
                mvpPresenter.setWorkingState(workSwitch.isSwitchOpen());
                break;
            case R.id.me_balance_rl:
                startActivity(BalanceListFragment_A.newInstance(getContext()));
                break;
            case R.id.me_lishi_rl:
                startActivity(HistoryOrderActivity.newInstance(getContext()));
                break;
            case R.id.me_chat_rl:
                startActivity(ChatActivity.newInstance(getContext()));
                break;
            case R.id.me_set_rl:
                startActivity(SettingActivity.newInstance(getActivity()));
                break;
        }
    }

    @Override
    public void useInfoSucceed(PersonalCenterBean bean) {
        meUserName.setText(bean.getName());
        // The server's isRest flag is inverted into onDuty, so isRest false opens the switch and
        // shows 上班中.
        showWorkState(!bean.getIsRest());
    }

    @Override
    public void workStateSuccess(StringBean stringBean) {
        // As HomeJieDanFragment does: the saved flag (true = taking orders) and the WorkEvent switch
        // the home list and the tab badges.
        SaveParamets.saveIsRest(!workSwitch.isSwitchOpen());
        // Subscribers, including onEvent below, react to WOKE_STATE by redrawing the duty state.
        WorkEvent.postNoData(WorkEvent.Message.WOKE_STATE);
        T.show(stringBean.getMsg());
    }

    @Subscribe
    public void onEvent(WorkEvent ev) {
        if (ev.getMessage() == WorkEvent.Message.WOKE_STATE) {
            // Reads back the flag that workStateSuccess saved.
            showWorkState(SaveParamets.getIsRest());
        }
    }

    /**
     * Keeps the switch and its label in step: true opens the switch and shows 上班中, and false
     * closes it and shows 休息中.
     */
    private void showWorkState(boolean onDuty) {
        if (onDuty) {
            workSwitch.openSwitch();
        } else {
            workSwitch.closeSwitch();
        }
        workStateTv.setText(onDuty ? "上班中" : "休息中");
    }

    @Override
    public void locaBalanceSuccess(MyEarningBean earningBean) {
        // getData() is read without a null check, so the presenter must deliver a bean whose data
        // is set.
        MyEarningBean data = earningBean.getData();
        balanceTv.setText("￥" + CheckUtils.isEmptyNumber(data.getBalance()));
        todayTv.setText("￥" + CheckUtils.isEmptyNumber(data.getToDayIncome()));
        monthTv.setText("￥" + CheckUtils.isEmptyNumber(data.getMonthIncome()));
    }

    @Override
    public void queryUnreadCntSucceed(Integer mCount) {
        // Example: 3 shows 3条新消息, while 0 or a negative count hides the label and clears it;
        // mCount is unboxed here, so it must not be null.
        if (mCount > 0) {
            mNotification.setVisibility(View.VISIBLE);
            mNotification.setText(mCount + "条新消息");
        } else {
            mNotification.setVisibility(View.GONE);
            mNotification.setText("");
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(ChatEvent ev) {
        // A ChatEvent with WOKE_STATE asks for the unread count again, and the answer lands in
        // queryUnreadCntSucceed.
        if (ev.getMessage() == ChatEvent.Message.WOKE_STATE) {
            mvpPresenter.queryUnreadCnt();
        }
    }
}
