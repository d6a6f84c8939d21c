/*
 * Entry screen for storage lookup: the user types an order or waybill number, or scans one, and it
 * is sent to the server with queryCode. The search button, the keyboard's Enter/Done/Next action
 * and a scan result (request code 111) all lead to that query. On success the response picks the
 * next screen: SelectStoreFragment when a store must be chosen, or StorageListFragment directly
 * when the server already names a store.
 */
package com.zaldelor.steward.ui.storage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.StorageListBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;

import java.util.HashMap;

/**
 * 入库查询页
 */
public class StorageFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.et_code_input)
    ClearEditText editText;
    private Unbinder unbinder;

    public StorageFragment() {
    }

    public static StorageFragment newInstance(String param1, String param2) {
        StorageFragment fragment = new StorageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        viewTitleBar.setTitleText("入库");
        viewTitleBar.setBackOnText(null, "");
        editText.setHint("请输入订单号/运单号");
        // Opens the soft keyboard on the input so typing can start at once.
        KeyBoardUtil.showKeyboard(editText);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_storage, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListener() {
        super.initListener();
        editText.setOnEditorActionListener(mOnEditorActionListener);
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.toolbar_back_ll, R.id.search_btn, R.id.scanning_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_ll:
                finish();
                break;
            case R.id.search_btn:
                queryCodeEdit();
                break;
            case R.id.scanning_btn:
                // The scan screen is started with request code 111, which onActivityResult matches
                // to read the scanned number.
                Intent mIntent = ActivityUtils.JumpToBundleActivity(getActivity());
                startActivityForResult(mIntent, 111);
                break;
            default:
                break;
        }
    }

    /**
     * && binds tighter than ||, so the query runs on a non-null Enter key event, or on the Done or
     * Next IME action. Returning false leaves the event unconsumed, so the default editor handling
     * still runs.
     */
    private TextView.OnEditorActionListener mOnEditorActionListener = (v, actionId, event) -> {
        if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            queryCodeEdit();
        }
        return false;
    };

    void queryCodeEdit() {
        String string = getText(editText);
        // An empty field sends no request.
        if (!string.isEmpty()) {
            queryCode(string);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful scan is handled; the code in "param1" is put into the field for the
        // user to see and queried at once.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                    String orderNo = data.getStringExtra("param1");
                    editText.setText(orderNo);
                    queryCode(orderNo);
                    break;
                default:
                    break;
            }
        }
    }

    public void queryCode(String orderNo) {
        // The progress dialog shown here is dismissed in onFinish.
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        // The typed or scanned text goes out as "keywords" together with the access token.
        mHashMap.put("keywords", orderNo);
        mHashMap.put("accessToken", SaveParamets.getToken());

        addSubscription(apiStores().queryCode(Constant.createParameter(mHashMap)), new ApiCallback<StorageListBean>(TAG) {
            @Override
            public void onSuccess(StorageListBean model) {
                if (model.getHttpCode() == 200) {
                    // The input is cleared only on success; on failure the text stays so the user
                    // can correct it.
                    editText.setText("");
                    // isStore 1 sends the user to pick a store for this order; any other value
                    // uses the store id from the response.
                    if (model.getData().getIsStore() == 1) {
                        start(SelectStoreFragment.newInstance(orderNo, ""), 2);

                    } else {
                        // When the response has no store id, no screen is opened.
                        if (CheckUtils.isEmpty(model.getData().getStoreId())) {
                        } else {
                            //直接跳到下一个页面
                            start(StorageListFragment.createBuilder().orderNo(orderNo).storeId(model.getData().getStoreId()).build(), 2);
                        }

                    }

                } else {
                    // Non-200 codes show the server message and leave the user on this screen.
                    T.show(model.getMsg());
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });

    }


}
