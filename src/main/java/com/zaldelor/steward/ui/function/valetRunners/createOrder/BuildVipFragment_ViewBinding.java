package com.zaldelor.steward.ui.function.valetRunners.createOrder;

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
 * Binds the BuildVipFragment views and routes their clicks to onViewClicked.
 */
public class BuildVipFragment_ViewBinding implements Unbinder {
  private BuildVipFragment target;

  private View cardLevelView;

  private View districtView;

  private View detailDistrictView;

  private View birthdayView;

  private View saveBtnView;

  private View backBtnView;

  public BuildVipFragment_ViewBinding(final BuildVipFragment target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.leftPhone = Utils.findRequiredViewAsType(source, R.id.left_phone, "field 'leftPhone'", TextView.class);
    target.leftCardNumber = Utils.findRequiredViewAsType(source, R.id.left_cardNumber, "field 'leftCardNumber'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", EditText.class);
    target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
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
