/*
 * Passes the quoted text through the arguments under param1, reads it in onCreate and sets it on
 * quote_content while inflating; a click listener on the root view dismisses the dialog.
 */
package com.zaldelor.steward.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldelor.steward.R;
import com.zaldelor.steward.base.BaseDialogFragment;

/**
 * Shows the full text of a quoted chat message; a tap closes it.
 */
public class ChatQuoteDialog extends BaseDialogFragment {
    private String content;

    public static ChatQuoteDialog newInstance(String content) {
        ChatQuoteDialog fragment = new ChatQuoteDialog();
        Bundle args = new Bundle();
        args.putString("param1", content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments content stays null, and setText(null) leaves the TextView empty.
            content = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_chat_quote, container, false);
        ((TextView) view.findViewById(R.id.quote_content)).setText(content);
        view.setOnClickListener(v -> dismiss());
        return view;
    }

    /**
     * Nothing to do here, since onCreateView sets the text and the listener.
     */
    @Override
    protected void initView() {
    }
}
