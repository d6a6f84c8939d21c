/*
 * Shows one tab of the clothing check screen. The load mode argument picks batch data (100) or
 * order data (101), and the column argument picks one of three lists. Pull-to-refresh empties the
 * current adapter list and asks the presenter for that column's items. The presenter's success
 * callbacks refill the adapter, and in column 1 they also count store statuses and hand the totals
 * to the parent ToShopCheckFragment. Codes that are typed, entered through the keyboard action, or
 * returned by the scan screen are looked up in the column-1 list, and an unconfirmed match
 * triggers a single-item receiving request. isVisibleRefresh is false while that request is
 * pending, so becoming visible again does not force a reload.
 */
package com.zaldelor.steward.ui.toShop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.BatchGoodsAllAdapter;
import com.zaldelor.steward.adapter.BatchGoodsAlreadyToShopAdapter;
import com.zaldelor.steward.adapter.BatchGoodsNotToShopAdapter;
import com.zaldelor.steward.adapter.OrderGoodsAllAdapter;
import com.zaldelor.steward.adapter.OrderGoodsAlreadyToShopAdapter;
import com.zaldelor.steward.adapter.OrderNotToShopAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.BatchClothingBean;
import com.zaldelor.steward.bean.OrderClothingBean;
import com.zaldelor.steward.pesenter.toShop.GoodsToShopDetailsPresenter;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.GoodsToShopDetailsView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.MyLRecyclerView;
import com.zaldelor.steward.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 核对页面详情
 */
public class GoodsToShopDetailsFragment extends MvpFragment<GoodsToShopDetailsPresenter> implements GoodsToShopDetailsView {
    /*** 判断当前属于哪个Fragment */
    private static final String ARG_PARAM1 = "tabColumn";
    /*** 声明订单号参数 */
    private static final String ARG_PARAM2 = "id";
    /*** 判断是否是运单查询 */
    private static final String ARG_PARAM3 = "dataLoadMode";
    /*** 判断当前属于那个Fragment */
    private int mColumnCount;
    /*** 订单号 */
    private String oddNumbersId;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottomLayout;
    @BindView(R.id.lrecycler_view)
    MyLRecyclerView mRecyclerViewList;
    @BindView(R.id.all_to_shop_btn)
    StateButton sbAllToShop;
    @BindView(R.id.confirm_btn)
    StateButton searchBtn;
    @BindView(R.id.edit_text)
    ClearEditText etInputText;
    @BindView(R.id.sweep_image)
    ImageView ivSweepImg;
    @BindView(R.id.fl_root)
    LinearLayout mRootLayout;

    /*** ButterKnife */
    private Unbinder unbinder;
    /*** 监听Activity与Fragment消息事件 */
    private OnFragmentInteractionListener mListener;
    /*** 当前页面请求模状态 */
    private int mDataLoadMode;

    private BatchGoodsAllAdapter batchGoodsAllAdapter;
    private OrderGoodsAllAdapter orderGoodsAllAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private BatchGoodsAlreadyToShopAdapter batchGoodsAlreadyToShopAdapter;
    private BatchGoodsNotToShopAdapter batchGoodsNotToShopAdapter;
    private OrderGoodsAlreadyToShopAdapter orderGoodsAlreadyToShopAdapter;
    private OrderNotToShopAdapter orderNotToShopAdapter;

    private List<BatchClothingBean> mBatchData;
    private List<OrderClothingBean> mOrderData;

    /*** 控制每次扫描之后刷新关联页面 */
    private boolean isVisibleRefresh = true;

