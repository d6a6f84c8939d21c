/*
 * Shows the cupboard-return home screen with the number of free horizontal and vertical boxes, and
 * sends the courier on to the search screen for the chosen orientation. The cupboard id and code
 * arrive as Intent extras read once in initView. The presenter's queryEmptyCnt result comes back
 * through queryEmptyCntSuccess, which fills both count views and both labels. onNewIntent repeats
 * the query with the stored code, so the counts refresh when this screen is brought forward again.
 * That stored code comes from the first launch, because the new Intent's extras are not read
 * there.
 */
package com.zaldelor.steward.ui.takeSend.cupboard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpActivity;
import com.zaldelor.steward.bean.CupboardBoxCntBean;
import com.zaldelor.steward.pesenter.takeSend.CupboardBackPresenter;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.CupboardBackView;
import com.zaldelor.steward.widget.FGToolbar;

/**
 * Description: 介绍:回柜首页
 */
public class CupboardBackActivity extends MvpActivity<CupboardBackPresenter> implements CupboardBackView {


    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.cupboard_heng_tv)
    TextView cupboardHengTv;
    @BindView(R.id.cupboard_heng_count)
    TextView cupboardHengCount;
    @BindView(R.id.cupboard_heng_rl)
    RelativeLayout cupboardHengRl;
    @BindView(R.id.cupboard_shu_tv)
    TextView cupboardShuTv;
    @BindView(R.id.cupboard_shu_count)
    TextView cupboardShuCount;
    @BindView(R.id.cupboard_shu_rl)
    RelativeLayout cupboardShuRl;

    private String cupboardId;
    private String cupboardCode;

    /**
     * Packs the id and code under the keys initView reads back; both values are then handed
     * unchanged to the search screen.
     */
    public static Intent newIntent(Context context, String cupboardId, String cupboardCode) {
        Intent intent = new Intent(context, CupboardBackActivity.class);
        intent.putExtra("cupboardId", cupboardId);
        intent.putExtra("cupboardCode", cupboardCode);
        return intent;
    }

    @Override
    protected CupboardBackPresenter createPresenter() {
        return new CupboardBackPresenter(this, TAG);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Skips the query when the stored code is null or empty, for example when the first Intent
        // carried no code extra.
        if (!TextUtils.isEmpty(cupboardCode)) {
            mvpPresenter.queryEmptyCnt(cupboardCode);
        }
    }

    @Override
    protected void initView() {
        cupboardId = getIntent().getStringExtra("cupboardId");
        cupboardCode = getIntent().getStringExtra("cupboardCode");
        viewTitleBar.setTitleText("回柜");
        viewTitleBar.setBackOnText(this, "");

        // The counts arrive later through queryEmptyCntSuccess rather than as a return value.
        mvpPresenter.queryEmptyCnt(cupboardCode);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cupboard_back_layout;
    }


    @OnClick({R.id.cupboard_heng_rl, R.id.cupboard_shu_rl})
    public void onViewClicked(View view) {
        // Both rows open the same search screen and differ only in the box type passed: 1 for
        // horizontal and 2 for vertical, the same codes that CupboardBackOrderListActivity keeps
        // in boxType.
        switch (view.getId()) {
            case R.id.cupboard_heng_rl:
                //横向
                startActivity(CupboardBackSearchActivity.newIntent(getApplicationContext(), cupboardId, cupboardCode, 1));
                break;
            case R.id.cupboard_shu_rl:
                //竖向
                startActivity(CupboardBackSearchActivity.newIntent(getApplicationContext(), cupboardId, cupboardCode, 2));
                break;
        }
    }

    @Override
    public void queryEmptyCntSuccess(CupboardBoxCntBean model) {
        // Each count passes through CheckUtils.isEmptyString before display, and the same value
        // fills both the bare count and the label; a transverse count of 3 shows "3" and
        // "当前可用(3个)".
        cupboardHengCount.setText(CheckUtils.isEmptyString(model.getTransverseCnt()));
        cupboardShuCount.setText(CheckUtils.isEmptyString(model.getVerticalCnt()));
        cupboardHengTv.setText("当前可用(" + CheckUtils.isEmptyString(model.getTransverseCnt()) + "个)");
        cupboardShuTv.setText("当前可用(" + CheckUtils.isEmptyString(model.getVerticalCnt()) + "个)");
    }
}
