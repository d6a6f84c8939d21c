/*
 * A plain Android dialog that shows a door code and one button. show(doorCode, listener) saves
 * both and then opens the dialog; onCreate inflates the layout, binds the two views with
 * ButterKnife and applies the code and listener.
 */
package com.zaldelor.steward.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldelor.steward.R;

/**
 * Tells the courier which cupboard door has opened; the sure button runs the caller's listener.
 */
public class CupboardOpenDialog extends android.app.Dialog {
    private Context context;
    private String doorCode;
    private View.OnClickListener sureListener;
    @BindView(R.id.cupboard_open_nub)
    TextView cupboardOpenNub;
    @BindView(R.id.cupboard_open_sure)
    Button cupboardOpenSure;

    public CupboardOpenDialog(Context context) {
        super(context, R.style.loading_dialog);
        this.context = context;
        // Back and outside taps cannot close it, so only code run by the caller's listener can
        // dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /** Fields are set before super.show() because onCreate reads them. */
    public void show(String doorCode, View.OnClickListener sureListener) {
        this.doorCode = doorCode;
        this.sureListener = sureListener;
        // Dialog.onCreate runs only on the first show, so calling show again on the same instance
        // stores new values that the views never receive.
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_cupboard_open, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        cupboardOpenNub.setText(doorCode);
        cupboardOpenSure.setOnClickListener(sureListener);
    }
}
