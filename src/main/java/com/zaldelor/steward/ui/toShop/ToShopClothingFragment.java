/*
 * Confirms garments as arrived by sending a typed or scanned garment code to reachStoreConfirm and
 * prepending each returned item to the list. A code can arrive three ways: the keyboard's enter,
 * next or done action, the confirm button, or the scanner activity's result under request code
 * 111. All three feed traversalClothingCode, which opens a progress dialog, subscribes to the
 * request and closes the dialog in onFinish. apiStores and the adapter are created in initView,
 * which must run before any code is sent.
 */
package com.zaldelor.steward.ui.toShop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldelor.steward.R;
import com.zaldelor.steward.adapter.ToShopClothingAdapter;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.ClothingShopBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.retrofit.ApiClient;
import com.zaldelor.steward.retrofit.ApiStores;
import com.zaldelor.steward.util.ActivityUtils;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.KeyBoardUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;
import com.zaldelor.steward.widget.StateButton;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToShopClothingFragment extends BaseFragment {
    /**
     * Holds every item returned so far; new results go to the front, so the latest scan shows
     * first.
     */
    private ToShopClothingAdapter clothingAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private Unbinder unbinder;
    @BindView(R.id.viewTitleBar)
    FGToolbar viewTitleBar;
    @BindView(R.id.edit_text)
    ClearEditText etInputText;
    @BindView(R.id.sweep_image)
    ImageView sweepImage;
    @BindView(R.id.clothing_lrecycler)
    MyLRecyclerView mRecyclerViewList;

    @BindView(R.id.confirm_btn)
    StateButton confirmBtn;

    @BindView(R.id.empty_tv)
    TextView emptyTv;

    @BindView(R.id.empty_view)
    View emptyView;

    private ApiStores apiStores;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_shop_clothing, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public static ToShopClothingFragment newInstance() {
        ToShopClothingFragment clothingFragment = new ToShopClothingFragment();
        return clothingFragment;
    }


    @Override
    protected void initView() {
        emptyTv.setText("请扫码操作衣物到店");
        apiStores = ApiClient.retrofit().create(ApiStores.class);
        viewTitleBar.setBackOnText(null, "");
        viewTitleBar.setTitleText("衣物到店");
        initLinearRecyclerView(mRecyclerViewList);

        clothingAdapter = new ToShopClothingAdapter(getActivity(), new ArrayList<>());
        // Wraps clothingAdapter for MyLRecyclerView; data changes are made on clothingAdapter and
        // announced through it.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(clothingAdapter);
        mRecyclerViewList.setAdapter(mLRecyclerViewAdapter);


        DividerDecoration dividerDecoration = new DividerDecoration.Builder(getActivity())
                .setHeight(Float.valueOf(2))
                .setColor(getColors(R.color.bg_gray))
                .build();
        mRecyclerViewList.addItemDecoration(dividerDecoration);


        // The list only grows from scans, so paging is off and a pull-to-refresh just ends the
        // spinner without reloading.
        mRecyclerViewList.setLoadMoreEnabled(false);
        mRecyclerViewList.setOnRefreshListener(() -> mRecyclerViewList.refreshFinish());
    }

    @Override
    protected void initListener() {
        etInputText.setOnEditorActionListener((v, actionId, event) -> {
            // && binds tighter than ||, so this reads (event non-null and key is Enter) or action
            // is NEXT or DONE; a DONE action with a null event still passes.
            if ((!CheckUtils.isNull(event)) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                String strEditText = getText(etInputText);
                if (!CheckUtils.isEmpty(strEditText)) {
                    traversalClothingCode(strEditText);
                    KeyBoardUtil.hideInputmethod(etInputText);
                    // The field is cleared right away; the text was already passed to the request,
                    // which clears it again on success.
                    etInputText.setText("");
                    etInputText.requestFocus();
                }
            }
            // Returning false leaves the default editor-action handling in place.
            return false;
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.toolbar_back_ll, R.id.confirm_btn, R.id.sweep_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_ll:
                finish();
                break;
            case R.id.confirm_btn:
                String code = etInputText.getText().toString();
                // An empty field sends nothing and gives no feedback.
                if (!TextUtils.isEmpty(code)) {
                    traversalClothingCode(code);
                }
                break;
            case R.id.sweep_image:
                Intent mIntent = ActivityUtils.JumpToBundleActivity(getActivity());
                // Request code 111 must match the check in onActivityResult.
                startActivityForResult(mIntent, 111);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();
        if (resultCode == activity.RESULT_OK && requestCode == 111) {
            // The scanner returns the code in the "param1" extra; it is shown with the cursor at
            // its end before being sent.
            String code = data.getStringExtra("param1");
            if (!TextUtils.isEmpty(code)) {
                etInputText.setText(code);
                etInputText.setSelection(code.length());
                traversalClothingCode(code);
            }
        }
    }


    /**
     * Sends one scanned code with the saved access token and adds the response's items to the top
     * of the list; the dialog shown here is dismissed in onFinish.
     */
    private void traversalClothingCode(String scanCode) {
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("accessToken", SaveParamets.getToken());
        mHashMap.put("scanCode", scanCode);
        Observable<ClothingShopBean> observable = apiStores.reachStoreConfirm(Constant.createParameter(mHashMap));
        addSubscription(observable, new ApiCallback<ClothingShopBean>(TAG) {
            @Override
            public void onSuccess(ClothingShopBean model) {
                // httpCode is the status inside the response body; any value other than 200 only
                // shows the server's message and leaves the list as it was.
                if (model.getHttpCode() == 200) {
                    List<ClothingShopBean> datas;
                    // A missing data list is treated as empty, so addAll never gets null; e.g.
                    // list [A, B] and response [C] give [C, A, B].
                    if (model.getData() == null) {
                        datas = new ArrayList<>();
                    } else {
                        datas = model.getData();
                    }
                    clothingAdapter.getDataList().addAll(0, datas);
                    clothingAdapter.notifyDataSetChanged();
                    // Any successful response hides the empty hint, even one with no items.
                    emptyView.setVisibility(View.GONE);
                    etInputText.setText("");
                } else {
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