    /**
     * Puts column, id and load mode into the fragment's argument Bundle, which Android keeps when
     * it recreates the fragment; onCreate reads them back.
     */
    public static GoodsToShopDetailsFragment newInstance(int columnCount, String idCode, int dataLoadMode) {
        GoodsToShopDetailsFragment fragment = new GoodsToShopDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, columnCount);
        args.putString(ARG_PARAM2, idCode);
        args.putInt(ARG_PARAM3, dataLoadMode);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave column 0 and an empty id, and the load mode falls back to 100,
        // the batch path.
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_PARAM1, 0);
            oddNumbersId = getArguments().getString(ARG_PARAM2, "");
            mDataLoadMode = getArguments().getInt(ARG_PARAM3, 100);
        }
    }

    @Override
    protected GoodsToShopDetailsPresenter createPresenter() {
        return new GoodsToShopDetailsPresenter(this, TAG);
    }

    @Override
    protected void initView() {
        //通过判断当前Fragment确定按钮的显示隐藏状态
        if (mColumnCount != 1) {
            llBottomLayout.setVisibility(View.GONE);
        }

        //确定属于哪个状态的Fragment
        switch (mDataLoadMode) {
            // Only the list for the current mode is created, so the other list stays null for this
            // fragment's lifetime.
            case 100:
                mBatchData = new ArrayList<>();
                break;
            case 101:
                mOrderData = new ArrayList<>();
                break;
        }

        //适配器初始化设置
        initLinearRecyclerView(mRecyclerViewList);
        initAdapter();
    }

    /**
     * 根据当前Fragment初始化适配器
     */
    private void initAdapter() {
        // Pairs mode and column to pick an item adapter and wraps it in LRecyclerViewAdapter. For
        // example, mode 101 with column 2 gives OrderGoodsAlreadyToShopAdapter over mOrderData.
        // Only the adapter chosen here is non-null, and cleanData and the success callbacks index
        // the same pair.
        switch (mDataLoadMode) {
            case 100:
                switch (mColumnCount) {
                    case 1:
                        batchGoodsAllAdapter = new BatchGoodsAllAdapter(getActivity(), mBatchData);
                        mLRecyclerViewAdapter = new LRecyclerViewAdapter(batchGoodsAllAdapter);
                        break;
                    case 2:
                        batchGoodsAlreadyToShopAdapter = new BatchGoodsAlreadyToShopAdapter(getActivity(), mBatchData);
                        mLRecyclerViewAdapter = new LRecyclerViewAdapter(batchGoodsAlreadyToShopAdapter);
                        break;
                    case 3:
                        batchGoodsNotToShopAdapter = new BatchGoodsNotToShopAdapter(getActivity(), mBatchData);
                        mLRecyclerViewAdapter = new LRecyclerViewAdapter(batchGoodsNotToShopAdapter);
                        break;
                }
                break;
            case 101:
                switch (mColumnCount) {
                    case 1:
                        orderGoodsAllAdapter = new OrderGoodsAllAdapter(getActivity(), mOrderData);
                        mLRecyclerViewAdapter = new LRecyclerViewAdapter(orderGoodsAllAdapter);
                        break;
                    case 2:
                        orderGoodsAlreadyToShopAdapter = new OrderGoodsAlreadyToShopAdapter(getActivity(), mOrderData);
                        mLRecyclerViewAdapter = new LRecyclerViewAdapter(orderGoodsAlreadyToShopAdapter);
                        break;
                    case 3:
                        orderNotToShopAdapter = new OrderNotToShopAdapter(getActivity(), mOrderData);
                        mLRecyclerViewAdapter = new LRecyclerViewAdapter(orderNotToShopAdapter);
                        break;
                }
                break;
        }

        //配置其他参数
        mRecyclerViewList.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration dividerDecoration = new DividerDecoration.Builder(getActivity())
                .setHeight(Float.valueOf(2f))
                .setColor(getColors(R.color.bg_gray))
                .build();
        mRecyclerViewList.addItemDecoration(dividerDecoration);
        // Each request returns the whole list for the column, so paging is turned off and only
        // pull-to-refresh loads data.
        mRecyclerViewList.setLoadMoreEnabled(false);
    }

    @Override
    protected void initListener() {
        mRecyclerViewList.setOnRefreshListener(mOnRefreshListener);

        // Reacts to a hardware Enter key event or to the IME done or next action. Empty text is
        // ignored. Returning false leaves the event unconsumed, so default editor handling still
        // runs.
        etInputText.setOnEditorActionListener((v, actionId, event) -> {
            if ((!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                String strEditText = getText(etInputText);
                if (!CheckUtils.isEmpty(strEditText)) {
                    traversalClothingCode(etInputText);
                    KeyBoardUtil.hideInputmethod(etInputText);
                    // Clearing the field and taking focus back readies it for the next scanner
                    // input.
                    etInputText.setText("");
                    etInputText.requestFocus();
                }
            }
            return false;
        });
    }

    /**
     * 顶部刷新监听回调
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        // The old rows are cleared and shown as empty before the request is sent, so stale items
        // do not stay visible while the presenter loads. The column is passed on so the presenter
        // can return the matching subset.
        @Override
        public void onRefresh() {
            //清空原有数据
            cleanData();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            //判断请求回调
            switch (mDataLoadMode) {
                case 100:
                    mvpPresenter.onColumnRequestBatchData(mColumnCount, oddNumbersId);
                    break;
                case 101:
                    mvpPresenter.onColumnRequestOrderData(mColumnCount, oddNumbersId);
                    break;
            }
        }
    };

    /**
     * 清除当前适配器数据
     */
    private void cleanData() {
        switch (mDataLoadMode) {
            case 100:
                switch (mColumnCount) {
                    case 1:
                        batchGoodsAllAdapter.getDataList().clear();
                        break;
                    case 2:
                        batchGoodsAlreadyToShopAdapter.getDataList().clear();
                        break;
                    case 3:
                        batchGoodsNotToShopAdapter.getDataList().clear();
                        break;
                }
                break;
            case 101:
                switch (mColumnCount) {
                    case 1:
                        orderGoodsAllAdapter.getDataList().clear();
                        break;
                    case 2:
                        orderGoodsAlreadyToShopAdapter.getDataList().clear();
                        break;
                    case 3:
                        orderNotToShopAdapter.getDataList().clear();
                        break;
                }
                break;
        }
    }

    /**
     * The all-to-shop button sends one receiving request for the whole order or batch id. The
     * confirm button checks the typed code. The scan image opens the scan screen under request
     * code 111, which onActivityResult matches.
     */
    @OnClick({R.id.all_to_shop_btn, R.id.confirm_btn, R.id.sweep_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_to_shop_btn:
                mvpPresenter.onRequestClothingGoodsReceiving(mDataLoadMode, oddNumbersId);
                break;
            case R.id.confirm_btn:
                traversalClothingCode(etInputText);
                break;
            case R.id.sweep_image:
                //跳转扫描界面，接收扫描回调
                Intent mIntent = ActivityUtils.JumpToBundleActivity(getActivity());
                startActivityForResult(mIntent, 111);
                break;
        }
    }

    /**
     * 遍历该订单号下的所有运单一维码
     */
    private void traversalClothingCode(ClearEditText etInputText) {
        // Looks up the entered code in the column-1 "all" adapter list and stops at the first item
        // whose scan code equals the text. An already confirmed match only shows a toast. For
        // example, text "A1" matching an unconfirmed item with id 57 sends a request with id "57".
        // No match, or an empty id, shows the not-exists toast.
        String str = getText(etInputText);
        String id = "";
        boolean isExist = false;
        if (!CheckUtils.isEmpty(str)) {
            //遍历条码
            if (mDataLoadMode == 100) {
                // Takes the adapter's own list, so the lookup sees exactly the rows last delivered
                // by onReceivingBatchDataSucceed.
                mBatchData = batchGoodsAllAdapter.getDataList();
                for (BatchClothingBean mBatchBean : mBatchData) {
                    if (mBatchBean.getScanCode().equals(str)) {
                        // Batch items count as confirmed by their status text, while order items
                        // below use the numeric status 1.
                        if (mBatchBean.getStoreStatusText().equals("已核对")) {
                            T.show("该衣物门店已确认");
                            return;
                        }
                        isExist = true;
                        id = String.valueOf(mBatchBean.getId());
                        break;
                    }
                }
            } else {
                mOrderData = orderGoodsAllAdapter.getDataList();
                for (OrderClothingBean mOrderBean : mOrderData) {
                    if (mOrderBean.getScanCode().equals(str)) {
                        if (mOrderBean.getIsStoreStatus() == 1) {
                            T.show("该衣物门店已确认");
                            return;
                        }
                        isExist = true;
                        id = String.valueOf(mOrderBean.getId());
                        break;
                    }
                }
            }

            //判断条码是否存在
            if (isExist && !TextUtils.isEmpty(id)) {
                //发起请求
                isVisibleRefresh = false;
                mvpPresenter.onRequestSingleClothingGoodsReceiving(mDataLoadMode, oddNumbersId, id);
            } else {
                T.show("衣物条码不存在!");
            }
        } else {
            T.show("请输入正确的订单号/运单号");
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads the list each time the fragment becomes visible, except while a single-item
        // request is pending.
        if (isVisibleRefresh) {
            mRecyclerViewList.forceToRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //接收扫描回调，自动发起查询
        if (getActivity().RESULT_OK == resultCode && requestCode == 111) {
            String code = data.getStringExtra("param1");
            etInputText.setText(code);
            etInputText.setSelection(code.length());
            traversalClothingCode(etInputText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_to_shop_details, container, false);
        // The Unbinder is kept so onDestroyView can null the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Forwards a Uri to mListener and does nothing while mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onReceivingBatchDataSucceed(List<BatchClothingBean> mList) {
        int toShopCount = 0, NotToShopCount = 0;

        switch (mColumnCount) {
            case 1:
                batchGoodsAllAdapter.setDataList(mList);
                for (BatchClothingBean mData : mList) {
                    if (mData.getStoreStatus() == 0) {
                        NotToShopCount++;
                    } else if (mData.getStoreStatus() == 1) {
                        toShopCount++;
                    }
                }

                ToShopCheckFragment batchCheckFragment = (ToShopCheckFragment) getParentFragment();
                batchCheckFragment.changeTabLayout(mList.size(), toShopCount, NotToShopCount);
                break;
            case 2:
                batchGoodsAlreadyToShopAdapter.setDataList(mList);
                break;
            case 3:
                batchGoodsNotToShopAdapter.setDataList(mList);
                break;
        }
    }

    @Override
    public void onReceivingOrderDataSucceed(List<OrderClothingBean> mList) {
        int toShopCount = 0, NotToShopCount = 0;

        switch (mColumnCount) {
            case 1:
                orderGoodsAllAdapter.setDataList(mList);
                for (OrderClothingBean mData : mList) {
                    if (mData.getIsStoreStatus() == 0) {
                        NotToShopCount++;
                    } else if (mData.getIsStoreStatus() == 1) {
                        toShopCount++;
                    }
                }

                ToShopCheckFragment orderCheckFragment = (ToShopCheckFragment) getParentFragment();
                orderCheckFragment.changeTabLayout(mList.size(), toShopCount, NotToShopCount);
                break;
            case 2:
                orderGoodsAlreadyToShopAdapter.setDataList(mList);
                break;
            case 3:
                orderNotToShopAdapter.setDataList(mList);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mRecyclerViewList.forceToRefresh();
    }

    @Override
    public void onLoadFinish() {
        mRecyclerViewList.refreshFinish();
        isVisibleRefresh = true;
    }

    @Override
    public void onRequestFailed() {
        // Resets only the visibility refresh flag, so a failed single-item request does not block
        // later refreshes when the fragment is shown.
        isVisibleRefresh = true;
    }

    /**
     * 与宿主交互的回调接口
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
