/*
 * Shows a hint text with two buttons and reports which one was pressed. newInstance stores the
 * text under param1, onCreate reads it back, onCreateView inflates the layout and binds the views,
 * and onViewCreated fills the text in. A click on either button closes the dialog and then passes
 * the button's id to mDialogSubmitListener, if one is set.
 */
package com.zaldelor.steward.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseDialogFragment;

/**
 * 提示框: a hint text with 取消 / 确定; either button closes it and tells the submit listener its id.
 */
public class BingHintDialogFragment extends BaseDialogFragment {
    @BindView(R.id.edit_name_cancel)
    Button editNameCancel;
    @BindView(R.id.edit_name_submit)
    Button editNameSubmit;
    @BindView(R.id.hite)
    TextView hite;
    Unbinder unbinder;
    private String hint;

    /**
     * param2 is stored in the arguments but nothing in this class reads it.
     */
    public static BingHintDialogFragment newInstance(String hint, String param2) {
        BingHintDialogFragment fragment = new BingHintDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", hint);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hint = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bing_hint_dialog, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings; hite is null until this
        // call, so initView must run after it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void initView() {
        // If no arguments were given, hint is null and the TextView shows nothing.
        hite.setText(hint);
        setIsWithWrap(false);
    }

    @OnClick({R.id.edit_name_cancel, R.id.edit_name_submit})
    public void onViewClicked(View view) {
        // Dismisses first, then reports; the listener gets the button id to tell cancel from
        // submit, and null as the second argument.
        dismiss();
        if (mDialogSubmitListener != null) {
            mDialogSubmitListener.onSubmitClick(view.getId(), null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
