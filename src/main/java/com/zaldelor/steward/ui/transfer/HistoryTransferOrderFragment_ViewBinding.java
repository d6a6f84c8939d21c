/*
 * Binds the order list and the empty view from the fragment's inflated layout. It adds no click
 * listeners, so unbind only nulls those two fields on the fragment and throws if it is called a
 * second time.
 */
package com.zaldelor.steward.ui.transfer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class HistoryTransferOrderFragment_ViewBinding implements Unbinder {
    private HistoryTransferOrderFragment target;

    public HistoryTransferOrderFragment_ViewBinding(HistoryTransferOrderFragment target, View source) {
        this.target = target;

        target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.history_order_lrecycler, "field 'lrecyclerView'", MyLRecyclerView.class);
        // The empty view is declared as a plain View, so no cast is applied.
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        HistoryTransferOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lrecyclerView = null;
        target.mEmptyView = null;
    }
}
