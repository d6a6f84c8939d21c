/*
 * Lets the user start a cupboard return by typing or scanning an order number, asking the
 * presenter to open a door for it, and moving to the success screen once a door opens. The
 * cupboard id, code and box type come from the launch intent and are read in initView. Keyboard
 * Enter/Done/Next, the confirm button and a scan result each set orderNo and then call sendOpen
 * with the same code and box type. sendOpenSuccess forwards the stored orderNo with the returned
 * door code, so orderNo has to be set before every sendOpen call.
 */
package com.zaldelor.steward.ui.takeSend.cupboard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpActivity;
import com.zaldelor.steward.bean.CupboardBackOrderBean;
import com.zaldelor.steward.bean.CupboardOpenBean;
import com.zaldelor.steward.pesenter.takeSend.CupboardBackListPresenter;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.CupboardBackListView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;

import java.util.List;

public class CupboardBackSearchActivity extends MvpActivity<CupboardBackListPresenter> implements CupboardBackListView {
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.et_code_input)
    ClearEditText etCodeInput;

    /**
     * The extra keys here must match the ones initView reads back, or the fields come out null (or
     * 1 for boxType).
     */
    public static Intent newIntent(Context context, String cupboardId, String cupboardCode, int boxType) {
        Intent intent = new Intent(context, CupboardBackSearchActivity.class);
        intent.putExtra("cupboardId", cupboardId);
        intent.putExtra("cupboardCode", cupboardCode);
        intent.putExtra("boxType", boxType);
        return intent;
    }

    @Override
    protected CupboardBackListPresenter createPresenter() {
        return new CupboardBackListPresenter(this, TAG);
    }

    private String cupboardId;
    private String cupboardCode;
    /**
     * Sent with every open request. It falls back to 1 when the launch intent has no "boxType"
     * extra.
     */
    private int boxType;
    /**
     * Last order number submitted. sendOpenSuccess reads it later to build the success screen's
     * intent.
     */
    private String orderNo;

    @Override
    protected void initView() {
        cupboardId = getIntent().getStringExtra("cupboardId");
        cupboardCode = getIntent().getStringExtra("cupboardCode");
        boxType = getIntent().getIntExtra("boxType", 1);
        viewTitleBar.setTitleText("回柜");
        viewTitleBar.setBackOnText(this,"");
        etCodeInput.setHint("请输入订单号");
        viewTitleBar.setRightOnText(this,"已回柜订单");
    }


    @Override
    protected void initListener() {
        etCodeInput.setOnEditorActionListener(mOnEditorActionListener);

    }

    /**
     * Soft-keyboard actions usually arrive with a null event, so the event is null-checked before
     * its key code is read, while IME Done/Next are matched through actionId. Blank input is
     * ignored. Returning false leaves the action unconsumed, so the editor's default handling
     * still runs.
     */
    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT) {//回车键监听 or 键盘高亮的确定按钮
                if (!TextUtils.isEmpty(getText(etCodeInput))) {
                    {
                        orderNo = getText(etCodeInput);
                        mvpPresenter.sendOpen(cupboardCode, orderNo, boxType);
                    }
                }
            }
            return false;
        }
    };


    @Override
    protected int getLayout() {
        return R.layout.activity_cupboard_search_layout;
    }

    @Override
    public void queryCupboardListSuccess(List<CupboardBackOrderBean> model) {

    }

    @Override
    public void loadfinish() {

    }

    /**
     * The scan button opens the scanner with request code 111, which onActivityResult matches.
     * Confirm submits the typed number the same way the keyboard listener does.
     */
    @OnClick({R.id.scanning_btn,R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.scanning_btn:
                Intent mIntent = ActivityUtils.JumpToBundleActivity(this);
                startActivityForResult(mIntent, 111);
                break;
            case R.id.confirm_btn:
                if (!CheckUtils.isEmpty(getText(etCodeInput))) {
                    orderNo = getText(etCodeInput);
                    mvpPresenter.sendOpen(cupboardCode, orderNo, boxType);

                }
                break;
        }
    }
    /**
     * The toolbar's right text opens the list of returned orders and always passes 1 as the box
     * type, whatever this screen's boxType is.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.toolbar_right_text:
                startActivity(CupboardBackOrderListActivity.newIntent(getApplicationContext(), cupboardId, cupboardCode, 1));
                break;
        }
    }

    /**
     * The scanner returns its text in "param1", and only non-empty results are used. The local
     * variable shadows the field, so this.orderNo is assigned explicitly; that way sendOpenSuccess
     * forwards the scanned number rather than an older typed one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK && requestCode == 111) {
            String orderNo = data.getStringExtra("param1");
            if(!TextUtils.isEmpty(orderNo)){
                this.orderNo=orderNo;
                mvpPresenter.sendOpen(cupboardCode, orderNo, boxType);
            }
        }
    }
    /**
     * The door code comes from the presenter's response, while the order number comes from the
     * field set just before the request.
     */
    @Override
    public void sendOpenSuccess(CupboardOpenBean model) {
        startActivity(CupboardBackSuccessActivity.newIntent(getApplicationContext(), cupboardId, cupboardCode, orderNo, model.getCupboardDoorCode()));
    }

}
