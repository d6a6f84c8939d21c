/*
 * Pickup screen with two tabs, one for orders not yet picked up and one for orders not yet handed
 * in. Each tab is a TakePartStateTabFragment created with state 1 or 2. The starting counts come
 * from the launch intent and are shown in the tab titles. Both fragments get this activity as
 * their TakePartView, so they can update those counts later through updateNotTake and
 * updateNotGive. The toolbar's right text opens the overdue-order screen and is shown only while
 * the first tab is selected.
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
import com.zaldelor.steward.view.TakePartView;
import com.zaldelor.steward.widget.FGToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 取件页面,"未取件"  "未交件"两种状态
 */
public class TakePartActivity extends BaseActivity implements TakePartView {

    @BindView(R.id.viewTitleBar)
    FGToolbar mViewTitleBar;
    @BindView(R.id.take_part_table_layout)
    TabLayout mTabLayout;
    @BindView(R.id.my_view_pager)
    ViewPager mViewPager;

    /**
     * Extra keys shared by newIntent and initView; a missing extra reads as a count of 0.
     */
    public final static String NOT_TAKE_COUNT = "NotTake";
    public final static String NOT_GIVE_COUNT = "NotGIVE";

    /**
     * These hold the same values, 1 and 2, that initView passes as literals to
     * TakePartStateTabFragment.newInstance.
     */
    public final static int COLUMN_FlAG_NOT_TAKE = 1;
    public final static int COLUMN_FlAG_NOT_GIVE = 2;

    private TabLayout.Tab tabOne;
    private TabLayout.Tab tabTwo;

    /**
     * Only the toolbar's right text is handled; any other id falls through to do nothing.
     */
    View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.toolbar_right_text:
                //跳转到"超时未取件"
                startActivity(TakeGuoQiActivity.newIntent(getApplicationContext()));
                break;
            default:
                break;
        }
    };

    public static Intent newIntent(Context context, int notTakeCount, int notGiveCount) {
        Intent intent = new Intent(context, TakePartActivity.class);
        intent.putExtra(NOT_TAKE_COUNT, notTakeCount);
        intent.putExtra(NOT_GIVE_COUNT, notGiveCount);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_take_part;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        int notTakeCount = intent.getIntExtra(NOT_TAKE_COUNT, 0);
        int notGiveCount = intent.getIntExtra(NOT_GIVE_COUNT, 0);


        mViewTitleBar.setTitleText("取件");
        mViewTitleBar.setBackOnText(TakePartActivity.this, "");
        mViewTitleBar.setRightOnText(onClickListener, "超时未取件订单");

        List<Fragment> fragmentList = new ArrayList<>();
        //两种状态的Fragment
        TakePartStateTabFragment notTakePartStateTabFragment = TakePartStateTabFragment.newInstance(1);
        // Registering this activity lets the fragment push its count back into the tab title.
        notTakePartStateTabFragment.setTakePartView(this);
        TakePartStateTabFragment notGivePartStateTabFragment = TakePartStateTabFragment.newInstance(2);
        notGivePartStateTabFragment.setTakePartView(this);
        // List order fixes the tab order: index 0 is the not-picked-up tab and index 1 the
        // not-handed-in tab, which tabOne and tabTwo rely on.
        fragmentList.add(notTakePartStateTabFragment);
        fragmentList.add(notGivePartStateTabFragment);

        TabFragmentPageAdapter tabFragmentPageAdapter = new TabFragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(tabFragmentPageAdapter);
        //TabLayout加载viewpager
        mTabLayout.setupWithViewPager(mViewPager);

        // The tabs exist only after setupWithViewPager, so they are fetched and relabelled after
        // it.
        tabOne = mTabLayout.getTabAt(0);
        tabOne.setText("未取件" + "(" + notTakeCount + ")");
        tabTwo = mTabLayout.getTabAt(1);
        tabTwo.setText("未交件" + "(" + notGiveCount + ")");
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On the second tab the right text is set to empty, which hides the overdue-order
                // link there while the same listener stays attached.
                if (position == 0) {
                    mViewTitleBar.setRightOnText(onClickListener, "超时未取件订单");
                } else {
                    mViewTitleBar.setRightOnText(onClickListener, "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void updateNotTake(int msgCount) {
        // Relies on tabOne being assigned in initView, so this must not be called before the view
        // is set up.
        tabOne.setText("未取件" + "(" + msgCount + ")");
    }

    @Override
    public void updateNotGive(int msgCount) {
        // Shows the new count on the second tab, for example "未交件(3)" when msgCount is 3.
        tabTwo.setText("未交件" + "(" + msgCount + ")");
    }


}
