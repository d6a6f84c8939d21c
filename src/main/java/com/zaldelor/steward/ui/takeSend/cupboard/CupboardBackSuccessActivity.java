/*
 * Shows the outcome of a return once a door is open: the door code and order number passed in,
 * plus counts of free boxes of two types fetched from the presenter. Tapping either count tile
 * asks the presenter to open one more door for the same order, with type 1 or 2. On success the
 * door label is replaced and the counts are fetched again. The confirm button moves on to the
 * finish screen.
 */
package com.zaldelor.steward.ui.takeSend.cupboard;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpActivity;
import com.zaldelor.steward.bean.CupboardBoxCntBean;
import com.zaldelor.steward.bean.CupboardOpenBean;
import com.zaldelor.steward.pesenter.takeSend.CupboardBackSuccessPresenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.CupboardBackSuccessView;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.StateButton;

/**
 * 描述：   回柜成功
 */
public class CupboardBackSuccessActivity extends MvpActivity<CupboardBackSuccessPresenter> implements CupboardBackSuccessView {
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.cupboard_s_nub)
    TextView cupboardSNub;
    @BindView(R.id.cupboard_s_order)
    TextView cupboardSOrder;
    @BindView(R.id.cupboard_s_heng_tv)
    TextView cupboardSHengTv;
    @BindView(R.id.cupboard_s_heng_count)
    TextView cupboardSHengCount;
    @BindView(R.id.cupboard_s_shu_count)
    TextView cupboardSShuCount;
    @BindView(R.id.cupboard_s_heng_rl)
    RelativeLayout cupboardSHengRl;
    @BindView(R.id.cupboard_s_shu_tv)
    TextView cupboardSShuTv;
    @BindView(R.id.cupboard_shu_rl)
    RelativeLayout cupboardShuRl;
    @BindView(R.id.cupboard_s_success_sure)
    StateButton cupboardSSuccessSure;

    /**
     * Each extra key must match the one read in initView. "cupboardDoor" is shown as text only.
     */
    public static Intent newIntent(Context context, String cupboardId, String cupboardCode, String orderNo, String cupboardDoor) {
        Intent intent = new Intent(context, CupboardBackSuccessActivity.class);
        intent.putExtra("cupboardId", cupboardId);
        intent.putExtra("cupboardCode", cupboardCode);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("cupboardDoor", cupboardDoor);
        return intent;
    }

    @Override
    protected CupboardBackSuccessPresenter createPresenter() {
        return new CupboardBackSuccessPresenter(this, TAG);
    }

    private String cupboardId;
    private String cupboardCode;
    private String orderNo;
    /**
     * Only the first door code is kept here. Later doors opened through appendOpen update the
     * label directly and leave this field as it is.
     */
    private String cupboardDoor;

    @Override
    protected void initView() {
        cupboardId = getIntent().getStringExtra("cupboardId");
        cupboardCode = getIntent().getStringExtra("cupboardCode");
        orderNo = getIntent().getStringExtra("orderNo");
        cupboardDoor = getIntent().getStringExtra("cupboardDoor");
        viewTitleBar.setTitleText("回柜");
        cupboardSNub.setText(cupboardDoor + " 箱门已打开");
        cupboardSOrder.setText("单号：" + orderNo);
        // The counts are blank until queryEmptyCntSuccess answers this request.
        mvpPresenter.queryEmptyCnt(cupboardCode);
    }

    /**
     * A Back release is not passed to the base class, which is where the platform normally turns
     * it into onBackPressed. Every other key goes to super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {

        } else {
            return super.onKeyUp(keyCode, event);
        }

        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cupboard_back_success_layout;
    }

    /**
     * The cupboard_s_heng_rl tile requests type 1 and cupboard_shu_rl requests type 2. Both reuse
     * this screen's cupboardCode and orderNo, so every extra door belongs to the same order.
     */
    @OnClick({R.id.cupboard_s_heng_rl, R.id.cupboard_s_success_sure, R.id.cupboard_shu_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cupboard_s_heng_rl:
                mvpPresenter.appendOpen(cupboardCode, orderNo, 1);
                break;
            case R.id.cupboard_s_success_sure:
                //完成回柜
                startActivity(CupboardBackFinshActivity.newIntent(getApplicationContext(), cupboardId, cupboardCode));
                break;
            case R.id.cupboard_shu_rl:
                mvpPresenter.appendOpen(cupboardCode, orderNo, 2);
                break;
        }
    }

    /**
     * The same value fills both the bare count and the "available" label for each type, so the two
     * always agree.
     */
    @Override
    public void queryEmptyCntSuccess(CupboardBoxCntBean boxCntBean) {
        cupboardSHengCount.setText(CheckUtils.isEmptyString(boxCntBean.getTransverseCnt()));
        cupboardSShuCount.setText(CheckUtils.isEmptyString(boxCntBean.getVerticalCnt()));
        cupboardSHengTv.setText("当前可用(" + CheckUtils.isEmptyString(boxCntBean.getTransverseCnt()) + "个)");
        cupboardSShuTv.setText("当前可用(" + CheckUtils.isEmptyString(boxCntBean.getVerticalCnt()) + "个)");
    }

    /**
     * After an extra door opens, the counts are fetched again so the tiles reflect the box just
     * used, and the label shows the newest door code.
     */
    @Override
    public void sendOpenSuccess(CupboardOpenBean model) {
        mvpPresenter.queryEmptyCnt(cupboardCode);
        cupboardSNub.setText(model.getCupboardDoorCode() + " 箱门已打开");
    }
}
