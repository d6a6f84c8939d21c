/*
 * Shows a centred, full-width prompt with a title, content text, a confirm button wired to the
 * caller's listener, and a cancel button that dismisses. show stores the texts and listener, then
 * Dialog runs onCreate, which inflates the layout, binds the views and applies them. Neither the
 * back key nor an outside tap cancels it.
 */
package com.zaldelor.steward.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldelor.steward.R;

public class CommonPromptDialog extends Dialog {

    private Context context;
    private String title, content, sureText, canceltext;
    private View.OnClickListener sureListener;
    @BindView(R.id.common_dialog_title)
    TextView commonDialogTitle;
    @BindView(R.id.common_dialog_content)
    TextView commonDialogContent;
    @BindView(R.id.common_dialog_sure)
    Button commonDialogSure;
    @BindView(R.id.common_dialog_view)
    View commonDialogView;
    @BindView(R.id.common_dialog_cancel)
    Button commonDialogCancel;
    private boolean isCancelGone;

    /**
     * context must be an Activity, because its window manager supplies the screen width used for
     * lp.width.
     */
    public CommonPromptDialog(Context context) {
        super(context, R.style.loading_dialog);
        this.context = context;
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    /**
     * Read only in onCreate, so it must be set before the first show.
     */
    public void setCancelGone(boolean cancelGone) {
        isCancelGone = cancelGone;
    }

    /**
     * This form leaves sureText and canceltext unchanged, so the layout's button labels stay
     * unless an earlier call set them.
     */
    public void show(String title, String content, View.OnClickListener sureListener) {
        this.title = title;
        this.content = content;
        this.sureListener = sureListener;
        super.show();
    }

    public void show(String title, String content, View.OnClickListener sureListener, String sureText, String canceltext) {
        this.title = title;
        this.content = content;
        this.sureListener = sureListener;
        this.sureText = sureText;
        this.canceltext = canceltext;
        super.show();
    }

    /**
     * Dialog runs onCreate only on the first show, so texts, listener or cancel visibility passed
     * to a later show do not reach the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.common_dialog_layout, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        commonDialogTitle.setText(title);
        commonDialogContent.setText(content);
        // The confirm button only runs sureListener and does not dismiss, so the listener must
        // close the dialog if that is wanted.
        commonDialogSure.setOnClickListener(sureListener);
        // Null or empty custom labels keep the labels from the layout.
        if (!TextUtils.isEmpty(sureText)) {
            commonDialogSure.setText(sureText);
        }
        if (!TextUtils.isEmpty(canceltext)) {
            commonDialogCancel.setText(canceltext);
        }
        // Hides commonDialogView together with the cancel button.
        if (isCancelGone) {
            commonDialogView.setVisibility(View.GONE);
            commonDialogCancel.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.common_dialog_cancel)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_dialog_cancel:
                dismiss();
                break;
        }
    }
}
