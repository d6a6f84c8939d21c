/*
 * Reports the result of receiving an order in a bottom dialog. It is usually built through the
 * nested Builder, which stores title, success flag, error message and order id in the arguments
 * Bundle. A submit listener is set on the instance by the Builder. On failure the dialog shows the
 * error with a warning icon and hides the look button. On success that button forwards its id and
 * the order id to the listener, then closes the dialog.
 */
package com.zaldelor.steward.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseDialogFragment;
import com.zaldelor.steward.listener.DialogSubmitListener;
import com.zaldelor.steward.util.CheckUtils;
import com.zaldelor.steward.widget.StateButton;

public class OrderReceivDialogFragment extends BaseDialogFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image_state)
    ImageView imageState;
    @BindView(R.id.text_state)
    TextView textState;
    @BindView(R.id.look_line)
    View lookLine;
    @BindView(R.id.look_btn)
    StateButton lookBtn;
    @BindView(R.id.trans_no_layout)
    RelativeLayout transNoLayout;
    @BindView(R.id.close_btn)
    ImageView closeBtn;

    /**
     * Keys for the arguments; the third and fourth use the literals "param3" and "param4".
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Unbinder unbinder;
    private String dialogTitele;
    private boolean isReceivingSucceed;
    private String errorMsg;
    private String orderId;


    /**
     * Stores all four values in the arguments Bundle, which onCreate reads back.
     */
    public static OrderReceivDialogFragment newInstance(String dialogTitele, boolean isReceivingSucceed, String errorMsg, String orderId) {
        OrderReceivDialogFragment fragment = new OrderReceivDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, dialogTitele);
        args.putBoolean(ARG_PARAM2, isReceivingSucceed);
        args.putString("param3", errorMsg);
        args.putString("param4", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Entry point for the Builder; the FragmentManager is used only when show() is called.
     */
    public static Builder createBuilder(FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dialogTitele = getArguments().getString(ARG_PARAM1);
            // A missing flag reads as false, which leads to the failure layout.
            isReceivingSucceed = getArguments().getBoolean(ARG_PARAM2, false);
            errorMsg = getArguments().getString("param3");
            orderId = getArguments().getString("param4");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_receiv_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        setShowBottom(true);
        setIsWithWrap(false);
        title.setText(dialogTitele);
        // On failure the look button and its divider are set INVISIBLE, not GONE, so the layout
        // keeps their space. On success the layout's own icon and text stay unchanged.
        if (!isReceivingSucceed) {
            // The text comes from CheckUtils.isEmptyString applied to the error message, so a null
            // message does not go in directly.
            textState.setText(CheckUtils.isEmptyString(errorMsg));
            imageState.setImageResource(R.drawable.batch_warning);
            lookLine.setVisibility(View.INVISIBLE);
            lookBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @OnClick({R.id.close_btn, R.id.look_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.look_btn:
                // The listener field comes from the base class and is set through
                // setOnSubmitClickListener. With no listener set, the click only dismisses the
                // dialog.
                if (mDialogSubmitListener != null)
                    mDialogSubmitListener.onSubmitClick(view.getId(), orderId);
                // Dismisses whether or not a listener was called.
                dismiss();
                break;
        }

    }

    /**
     * Collects the dialog settings step by step. The title defaults to 提示 and the success flag to
     * false unless set.
     */
    public static final class Builder {
        private String dialogTitele = "提示";
        private boolean isReceivingSucceed;
        private String orderId;
        private String errorMsg;
        private DialogSubmitListener mDialogSubmitListener;
        private final FragmentManager mFragmentManager;

        public Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder mDialogSubmitListener(DialogSubmitListener val) {
            mDialogSubmitListener = val;
            return this;
        }

        public Builder dialogTitele(String val) {
            dialogTitele = val;
            return this;
        }

        public Builder isReceivingSucceed(boolean val) {
            isReceivingSucceed = val;
            return this;
        }

        public Builder orderId(String val) {
            orderId = val;
            return this;
        }

        public Builder errorMsg(String val) {
            errorMsg = val;
            return this;
        }

        /**
         * Builds the fragment through newInstance so the values survive recreation. It shows the
         * dialog with the class name as tag and returns it.
         */
        public OrderReceivDialogFragment show() {
            OrderReceivDialogFragment mOrderReceivDialog = OrderReceivDialogFragment.newInstance(
                    dialogTitele, isReceivingSucceed, errorMsg, orderId);
            // The listener is set on the instance only, not in the Bundle.
            mOrderReceivDialog.setOnSubmitClickListener(mDialogSubmitListener);
            mOrderReceivDialog.show(mFragmentManager, mOrderReceivDialog.getClass().getName());
            return mOrderReceivDialog;
        }
    }


}
