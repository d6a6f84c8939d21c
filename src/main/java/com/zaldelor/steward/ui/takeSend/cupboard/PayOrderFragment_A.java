/*
 * Hosts a PayOrderFragment inside a plain activity so the payment screen can be started with an
 * Intent. The order id and order bean travel as extras and are passed unchanged to the fragment.
 */
package com.zaldelor.steward.ui.takeSend.cupboard;

import android.content.Context;
import android.content.Intent;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseActivity;
import com.zaldelor.steward.bean.OrderInfoBean;
import com.zaldelor.steward.ui.pay.PayOrderFragment;

public class PayOrderFragment_A extends BaseActivity {

    public static Intent newInstance(Context activity, String orderId, OrderInfoBean mOrderInfoBean) {
        Intent intent = new Intent(activity, PayOrderFragment_A.class);
        intent.putExtra("orderId", orderId);
        // The bean goes in as an extra and is read back with getParcelableExtra, so the two keys
        // must stay identical.
        intent.putExtra("mOrderInfoBean", mOrderInfoBean);
        return intent;
    }

    private PayOrderFragment payOrderFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_common_f_layout;
    }

    @Override
    protected void initView() {

        String orderId = getIntent().getStringExtra("orderId");
        OrderInfoBean mOrderInfoBean = getIntent().getParcelableExtra("mOrderInfoBean");
        payOrderFragment = PayOrderFragment.newInstance(orderId, mOrderInfoBean);
        // The fragment fills the layout's a_common_fragment container, which is why getLayout must
        // return a layout that contains that id.
        loadRootFragment(R.id.a_common_fragment, payOrderFragment);
    }
}
