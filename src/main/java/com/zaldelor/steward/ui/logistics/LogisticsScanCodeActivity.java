/*
 * Drives a logistics scan screen for clothing entering or leaving the factory, with the direction
 * chosen by a boolean intent extra. A code typed into the input or returned from the scanner
 * screen reaches the presenter's receive call either after one second of quiet input or at once
 * from the search button. Each successful submit reloads the paged list and the count title
 * through initData and then clears the input. The list loads 20 rows per page, and pageNum is
 * shared by the refresh and load-more listeners and selectScanSucceed, which uses it to decide
 * whether to replace or append rows.
 */
package com.zaldelor.steward.ui.logistics;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.LogisticsScanCodeAdapter;
import com.zaldelor.steward.base.MvpActivity;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.LogisticsSacnCountBean;
import com.zaldelor.steward.bean.ScanFactoryBean;
import com.zaldelor.steward.dialog.CommonPromptDialog;
import com.zaldelor.steward.pesenter.logistics.LogisticsScanCodePresenter;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.logistics.LogisticsScanCodeView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描质：物流 分拣 出入库
 */
public class LogisticsScanCodeActivity extends MvpActivity<LogisticsScanCodePresenter> implements LogisticsScanCodeView {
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

    /**
     * Colors are resolved once in initView; the clear button shows red when the first page has
     * rows and gray when it is empty.
     */
    private int tvGray;
    private int redColor;
    /**
     * The flag stored under "isEnterFactory" is read back in initView, where a missing extra
     * counts as entering the factory.
     */
    public static Intent newInstance(Context activity, boolean isEnterFactory) {
        Intent intent = new Intent(activity, LogisticsScanCodeActivity.class);
        intent.putExtra("isEnterFactory",isEnterFactory);
        return intent;
    }

    /**
     * Reset to 1 by a refresh and incremented by load more; selectScanSucceed compares it with 1
     * to choose between replacing and appending rows.
     */
    private int pageNum;
    private boolean isEnterFactory;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LogisticsScanCodeAdapter scanCodeAdapter;
    private List<ScanFactoryBean.ListBean> mData;
    /**
     * One handler per instance of this screen, so clearing its queue only drops a submit pending
     * from this instance.
     */
    private Handler mHandler = new Handler();

    @Override
    protected LogisticsScanCodePresenter createPresenter() {
        return new LogisticsScanCodePresenter(this, TAG);
    }

