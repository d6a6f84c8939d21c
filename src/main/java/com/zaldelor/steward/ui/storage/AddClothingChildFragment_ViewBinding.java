/*
 * Binds AddClothingChildFragment's views. Eleven views (two MyLRecyclerViews, a RecyclerView, two
 * EditTexts, layouts, images and noData) are cast and assigned to the fragment, and thirty further
 * views get only a debounced click listener. Those thirty are never stored in the fragment. Each
 * is looked up by a numeric id and kept in a binding field named after that id, solely so unbind
 * can detach its listener. Every listener forwards the clicked view to the single onViewClicked
 * method. The eleven fragment fields are usable from construction until unbind, which may run
 * once.
 */
package com.zaldelor.steward.ui.storage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.MyLRecyclerView;

/**
 * Binds the AddClothingChildFragment views and routes their clicks to onViewClicked.
 */
public class AddClothingChildFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind's null check relies on this.
   */
  private AddClothingChildFragment target;

  /**
   * This field and the twenty-nine after it each hold one click-only view. The number in each name
   * is the id passed to findRequiredView for that view, so the field and its lookup must change
   * together.
   */
  private View view2131296326;

  private View view2131297107;

  private View view2131296328;

  private View view2131296261;

  private View view2131296272;

  private View view2131296281;

  private View view2131296282;

  private View view2131296283;

  private View view2131296284;

  private View view2131296285;

  private View view2131296286;

  private View view2131296287;

  private View view2131296262;

  private View view2131296263;

  private View view2131296264;

  private View view2131296265;

  private View view2131296266;

  private View view2131296267;

  private View view2131296268;

  private View view2131296269;

  private View view2131296270;

  private View view2131296271;

  private View view2131296273;

  private View view2131296274;

  private View view2131296275;

  private View view2131296276;

  private View view2131296277;

  private View view2131296278;

  private View view2131296279;

  private View view2131296280;

  /**
   * source must be the root that contains all forty-one ids. A missing one throws
   * IllegalStateException from Utils and leaves the earlier assignments to target in place.
   */
  public AddClothingChildFragment_ViewBinding(final AddClothingChildFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup. The eleven fields below are assigned directly and never
    // pass through it.
    View view;
    // The first eleven lookups cast as well as find. Each class passed here must match the
    // fragment field's declared type and the view the layout holds under that id.
    target.allRecycler = Utils.findRequiredViewAsType(source, R.id.all_recycler, "field 'allRecycler'", MyLRecyclerView.class);
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", LinearLayout.class);
    target.addEdit = Utils.findRequiredViewAsType(source, R.id.add_edit, "field 'addEdit'", EditText.class);
    target.seachEdit = Utils.findRequiredViewAsType(source, R.id.seach_edit, "field 'seachEdit'", EditText.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.add_image, "field 'addImage'", ImageView.class);
    target.seachLayout = Utils.findRequiredViewAsType(source, R.id.seach_layout, "field 'seachLayout'", FrameLayout.class);
    // removeRecycler is checked against RecyclerView, while allRecycler and seachRecycler are
    // checked against MyLRecyclerView. Each cast uses its own class.
    target.removeRecycler = Utils.findRequiredViewAsType(source, R.id.remove_recycler, "field 'removeRecycler'", RecyclerView.class);
    target.seachRecycler = Utils.findRequiredViewAsType(source, R.id.seach_recycler, "field 'seachRecycler'", MyLRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.seachImage = Utils.findRequiredViewAsType(source, R.id.seach_image, "field 'seachImage'", ImageView.class);
    // From here on, each view is looked up by a numeric id. No cast is done because the view is
    // used only for its listener.
    view = Utils.findRequiredView(source, 2131296326, "method 'onViewClicked'");
    // Stored before the listener is attached, so unbind can later reach exactly the view that
    // holds it.
    view2131296326 = view;
    // Each anonymous listener captures target. Clicks that arrive after unbind cannot reach it,
    // because unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297107, "method 'onViewClicked'");
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296328, "method 'onViewClicked'");
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in the order listed. If several ids are absent from the layout, only the first
    // one raises an exception.
    view = Utils.findRequiredView(source, 2131296261, "method 'onViewClicked'");
    view2131296261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All thirty lookups share the description "method 'onViewClicked'". The description alone
    // therefore does not identify which of the thirty views was missing.
    view = Utils.findRequiredView(source, 2131296272, "method 'onViewClicked'");
    view2131296272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reusing the local view variable works because each block copies it into its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, 2131296281, "method 'onViewClicked'");
    view2131296281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296282, "method 'onViewClicked'");
    view2131296282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296283, "method 'onViewClicked'");
    view2131296283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296284, "method 'onViewClicked'");
    view2131296284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296285, "method 'onViewClicked'");
    view2131296285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296286, "method 'onViewClicked'");
    view2131296286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296287, "method 'onViewClicked'");
    view2131296287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Blocks are not in numeric id order. Nothing depends on that ordering, because each block is
    // independent.
    view = Utils.findRequiredView(source, 2131296262, "method 'onViewClicked'");
    view2131296262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296263, "method 'onViewClicked'");
    view2131296263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // DebouncingOnClickListener keeps its enabled flag in a static field. A tap on one of these
    // views therefore also suppresses clicks on the others until the re-enable runs.
    view = Utils.findRequiredView(source, 2131296264, "method 'onViewClicked'");
    view2131296264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296265, "method 'onViewClicked'");
    view2131296265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296266, "method 'onViewClicked'");
    view2131296266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296267, "method 'onViewClicked'");
    view2131296267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296268, "method 'onViewClicked'");
    view2131296268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these blocks differs only in its id and field. Adding a clickable view means a new
    // field, a new block here and a matching pair in unbind.
    view = Utils.findRequiredView(source, 2131296269, "method 'onViewClicked'");
    view2131296269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296270, "method 'onViewClicked'");
    view2131296270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296271, "method 'onViewClicked'");
    view2131296271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // 2131296272 was bound near the start, which is why this run jumps from 2131296271 to
    // 2131296273. Every id appears once, so no view gets two listeners.
    view = Utils.findRequiredView(source, 2131296273, "method 'onViewClicked'");
    view2131296273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296274, "method 'onViewClicked'");
    view2131296274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296275, "method 'onViewClicked'");
    view2131296275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296276, "method 'onViewClicked'");
    view2131296276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296277, "method 'onViewClicked'");
    view2131296277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296278, "method 'onViewClicked'");
    view2131296278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296279, "method 'onViewClicked'");
    view2131296279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last listener attached. When the constructor returns, all thirty clickable views
    // and all eleven fields are in place.
    view = Utils.findRequiredView(source, 2131296280, "method 'onViewClicked'");
    view2131296280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the fields can still be cleared after this.target is set to
    // null.
    AddClothingChildFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven fields assigned in the constructor are cleared. The thirty click-only views
    // were never put in the fragment, so there is nothing of theirs to null there.
    target.allRecycler = null;
    target.keyboardLayout = null;
    target.addEdit = null;
    target.seachEdit = null;
    target.addLayout = null;
    target.addImage = null;
    target.seachLayout = null;
    target.removeRecycler = null;
    target.seachRecycler = null;
    target.noData = null;
    target.seachImage = null;

    // Each setOnClickListener(null) removes the listener that captured target. The binding field
    // is then nulled, so this object stops referencing the view.
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296261.setOnClickListener(null);
    view2131296261 = null;
    view2131296272.setOnClickListener(null);
    view2131296272 = null;
    view2131296281.setOnClickListener(null);
    view2131296281 = null;
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
    view2131296283.setOnClickListener(null);
    view2131296283 = null;
    view2131296284.setOnClickListener(null);
    view2131296284 = null;
    view2131296285.setOnClickListener(null);
    view2131296285 = null;
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
    view2131296287.setOnClickListener(null);
    view2131296287 = null;
    // Removal follows the order of attachment, though the order is not required. Every one of the
    // thirty fields must be handled, or that view keeps calling onViewClicked on a fragment whose
    // fields are null.
    view2131296262.setOnClickListener(null);
    view2131296262 = null;
    view2131296263.setOnClickListener(null);
    view2131296263 = null;
    view2131296264.setOnClickListener(null);
    view2131296264 = null;
    view2131296265.setOnClickListener(null);
    view2131296265 = null;
    view2131296266.setOnClickListener(null);
    view2131296266 = null;
    view2131296267.setOnClickListener(null);
    view2131296267 = null;
    view2131296268.setOnClickListener(null);
    view2131296268 = null;
    view2131296269.setOnClickListener(null);
    view2131296269 = null;
    view2131296270.setOnClickListener(null);
    view2131296270 = null;
    view2131296271.setOnClickListener(null);
    view2131296271 = null;
    // If any of these fields were null here, the call would throw NullPointerException and leave
    // the remaining listeners attached. The constructor sets all thirty, so each is non-null on
    // the first unbind.
    view2131296273.setOnClickListener(null);
    view2131296273 = null;
    view2131296274.setOnClickListener(null);
    view2131296274 = null;
    view2131296275.setOnClickListener(null);
    view2131296275 = null;
    view2131296276.setOnClickListener(null);
    view2131296276 = null;
    view2131296277.setOnClickListener(null);
    view2131296277 = null;
    view2131296278.setOnClickListener(null);
    view2131296278 = null;
    view2131296279.setOnClickListener(null);
    view2131296279 = null;
    // After the last pair, the binding holds neither the target nor any view, and a repeated
    // unbind stops at the null check above.
    view2131296280.setOnClickListener(null);
    view2131296280 = null;
  }
}
