/*
 * Hosts the two-tab send screen. It reads the starting pending counts from its launching Intent,
 * builds one SendPieceStateTabFragment per column flag inside a ViewPager tied to a TabLayout, and
 * passes itself to each fragment as the SendPieceView. The fragments call back into updateNotTake
 * and updateNotSend to rewrite the tab labels with fresh counts, and a not-take update also makes
 * the not-send fragment reload. The title bar's right-hand action is labelled only while the first
 * page is shown.
 */
package com.zaldelor.steward.ui.takeSend;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.TabFragmentPageAdapter;
import com.zaldelor.steward.base.BaseActivity;
import com.zaldelor.steward.view.SendPieceView;
import com.zaldelor.steward.widget.FGToolbar;

import java.util.ArrayList;
import java.util.List;

public class SendPieceActivity extends BaseActivity implements SendPieceView {

    @BindView(R.id.viewTitleBar)
    FGToolbar                    mViewTitleBar;
    @BindView(R.id.send_piece_table_layout)
    TabLayout                    mTabLayout;
    @BindView(R.id.my_view_pager)
    ViewPager                    mViewPager;


    /**
     * Column flags handed to each fragment; they pick its adapter, its click handling and which
     * count callback it uses.
     */
    public static final int    COLUMN_FlAG_NOT_TAKE = 1;
    public static final int    COLUMN_FlAG_NOT_SEND = 2;
    /**
     * Intent extra keys shared by newIntent and initView, so both sides must use these constants.
     */
    public static final String NOT_TAKE_COUNT       = "NotTake";
    public static final String NOT_SEND_COUNT       = "NotSend";
    private SendPieceStateTabFragment notSend;
    private int notTakeCount;
    private int notSendCount;
    private TabLayout.Tab notTakeTab;
    private TabLayout.Tab notSendTab;

    /**
     * One listener serves both title-bar actions and dispatches on the clicked view's id: the back
     * area finishes the screen, and the right text opens the scan-receive screen.
     */
    View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.toolbar_back_ll:
                finish();
                break;
            case R.id.toolbar_right_text:
                SendScanReceiveActivity.startActivity(this);
                break;
        }
    };

    public static Intent newIntent(Context mContext, int notTakeCount, int notSendCount) {
        Intent mIntent = new Intent(mContext, SendPieceActivity.class);
        mIntent.putExtra(NOT_TAKE_COUNT, notTakeCount);
        mIntent.putExtra(NOT_SEND_COUNT, notSendCount);
        return mIntent;
    }

    @Override
    protected void initView() {
        Intent mIntent = getIntent();
        // Missing extras fall back to 0, so the tab labels then show a zero count.
        notTakeCount = mIntent.getIntExtra(NOT_TAKE_COUNT, 0);
        notSendCount = mIntent.getIntExtra(NOT_SEND_COUNT, 0);
        mViewTitleBar.setTitleText("送件");
        mViewTitleBar.setBackOnText(onClickListener, "");
        mViewTitleBar.setRightOnText(onClickListener, "扫码接收");
        List<Fragment> fragmentList = new ArrayList<>();
        SendPieceStateTabFragment notTake = SendPieceStateTabFragment.newInstance(COLUMN_FlAG_NOT_TAKE);
        notTake.setSendPieceView(this);
        notSend = SendPieceStateTabFragment.newInstance(COLUMN_FlAG_NOT_SEND);
        notSend.setSendPieceView(this);
        // Add order sets the page index: 0 is not-take and 1 is not-send, matching the getTabAt
        // indices below and the position check in onPageSelected.
        fragmentList.add(notTake);
        fragmentList.add(notSend);
        TabFragmentPageAdapter tabFragmentPageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(tabFragmentPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Tabs exist only after setupWithViewPager has created one per adapter page, so these
        // lookups must follow that call.
        notTakeTab = mTabLayout.getTabAt(0);
        notSendTab = mTabLayout.getTabAt(1);
        notTakeTab.setText("未取件(" + notTakeCount + ")");
        notSendTab.setText("未送件(" + notSendCount + ")");
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }


            @Override
            public void onPageSelected(int position) {
                // Page 0 keeps the scan-receive label; any other page sets an empty label.
                if (position == 0) {
                    mViewTitleBar.setRightOnText(onClickListener, "扫码接收");
                } else {
                    mViewTitleBar.setRightOnText(onClickListener, "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_send_piece;
    }



    @Override
    public void updateNotTake(int msgCount) {
        // Called by the not-take fragment after each page load and each successful receive. It
        // then forces the not-send fragment to refresh, so that list and its count follow the
        // change.
        notTakeTab.setText("未取件(" + msgCount + ")");
        if (notSend != null) {
            notSend.onSupportVisible();
        }

    }


    @Override
    public void updateNotSend(int msgCount) {
        // Only rewrites the label; unlike updateNotTake, it triggers no reload of the other tab.
        notSendTab.setText("未送件(" + msgCount + ")");
    }
}
