/*
 * Lets the user add garments to a batch by typing a code and pressing enter, tapping search, or
 * scanning a barcode. Each code is sent with batchId to the presenter's scanReceiverOrder. On
 * success, receiveSucceed puts the returned item at the top of datas, updates the count title, the
 * clear-button colour and the empty view, and sets isRefresh. Closing with the close control or
 * the back button returns a result bundle whose isRefresh flag tells the caller whether anything
 * was added.
 */
package com.zaldelor.steward.ui.function.inFactory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.BatchScanAddClothingAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.BatchScanAddClothingBean;
import com.zaldelor.steward.dialog.CommonPromptDialog;
import com.zaldelor.steward.pesenter.inFactory.BatchScanAddClothingPresenter;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.view.BatchScanAddClothingView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.MyLRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BatchScanAddClothingFragment extends MvpFragment<BatchScanAddClothingPresenter> implements BatchScanAddClothingView {
    @BindView(R.id.scan_clear)
    TextView scanClear;
    @BindView(R.id.scan_title)
    TextView scanTitle;
    @BindView(R.id.include_search_input)
    ClearEditText includeSearchInput;

    @BindView(R.id.scan_lrecycler)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.empty_tv)
    TextView emptyTv;

    private List<BatchScanAddClothingBean> datas;
    private BatchScanAddClothingAdapter scanAddClothingAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    @BindView(R.id.empty_view)
    View mEmptyView;
    private Unbinder unbinder;
    private String batchId;

    /**
     * Also writes the id into the arguments so onCreateView can recover it when the field is null.
     * That only happens when arguments exist, as they do after newInstance.
     */
    public void setBatchId(String batchId) {
        this.batchId = batchId;
        if (getArguments() != null) {
            getArguments().putString("batchId", batchId);
        }
    }

    public static BatchScanAddClothingFragment newInstance(String batchId) {
        BatchScanAddClothingFragment fragment = new BatchScanAddClothingFragment();
        // Arguments are attached before setBatchId so that the id gets written into the bundle.
        fragment.setArguments(new Bundle());
        fragment.setBatchId(batchId);
        return fragment;
    }

    @Override
    protected BatchScanAddClothingPresenter createPresenter() {
        return new BatchScanAddClothingPresenter(this, TAG);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The field takes priority; the arguments are read only when the field is null.
        if (batchId == null && getArguments() != null) {
            batchId = getArguments().getString("batchId");
        }
        View view = inflater.inflate(R.layout.activity_send_scan_receive, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private int blueColor;
    private int tvGray;
    private boolean isRefresh = false;

    @Override
    protected void initView() {
        datas = new ArrayList<>();
        blueColor = getColors(R.color.tab_zhu_color);
        tvGray = getColors(R.color.tv_gray);
        emptyTv.setText("请扫码添加衣物");
        includeSearchInput.setHint("请输入衣物条码");
        scanTitle.setText("已添加0件");
        initLinearRecyclerView(lrecyclerView);
        scanAddClothingAdapter = new BatchScanAddClothingAdapter(getActivity(), new ArrayList<>());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(scanAddClothingAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Rows come only from scans, so there is nothing to reload: pulling just ends the refresh
        // animation, and load-more is disabled.
        lrecyclerView.setOnRefreshListener(this::loadfinish);
        lrecyclerView.setNoMore(false);
        lrecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    protected void initListener() {
        includeSearchInput.setOnEditorActionListener(mOnEditorActionListener);
    }

    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Handles a hardware enter key (only when event is non-null) or the IME done/next
            // actions. It returns false so the editor still runs its default handling.
            if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                mvpPresenter.scanReceiverOrder(batchId, getText(includeSearchInput));
                // Clears the input right after the code has been passed to the presenter, so the
                // next scan starts from an empty field.
                setFoucus();
            }
            return false;
        }
    };

    void setFoucus() {
        includeSearchInput.setText("");
        includeSearchInput.requestFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.search_bt, R.id.include_search_scan, R.id.scan_close, R.id.scan_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_bt:
                if (TextUtils.isEmpty(includeSearchInput.getText().toString())) {
                    return;
                }
                mvpPresenter.scanReceiverOrder(batchId, includeSearchInput.getText().toString());
                break;
            case R.id.include_search_scan:
                Intent mIntent = ActivityUtils.JumpToBundleActivity(getActivity());
                // Request code 111 is the one onActivityResult checks for.
                startActivityForResult(mIntent, 111);
                break;
            case R.id.scan_close:
                // The result is set before finish so the caller receives the isRefresh flag.
                isResultFinish();
                finish();
                break;
            case R.id.scan_clear:
                // Prompts only when there are rows to clear. On confirm, both lists are emptied
                // and the title, colour and empty view are recomputed, giving a count of 0 and
                // grey text.
                if (!CheckUtils.isEmpty(scanAddClothingAdapter.getDataList())) {
                    CommonPromptDialog promptDialog = new CommonPromptDialog(getActivity());
                    promptDialog.show("提示", "确定全部清空吗？", v -> {
                        scanAddClothingAdapter.getDataList().clear();
                        datas.clear();
                        scanAddClothingAdapter.notifyDataSetChanged();
                        if (datas.size() > 0) {
                            scanClear.setTextColor(blueColor);
                        } else {
                            scanClear.setTextColor(tvGray);
                        }

                        scanTitle.setText("已添加" + datas.size() + "件");
                        mEmptyView.setVisibility(CheckUtils.isEmpty(datas) ? View.VISIBLE : View.GONE);
                        promptDialog.dismiss();
                    });
                }
                break;
        }
    }

    private void isResultFinish() {
        Bundle bundle = new Bundle();
        // Once the first scan succeeds this stays true for the fragment's lifetime; clearing the
        // list does not reset it.
        if (isRefresh) {
            bundle.putBoolean("isRefresh", true);
        } else {
            bundle.putBoolean("isRefresh", false);
        }
        setFragmentResult(RESULT_OK, bundle);
    }


    @Override
    public void showError(String error) {
        // A failed scan also clears and refocuses the input, so the code can be scanned again
        // straight away.
        super.showError(error);
        setFoucus();
    }

    @Override
    public boolean onBackPressedSupport() {
        isResultFinish();
        // Returning false lets the default back handling continue after the result has been
        // recorded.
        return false;
    }

    @Override
    public void receiveSucceed(BatchScanAddClothingBean model) {
        setFoucus();
        isRefresh = true;
        // The newest scan appears first: scanning A then B gives [B, A] and a count of 2.
        datas.add(0, model);
        scanAddClothingAdapter.setDataList(datas);
        scanAddClothingAdapter.notifyDataSetChanged();
        // The clear control is shown in the accent colour while items exist and in grey when the
        // list is empty.
        if (datas.size() > 0) {
            scanClear.setTextColor(blueColor);
        } else {
            scanClear.setTextColor(tvGray);
        }

        scanTitle.setText("已添加" + datas.size() + "件");
        mEmptyView.setVisibility(!CheckUtils.isEmpty(datas) ? View.GONE : View.VISIBLE);

    }

    @Override
    public void loadfinish() {
        lrecyclerView.refreshFinish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 111) {
            // The scanned code comes from the "param1" extra, is shown in the input, and is sent
            // straight to the presenter without waiting for the user to confirm.
            String strCode = data.getStringExtra("param1");
            includeSearchInput.setText(strCode);
            //这里调用扫描api
            mvpPresenter.scanReceiverOrder(batchId, strCode);
        }
    }
}
