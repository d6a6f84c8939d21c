/*
 * Lets the user find orders to pick up by phone number, member card number or order number, either
 * typed in or filled from a scan result. Three paths (the keyboard action, the confirm button and
 * a successful scan) each call the presenter for page 1 with 20 rows, and only when the input is
 * not empty. On success, the entered text and the first page of orders go to PickListFragment,
 * which reuses the text for later pages.
 */
package com.zaldelor.steward.ui.function.pickClothing;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.bean.OrdersListBean;
import com.zaldelor.steward.pesenter.pickClothing.PickSearchPresenter;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.view.PickSearchView;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.StateButton;


public class PickSearchFragment extends MvpFragment<PickSearchPresenter> implements PickSearchView {

    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.et_code_input)
    ClearEditText etCodeInput;
    @BindView(R.id.confirm_btn)
    StateButton confirmBtn;

    private Unbinder unbinder;

    @Override
    protected PickSearchPresenter createPresenter() {
        return new PickSearchPresenter(this,TAG);
    }

    public static PickSearchFragment newInstance() {
        PickSearchFragment fragment = new PickSearchFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seach_pick, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("取衣");
        viewTitleBar.setBackOnText(this, "");
        etCodeInput.setHint("请输入手机号/会员卡号/订单号");

    }

    @Override
    protected void initListener() {
            etCodeInput.setOnEditorActionListener((v, actionId, event) -> {
                boolean flag = false;
                // A hardware Enter key event, or the soft keyboard's Done or Next action, triggers
                // the search.
                if ((!CheckUtils.isNull(event)) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_NEXT) {
                    String strEditText = getText(etCodeInput);
                    if (!CheckUtils.isEmpty(strEditText)) { //判断输入的内容
                        mvpPresenter.pickTakeList(etCodeInput.getText().toString(), 1,20);
                        // Hides the soft keyboard after submitting and keeps focus on the input.
                        KeyBoardUtil.hideInputmethod(etCodeInput);
                        etCodeInput.requestFocus();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return flag;
            });
    }
    /**
     * 搜索订单列表成功
     *
     * @param mOrdersList 订单列表对象
     */
    @Override
    public void serarchSuccess(OrdersListBean mOrdersList) {
        // A null list leaves the user on the search screen; an empty but non-null list still opens
        // the list screen, where the empty view is shown.
        if (mOrdersList.getPageInfo().getList() != null) {
            start(PickListFragment.getInstance(etCodeInput.getText().toString(),mOrdersList.getPageInfo().getList()));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.scanning_btn, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                if (!CheckUtils.isEmpty(getText(etCodeInput))) {
                    mvpPresenter.pickTakeList(etCodeInput.getText().toString(), 1, 20);
                }
                break;
            case R.id.scanning_btn:
                // 111 is the request code that onActivityResult checks to pick up the scanned
                // code.
                Intent mIntent = ActivityUtils.JumpToBundleActivity(getActivity());
                startActivityForResult(mIntent, 111);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case 111:
                    // The scanned text comes back in the "param1" extra and is put into the input
                    // before searching, so the list screen receives it as the search value.
                    String code = data.getStringExtra("param1");
                    etCodeInput.setText(code);
                    if (!CheckUtils.isEmpty(getText(etCodeInput))) {
                        mvpPresenter.pickTakeList(etCodeInput.getText().toString(), 1, 20);
                    }
                    break;
            }
        }
    }
}
