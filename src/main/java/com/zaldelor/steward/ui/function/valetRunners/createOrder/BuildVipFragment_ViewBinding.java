/*
 * Connects the membership form to its fragment in two ways. The phone, card number and name fields
 * report every text change to onFormTextChanged, and the card level, district, detail district,
 * birthday, save and back views report taps to onViewClicked. It also stores the labels, two radio
 * buttons and the title views in the fragment. Each watcher is kept in a field of this binding,
 * because removing it later needs the very instance that was added. unbind nulls the fragment's
 * fields first, then removes the three watchers and six click listeners.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

/**
 * Binds the BuildVipFragment views, routes their clicks to onViewClicked and text changes in the
 * phone, name and card number fields to onFormTextChanged.
 */
public class BuildVipFragment_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, and a null value is how a second unbind is detected.
   */
  private BuildVipFragment target;

  private View phoneView;

  /**
   * Must stay the same object that was added, since removeTextChangedListener matches by instance,
   * and a fresh watcher would leave this one attached.
   */
  private TextWatcher phoneViewTextWatcher;

  private View cardNumberView;

  private TextWatcher cardNumberViewTextWatcher;

  private View nameView;

  private TextWatcher nameViewTextWatcher;

  private View cardLevelView;

  private View districtView;

  private View detailDistrictView;

  private View birthdayView;

  private View saveBtnView;

  private View backBtnView;

  public BuildVipFragment_ViewBinding(final BuildVipFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onFormTextChanged'");
    // The phone view is cast to TextView, not EditText, so any TextView subclass at R.id.phone is
    // accepted, and the watcher below relies only on TextView.
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    phoneView = view;
    phoneViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // No text or field is passed, so the fragment must read phone, cardNumber and name itself
        // to decide what changed.
        target.onFormTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneViewTextWatcher);
    target.leftPhone = Utils.findRequiredViewAsType(source, R.id.left_phone, "field 'leftPhone'", TextView.class);
    target.leftCardNumber = Utils.findRequiredViewAsType(source, R.id.left_cardNumber, "field 'leftCardNumber'", TextView.class);
    // Wired the same way as the phone field, so card number edits reach the same onFormTextChanged
    // call with no sign of which field changed.
    view = Utils.findRequiredView(source, R.id.cardNumber, "field 'cardNumber' and method 'onFormTextChanged'");
    target.cardNumber = Utils.castView(view, R.id.cardNumber, "field 'cardNumber'", EditText.class);
    cardNumberView = view;
    cardNumberViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFormTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(cardNumberViewTextWatcher);
    target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
    // This is the third watcher, so name, phone and card number edits all end in one handler.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onFormTextChanged'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", EditText.class);
    nameView = view;
    nameViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFormTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nameViewTextWatcher);
    // boy and gail are only stored with no listener, so the fragment has to read which one is
    // checked itself.
    target.boy = Utils.findRequiredViewAsType(source, R.id.boy, "field 'boy'", RadioButton.class);
    target.gail = Utils.findRequiredViewAsType(source, R.id.gail, "field 'gail'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.card_level, "field 'cardLevel' and method 'onViewClicked'");
    target.cardLevel = Utils.castView(view, R.id.card_level, "field 'cardLevel'", TextView.class);
    cardLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.district, "field 'district' and method 'onViewClicked'");
    target.district = Utils.castView(view, R.id.district, "field 'district'", TextView.class);
    districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // detailDistrict is bound as a TextView that takes taps, while detailDistrictHao below is an
    // EditText with no listener.
    view = Utils.findRequiredView(source, R.id.detail_district, "field 'detailDistrict' and method 'onViewClicked'");
    target.detailDistrict = Utils.castView(view, R.id.detail_district, "field 'detailDistrict'", TextView.class);
    detailDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailDistrictHao = Utils.findRequiredViewAsType(source, R.id.detail_district_hao, "field 'detailDistrictHao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onViewClicked'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
    birthdayView = view;
    // Birthday gets a click listener only, so its text changes never reach onFormTextChanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BuildVipFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.leftPhone = null;
    target.leftCardNumber = null;
    target.cardNumber = null;
    target.leftName = null;
    target.name = null;
    target.boy = null;
    target.gail = null;
    target.cardLevel = null;
    target.district = null;
    target.detailDistrict = null;
    target.detailDistrictHao = null;
    target.birthday = null;
    target.saveBtn = null;
    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;

    ((TextView) phoneView).removeTextChangedListener(phoneViewTextWatcher);
    phoneViewTextWatcher = null;
    phoneView = null;
    ((TextView) cardNumberView).removeTextChangedListener(cardNumberViewTextWatcher);
    cardNumberViewTextWatcher = null;
    cardNumberView = null;
    ((TextView) nameView).removeTextChangedListener(nameViewTextWatcher);
    nameViewTextWatcher = null;
    nameView = null;
    // Click listeners are cleared by setting null, unlike watchers, because a view has one click
    // listener but may hold many watchers.
    cardLevelView.setOnClickListener(null);
    cardLevelView = null;
    districtView.setOnClickListener(null);
    districtView = null;
    detailDistrictView.setOnClickListener(null);
    detailDistrictView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
