/*
 * Scans transferred items into or out of a factory: a code that is typed, submitted from the
 * keyboard or returned by a scanner screen goes to the presenter's transferRelSend, and the
 * presenter answers through the view callbacks here. The isEnterFactory flag comes from the
 * launching intent and defaults to true. It picks direction "1" or "2" for sends and goes with
 * every list, count and delete request. The list pages 20 rows at a time: refresh sets pageNum to
 * 1, load-more increments it, and selectScanSucceed reads pageNum to either replace the rows or
 * append to them. After a successful send or clear, initData reloads both the list and the counts.
 */
package com.zaldelor.steward.ui.transfer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.TransFerScanCodeAdapter;
import com.zaldelor.steward.base.MvpActivity;
import com.zaldelor.steward.bean.BaseBean;
import com.zaldelor.steward.bean.LogisticsSacnCountBean;
import com.zaldelor.steward.bean.ScanFactoryBean;
import com.zaldelor.steward.dialog.CommonPromptDialog;
import com.zaldelor.steward.pesenter.transfer.TransFerScanCodePresenter;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.TransFerScanCodeView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 转厂扫码模块
 */

public class TransFerScanCodeActivity extends MvpActivity<TransFerScanCodePresenter> implements TransFerScanCodeView {

    @BindView(R.id.scan_clear)
    TextView scanClear;
    @BindView(R.id.include_search_input)
    ClearEditText includeSearchInput;
    @BindView(R.id.scan_title)
    TextView scanTitle;
    @BindView(R.id.scan_lrecycler)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_view)
    View mEmptyView;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    private TransFerScanCodeAdapter scanCodeAdapter;
    /**
     * Set before each query and read when the reply arrives in selectScanSucceed, so a reply is
     * taken to belong to the latest page requested.
     */
    private int pageNum;
    private List<ScanFactoryBean.ListBean> mData;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private boolean isEnterFactory;
    /**
     * The clear button turns red when page one has rows and grey when it is empty.
     */
    private int redColor;
    private int tvGray;

    public static Intent newInstance(Context activity, boolean isEnterFactory) {
        Intent intent = new Intent(activity, TransFerScanCodeActivity.class);
        intent.putExtra("isEnterFactory", isEnterFactory);
        return intent;
    }

    @Override
    protected TransFerScanCodePresenter createPresenter() {
        return new TransFerScanCodePresenter(this, TAG);
    }

    @Override
    protected void initView() {
        redColor = getColors(R.color.red);
        tvGray = getColors(R.color.tv_gray);
        // Without the extra the screen runs in enter-factory mode, so transferRelSend sends "1".
        isEnterFactory = getIntent().getBooleanExtra("isEnterFactory", true);
        includeSearchInput.setHint("请输入袋号/订单号/衣物号");
        if (isEnterFactory) {
            emptyTv.setText("请扫码接收衣物");
        } else {
            emptyTv.setText("请扫码接收衣物");
        }
        mData = new ArrayList<>();
        initLinearRecyclerView(lrecyclerView);
        scanCodeAdapter = new TransFerScanCodeAdapter(getApplicationContext(), mData);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(scanCodeAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh always restarts at page 1, which makes selectScanSucceed replace the
        // list instead of appending to it.
        lrecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            mvpPresenter.queryTransferList(isEnterFactory, pageNum, 20);
        });
        lrecyclerView.setOnLoadMoreListener(() -> {
            pageNum++;
            mvpPresenter.queryTransferList(isEnterFactory, pageNum, 20);
        });
    }

    @Override
    protected void initData() {
        // forceToRefresh fires the refresh listener above to load page 1, while the header counts
        // come from a separate query.
        lrecyclerView.forceToRefresh();
        mvpPresenter.queryCntFactory(isEnterFactory);
    }

    @Override
    protected void initListener() {
        includeSearchInput.setOnEditorActionListener(mOnEditorActionListener);
    }

    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        // && binds tighter than ||, so the key code is read only when the event is non-null, and
        // the IME done and next actions submit even when there is no event; returning false leaves
        // default handling in place.
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // 回车键或软键盘的下一步/完成都提交一次
            if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT) {
                transferRelSend(getText(includeSearchInput), isEnterFactory);
            }
            return false;
        }
    };

    /**
     * Runs after every send result, whether success or error, so the next scan starts from an
     * empty, focused field.
     */
    void setFoucus() {
        includeSearchInput.setText("");
        includeSearchInput.requestFocus();
    }

    private void transferRelSend(String code, boolean isEnterFactory) {
        // The presenter takes the direction as a string: "1" when entering the factory, "2"
        // otherwise.
        mvpPresenter.transferRelSend(code, isEnterFactory ? "1" : "2");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_logistics_scan;
    }

    @OnClick({R.id.scan_close, R.id.search_bt, R.id.scan_clear, R.id.include_search_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_search_scan:
                // The scanning screen returns its code through onActivityResult under request code
                // 111.
                Intent mIntent = ActivityUtils.JumpToBundleActivity(this);
                startActivityForResult(mIntent, 111);
                break;
            case R.id.scan_clear:
                // The confirm dialog appears only when rows are shown; confirming deletes every
                // record for this direction, and delSucceed then reloads.
                if (!CheckUtils.isEmpty(scanCodeAdapter.getDataList())) {
                    CommonPromptDialog promptDialog = new CommonPromptDialog(this);
                    promptDialog.show("提示", "确定全部清空吗？", v -> {
                        mvpPresenter.deleteByOprFactory(isEnterFactory);
                        promptDialog.dismiss();
                    });
                }
                break;
            case R.id.scan_close:
                finish();
                break;
            case R.id.search_bt:
                // The search button ignores empty input, unlike the editor action, which sends
                // whatever text the field holds.
                if (TextUtils.isEmpty(includeSearchInput.getText().toString())) {
                    break;
                }
                transferRelSend(includeSearchInput.getText().toString(), isEnterFactory);
                break;
        }
    }

    @Override
    public void loadfinish() {
        lrecyclerView.refreshFinish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 111) {
            // The scanned code arrives in the "param1" extra; it is shown in the field and then
            // sent exactly as a typed code would be.
            String strCode = data.getStringExtra("param1");
            includeSearchInput.setText(strCode);
            transferRelSend(getText(includeSearchInput), isEnterFactory);
        }
    }

    @Override
    public void selectScanSucceed(ScanFactoryBean factoryBean) {
        // A null list becomes an empty one so the size checks below cannot throw; mData holds only
        // this reply's page.
        mData = factoryBean.getList() == null ? new ArrayList<>() : factoryBean.getList();
        if (1 == pageNum) {
            if (mData.size() > 0) {
                scanClear.setTextColor(redColor);
            } else {
                scanClear.setTextColor(tvGray);
            }
            mEmptyView.setVisibility(CheckUtils.isEmpty(mData) ? View.VISIBLE : View.GONE);
            scanCodeAdapter.setDataList(mData);
            // A full page suggests more rows: 20 rows enables load-more, while 19 disables it.
            lrecyclerView.setLoadMoreEnabled(mData.size() >= 20);
        } else {
            scanCodeAdapter.addAll(mData);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // A later page with fewer than 20 rows ends paging; for example, page 3 returning 7
            // rows sets no-more.
            lrecyclerView.setNoMore(mData.size() < 20);
        }
    }

    @Override
    public void delSucceed() {
        initData();
    }

    @Override
    public void querySucceed(LogisticsSacnCountBean model) {
        // The title shows the bag and order counts on one line and the clothing and attachment
        // counts on the next.
        scanTitle.setText("袋号" + model.getBatchCnt() + " / 订单" + model.getOrderCnt() + "\n衣物" + model.getProCnt() + " / 附件" + model.getAnnexCnt());
    }


    @Override
    public void showError(String error) {
        super.showError(error);
        setFoucus();
    }

    @Override
    public void receiveSucceed(BaseBean model) {
        // Reloads the list from page 1 and refreshes the counts so the new item appears.
        initData();
        setFoucus();
    }
}
