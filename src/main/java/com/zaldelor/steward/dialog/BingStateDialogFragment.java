/*
 * newInstance puts the message in the arguments, onCreate copies it out, and onCreateView applies
 * it right after inflating, so the text is in place before the view is returned. Views are looked
 * up directly, without ButterKnife, so there is nothing to unbind.
 */
package com.zaldelor.steward.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseDialogFragment;

/**
 * 绑卡成功 notice; the caller closes it after a moment. A non-empty first argument replaces the text.
 */
public class BingStateDialogFragment extends BaseDialogFragment {
    private String message;

    public static BingStateDialogFragment newInstance(String message, String param2) {
        BingStateDialogFragment fragment = new BingStateDialogFragment();
        Bundle args = new Bundle();
        args.putString("param1", message);
        // param2 is stored but never read here.
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            message = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bing_state_dialog, container, false);
        if (!TextUtils.isEmpty(message)) {
            ((TextView) view.findViewById(R.id.bing_state_text)).setText(message);
        }
        return view;
    }

    /**
     * Left empty because the only view setup already happened in onCreateView.
     */
    @Override
    protected void initView() {
    }
}
