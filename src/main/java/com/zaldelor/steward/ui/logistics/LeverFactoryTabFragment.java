package com.zaldelor.steward.ui.logistics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.CommonFragmentPageAdapter;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.consts.RoleEnum;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.ui.transfer.TransFerScanCodeActivity;
import com.zaldelor.steward.ui.transfer.TsLeverFactoryFragment;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.NoScrollerViewpage;

public class LeverFactoryTabFragment extends BaseFragment {

    @BindView(R.id.f_lever_daihao_tv)
    TextView fDaihaoTv;
    @BindView(R.id.f_lever_daihao_view)
    View fDaihaoView;
    @BindView(R.id.f_lever_daihao_rl)
    RelativeLayout fDaihaoRl;
    @BindView(R.id.f_lever_dingdan_tv)
    TextView fDingdanTv;
    @BindView(R.id.f_lever_dingdan_view)
    View fDingdanView;
    @BindView(R.id.f_lever_dingdan_rl)
    RelativeLayout fDingdanRl;
    @BindView(R.id.f_lever_yiwu_tv)
    TextView fYiwuTv;
    @BindView(R.id.f_lever_yiwu_view)
    View fYiwuView;
    @BindView(R.id.f_lever_yiwu_rl)
    RelativeLayout fYiwuRl;

    @BindView(R.id.f_lever_viewpager)
    NoScrollerViewpage viewPager;
    private int zhu_color;
    private int gray_color;
    private Fragment[] fragments;
    private CommonFragmentPageAdapter tabAdapter;
    private Unbinder unbinder;
    private LeverFactoryFragment daiHaoFragment;
    private LeverFactoryFragment orderFragment;
    private LeverFactoryFragment clothingFragment;
    private TsLeverFactoryFragment tsDaiHaoFragment;
    private TsLeverFactoryFragment tsOrderFragment;
    private TsLeverFactoryFragment tsClothingFragment;
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;


    public static LeverFactoryTabFragment getInstance() {
        LeverFactoryTabFragment fragment = new LeverFactoryTabFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_lever_factory_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("出厂");
        if (RoleEnum.LOGISTICS.ordinal() == SaveParamets.getRoleId()) {
            viewTitleBar.setRightOnText(this, "出厂扫码");
        } else {
            viewTitleBar.setRightOnText(this, "出厂入站扫码");

        }
        zhu_color = getColors(R.color.tab_zhu_color);
        gray_color = getColors(R.color.tv_gray);
        initData();
    }

    @Override
    protected void initData() {

        if (RoleEnum.LOGISTICS.ordinal() == SaveParamets.getRoleId()) {
            daiHaoFragment = LeverFactoryFragment.newInstance(1);
            orderFragment = LeverFactoryFragment.newInstance(2);
            clothingFragment = LeverFactoryFragment.newInstance(3);
            fragments = new Fragment[3];
            fragments[0] = daiHaoFragment;
            fragments[1] = orderFragment;
            fragments[2] = clothingFragment;
        } else if (RoleEnum.TRANSFER.ordinal() == SaveParamets.getRoleId()) {
            tsDaiHaoFragment = TsLeverFactoryFragment.newInstance(1);
            tsOrderFragment = TsLeverFactoryFragment.newInstance(2);
            tsClothingFragment = TsLeverFactoryFragment.newInstance(3);
            fragments = new Fragment[3];
            fragments[0] = tsDaiHaoFragment;
            fragments[1] = tsOrderFragment;
            fragments[2] = tsClothingFragment;
        }
        tabAdapter = new CommonFragmentPageAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(tabAdapter);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);

    }

    @OnClick({R.id.f_lever_daihao_rl, R.id.f_lever_dingdan_rl, R.id.f_lever_yiwu_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_lever_daihao_rl:
                changerItem(0);
                break;
            case R.id.f_lever_dingdan_rl:
                changerItem(1);
                break;
            case R.id.f_lever_yiwu_rl:
                changerItem(2);
                break;
        }
    }

    private void changerItem(int positon) {
        switch (positon) {
            case 0:
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                    fDaihaoTv.setTextColor(zhu_color);
                    fDaihaoView.setVisibility(View.VISIBLE);
                    fDingdanTv.setTextColor(gray_color);
                    fDingdanView.setVisibility(View.GONE);
                    fYiwuTv.setTextColor(gray_color);
                    fYiwuView.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                    fDaihaoTv.setTextColor(gray_color);
                    fDaihaoView.setVisibility(View.GONE);
                    fDingdanTv.setTextColor(zhu_color);
                    fDingdanView.setVisibility(View.VISIBLE);
                    fYiwuTv.setTextColor(gray_color);
                    fYiwuView.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (viewPager.getCurrentItem() != 2) {
                    viewPager.setCurrentItem(2);
                    fDaihaoTv.setTextColor(gray_color);
                    fDaihaoView.setVisibility(View.GONE);
                    fDingdanTv.setTextColor(gray_color);
                    fDingdanView.setVisibility(View.GONE);
                    fYiwuTv.setTextColor(zhu_color);
                    fYiwuView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.toolbar_right_text:
                if (RoleEnum.LOGISTICS.ordinal() == SaveParamets.getRoleId()) {
                    startActivity(LogisticsScanCodeActivity.newInstance(getContext(),false));
                } else {
                    startActivity(TransFerScanCodeActivity.newInstance(getContext(),false));
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
