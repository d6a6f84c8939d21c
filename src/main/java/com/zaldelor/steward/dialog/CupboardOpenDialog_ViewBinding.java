/*
 * ButterKnife-style binding that looks up the count text and confirm button of a
 * CupboardOpenDialog, stores them in its fields, and nulls them again on unbind.
 */
package com.zaldelor.steward.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

public class CupboardOpenDialog_ViewBinding implements Unbinder {
    private CupboardOpenDialog target;

    @UiThread
    public CupboardOpenDialog_ViewBinding(CupboardOpenDialog target) {
        // Uses the dialog window's decor view as the search root, so the dialog's content view
        // must already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CupboardOpenDialog_ViewBinding(CupboardOpenDialog target, View source) {
        this.target = target;

        target.cupboardOpenNub = Utils.findRequiredViewAsType(source, R.id.cupboard_open_nub, "field 'cupboardOpenNub'", TextView.class);
        target.cupboardOpenSure = Utils.findRequiredViewAsType(source, R.id.cupboard_open_sure, "field 'cupboardOpenSure'", Button.class);
    }

    @Override
    public void unbind() {
        CupboardOpenDialog target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cupboardOpenNub = null;
        target.cupboardOpenSure = null;
    }
}
