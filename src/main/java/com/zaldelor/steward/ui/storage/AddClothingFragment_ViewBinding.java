/*
 * Wires the views of an inflated layout into an AddClothingFragment's fields and routes every
 * tappable row and button to the fragment's single onViewClicked handler, using the butterknife
 * library's Unbinder contract. The constructor looks up each required view in the source
 * hierarchy, casts it to the field's declared type, stores it on the fragment, and for clickable
 * views attaches a debouncing listener that forwards the clicked view. The same clickable views
 * are also kept in this object's own fields so unbind can detach their listeners. Binding must
 * happen after the layout exists, and unbind may run only once; a second call throws.
 */
package com.zaldelor.steward.ui.storage;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldelor.steward.R;
import com.zaldelor.steward.widget.StateButton;

/**
 * Holds the bound fragment until unbind; a null target is how the object records that bindings
 * were cleared.
 */
public class AddClothingFragment_ViewBinding implements Unbinder {
  private AddClothingFragment target;

  /**
   * These private view fields mirror each view that received a click listener, including the
   * project row, which has no matching fragment field, so unbind can still reach and clear it.
   */
  private View viewBackTv;

  private View viewRlClothing;

  private View viewRlService;

  private View viewRlAnnex;

  private View viewRlColors;

  private View viewRlFlaw;

  private View viewRlAfterWashingEffect;

  private View viewRlBrand;

  private View viewRlAdditionalService;

  private View viewConfirmBtn;

  private View viewRlProject;

