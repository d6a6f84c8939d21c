/*
 * Home screen for one smart cupboard. It loads the cupboard's details from a code, shows its name,
 * address and two counts, and opens the send, return and smart-cupboard screens for the loaded
 * cupboard. The code can arrive through onNewIntent, setCupboardCode or a scanned QR text.
 * onNewIntent and the scan path call cupboardInfoDetail, and its success callback stores the bean
 * and then requests the counts using the bean's own code. The three navigation tiles do nothing
 * until a bean has loaded.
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
import com.zaldelor.steward.bean.CupboardInfoBean;
import com.zaldelor.steward.bean.CupboardTakeSendCntBean;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.pesenter.takeSend.CupboardMainPresenter;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.CupboardMainView;

public class CupboardMainActivity extends MvpActivity<CupboardMainPresenter> implements CupboardMainView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cupboard_name)
    TextView cupboardName;
    @BindView(R.id.cupboard_empty)
    RelativeLayout cupboardEmpty;
    @BindView(R.id.cupboard_send_count)
    TextView cupboardSendCount;
    @BindView(R.id.cupboard_back_count)
    TextView cupboardBackCount;
    @BindView(R.id.cupboard_send_rl)
    RelativeLayout cupboardSendRl;
    @BindView(R.id.cupboard_back_rl)
    RelativeLayout cupboardBackRl;
    @BindView(R.id.cupboard_address)
    TextView cupboardAddress;
    @BindView(R.id.cupboard_zhineng_rl)
    RelativeLayout cupboardZhinengRl;

    /**
     * Set from onNewIntent, setCupboardCode or a scan. initView does not read it from the launch
     * intent.
     */
    private String cupboardCode;
    /**
     * Stays null until cupboardInfoSuccess receives a non-null model, and it is reset to null when
     * a null model arrives.
     */
    private CupboardInfoBean cupboardInfoBean;

    /**
     * This only stores the code. Nothing is loaded until cupboardInfoDetail is called elsewhere.
     */
    public void setCupboardCode(String cupboardCode) {
        this.cupboardCode = cupboardCode;
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, CupboardMainActivity.class);
        return intent;
    }

    public static Intent newIntent(Context context, String cupboardCode) {
        Intent intent = new Intent(context, CupboardMainActivity.class);
        intent.putExtra("cupboardCode", cupboardCode);
        return intent;
    }

    @Override
    protected CupboardMainPresenter createPresenter() {
        return new CupboardMainPresenter(this, TAG);
    }

    /**
     * The extra is used only when no code is stored yet. A code that is already set, for example
     * from an earlier scan, takes priority over the new intent's extra, and the details are
     * reloaded for it either way.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (TextUtils.isEmpty(cupboardCode)) {
            cupboardCode = intent.getStringExtra("cupboardCode");
        }
        mvpPresenter.cupboardInfoDetail(cupboardCode);
    }

    @Override
    protected void initView() {
        title.setText("智柜取件");
        // The smart-cupboard tile is shown or hidden once, when the view is built. A later change
        // to the saved flag is not picked up until the screen is rebuilt.
        cupboardZhinengRl.setVisibility(SaveParamets.getIsOpenBox() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cupboard_main_layout;
    }

    /**
     * The code is the text after the last '='; for example, "x?id=7&code=C01" gives "C01". Text
     * with no '=' shows a prompt and loads nothing. Any exception during parsing is caught and
     * printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && requestCode == 111) {
            try {
                String strCode = data.getStringExtra("param1");
                if(TextUtils.isEmpty(strCode)){

                }else{
                    if (-1 != strCode.lastIndexOf("=")) {
                        cupboardCode = strCode.substring(strCode.lastIndexOf("=") + 1);
                        mvpPresenter.cupboardInfoDetail(cupboardCode);
                    } else {
                        T.show("请扫正确的智柜二维码");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Both scan buttons share request code 111, which onActivityResult matches. The id is turned
     * into a string with + "" for the next screens' newIntent methods.
     */
    @OnClick({R.id.back_btn, R.id.right_scan, R.id.cupboard_scan, R.id.cupboard_send_rl, R.id.cupboard_back_rl, R.id.cupboard_zhineng_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_scan:
            case R.id.cupboard_scan:
                Intent mIntent = ActivityUtils.JumpToBundleActivity(this);
                startActivityForResult(mIntent, 111);
                break;
            case R.id.cupboard_send_rl:
                if (cupboardInfoBean != null)
                    startActivity(CupboardSendActivity.newIntent(getApplicationContext(), cupboardInfoBean.getId() + "", cupboardInfoBean.getCode()));
                break;
            case R.id.cupboard_back_rl:
                if (cupboardInfoBean != null)
                    startActivity(CupboardBackActivity.newIntent(getApplicationContext(), cupboardInfoBean.getId() + "", cupboardInfoBean.getCode()));
                break;
            case R.id.cupboard_zhineng_rl:
                if (cupboardInfoBean != null)
                    startActivity(CupboardZhiNengGuiActivity.newIntent(getApplicationContext(), cupboardInfoBean.getId() + "", cupboardInfoBean.getCode(), cupboardInfoBean.getName()));
                break;
        }
    }


    /**
     * A non-null model hides the empty-state view, and nothing here shows it again. A null model
     * clears the stored bean, so the tiles stop working again. The counts are requested with the
     * model's code, not the cupboardCode field.
     */
    @Override
    public void cupboardInfoSuccess(CupboardInfoBean model) {
        if (model != null) {
            cupboardEmpty.setVisibility(View.GONE);
        }
        cupboardInfoBean = model;
        if (model == null) {
            return;
        }
        cupboardName.setText(CheckUtils.isEmptyString(model.getName()));
        cupboardAddress.setText(model.getProvince()+model.getCity()+model.getDistrict()+ " "+ CheckUtils.isEmptyString(model.getDetails()));
        mvpPresenter.queryTakeSendCnt(model.getCode());

    }

    /**
     * The value from getTakeCnt fills cupboard_send_count, and the value from getSendCnt fills
     * cupboard_back_count.
     */
    @Override
    public void queryTakeSendCnt(CupboardTakeSendCntBean takeSendCntBean) {
        cupboardSendCount.setText(CheckUtils.isEmptyString(takeSendCntBean.getTakeCnt()));
        cupboardBackCount.setText(CheckUtils.isEmptyString(takeSendCntBean.getSendCnt()));
    }
}
