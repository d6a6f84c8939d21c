/*
 * Activity that shows the order detail fragment: newInstance builds its launching Intent, initView
 * turns that Intent's extras into the fragment and loads it into the common container, and a later
 * Intent only reloads the fragment's data.
 */
package com.zaldelor.steward.ui;

import android.content.Context;
import android.content.Intent;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseActivity;

public class OrderdetailFragment_A extends BaseActivity {

    private OrderdetailFragment orderdetailFragment;

    public static Intent newInstance(Context activity, String orderId) {
        Intent intent = new Intent(activity, OrderdetailFragment_A.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_common_f_layout;
    }

    @Override
    protected void initView() {
        // newInstance puts only orderId, so isValuation and isEndledSign read false unless the
        // caller adds them to the Intent itself.
        orderdetailFragment = OrderdetailFragment.createBuilder()
                .orderId(getIntent().getStringExtra("orderId"))
                .isValuation(getIntent().getBooleanExtra("isValuation", false))
                .isEndledSign(getIntent().getBooleanExtra("isEndledSign", false))
                .build();
        loadRootFragment(R.id.a_common_fragment, orderdetailFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new Intent's extras are not passed on here; the fragment built in initView just
        // reloads its data.
        orderdetailFragment.initData();
    }
}
