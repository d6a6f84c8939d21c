/*
 * Connects SeachGuestFragment to its inflated layout. The constructor looks up each required view
 * under source, stores the typed ones in the fragment's fields, and attaches listeners. Clicks go
 * to onViewClicked and tab check changes go to OnCheckedChanged. The clicked views (back_btn,
 * search_btn, sb_search) and the two tabs are kept in private fields so unbind can detach their
 * listeners. unbind undoes the work once, clearing the fragment's fields first and then the
 * listeners.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.hoang8f.android.segmented.SegmentedGroup;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ClearEditText;

/**
 * Binds the SeachGuestFragment views and routes their clicks and check changes.
 */
public class SeachGuestFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value marks the binding as
   * already cleared.
   */
  private SeachGuestFragment target;

  private View backBtnView;

  private View tabOneView;

  private View tabTwoView;

  private View searchBtnView;

  /**
   * Kept only for unbinding: sb_search has no field in the fragment, so this is the one reference
   * through which its click listener can be removed.
   */
  private View sbSearchView;

  public SeachGuestFragment_ViewBinding(final SeachGuestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in that error; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'segmentedGroup'", SegmentedGroup.class);
    // Both tabs share one handler. When SegmentedGroup moves the check from one tab to the other,
    // a call comes for each button, once with p1 false and once with p1 true, so OnCheckedChanged
    // has to read p1 as well as p0.
    view = Utils.findRequiredView(source, R.id.tab_one, "field 'tabOne' and method 'OnCheckedChanged'");
    target.tabOne = Utils.castView(view, R.id.tab_one, "field 'tabOne'", RadioButton.class);
    tabOneView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_two, "field 'tabTwo' and method 'OnCheckedChanged'");
    target.tabTwo = Utils.castView(view, R.id.tab_two, "field 'tabTwo'", RadioButton.class);
    tabTwoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", Button.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_search, "method 'onViewClicked'");
    sbSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeachGuestFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are removed; after this the fragment holds no view from
    // this layout.
    target.backBtn = null;
    target.segmentedGroup = null;
    target.tabOne = null;
    target.tabTwo = null;
    target.editText = null;
    target.searchBtn = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    ((CompoundButton) tabOneView).setOnCheckedChangeListener(null);
    tabOneView = null;
    ((CompoundButton) tabTwoView).setOnCheckedChangeListener(null);
    tabTwoView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    sbSearchView.setOnClickListener(null);
    sbSearchView = null;
  }
}