  /**
   * Every lookup here is required: findRequiredView throws if the id is absent from source, and
   * castView or findRequiredViewAsType throws if the view is not the field's type. The quoted
   * description strings only appear in those error messages. Eleven views end up with listeners,
   * all calling the same onViewClicked, which receives the clicked view.
   */
  public AddClothingFragment_ViewBinding(final AddClothingFragment target, View source) {
    this.target = target;

    View view;
    // The local view variable is reused for each clickable view so the same reference can be cast
    // into the fragment field, saved for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    viewBackTv = view;
    // DebouncingOnClickListener suppresses a rapid second click that arrives before the first has
    // been handled, so a double tap on back or confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Label views that only display text are bound without listeners, so nothing needs to be kept
    // for them in this object.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProjectTag = Utils.findRequiredViewAsType(source, R.id.tv_project_tag, "field 'tvProjectTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clothing, "field 'rlClothing' and method 'onViewClicked'");
    target.rlClothing = Utils.castView(view, R.id.rl_clothing, "field 'rlClothing'", RelativeLayout.class);
    viewRlClothing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onViewClicked'");
    target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    viewRlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_annex, "field 'rlAnnex' and method 'onViewClicked'");
    target.rlAnnex = Utils.castView(view, R.id.rl_annex, "field 'rlAnnex'", RelativeLayout.class);
    viewRlAnnex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_colors, "field 'rlColors' and method 'onViewClicked'");
    target.rlColors = Utils.castView(view, R.id.rl_colors, "field 'rlColors'", RelativeLayout.class);
    viewRlColors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_flaw, "field 'rlFlaw' and method 'onViewClicked'");
    target.rlFlaw = Utils.castView(view, R.id.rl_flaw, "field 'rlFlaw'", RelativeLayout.class);
    viewRlFlaw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_after_washing_effect, "field 'rlAfterWashingEffect' and method 'onViewClicked'");
    target.rlAfterWashingEffect = Utils.castView(view, R.id.rl_after_washing_effect, "field 'rlAfterWashingEffect'", RelativeLayout.class);
    viewRlAfterWashingEffect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_brand, "field 'rlBrand' and method 'onViewClicked'");
    target.rlBrand = Utils.castView(view, R.id.rl_brand, "field 'rlBrand'", RelativeLayout.class);
    viewRlBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_additional_service, "field 'rlAdditionalService' and method 'onViewClicked'");
    target.rlAdditionalService = Utils.castView(view, R.id.rl_additional_service, "field 'rlAdditionalService'", RelativeLayout.class);
    viewRlAdditionalService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These tag and value text views for each clothing attribute row are display-only; only their
    // enclosing rows handle clicks.
    target.tvClothingTag = Utils.findRequiredViewAsType(source, R.id.tv_clothing_tag, "field 'tvClothingTag'", TextView.class);
    target.tvServiceTag = Utils.findRequiredViewAsType(source, R.id.tv_service_tag, "field 'tvServiceTag'", TextView.class);
    target.tvAnnexTag = Utils.findRequiredViewAsType(source, R.id.tv_annex_tag, "field 'tvAnnexTag'", TextView.class);
    target.tvColorsTag = Utils.findRequiredViewAsType(source, R.id.tv_colors_tag, "field 'tvColorsTag'", TextView.class);
    target.tvFlawTag = Utils.findRequiredViewAsType(source, R.id.tv_flaw_tag, "field 'tvFlawTag'", TextView.class);
    target.tvEffectTag = Utils.findRequiredViewAsType(source, R.id.tv_effect_tag, "field 'tvEffectTag'", TextView.class);
    target.tvBrandTag = Utils.findRequiredViewAsType(source, R.id.tv_brand_tag, "field 'tvBrandTag'", TextView.class);
    target.tvAdditionalServiceTag = Utils.findRequiredViewAsType(source, R.id.tv_additional_service_tag, "field 'tvAdditionalServiceTag'", TextView.class);
    target.tvClothing = Utils.findRequiredViewAsType(source, R.id.tv_clothing, "field 'tvClothing'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvAnnex = Utils.findRequiredViewAsType(source, R.id.tv_annex, "field 'tvAnnex'", TextView.class);
    target.tvColors = Utils.findRequiredViewAsType(source, R.id.tv_colors, "field 'tvColors'", TextView.class);
    target.tvFlaw = Utils.findRequiredViewAsType(source, R.id.tv_flaw, "field 'tvFlaw'", TextView.class);
    target.tvAfterWashingEffect = Utils.findRequiredViewAsType(source, R.id.tv_after_washing_effect, "field 'tvAfterWashingEffect'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvAdditionalService = Utils.findRequiredViewAsType(source, R.id.tv_additional_service, "field 'tvAdditionalService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    // The confirm button is cast to the app's StateButton rather than a plain TextView, so the
    // fragment field must be declared with that type or the cast fails at bind time.
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", StateButton.class);
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The project row is looked up only for its click handler; no fragment field receives it,
    // which is why its description names just the method.
    view = Utils.findRequiredView(source, R.id.rl_project, "method 'onViewClicked'");
    viewRlProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target into a local before nulling the field lets the rest of the method clear
    // the fragment's references while this object already reports itself as cleared.
    AddClothingFragment target = this.target;
    // Guards against a double unbind; without it the later setOnClickListener calls would hit
    // views whose references were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each fragment field drops its reference to the view hierarchy, so a fragment that
    // outlives its view does not keep the old views alive.
    target.backTv = null;
    target.title = null;
    target.tvProjectTag = null;
    target.rlClothing = null;
    target.rlService = null;
    target.rlAnnex = null;
    target.rlColors = null;
    target.rlFlaw = null;
    target.rlAfterWashingEffect = null;
    target.rlBrand = null;
    target.rlAdditionalService = null;
    target.tvClothingTag = null;
    target.tvServiceTag = null;
    target.tvAnnexTag = null;
    target.tvColorsTag = null;
    target.tvFlawTag = null;
    target.tvEffectTag = null;
    target.tvBrandTag = null;
    target.tvAdditionalServiceTag = null;
    target.tvClothing = null;
    target.tvService = null;
    target.tvAnnex = null;
    target.tvColors = null;
    target.tvFlaw = null;
    target.tvAfterWashingEffect = null;
    target.tvBrand = null;
    target.tvAdditionalService = null;
    target.confirmBtn = null;

    // Listeners are detached before the saved references are dropped so the views no longer hold
    // listeners that call back into the fragment after unbinding.
    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
    viewRlClothing.setOnClickListener(null);
    viewRlClothing = null;
    viewRlService.setOnClickListener(null);
    viewRlService = null;
    viewRlAnnex.setOnClickListener(null);
    viewRlAnnex = null;
    viewRlColors.setOnClickListener(null);
    viewRlColors = null;
    viewRlFlaw.setOnClickListener(null);
    viewRlFlaw = null;
    viewRlAfterWashingEffect.setOnClickListener(null);
    viewRlAfterWashingEffect = null;
    viewRlBrand.setOnClickListener(null);
    viewRlBrand = null;
    viewRlAdditionalService.setOnClickListener(null);
    viewRlAdditionalService = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
    // The project row is cleared here too even though the fragment never stored it, since only
    // this object holds its reference.
    viewRlProject.setOnClickListener(null);
    viewRlProject = null;
  }
}
