/*
 * Connects CupboardBackSearchActivity to its layout: it looks up the toolbar and the code input
 * into the activity's fields and routes clicks on the scan and confirm buttons to onViewClicked.
 * It keeps the two button views so that unbind can detach their listeners, and unbind may run only
 * once per binding.
 */
package com.zaldelor.steward.ui.takeSend.cupboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;

public class CupboardBackSearchActivity_ViewBinding implements Unbinder {
    private CupboardBackSearchActivity target;

    /**
     * Held only so unbind can remove the click listeners. The activity never sees these
     * references.
     */
    private View scanningBtnView;
    private View confirmBtnView;

    public CupboardBackSearchActivity_ViewBinding(CupboardBackSearchActivity target) {
        // Binding against the window's decor view means any view in the activity's content can be
        // found by id.
        this(target, target.getWindow().getDecorView());
    }

    public CupboardBackSearchActivity_ViewBinding(final CupboardBackSearchActivity target, View source) {
        this.target = target;

        // This throws if the id is missing from the layout or has the wrong view type, so a layout
        // change that drops these ids fails at bind time instead of later.
        target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
        target.etCodeInput = Utils.findRequiredViewAsType(source, R.id.et_code_input, "field 'etCodeInput'", ClearEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.scanning_btn, "method 'onViewClicked'");
        scanningBtnView = view;
        // ButterKnife's debouncing listener drops a second tap that arrives before it re-enables
        // clicks, so a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The target is nulled before anything is cleared, so a second call hits the check and throws
     * instead of clearing twice.
     */
    @Override
    public void unbind() {
        CupboardBackSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTitleBar = null;
        target.etCodeInput = null;

        scanningBtnView.setOnClickListener(null);
        scanningBtnView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }

}