    @Override
    protected void initView() {
        redColor =getColors(R.color.red);
        tvGray=getColors(R.color.tv_gray);
        isEnterFactory = getIntent().getBooleanExtra("isEnterFactory", true);
        includeSearchInput.setHint("请输入袋号/订单号/衣物号");
        if (isEnterFactory){
            emptyTv.setText("请扫码完成衣物入厂");
        }else {
            emptyTv.setText("请扫码完成衣物出厂");
        }

        mData = new ArrayList<>();
        initLinearRecyclerView(lrecyclerView);
        scanCodeAdapter = new LogisticsScanCodeAdapter(getApplicationContext(), mData);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(scanCodeAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A refresh, including the one forced in initData, always asks for page 1 with a page size
        // of 20.
        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.selectScanFactoryList(isEnterFactory, pageNum, 20);
        });
        lrecyclerView.setOnLoadMoreListener(() -> {
            // pageNum is advanced before the request, so the response handler sees the page that
            // was asked for, for example 2 after the first load more.
            pageNum++;
            mvpPresenter.selectScanFactoryList(isEnterFactory, pageNum, 20);
        });
    }

    @Override
    protected void initData() {
        // forceToRefresh fires the refresh listener, which reloads page 1, and the count query
        // runs alongside so the title matches; delSucceed and receiveSucceed call this again after
        // a change.
        lrecyclerView.forceToRefresh();
        mvpPresenter.queryCntFactory(isEnterFactory);
    }

    @Override
    protected void initListener() {
        includeSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchValue = s.toString();
                // Empty input, including the clearing done by setFoucus after a successful submit,
                // only cancels a pending submit and sends nothing.
                if (CheckUtils.isEmpty(searchValue)) {
                    mHandler.removeCallbacksAndMessages(null);
                } else {
                    // Every edit cancels the previous delayed submit and posts a new one, so a
                    // burst of characters, such as a scanner typing a code, sends a single request
                    // one second after the last character.
                    mHandler.removeCallbacksAndMessages(null);
                    // submit the scanned code once input has settled for one second
                    mHandler.postDelayed(() -> {
                        try {
                            mvpPresenter.receive(searchValue,isEnterFactory);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, 1000);

                }
            }
        });
    }

    void setFoucus() {
        // Clearing the text passes through the watcher with an empty value, which cancels any
        // pending submit; focus then returns to the input for the next scan.
        includeSearchInput.setText("");
        includeSearchInput.requestFocus();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_logistics_scan;
    }

    @Override
    protected void onDestroy() {
        // Pending delayed submits are dropped before teardown so that none reaches the presenter
        // afterwards.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 点击监听事件
     *
     * @param view
     */
    @OnClick({R.id.scan_close, R.id.scan_clear, R.id.include_search_scan,R.id.search_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan_close:
                finish();
                break;
            case R.id.scan_clear:
                // The prompt appears only when the adapter holds rows; a confirmed delete then
                // reloads the screen through delSucceed.
                if (!CheckUtils.isEmpty(scanCodeAdapter.getDataList())) {
                    CommonPromptDialog promptDialog = new CommonPromptDialog(this);
                    promptDialog.show("提示", "确定全部清空吗？", v -> {
                        mvpPresenter.deleteByOprFactory(isEnterFactory);
                        promptDialog.dismiss();
                    });
                }
                break;
            case R.id.search_bt:
                if (TextUtils.isEmpty(includeSearchInput.getText().toString())) {
                    return;
                }
                // A submit already queued by the text watcher for the same text is cancelled
                // first, so the button sends the code only once.
                mHandler.removeCallbacksAndMessages(null);
                mvpPresenter.receive(includeSearchInput.getText().toString(),isEnterFactory);
                break;
            case R.id.include_search_scan:
                Intent mIntent = ActivityUtils.JumpToBundleActivity(this);
                startActivityForResult(mIntent, 111);
                break;
        }
    }

    @Override
    public void loadfinish() {
        lrecyclerView.refreshFinish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                // The scanned code arrives under "param1"; writing it into the input goes through
                // the text watcher, so it is submitted after the one-second delay.
                String strCode = data.getStringExtra("param1");
                includeSearchInput.setText(strCode);
            }
        }
    }

    /********************mvp返回的数据**************************/
    @Override
    public void selectScanSucceed(ScanFactoryBean factoryBean) {
        // A null list in the response becomes an empty list so the size checks below hold.
        mData = factoryBean.getList() == null?new ArrayList<>():factoryBean.getList();

        // For page 1 the list is replaced, and load more stays enabled only when a full page came
        // back: 20 rows allow another page, while 7 rows do not.
        if (1 == pageNum) {
            if (mData.size()>0){
            scanClear.setTextColor(redColor);}else {
                scanClear.setTextColor(tvGray);
            }
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            scanCodeAdapter.setDataList(mData);
            lrecyclerView.setLoadMoreEnabled(mData.size()>=20);
        } else {
            scanCodeAdapter.addAll(mData);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            lrecyclerView.setNoMore(mData.size()<20);
        }
    }

    @Override
    public void delSucceed() {
        initData();
    }

    @Override
    public void querySucceed(LogisticsSacnCountBean model) {
        // The title shows four counts on two lines: bag and order counts first, then clothing and
        // attachment counts.
        scanTitle.setText("袋号"+model.getBatchCnt()+" / 订单"+model.getOrderCnt()+"\n衣物"+model.getProCnt()+" / 附件"+model.getAnnexCnt());
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // Focus returns to the input after an error so the next scan lands in the field.
        includeSearchInput.requestFocus();
    }

    @Override
    public void receiveSucceed(BaseBean model) {
        initData();
        setFoucus();
    }

    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
                    actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                mvpPresenter.receive(getText(includeSearchInput),isEnterFactory);
            }
            return false;
        }
    };
}
