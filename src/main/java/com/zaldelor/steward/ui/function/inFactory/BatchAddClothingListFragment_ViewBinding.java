/*
 * Binds the three views the batch add list fragment reads and sends taps on its scan and confirm
 * views to the fragment's single onViewClicked, which tells them apart by id. unbind undoes this
 * once: it clears the fields, removes both listeners and throws on a second call.
 */
package com.zaldelor.steward.ui.function.inFactory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class BatchAddClothingListFragment_ViewBinding implements Unbinder {
    private BatchAddClothingListFragment target;

    /**
     * Both clickable views are kept here only so unbind can remove their listeners; the fragment
     * holds no fields for them.
     */
    private View saomaAddView;
    private View closeDialogView;

    public BatchAddClothingListFragment_ViewBinding(final BatchAddClothingListFragment target, View source) {
        this.target = target;

        View view;
        target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
        // The empty view is looked up without a type check because the fragment only toggles its
        // visibility.
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.saoma_add, "method 'onViewClicked'");
        saomaAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close_dialog, "method 'onViewClicked'");
        closeDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BatchAddClothingListFragment target = this.target;
        // Nulling target first makes a repeated unbind fail here rather than reach the
        // already-cleared listener references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lrecyclerView = null;
        target.mEmptyView = null;
        target.tvDialogTitle = null;

        saomaAddView.setOnClickListener(null);
        saomaAddView = null;
        closeDialogView.setOnClickListener(null);
        closeDialogView = null;
    }
}
