/*
 * Shows two HistoryOrderFragment pages, created with load types 1 and 2, in a pager that the two
 * tab rows switch between, and keeps the tab text colours, underline views and per-tab counts in
 * step with it. Each fragment gets this activity as its HistoryOrderCountListener and reports its
 * total through backCount after its first page loads. The scan icon opens another activity for a
 * result, and the "param1" string from that result goes into the search box.
 */
package com.zaldelor.steward.ui.me;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.CommonFragmentPageAdapter;
import com.zaldelor.steward.base.BaseActivity;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.NoScrollerViewpage;

/**
 * 历史订单
 */

public class HistoryOrderActivity extends BaseActivity implements HistoryOrderFragment.HistoryOrderCountListener {
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.h_order_yijiao_tv)
    TextView hOrderYijiaoTv;
    @BindView(R.id.h_order_yijiao_view)
    View hOrderYijiaoView;
    @BindView(R.id.h_order_yijiao_rl)
    RelativeLayout hOrderYijiaoRl;
    @BindView(R.id.h_order_yijiao_count)
    TextView hOrderYijiaoCount;
    @BindView(R.id.h_order_yisong_tv)
    TextView hOrderYisongTv;
    @BindView(R.id.h_order_yisong_view)
    View hOrderYisongView;
    @BindView(R.id.h_order_yisong_rl)
    RelativeLayout hOrderYisongRl;
    @BindView(R.id.h_order_yisong_count)
    TextView hOrderYisongCount;
    @BindView(R.id.include_search_input)
    EditText includeSearchInput;
    @BindView(R.id.include_search_scan)
    ImageView includeSearchScan;
    private CommonFragmentPageAdapter tabAdapter;
    @BindView(R.id.h_order_viewpager)
    NoScrollerViewpage viewPager;
    private HistoryOrderFragment yiJiaoOrderFragment;
    private HistoryOrderFragment yiSongOrderFragment;
    /**
     * Page 0 and page 1 of the pager; the order in this array decides which tab row maps to which
     * load type.
     */
    private Fragment[] fragments;

    public static Intent newInstance(Context activity) {
        Intent intent = new Intent(activity, HistoryOrderActivity.class);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_history_order;
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("历史订单");
        viewTitleBar.setBackOnText(this, "我的");
    }

    @Override
    protected void initData() {
        // Load type 1 feeds the first tab and its count view, and type 2 feeds the second;
        // backCount relies on this pairing.
        yiJiaoOrderFragment = HistoryOrderFragment.getInstance(1, this);
        yiSongOrderFragment = HistoryOrderFragment.getInstance(2, this);
        fragments = new Fragment[2];
        fragments[0] = yiJiaoOrderFragment;
        fragments[1] = yiSongOrderFragment;
        tabAdapter = new CommonFragmentPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabAdapter);
        // With only two pages, a limit of 2 keeps both fragments attached, so switching tabs keeps
        // each page and its loaded list.
        viewPager.setOffscreenPageLimit(2);
        // Selecting page 0 here leaves the tab colours and underlines as inflated until
        // changerItem first runs.
        viewPager.setCurrentItem(0);
    }

    /**
     * Moves the pager and restyles both tabs together: the chosen tab gets tab_zhu_color text and
     * a visible underline, and the other gets tv_gray text and a gone underline.
     */
    private void changerItem(int position) {
        int zhu_color = getColors(R.color.tab_zhu_color);
        int gray_color = getColors(R.color.tv_gray);
        switch (position) {
            case 0:
                // Tapping the tab already shown does nothing, so the page is not set again and
                // nothing is restyled.
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                    hOrderYijiaoTv.setTextColor(zhu_color);
                    hOrderYijiaoView.setVisibility(View.VISIBLE);
                    hOrderYisongTv.setTextColor(gray_color);
                    hOrderYisongView.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                    hOrderYijiaoTv.setTextColor(gray_color);
                    hOrderYijiaoView.setVisibility(View.GONE);
                    hOrderYisongTv.setTextColor(zhu_color);
                    hOrderYisongView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @OnClick({R.id.h_order_yijiao_rl, R.id.h_order_yisong_rl, R.id.include_search_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.h_order_yijiao_rl:
                changerItem(0);
                break;
            case R.id.h_order_yisong_rl:
                changerItem(1);
                break;
            case R.id.include_search_scan:
                // Request code 111 must match the check in onActivityResult, or the returned value
                // is ignored.
                Intent mIntent = ActivityUtils.JumpToBundleActivity(HistoryOrderActivity.this);
                startActivityForResult(mIntent, 111);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes leave the search box unchanged.
        if (resultCode == RESULT_OK && requestCode == 111) {
            String strCode = data.getStringExtra("param1");
            includeSearchInput.setText(strCode);
        }
    }

    @Override
    public void backCount(int type, int count) {
        // Type 1 only updates its count text. Any other type also makes its count view visible
        // first; for example, backCount(2, 35) shows "35" on the second tab.
        if (1 == type) {
            hOrderYijiaoCount.setText(count + "");
        } else {
            hOrderYisongCount.setVisibility(View.VISIBLE);
            hOrderYisongCount.setText(count + "");
        }
    }
}
