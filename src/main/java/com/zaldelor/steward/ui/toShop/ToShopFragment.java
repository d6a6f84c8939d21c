/*
 * Entry screen for arrival checks: a popup on the title switches between batch mode, order mode
 * and the separate garment screen, and a typed or scanned code is passed to
 * ToShopPresenter.queryToShopCode with the current mode. When the presenter reports success
 * through onSearchSucceed, ToShopCheckFragment opens with the returned id, number and mode.
 * toShopQueryMode is shared by the popup callback and every query path, and selectPwPosition
 * carries the last chosen popup row into the next popup.
 */
package com.zaldelor.steward.ui.toShop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.dialog.PopWindowHelp;
import com.zaldelor.steward.pesenter.toShop.ToShopPresenter;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.ToShopView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

public class ToShopFragment extends MvpFragment<ToShopPresenter> implements ToShopView {
    private Unbinder unbinder;
    /**
     * Mode values sent to the presenter and then to ToShopCheckFragment, which picks its title
     * prefix by them.
     */
    public static final int BATCH_TO_SHOP_FLAG = 100;
    public static final int ORDER_TO_SHOP_FLAG = 101;
    /**
     * Stays 0 until initView sets batch mode.
     */
    private int toShopQueryMode = 0;

    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.head_rl)
    RelativeLayout headRl;

    @BindView(R.id.shop_storeName)
    TextView storeName;

    @BindView(R.id.back_btn)
    ImageView ivBackBtn;

    @BindView(R.id.et_code_input)
    ClearEditText etCodeInput;
    private CustomPopWindow mTextPop;
    /**
     * Row order must match the positions 0, 1 and 2 handled in showPopStoreList.
     */
    private List<String> mStrData;
    /**
     * Updated only for rows 0 and 1, so choosing the garment row keeps the prior mode highlighted
     * next time.
     */
    private int selectPwPosition;


    public ToShopFragment() {
    }

    public static ToShopFragment newInstance(String param1, String param2) {
        ToShopFragment fragment = new ToShopFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected ToShopPresenter createPresenter() {
        return new ToShopPresenter(this, TAG);
    }

    @Override
    protected void initView() {
        mStrData = new ArrayList<>();
        mStrData.add("批次到店");
        mStrData.add("订单到店");
        mStrData.add("衣物到店");
        tvTitle.setText("批次到店");
        storeName.setText(SaveParamets.getStoreName());
        // Batch mode is the starting state, matching the title and hint set here.
        toShopQueryMode = BATCH_TO_SHOP_FLAG;
        etCodeInput.setHint("请输入出厂批号");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_shop, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @OnClick({R.id.back_btn, R.id.confirm_btn, R.id.scanning_btn, R.id.title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.title:
                showPopStoreList();
                break;
            case R.id.confirm_btn:
                // An empty field shows a toast instead of querying.
                if (!CheckUtils.isEmpty(getText(etCodeInput))) {
                    mvpPresenter.queryToShopCode(etCodeInput.getText().toString(), toShopQueryMode);
                } else {
                    T.show("请输入正确的订单号/运单号");
                }
                break;
            case R.id.scanning_btn:
                Intent mIntent = ActivityUtils.JumpToBundleActivity(getActivity());
                startActivityForResult(mIntent, 111);
                break;

        }
    }

    /**
     * Opens the mode list anchored on headRl with the current row marked, and applies the picked
     * row.
     */
    void showPopStoreList() {
        if (CheckUtils.isEmpty(mStrData))
            return;

        // mTextPop is read inside the callback, so the callback must not run before
        // showPopTextList returns.
        mTextPop = PopWindowHelp.showPopTextList(selectPwPosition, headRl, getActivity(), mStrData, position -> {
            String mItem = mStrData.get(position);
            if (mItem != null) {
                mTextPop.dissmiss();
                switch (position) {
                    case 0:
                        tvTitle.setText(CheckUtils.isEmptyString(mItem));
                        toShopQueryMode = BATCH_TO_SHOP_FLAG;
                        etCodeInput.setHint("请输入出厂批号");
                        selectPwPosition = position;
                        break;
                    case 1:
                        tvTitle.setText(CheckUtils.isEmptyString(mItem));
                        toShopQueryMode = ORDER_TO_SHOP_FLAG;
                        etCodeInput.setHint("请输入出厂单号");
                        selectPwPosition = position;
                        break;
                    case 2:
                        // The garment screen is opened on its own; mode, title and hint here stay
                        // as they were.
                        start(ToShopClothingFragment.newInstance());
                        break;
                }
            }
        });
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has bound the views, so initView and initListener can use them.
        initView();
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onReceivingSucceed() {

    }

    @Override
    public void onSearchSucceed(int id, String number, int queryMode) {
        // queryMode is passed through so the check screen labels the number as a batch or order
        // number.
        super.start(ToShopCheckFragment.newInstance(id, number, queryMode));
    }

    @Override
    protected void initListener() {
        etCodeInput.setOnEditorActionListener((v, actionId, event) -> {
            // && binds tighter than ||: a non-null event with Enter, or a NEXT or DONE action,
            // triggers a query.
            if ((!CheckUtils.isNull(event)) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                String strEditText = getText(etCodeInput);
                if (!CheckUtils.isEmpty(strEditText)) {
                    mvpPresenter.queryToShopCode(etCodeInput.getText().toString(), toShopQueryMode);
                    KeyBoardUtil.hideInputmethod(etCodeInput);
                    // Clearing happens after the query call has taken the text, so the field is
                    // ready for the next code.
                    etCodeInput.setText("");
                    etCodeInput.requestFocus();
                }
            }

            return false;
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();
        if (resultCode == activity.RESULT_OK && requestCode == 111) {
            String code = data.getStringExtra("param1");
            // A scanned code is put in the field and queried at once; unlike the keyboard path,
            // the field is not cleared afterwards.
            etCodeInput.setText(code);
            if (!CheckUtils.isEmpty(getText(etCodeInput))) {
                mvpPresenter.queryToShopCode(etCodeInput.getText().toString(), toShopQueryMode);
            } else {
                T.show("请输入正确的订单号/运单号");
            }
        }
    }

}
