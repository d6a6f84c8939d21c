/*
 * Shows a user's transfer history: a title, two tabs labelled "入站" and "出站", and a ViewPager
 * holding one HistoryTransferOrderFragment per tab. Both fragments share bizType 1 at start and
 * differ in their type argument, 1 or 2. Tapping a tab row switches the page and swaps the
 * highlight colours. Tapping the title opens a popup of three entries; the chosen index plus one
 * becomes the bizType of both fragments, and the visible page reloads. The scan button starts
 * another activity with request code 111, and its "param1" result fills the search box.
 */
package com.zaldelor.steward.ui.transfer;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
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

public class HistoryTransFerOrderActivity extends BaseActivity {
    /**
     * Returns an explicit intent with no extras; the screen needs no input.
     */
    public static Intent newInstance(Context activity) {
        Intent mIntent = new Intent(activity, HistoryTransFerOrderActivity.class);
        return mIntent;
    }

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.head_rl)
    RelativeLayout headRl;

    @BindView(R.id.h_order_yijiao_tv)
    TextView hOrderYijiaoTv;

    @BindView(R.id.h_order_yijiao_view)
    View hOrderYijiaoView;
    @BindView(R.id.h_order_yisong_tv)
    TextView hOrderYisongTv;
    @BindView(R.id.h_order_yisong_view)
    View hOrderYisongView;


    @BindView(R.id.include_search_input)
    EditText includeSearchInput;

    @BindView(R.id.h_order_viewpager)
    NoScrollerViewpage viewPager;


    /**
     * Popup entries; the chosen index plus one is the bizType, so "订单" at index 1 gives bizType 2.
     */
    private List<String> itemTypeText;
    /**
     * Index of the last popup choice, passed back to the popup; it starts at 0, matching the
     * initial title and bizType 1.
     */
    private int selectPwPosition;
    /**
     * Set from the return value of showPopTextList; the selection callback reads it later, when it
     * is already assigned.
     */
    private CustomPopWindow mTextPop;

    private HistoryTransferOrderFragment daoChangOrderFragment;
    private HistoryTransferOrderFragment daoDianOrderFragment;
    private CommonFragmentPageAdapter tabAdapter;
    private Fragment[] fragments;
    private int zhu_color;
    private int gray_color;

    @Override
    protected int getLayout() {
        return R.layout.activity_logistics_history_order;
    }

    @Override
    protected void initView() {
        // Same text as itemTypeText entry 0, the entry that matches the fragments' starting
        // bizType of 1.
        tvTitle.setText("袋号");
        zhu_color = getColors(R.color.tab_zhu_color);
        gray_color = getColors(R.color.tv_gray);
        hOrderYijiaoTv.setText("入站");
        hOrderYisongTv.setText("出站");

        itemTypeText = new ArrayList<>();
        itemTypeText.add("袋号");
        itemTypeText.add("订单");
        itemTypeText.add("衣物");
    }

    @Override
    protected void initData() {
        // bizType 1 matches the default title; the second argument gives page 0 type 1 and page 1
        // type 2.
        daoChangOrderFragment = HistoryTransferOrderFragment.getInstance(1,1);
        daoDianOrderFragment = HistoryTransferOrderFragment.getInstance(1,2);

        fragments = new Fragment[2];
        fragments[0] = daoChangOrderFragment;
        fragments[1] = daoDianOrderFragment;
        tabAdapter = new CommonFragmentPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive once created, so both
        // receive later bizType changes.
        viewPager.setOffscreenPageLimit(2);

        // Only the page is selected here; tab colours change only in changerItem.
        viewPager.setCurrentItem(0);
    }



    @OnClick({R.id.h_order_yijiao_rl,R.id.h_order_yisong_rl,
            R.id.include_search_scan,R.id.back_btn,R.id.title})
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
                Intent mIntent = ActivityUtils.JumpToBundleActivity(HistoryTransFerOrderActivity.this);
                // Request code 111 must match the check in onActivityResult, or the scan result is
                // ignored.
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

    /**
     * 切换 tab
     */
    private void changerItem(int position) {
        // Does nothing when the requested page is already shown, and ignores any position other
        // than 0 or 1.
        if (position == 0) {
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0);
                hOrderYijiaoTv.setTextColor(zhu_color);
                hOrderYijiaoView.setVisibility(View.VISIBLE);
                hOrderYisongTv.setTextColor(gray_color);
                hOrderYisongView.setVisibility(View.GONE);
            }
        } else if (position == 1) {
            if (viewPager.getCurrentItem() != 1) {
                viewPager.setCurrentItem(1);
                hOrderYijiaoTv.setTextColor(gray_color);
                hOrderYijiaoView.setVisibility(View.GONE);
                hOrderYisongTv.setTextColor(zhu_color);
                hOrderYisongView.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * 显示 下拉弹窗
     */
    private void showPopTextList() {

        // The popup is anchored to the header, and its callback receives the chosen list index.
        mTextPop = PopWindowHelp.showPopTextList(selectPwPosition, headRl, HistoryTransFerOrderActivity.this, itemTypeText, position -> {
            selectPwPosition = position;
            String mItem = itemTypeText.get(position);
            if (mItem != null) {
                mTextPop.dissmiss();
                tvTitle.setText(CheckUtils.isEmptyString(mItem));
                // Both fragments get the new bizType so the hidden tab also uses it; for example,
                // choosing "衣物" at index 2 sets bizType 3.
                daoChangOrderFragment.setBizType(position+1);
                daoDianOrderFragment.setBizType(position+1);
                // Only the visible page reloads at once; the other keeps its old rows until it
                // refreshes.
                int currentItem = viewPager.getCurrentItem();
                if (currentItem==0){
                    daoChangOrderFragment.initData();
                }
                if (1==currentItem){
                    daoDianOrderFragment.initData();
                }
            }
        });
    }
}
