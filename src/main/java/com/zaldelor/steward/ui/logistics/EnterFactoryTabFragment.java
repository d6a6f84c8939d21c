/*
 * Hosts the 入厂 screen: a toolbar, a search bar and a pager that does not swipe, holding three list
 * pages for load types 1 to 3, which are switched by tapping the tab row above the pager. The
 * saved role id decides which list fragment fills the pages and which scan activity opens: one
 * kind when it equals the LOGISTICS ordinal, the transfer kind otherwise. The search input, the
 * scan icon and the toolbar's right text all lead to that scan screen through startScan. Views are
 * bound by ButterKnife in onCreateView and unbound in onDestroyView.
 */
package com.zaldelor.steward.ui.logistics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.zaldelor.steward.ui.chat.ChatActivity;
import com.zaldelor.steward.ui.transfer.TransFerScanCodeActivity;
import com.zaldelor.steward.ui.transfer.TsEnterFactoryFragment;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.NoScrollerViewpage;

/**
 * 入厂 tab of the logistics and transfer roles: three pages (袋号 / 订单 / 衣物) of items waiting to
 * enter; the search bar and the toolbar action open the enter-factory scan screen. Twin of
 * LeverFactoryTabFragment.
 */
public class EnterFactoryTabFragment extends BaseFragment {
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.f_daihao_tv)
    TextView fDaihaoTv;
    @BindView(R.id.f_daihao_view)
    View fDaihaoView;
    @BindView(R.id.f_daihao_rl)
    RelativeLayout fDaihaoRl;
    @BindView(R.id.f_dingdan_tv)
    TextView fDingdanTv;
    @BindView(R.id.f_dingdan_view)
    View fDingdanView;
    @BindView(R.id.f_dingdan_rl)
    RelativeLayout fDingdanRl;
    @BindView(R.id.f_yiwu_tv)
    TextView fYiwuTv;
    @BindView(R.id.f_yiwu_view)
    View fYiwuView;
    @BindView(R.id.f_yiwu_rl)
    RelativeLayout fYiwuRl;
    @BindView(R.id.include_search_input)
    ClearEditText includeSearchInput;
    @BindView(R.id.include_search_scan)
    ImageView includeSearchScan;
    @BindView(R.id._viewpager)
    NoScrollerViewpage viewPager;
    @BindView(R.id.notification)
    RelativeLayout mNotification;
    @BindView(R.id.notification_count)
    TextView mNotificationText;
    /**
     * Colour of the selected tab's text; gray_color is used for the two other tabs.
     */
    private int zhu_color;
    private int gray_color;
    /**
     * Handle returned by ButterKnife.bind and released in onDestroyView.
     */
    private Unbinder unbinder;

    public static EnterFactoryTabFragment getInstance() {
        return new EnterFactoryTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_enter_factory_layout, container, false);
        // Fills every @BindView field and wires the @OnClick handler for this view tree; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("入厂");
        // Registers this fragment as the listener for the right text, and onClick below handles it
        // when the id is toolbar_right_text.
        viewTitleBar.setRightOnText(this, "入厂扫码");
        zhu_color = getColors(R.color.tab_zhu_color);
        gray_color = getColors(R.color.tv_gray);
        // The input only opens the scan screen, where codes are typed or scanned.
        includeSearchInput.setFocusable(false);
        includeSearchInput.setOnClickListener(v -> startScan());
        initData();
    }

    @Override
    protected void initData() {
        // Page i gets load type i + 1, so position 0 is 袋号 (1), 1 is 订单 (2) and 2 is 衣物 (3),
        // matching the tab rows in onViewClicked.
        Fragment[] fragments = new Fragment[3];
        for (int i = 0; i < 3; i++) {
            // The role is tested for each page, but it cannot change within the loop, so all three
            // pages are of one kind.
            if (RoleEnum.LOGISTICS.ordinal() == SaveParamets.getRoleId()) {
                fragments[i] = EnterFactoryFragment.newInstance(i + 1);
            } else {
                fragments[i] = TsEnterFactoryFragment.newInstance(i + 1);
            }
        }
        viewPager.setAdapter(new CommonFragmentPageAdapter(getChildFragmentManager(), fragments));
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild a page or lose its loaded list.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
    }

    private void startScan() {
        // Same role test as initData, so the scan screen matches the kind of list being shown.
        if (RoleEnum.LOGISTICS.ordinal() == SaveParamets.getRoleId()) {
            startActivity(LogisticsScanCodeActivity.newInstance(getContext(), true));
        } else {
            startActivity(TransFerScanCodeActivity.newInstance(getContext(), true));
        }
    }

    /**
     * ButterKnife routes clicks on these five ids here; the click on include_search_input is set
     * by hand in initView instead.
     */
    @OnClick({R.id.f_daihao_rl, R.id.f_dingdan_rl, R.id.f_yiwu_rl, R.id.include_search_scan, R.id.notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_daihao_rl:
                changerItem(0);
                break;
            case R.id.f_dingdan_rl:
                changerItem(1);
                break;
            case R.id.f_yiwu_rl:
                changerItem(2);
                break;
            case R.id.include_search_scan:
                startScan();
                break;
            case R.id.notification:
                startActivity(ChatActivity.newInstance(getContext()));
                break;
        }
    }

    /** Shows page position and marks its tab. */
    private void changerItem(int position) {
        // Tapping the tab that is already current does nothing, and the colours stay unchanged.
        if (viewPager.getCurrentItem() == position) {
            return;
        }
        viewPager.setCurrentItem(position);
        // Each row's colour and underline follow whether its index equals position; for example,
        // position 1 turns 订单 to zhu_color and shows its underline, while the other two turn gray
        // and their underlines are hidden.
        fDaihaoTv.setTextColor(position == 0 ? zhu_color : gray_color);
        fDaihaoView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        fDingdanTv.setTextColor(position == 1 ? zhu_color : gray_color);
        fDingdanView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        fYiwuTv.setTextColor(position == 2 ? zhu_color : gray_color);
        fYiwuView.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the toolbar's right text is handled here; every other id is left to the base class
        // call above.
        if (v.getId() == R.id.toolbar_right_text) {
            startScan();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; unbind throws if it is called twice, so it must run once for
        // each bind in onCreateView.
        unbinder.unbind();
    }
}
