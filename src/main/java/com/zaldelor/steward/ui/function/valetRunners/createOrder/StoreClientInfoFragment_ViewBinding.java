/*
 * Binds StoreClientInfoFragment to its client info layout. Twenty-two view fields cover the
 * avatar, name, card, points, coupon count, balance, phone, address, birthday, age, sex and three
 * tag texts. Ten click targets all route to one onViewClicked. Five of those clicked views
 * (recharge, user group, create order, birthday, sex) are also fields. The other five (back, store
 * address, dai_create_order, create_kuaisu_order and one looked up by numeric id) are held only
 * here as listener holders. unbind clears the fields first, then each of the ten listeners.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.ShapedImageView;
import com.zaldelor.steward.widget.StateButton;

/**
 * Binds the StoreClientInfoFragment views and routes their clicks to onViewClicked.
 */
public class StoreClientInfoFragment_ViewBinding implements Unbinder {
  private StoreClientInfoFragment target;

  /**
   * Each of these ten View fields mirrors one click listener set in the constructor and exists so
   * unbind can set that listener back to null.
   */
  private View rechargeBtnView;

  private View userGroupNameView;

  private View createOrderBtnView;

  private View birthdayView;

  private View sexView;

  private View backBtnView;

  private View storeAddressView;

  private View daiCreateOrderBtnView;

  private View createKuaisuOrderBtnView;

  /**
   * Named after the numeric id it is looked up by, since that id is written as a literal rather
   * than an R.id constant.
   */
  private View view2131296869;

  public StoreClientInfoFragment_ViewBinding(final StoreClientInfoFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: if the layout lacks any of these ids, or a view has a different
    // class than requested, the constructor throws and the fragment's fields are left partly
    // filled.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.headimgPath = Utils.findRequiredViewAsType(source, R.id.headimgPath, "field 'headimgPath'", ShapedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.couponCnt = Utils.findRequiredViewAsType(source, R.id.couponCnt, "field 'couponCnt'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // rechargeBtn is cast to StateButton from the app's widget package, so the view in the layout
    // must be that class or a subclass.
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onViewClicked'");
    target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", StateButton.class);
    rechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_group_name, "field 'userGroupName' and method 'onViewClicked'");
    target.userGroupName = Utils.castView(view, R.id.user_group_name, "field 'userGroupName'", TextView.class);
    userGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cardDiscountName, verifyPhone and isBinding are display-only: no listener, so they have no
    // entry among the View fields.
    target.cardDiscountName = Utils.findRequiredViewAsType(source, R.id.cardDiscountName, "field 'cardDiscountName'", TextView.class);
    target.verifyPhone = Utils.findRequiredViewAsType(source, R.id.verifyPhone, "field 'verifyPhone'", ImageView.class);
    target.isBinding = Utils.findRequiredViewAsType(source, R.id.isBinding, "field 'isBinding'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.create_order_btn, "field 'createOrderBtn' and method 'onViewClicked'");
    target.createOrderBtn = Utils.castView(view, R.id.create_order_btn, "field 'createOrderBtn'", Button.class);
    createOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // birthday and, below, sex are TextViews that also take clicks, so both a fragment field and a
    // listener holder are kept for each.
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onViewClicked'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.userInfoPart6Tag1 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag1, "field 'userInfoPart6Tag1'", TextView.class);
    target.userInfoPart6Tag2 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag2, "field 'userInfoPart6Tag2'", TextView.class);
    target.userInfoPart6Tag3 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag3, "field 'userInfoPart6Tag3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex, "field 'sex' and method 'onViewClicked'");
    target.sex = Utils.castView(view, R.id.sex, "field 'sex'", TextView.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_btn is not stored in the fragment; only this binding holds it, for its listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_address, "method 'onViewClicked'");
    storeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dai_create_order_btn, create_kuaisu_order_btn and store_address are clicked but not stored,
    // so create_order_btn is the only order button the fragment can reach as a field.
    view = Utils.findRequiredView(source, R.id.dai_create_order_btn, "method 'onViewClicked'");
    daiCreateOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_kuaisu_order_btn, "method 'onViewClicked'");
    createKuaisuOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by the literal id 2131296869, with no field in the fragment, so view2131296869 is its
    // only handle for unbind.
    view = Utils.findRequiredView(source, 2131296869, "method 'onViewClicked'");
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreClientInfoFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Twenty-two fields are nulled, matching each assignment in the constructor; a field added
    // there needs a line here too.
    target.title = null;
    target.headimgPath = null;
    target.name = null;
    target.cardName = null;
    target.point = null;
    target.couponCnt = null;
    target.balance = null;
    target.cardNo = null;
    target.phone = null;
    target.address = null;
    target.rechargeBtn = null;
    target.userGroupName = null;
    target.cardDiscountName = null;
    target.verifyPhone = null;
    target.isBinding = null;
    target.createOrderBtn = null;
    target.birthday = null;
    target.age = null;
    target.userInfoPart6Tag1 = null;
    target.userInfoPart6Tag2 = null;
    target.userInfoPart6Tag3 = null;
    target.sex = null;

    // Listeners are removed in the order they were set, and each View field is nulled right after
    // so the binding keeps no view.
    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
    userGroupNameView.setOnClickListener(null);
    userGroupNameView = null;
    createOrderBtnView.setOnClickListener(null);
    createOrderBtnView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    storeAddressView.setOnClickListener(null);
    storeAddressView = null;
    daiCreateOrderBtnView.setOnClickListener(null);
    daiCreateOrderBtnView = null;
    createKuaisuOrderBtnView.setOnClickListener(null);
    createKuaisuOrderBtnView = null;
    // The last of the ten listener holders; after this the binding references neither the fragment
    // nor its views.
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
  }
}
