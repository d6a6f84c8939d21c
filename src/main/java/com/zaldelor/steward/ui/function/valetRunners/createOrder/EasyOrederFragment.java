/*
 * Shows a screen where the user enters a garment count and a total price for a valet order. The
 * form works in one of two modes, chosen by which newInstance overload built the fragment. When
 * creating a new order, the next step pushes CreateOrderFragment and passes along the address,
 * user and contact details. When opened from order details, it sends a valuation to the server
 * and, once that succeeds, returns the count and price to the caller as a fragment result.
 * Arguments are read in onCreate, views are bound in onCreateView, and the fragment closes itself
 * when it receives a ShoppEvent FINISH.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseFragment;
import com.zaldelor.steward.bean.StringBean;
import com.zaldelor.steward.consts.Constant;
import com.zaldelor.steward.consts.SaveParamets;
import com.zaldelor.steward.eventbus.ShoppEvent;
import com.zaldelor.steward.listener.MyTextWatcher;
import com.zaldelor.steward.retrofit.ApiCallback;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.util.DecimalUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.widget.StateImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class EasyOrederFragment extends BaseFragment {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.subtract_btn)
    StateImageView subtractBtn;
    @BindView(R.id.count)
    EditText count;
    @BindView(R.id.add_btn)
    StateImageView addBtn;
    @BindView(R.id.total_price)
    EditText totalPrice;
    @BindView(R.id.next_btn)
    Button nextBtn;
    Unbinder unbinder;

    /**
     * These values are filled only from arguments in onCreate. Any value that was not supplied
     * stays null.
     */
    private String takeAddressId;
    private String userId;
    private String name;
    private String phone;
    private boolean isOrderdetailEnter; // 是否是从订单详情进入


    public EasyOrederFragment() {
    }

    public static EasyOrederFragment newInstance(String takeAddressId, String userId, String name, String phone) {
        EasyOrederFragment fragment = new EasyOrederFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, takeAddressId);
        args.putString(ARG_PARAM2, userId);
        // The "param3" to "param5" keys must match the ones read in onCreate.
        args.putString("param3", name);
        args.putString("param4", phone);
        fragment.setArguments(args);
        return fragment;
    }

    public static EasyOrederFragment newInstance(String order, boolean isOrderdetailEnter) {
        EasyOrederFragment fragment = new EasyOrederFragment();
        Bundle args = new Bundle();
        // The order value is stored under ARG_PARAM2. onCreate reads it into userId, and
        // submitValuation later sends userId as the "id" field.
        args.putString(ARG_PARAM2, order);
        args.putBoolean("param5", isOrderdetailEnter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            takeAddressId = getArguments().getString(ARG_PARAM1);
            userId = getArguments().getString(ARG_PARAM2);
            name = getArguments().getString("param3");
            phone = getArguments().getString("param4");
            // When the first overload was used, "param5" is absent, so the default false selects
            // new-order mode.
            isOrderdetailEnter = getArguments().getBoolean("param5", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_easy_oreder, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // Only the button label changes between modes. The actual branching happens in nextJump.
        if (isOrderdetailEnter)
            nextBtn.setText("确定");
        title.setText("订单信息");
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(ShoppEvent event) {
        // Only FINISH is handled. The isAdded check avoids calling finish on a fragment that is no
        // longer attached.
        switch (event.getMessage()) {
            case FINISH:
                if (isAdded())
                    finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // These listeners are added to the price field only. The count field is changed through
        // the buttons or by typing directly.
        totalPrice.addTextChangedListener(mTextWatcher);
        totalPrice.setOnEditorActionListener(mOnEditorActionListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are set to null here. Calling unbind a second time would throw.
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.add_btn, R.id.subtract_btn, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.add_btn:
                // An empty count becomes "1". Otherwise the count goes up by one, for example "4"
                // becomes "5", and the cursor moves to the end of the new text.
                String strcount = getText(count);
                if (!CheckUtils.isEmpty(strcount)) {
                    int clothingCount = Integer.valueOf(strcount);
                    String strclothingCount = String.valueOf(clothingCount + 1);
                    count.setText(strclothingCount);
                    count.setSelection(strclothingCount.length());
                } else {
                    count.setText("1");
                    count.setSelection(1);
                }
                break;
            case R.id.subtract_btn:
                if (!CheckUtils.isEmpty(getText(count))) {
                    int clothingCount = Integer.valueOf(getText(count));
                    // The count stops at zero: "0" stays "0", while "3" becomes "2". An empty
                    // field is left as it is.
                    if (clothingCount > 0) {
                        String strclothingCount = String.valueOf(clothingCount - 1);
                        count.setText(strclothingCount);
                        count.setSelection(strclothingCount.length());
                    }
                }
                break;
            case R.id.next_btn:
                nextJump();
                break;
            default:
                break;

        }

    }


    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Because && binds more tightly than ||, this reads as (a non-null event with the
            // Enter key) or IME Done or IME Next. Returning false lets the default editor handling
            // still run.
            if (!CheckUtils.isNull(event) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                nextJump();
            }
            return false;
        }
    };


    private void nextJump() {
        String createCnt = getText(count);
        String payablePrice = getText(totalPrice);
        if (isOrderdetailEnter) {
            // 从订单详情进入
            createCnt = createCnt.isEmpty() ? "0" : createCnt;
            payablePrice = payablePrice.isEmpty() ? "0.00" : payablePrice;
            submitValuation(userId, createCnt, payablePrice);
        } else {
            // 从生成订单进入
            start(CreateOrderFragment.newInstance(takeAddressId, userId, createCnt, DecimalUtil.multiply(payablePrice, "1"), phone, name));
        }
    }

    private TextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // On every edit, the new price text and the price field itself are handed to
            // Constant.calculate.
            Constant.calculate(s.toString(), totalPrice);
        }
    };

    /***
     * 订单估价完成提交到服务器
     */
    public void submitValuation(final String orderId, final String createCnt, final String payablePrice) {
        // The progress dialog is dismissed in onFinish, which ends the request whatever its
        // outcome.
        showProgressDialog();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("id", orderId);
        mHashMap.put("proCnt", createCnt);
        // The request sends the price through the one-argument DecimalUtil.multiply, while the
        // result bundle below uses the two-argument form with "1".
        mHashMap.put("price", DecimalUtil.multiply(payablePrice));
        mHashMap.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().valuation(Constant.createParameter(mHashMap)), new ApiCallback<StringBean>(TAG) {
            @Override
            public void onSuccess(StringBean model) {
                // Only httpCode 200 returns a result and closes the fragment. Any other code shows
                // the server's message and leaves the form open for another try.
                if (200 == model.getHttpCode()) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("param1", createCnt);
                    mBundle.putString("param2", DecimalUtil.multiply(payablePrice, "1"));
                    // The caller receives the count under "param1" and the price under "param2",
                    // with RESULT_OK as the result code.
                    setFragmentResult(Activity.RESULT_OK, mBundle);
                    finish();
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
