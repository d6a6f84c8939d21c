/*
 * Activity that hosts TodayEarningsFragment, passing its status extra through as the fragment's
 * mode and 0 as the amount.
 */
package com.zaldelor.steward.ui.me.myEarnings;

import android.content.Context;
import android.content.Intent;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseActivity;

/**
 * 类描述:收益明细单个
 */

public class TodayEarningsFragment_A extends BaseActivity {

    /**
     * The status string becomes the fragment's dateType, which acts on "1" for a day and "2" for a
     * month.
     */
    public static Intent newInstance(Context activity,String status) {
        Intent intent = new Intent(activity, TodayEarningsFragment_A.class);
        intent.putExtra("status", status);
        return intent;
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_common_f_layout;
    }

    @Override
    protected void initView() {
        loadRootFragment(R.id.a_common_fragment, TodayEarningsFragment.newInstance(getIntent().getStringExtra("status"), 0));
    }

}
