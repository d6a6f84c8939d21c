/*
 * Closing screen after a parcel is returned to a box, offering a button back to the cupboard main
 * screen and one to return another parcel. The cupboard id and code from its Intent are forwarded
 * to whichever screen is chosen. Release of the back key is swallowed so that key does not close
 * the screen.
 */
package com.zaldelor.steward.ui.takeSend.cupboard;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseActivity;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.StateButton;

/**
 * Description: 介绍:回柜成功后跳转界面
 */
public class CupboardBackFinshActivity extends BaseActivity {

    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.cupboard_f_jixu)
    StateButton cupboardFJixu;
    @BindView(R.id.cupboard_f_back_home)
    StateButton cupboardFBackHome;
    private String cupboardId;
    private String cupboardCode;


    public static Intent newIntent(Context context, String cupboardId, String cupboardCode) {
        Intent intent = new Intent(context, CupboardBackFinshActivity.class);
        intent.putExtra("cupboardId", cupboardId);
        intent.putExtra("cupboardCode", cupboardCode);
        return intent;

    }

    @Override
    protected void initView() {
        cupboardId = getIntent().getStringExtra("cupboardId");
        cupboardCode = getIntent().getStringExtra("cupboardCode");
        viewTitleBar.setTitleText("回柜");
    }


    /**
     * Returning false without calling super skips the default back action that Activity.onKeyUp
     * performs; every other key still goes to super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_cupboard_back_finsh_layout;

    }


    @OnClick({R.id.cupboard_f_back_home, R.id.cupboard_f_jixu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cupboard_f_back_home:
                // The main screen receives only the cupboard code, not the id.
                Intent intentMain = CupboardMainActivity.newIntent(getApplicationContext(), cupboardCode);
                startActivity(intentMain);
                break;
            case R.id.cupboard_f_jixu:
                // Reopens the return home screen with the same id and code; there either initView
                // or onNewIntent runs the free-box query again, so the counts reflect the box just
                // used.
                Intent intent = CupboardBackActivity.newIntent(getApplicationContext(), cupboardId, cupboardCode);
                startActivity(intent);
                break;
        }
    }


}
