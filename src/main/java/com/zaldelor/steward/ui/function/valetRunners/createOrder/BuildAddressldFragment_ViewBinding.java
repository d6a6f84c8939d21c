/*
 * Wires the new-address form by storing the back button, the name, phone and two address text
 * fields and the save button in the fragment. It also routes taps on back, save, the district
 * text, the districtRight view and one more view looked up by a raw number to the shared
 * onViewClicked. Two of the clickable views get no fragment field, so this binding is their only
 * holder. unbind nulls the fragment's fields and then detaches all five listeners.
 */
package com.zaldelor.steward.ui.function.valetRunners.createOrder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;

/**
 * Binds the BuildAddressldFragment views and routes their clicks to onViewClicked.
 */
public class BuildAddressldFragment_ViewBinding implements Unbinder {
  private BuildAddressldFragment target;

  private View backBtnView;

  private View saveBtnView;

  private View districtView;

  private View districtRightView;

  /**
   * Found by the numeric id in its name rather than through an R.id constant, and kept only so
   * unbind can detach its listener.
   */
  private View view2131296550;

  public BuildAddressldFragment_ViewBinding(final BuildAddressldFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    // The fragment field is phoneEdit while the layout id is phone, and the description string
    // uses the field name, so an error points to the fragment side.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEdit'", EditText.class);
    target.detailDistrict = Utils.findRequiredViewAsType(source, R.id.detail_district, "field 'detailDistrict'", EditText.class);
    target.detailDistrictHao = Utils.findRequiredViewAsType(source, R.id.detail_district_hao, "field 'detailDistrictHao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.district, "field 'district' and method 'onViewClicked'");
    target.district = Utils.castView(view, R.id.district, "field 'district'", TextView.class);
    districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here and the fragment has no field for this view, so its id can
    // only be compared inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.districtRight, "method 'onViewClicked'");
    districtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every clickable view in this form, including this one, calls the same handler, so
    // onViewClicked has to branch on the id of the clicked view.
    view = Utils.findRequiredView(source, 2131296550, "method 'onViewClicked'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuildAddressldFragment target = this.target;
    // unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.titleLayout = null;
    target.name = null;
    target.phoneEdit = null;
    target.detailDistrict = null;
    target.detailDistrictHao = null;
    target.saveBtn = null;
    target.title = null;
    target.district = null;

    // Listeners are removed through the binding's own view fields, because the matching fragment
    // fields were set to null just above.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    districtView.setOnClickListener(null);
    districtView = null;
    districtRightView.setOnClickListener(null);
    districtRightView = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
