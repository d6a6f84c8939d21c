/*
 * Screen where scanned or typed order numbers are marked as received, with a paged list of the
 * orders received so far. The keyboard action, the search button and the scanner result all send
 * the text to scanReceiverOrder on the presenter. The success and error callbacks clear and
 * refocus the input so the next scan starts empty. initData forces a list refresh, and the refresh
 * and load-more listeners call queryReceiverList in pages of 20. pageNum is shared with
 * queryReceiverListSucceed, which uses it to decide whether a result replaces the list or is
 * appended to it. The clear button asks for confirmation, then calls deleteByReceiverOrder and
 * reloads on delSucceed.
 */
package com.zaldelor.steward.ui.takeSend;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.SendScanReceiveAdapter;
import com.zaldelor.steward.base.MvpActivity;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.TakeSendPieceBean;
import com.zaldelor.steward.dialog.CommonPromptDialog;
import com.zaldelor.steward.pesenter.takeSend.SendScanReceivePresenter;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.SendScanReceiveView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe:寄件接收包裹
 */
public class SendScanReceiveActivity extends MvpActivity<SendScanReceivePresenter> implements SendScanReceiveView {
    @BindView(R.id.scan_close)
    ImageView scanClose;
    @BindView(R.id.scan_title)
    TextView scanTitle;
    @BindView(R.id.scan_clear)
    TextView scanClear;
    @BindView(R.id.include_search_input)
    ClearEditText includeSearchInput;
    @BindView(R.id.include_search_scan)
    ImageView includeSearchScan;
    @BindView(R.id.scan_lrecycler)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;
    @BindView(R.id.empty_tv)
    TextView emptyTv;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private SendScanReceiveAdapter receiveAdapter;
    /**
     * Current page: the refresh listener sets it to 1, load-more increments it, and
     * queryReceiverListSucceed reads it to choose between replacing and appending.
     */
    private int pageNum;
    /**
     * Colours are read once in initView and used to show whether the clear button has anything to
     * clear.
     */
    private int redColor;
    private int tvGray;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SendScanReceiveActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected SendScanReceivePresenter createPresenter() {
        return new SendScanReceivePresenter(this, TAG);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_send_scan_receive;
    }

    @Override
    protected void initView() {
        redColor = getColors(R.color.red);
        tvGray = getColors(R.color.tv_gray);
        emptyTv.setText("请扫码接收衣物");
        includeSearchInput.setHint("请输入订单号");
        initLinearRecyclerView(lrecyclerView);
        receiveAdapter = new SendScanReceiveAdapter(getApplicationContext(), new ArrayList<>());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(receiveAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        // The page size of 20 here must match the 20-item thresholds in queryReceiverListSucceed
        // that turn load-more on or off.
        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.queryReceiverList(pageNum, 20);
        });
        lrecyclerView.setOnLoadMoreListener(() -> {
            pageNum++;
            mvpPresenter.queryReceiverList(pageNum, 20);
        });
    }

    @Override
    protected void initData() {

        // Reloads from the first page, so it doubles as the refresh after a receive or delete.
        lrecyclerView.forceToRefresh();
    }

    @Override
    protected void initListener() {
        includeSearchInput.setOnEditorActionListener(mOnEditorActionListener);
    }

    private TextView.OnEditorActionListener mOnEditorActionListener = (v, actionId, event) -> {
        // && binds tighter than ||, so the null-event check guards only the Enter test, and a DONE
        // or NEXT action alone is enough to submit.
        if (!CheckUtils.isNull(event) &&
                event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_NEXT) {
            // The text is read before setFoucus empties the field, so these two calls must stay in
            // this order.
            mvpPresenter.scanReceiverOrder(getText(includeSearchInput));
            setFoucus();
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    };

    void setFoucus() {
        // Empties the field and takes focus back so the next scan or typed number starts in a
        // clean input.
        includeSearchInput.setText("");
        includeSearchInput.requestFocus();
    }

    @OnClick({R.id.include_search_scan, R.id.search_bt, R.id.scan_close, R.id.scan_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_search_scan:
                //扫码
                Intent mIntent = ActivityUtils.JumpToBundleActivity(SendScanReceiveActivity.this);
                // Request code 111 is the one onActivityResult checks before reading the scanned
                // code.
                startActivityForResult(mIntent, 111);
                break;
            case R.id.scan_clear:
                //清空
                if (!CheckUtils.isEmpty(receiveAdapter.getDataList())) {
                    CommonPromptDialog promptDialog = new CommonPromptDialog(this);
                    promptDialog.show("提示", "确定全部清空吗？", view1 -> {
                        mvpPresenter.deleteByReceiverOrder();
                        promptDialog.dismiss();
                    });
                }

                break;
            case R.id.scan_close:
                finish();
                break;
            case R.id.search_bt:
                // Blank input is ignored; unlike the keyboard path, the field is not cleared after
                // submitting.
                if (TextUtils.isEmpty(includeSearchInput.getText().toString())) {
                    return;
                }
                mvpPresenter.scanReceiverOrder(includeSearchInput.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void delSucceed(BaseBean model) {
        // After everything is deleted, the list is reloaded from page 1, which shows the empty
        // view and greys the clear button.
        initData();
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // Clears the input even on failure so a rejected code does not stay in the field.
        setFoucus();
    }

    @Override
    public void receiveSucceed(BaseBean model) {
        initData();
        setFoucus();
    }

    @Override
    public void queryReceiverListSucceed(TakeSendPieceBean model) {
        // The title shows the server's total, not the number of rows loaded so far.
        scanTitle.setText("已接收" + model.getTotal() + "单");
        List<TakeSendPieceBean.ListBean> mData;
        // A null list is treated as empty so the size checks below cannot fail.
        if (model.getList() == null) {
            mData = new ArrayList<>();
        } else {
            mData = model.getList();
        }


        // On page 1 the list is replaced, the clear button turns red only if rows exist, and
        // load-more is enabled only for a full page (20 rows on, 7 rows off).
        if (1 == pageNum) {
            if (mData.size() > 0) {
                scanClear.setTextColor(redColor);
            } else {
                scanClear.setTextColor(tvGray);
            }

            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            receiveAdapter.setDataList(mData);
            lrecyclerView.setLoadMoreEnabled(mData.size() >= 20 ? true : false);
        } else {
            // Later pages are appended; a short page such as 5 rows sets no-more, so further
            // load-more calls stop.
            receiveAdapter.addAll(mData);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            lrecyclerView.setNoMore(mData.size() < 20 ? true : false);
        }
    }

    @Override
    public void loadfinish() {
        // Ends the refresh or load-more indicator whether or not the query succeeded.
        lrecyclerView.refreshFinish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 111) {//扫码完成回调
            // The scanner returns the code under the "param1" extra; it is shown in the field and
            // submitted straight away.
            String strCode = data.getStringExtra("param1");
            includeSearchInput.setText(strCode);
            mvpPresenter.scanReceiverOrder(strCode);
        }
    }
}
