/*
 * Binds the fragment's four view fields to views in the inflated layout by id, and sends clicks on
 * the scan button to onViewClicked through a debouncing listener. unbind clears those fields and
 * the listener, and calling it a second time throws.
 */
package com.zaldelor.steward.ui.function.clothingManage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;
import com.zaldelor.steward.widget.FGToolbar;
import com.zaldelor.steward.widget.MyLRecyclerView;

public class ClothingManageListFragment_ViewBinding implements Unbinder {
    private ClothingManageListFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View includeSearchScanView;

    public ClothingManageListFragment_ViewBinding(ClothingManageListFragment target, View source) {
        this.target = target;

        target.viewTitleBar = Utils.findRequiredViewAsType(source, R.id.viewTitleBar, "field 'viewTitleBar'", FGToolbar.class);
        target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        target.searchInput = Utils.findRequiredViewAsType(source, R.id.include_search_input, "field 'searchInput'", ClearEditText.class);
        View view = Utils.findRequiredView(source, R.id.include_search_scan, "method 'onViewClicked'");
        includeSearchScanView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the first one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ClothingManageListFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewTitleBar = null;
        target.lrecyclerView = null;
        target.mEmptyView = null;
        target.searchInput = null;

        includeSearchScanView.setOnClickListener(null);
        includeSearchScanView = null;
    }
}
