/*
 * Connects a PlanningActivity to its layout, by default through the window's decor view. Required
 * ids are resolved into the activity's fields, and three views (ivLeft, planningBtn and tvRight)
 * forward clicks to onViewClicked(View). unbind() nulls every field and clears those three
 * listeners; it may run only once and throws on a second call.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

/**
 * Binds PlanningActivity's views by id and routes their clicks to the @OnClick methods.
 * findRequiredView throws if an id is missing from the layout.
 */
public class PlanningActivity_ViewBinding implements Unbinder {
  private PlanningActivity target;

  /**
   * This field and the next two mirror the clickable views, so their listeners can still be
   * cleared after the activity's fields are nulled.
   */
  private View viewIvLeft;

  private View viewPlanningBtn;

  private View viewTvRight;

  public PlanningActivity_ViewBinding(PlanningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanningActivity_ViewBinding(final PlanningActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // planningContent is bound without a listener; the type check fails construction if the view
    // under planning_content is not an EditText.
    target.planningContent = Utils.findRequiredViewAsType(source, R.id.planning_content, "field 'planningContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.planning_btn, "field 'planningBtn' and method 'onViewClicked'");
    target.planningBtn = Utils.castView(view, R.id.planning_btn, "field 'planningBtn'", TextView.class);
    viewPlanningBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Here tvRight is both a field and a click source, so onViewClicked(View) receives clicks from
    // three distinct views and must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanningActivity target = this.target;
    // Throws if unbind already ran, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.planningContent = null;
    target.planningBtn = null;
    target.tvTitle = null;
    target.tvRight = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewPlanningBtn.setOnClickListener(null);
    viewPlanningBtn = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
