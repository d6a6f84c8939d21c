/*
 * Shows history logistics orders on two pages of a ViewPager that cannot be swiped. Page 0 holds a
 * fragment for status 1 and page 1 holds a fragment for status 2, and two tab headers switch
 * between them. Tapping the title opens a popup list of three item types. Picking one changes the
 * title, passes the chosen type to both fragments and reloads only the page on screen. The scan
 * icon opens a scan screen with request code 111, and the returned text fills the search field.
 */
package com.zaldelor.steward.ui.logistics;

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
import com.zaldelor.steward.dialog.PopWindowHelp;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.widget.CustomPopWindow;
import com.zaldelor.steward.widget.NoScrollerViewpage;

import java.util.ArrayList;
import java.util.List;

public class HistoryLogisticsOrderActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.h_order_yijiao_tv)
    TextView hOrderYijiaoTv;
    @BindView(R.id.h_order_yijiao_view)
    View hOrderYijiaoView;
    @BindView(R.id.h_order_yijiao_rl)
    RelativeLayout hOrderYijiaoRl;
    @BindView(R.id.h_order_yisong_tv)
    TextView hOrderYisongTv;
    @BindView(R.id.h_order_yisong_view)
    View hOrderYisongView;
    @BindView(R.id.h_order_yisong_rl)
    RelativeLayout hOrderYisongRl;

    @BindView(R.id.include_search_input)
    EditText includeSearchInput;
    @BindView(R.id.include_search_scan)
    ImageView includeSearchScan;

    @BindView(R.id.h_order_viewpager)
    NoScrollerViewpage viewPager;
    private CommonFragmentPageAdapter tabAdapter;
    private Fragment[] fragments;
    /**
     * Both fragments are kept in fields so that an item-type choice reaches the page that is not
     * on screen as well.
     */
    private HistoryLogisticsOrderFragment daoChangOrderFragment, daoDianOrderFragment;
    private int zhu_color;
    private int gray_color;
    private List<String> itemTypeText;
    private CustomPopWindow mTextPop;
    /**
     * Index of the last popup choice. It starts at 0, which matches the initial title and the
     * fragments' starting item type of 1, and it is passed back to the popup each time the popup
     * opens.
     */
    private int selectPwPosition;
    public static Intent newInstance(Context activity) {
        Intent intent = new Intent(activity, HistoryLogisticsOrderActivity.class);
        return intent;
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_logistics_history_order;
    }

    @Override
    protected void initView() {
        // The title starts as the first entry of itemTypeText, which is consistent with
        // selectPwPosition 0.
        tvTitle.setText("袋号");
        zhu_color = getColors(R.color.tab_zhu_color);
        gray_color = getColors(R.color.tv_gray);
        hOrderYijiaoTv.setText("已到厂");
        hOrderYisongTv.setText("已到店");
        itemTypeText=new ArrayList<>();
        itemTypeText.add("袋号");
        itemTypeText.add("订单");
        itemTypeText.add("衣物");
    }

    @Override
    protected void initData() {
        // getInstance takes (itemType, statusType). Both pages start with item type 1; page 0 asks
        // for status 1 and page 1 asks for status 2.
        daoChangOrderFragment=HistoryLogisticsOrderFragment.getInstance(1,1);
        daoDianOrderFragment=HistoryLogisticsOrderFragment.getInstance(1,2);
        fragments = new Fragment[2];
        fragments[0] = daoChangOrderFragment;
        fragments[1] = daoDianOrderFragment;
        tabAdapter = new CommonFragmentPageAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(tabAdapter);
        // With only two pages, an offscreen limit of 2 keeps both fragments attached while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
    }
    /**
     * Changes the page and the tab colours only when the requested page differs from the current
     * one, so tapping the active tab does nothing; any position other than 0 or 1 is ignored.
     */
    private void changerItem(int position) {
        switch (position) {
            case 0:
                if (viewPager.getCurrentItem()!=0){
                    viewPager.setCurrentItem(0);
                    hOrderYijiaoTv.setTextColor(zhu_color);
                    hOrderYijiaoView.setVisibility(View.VISIBLE);
                    hOrderYisongTv.setTextColor(gray_color);
                    hOrderYisongView.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (viewPager.getCurrentItem()!=1){
                    viewPager.setCurrentItem(1);
                    hOrderYijiaoTv.setTextColor(gray_color);
                    hOrderYijiaoView.setVisibility(View.GONE);
                    hOrderYisongTv.setTextColor(zhu_color);
                    hOrderYisongView.setVisibility(View.VISIBLE);
                }

                break;

        }
    }
    /**
     * The title id is in this list so that tapping the title opens the item-type popup.
     */
    @OnClick({R.id.back_btn, R.id.h_order_yijiao_rl, R.id.h_order_yisong_rl, R.id.include_search_scan,R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.h_order_yijiao_rl:
                changerItem(0);
                break;
            case R.id.h_order_yisong_rl:
                changerItem(1);
                break;
            case R.id.title:
                showPopTextList();
                break;
            case R.id.include_search_scan:
                Intent mIntent = ActivityUtils.JumpToBundleActivity(HistoryLogisticsOrderActivity.this);
                // Request code 111 must match the check in onActivityResult, or the scanned text
                // is never read.
                startActivityForResult(mIntent, 111);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scanned value comes back under the "param1" extra and fills the search field.
        if (resultCode == RESULT_OK && requestCode == 111) {
            includeSearchInput.setText(data.getStringExtra("param1"));
        }
    }
    private void showPopTextList() {
        // The lambda runs only after the user picks an entry, and by then mTextPop holds the
        // window that this call returned.
        mTextPop = PopWindowHelp.showPopTextList(selectPwPosition,headRl, this, itemTypeText, (position) -> {
            selectPwPosition = position;
            String mItem = itemTypeText.get(position);
            if (mItem != null) {
                mTextPop.dissmiss();
                tvTitle.setText(CheckUtils.isEmptyString(mItem));
                // Item types are 1-based: choosing position 2, the third entry, sets item type 3
                // on both fragments.
                daoChangOrderFragment.setItemType(position+1);
                daoDianOrderFragment.setItemType(position+1);
                // Only the visible page reloads now; the other page keeps the new type stored
                // until it next loads.
                int currentItem = viewPager.getCurrentItem();
                if (currentItem==0){
                    daoChangOrderFragment.initData();
                }else if (1 ==currentItem){
                    daoDianOrderFragment.initData();
                }
            }
        });
    }
}
