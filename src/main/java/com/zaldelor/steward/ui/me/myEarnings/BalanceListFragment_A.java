/*
 * Activity that hosts `MyEarningsFragment`, created with empty arguments, inside the common
 * single-fragment container layout. `newInstance` builds the explicit Intent that opens it.
 */
package com.zaldelor.steward.ui.me.myEarnings;

import android.content.Context;
import android.content.Intent;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseActivity;

/**
 * 余额明细
 */
public class BalanceListFragment_A extends BaseActivity {

    public static Intent newInstance(Context activity) {


        Intent intent = new Intent(activity, BalanceListFragment_A.class);
        return intent;
    }



    @Override
    protected int getLayout() {
        return R.layout.activity_common_f_layout;
    }

    @Override
    protected void initView() {
        loadRootFragment(R.id.a_common_fragment, MyEarningsFragment.newInstance("", ""));
    }
}
