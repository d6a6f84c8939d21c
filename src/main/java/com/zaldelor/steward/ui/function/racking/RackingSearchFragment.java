/*
 * Runs a shelving screen: a code typed into etCodeInput, or returned from the activity that
 * scanning_btn starts, is passed to the presenter for an order lookup. requestSuccess keeps the
 * order in mOrderInfo, shows its summary and garment rows, and reveals the order-wide shelf input;
 * requestFailure clears all of that. Shelf numbers go to the presenter either per garment through
 * the adapter's click listener or for the whole order through the shelf button, which does nothing
 * while mOrderInfo is null.
 */
package com.zaldelor.steward.ui.function.racking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.OrderClothingListAdapter;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.OrderInformationBean;
import com.zaldelor.steward.pesenter.racking.RackingPresenter;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.RackingView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;

import java.util.ArrayList;

/**
 * 上架 (function grid item 10): a garment code (typed or scanned) shows its order's garments; each
 * garment, or the whole order, gets a shelf number.
 */
public class RackingSearchFragment extends MvpFragment<RackingPresenter> implements RackingView {
    private ClearEditText etCodeInput;
    private TextView orderInfo;
    private EditText orderShelfInput;
    private View orderShelfLayout;
    private OrderClothingListAdapter mAdapter;
    /**
     * Set only by requestSuccess and reset by requestFailure; the order shelf button reads it, so
     * a failed lookup disables that action.
     */
    private OrderInformationBean mOrderInfo;

    public static RackingSearchFragment newInstance() {
        return new RackingSearchFragment();
    }

    @Override
    protected RackingPresenter createPresenter() {
        return new RackingPresenter(this, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_racking_search, container, false);
        FGToolbar viewTitleBar = view.findViewById(R.id.viewTitleBar);
        viewTitleBar.setTitleText("上架");
        viewTitleBar.setBackOnText(this, "");
        etCodeInput = view.findViewById(R.id.et_code_input);
        orderInfo = view.findViewById(R.id.order_info);
        orderShelfInput = view.findViewById(R.id.order_shelf_input);
        orderShelfLayout = view.findViewById(R.id.order_shelf_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        initLinearRecyclerView(recyclerView);
        mAdapter = new OrderClothingListAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        // Request code 111 is the one onActivityResult matches to take the scanned code.
        view.findViewById(R.id.scanning_btn).setOnClickListener(v ->
                startActivityForResult(ActivityUtils.JumpToBundleActivity(getActivity()), 111));
        view.findViewById(R.id.confirm_btn).setOnClickListener(v -> search());
        view.findViewById(R.id.order_shelf_btn).setOnClickListener(v -> {
            // Both an order and a non-empty shelf number are needed; otherwise the tap is ignored
            // without a message.
            if (mOrderInfo != null && !CheckUtils.isEmpty(getText(orderShelfInput))) {
                // The order id is turned into a string by concatenation with an empty string.
                mvpPresenter.clothesOrderShelf(mOrderInfo.getOrderId() + "", getText(orderShelfInput));
            }
        });
        return view;
    }

    @Override
    protected void initView() {
        // Uses etCodeInput and mAdapter set in onCreateView, so calling this before that would
        // throw NullPointerException.
        etCodeInput.setHint("请输入或扫描衣物条码");
        // The adapter hands back the garment id and the typed shelf number.
        mAdapter.setClickListener((item, shelfNo) -> mvpPresenter.clothesShelf((String) item, String.valueOf(shelfNo)));
    }

    private void search() {
        // An empty code is ignored; otherwise the keyboard is hidden before the lookup starts.
        String code = getText(etCodeInput);
        if (!CheckUtils.isEmpty(code)) {
            KeyBoardUtil.hideInputmethod(etCodeInput);
            mvpPresenter.onRequestOrderInformation(code);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // getActivity().RESULT_OK reads the static Activity.RESULT_OK, so only a successful return
        // for request 111 is handled.
        if (resultCode == getActivity().RESULT_OK && requestCode == 111) {
            // The scanned code replaces the input, so search() and the adapter's scan code both
            // see it.
            etCodeInput.setText(data.getStringExtra("param1"));
            search();
        }
    }

    @Override
    public void requestSuccess(OrderInformationBean orderInformationBean) {
        mOrderInfo = orderInformationBean;
        orderInfo.setText("订单号：" + CheckUtils.isEmptyString(orderInformationBean.getOrderNo())
                + "\n客户：" + CheckUtils.isEmptyString(orderInformationBean.getUserName())
                + " " + CheckUtils.isEmptyString(orderInformationBean.getUserPhone())
                + "\n状态：" + CheckUtils.isEmptyString(orderInformationBean.getStatusText()));
        orderShelfLayout.setVisibility(View.VISIBLE);
        mAdapter.setScanCode(getText(etCodeInput));
        // A null product list becomes an empty one, so the adapter is never given null.
        mAdapter.setDataList(orderInformationBean.getProductList() == null ? new ArrayList<>() : orderInformationBean.getProductList());
    }

    @Override
    public void requestFailure(String msg) {
        // Clearing mOrderInfo and hiding the shelf layout keeps the order-wide shelf action from
        // using a stale order.
        mOrderInfo = null;
        orderInfo.setText("");
        orderShelfLayout.setVisibility(View.GONE);
        mAdapter.clear();
        T.show(msg);
    }

    @Override
    public void clothesShelfSuccess() {
        T.show("上架成功");
        // Only the order shelf number is cleared; the garment code stays, so the following search
        // reloads the same order.
        orderShelfInput.setText("");
        // Reload so the rows show their new shelf numbers.
        search();
    }
}
