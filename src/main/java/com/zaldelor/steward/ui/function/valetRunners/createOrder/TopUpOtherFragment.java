/*
 * A two-mode top-up form, where an int type picks which input is shown and what the shared button
 * does. In mode 0 the entered amount goes through DecimalUtil.multiply and then to
 * TopUpPayActivity along with the user id. In mode 1 the entered card code goes to the presenter's
 * redeem call, and redeemSucceed clears the field afterwards. The setters store type and user id
 * both in fields and in the arguments bundle. onCreateView reads them back from the arguments
 * before binding the views, and initView then hides the layout of the mode not in use.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.MvpFragment;
import com.zaldelor.steward.pesenter.valetRunners.TopUpOtherPresenter;
import com.zaldelor.steward.util.DecimalUtil;
import com.zaldelor.steward.util.T;
import com.zaldelor.steward.view.valetRunners.TopUpOtherView;
import com.zaldelor.steward.widget.StateButton;

public class TopUpOtherFragment extends MvpFragment<TopUpOtherPresenter> implements TopUpOtherView {

    private Unbinder unbinder;
    @BindView(R.id.other_et)
    EditText otherEt;
    @BindView(R.id.other_ll)
    LinearLayout otherLl;
    @BindView(R.id.car_et)
    EditText carEt;
    @BindView(R.id.car_ll)
    LinearLayout carLl;
    @BindView(R.id.top_up_chongzhi)
    StateButton topUpChongzhi;
    /**
     * Only 0 and 1 are handled: any other value hides neither layout, and the button does nothing.
     */
    private int type;
    private String userId;
    private static final String ARG_TYPE = "type";
    private static final String ARG_USER_ID = "userId";


    /**
     * The value is written into the arguments only if a bundle is already attached, so that the
     * reread in onCreateView keeps it.
     */
    public void setUserId(String param2) {
        this.userId = param2;
        Bundle args = getArguments();
        if (args != null) {
            args.putString(ARG_USER_ID, param2);
        }
    }

    private void setType(int param1) {
        this.type = param1;
        Bundle args = getArguments();
        if (args != null) {
            args.putInt(ARG_TYPE, param1);
        }
    }

    public TopUpOtherFragment() {
        // Required empty public constructor
    }

    /**
     * param1 is the mode (0 or 1) and param2 is the user id. Both are stored in fields and in
     * the fragment arguments through the setters.
     */
    public static TopUpOtherFragment newInstance(int param1, String param2) {
        TopUpOtherFragment fragment = new TopUpOtherFragment();
        // The empty bundle must be attached before the setters run, because they skip the
        // arguments when getArguments() returns null.
        fragment.setArguments(new Bundle());
        fragment.setType(param1);
        fragment.setUserId(param2);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // The current field values serve as defaults, so a missing key leaves what the setter
            // assigned.
            type = args.getInt(ARG_TYPE, type);
            userId = args.getString(ARG_USER_ID, userId);
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_top_up_other, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected TopUpOtherPresenter createPresenter() {
        return new TopUpOtherPresenter(this, TAG);
    }

    @Override
    protected void initView() {
        if (type == 0) {
            carLl.setVisibility(View.GONE);
        } else if (1 == type) {
            otherLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        topUpChongzhi.setOnClickListener(view -> {
            if (type == 0) {
                String str = otherEt.getText().toString();
                // Empty input is ignored, and no activity is started.
                if (!TextUtils.isEmpty(str)) {
                    str = DecimalUtil.multiply(str);
                    getActivity().startActivity(TopUpPayActivity.newInstance(getActivity(), str, userId, 0));
                }
            } else if (1 == type) {
                String code = carEt.getText().toString();
                // An empty code sends nothing, so after redeemSucceed clears the field another
                // click does nothing until a new code is typed.
                if (!TextUtils.isEmpty(code)) {
                    mvpPresenter.redeem(code, userId);
                }
            }
        });
    }

    @Override
    public void redeemSucceed(String modeType) {
        carEt.setText("");
        T.show("充值卡充值成功"+modeType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so it is only valid after a view has been created.
        unbinder.unbind();
    }
}
