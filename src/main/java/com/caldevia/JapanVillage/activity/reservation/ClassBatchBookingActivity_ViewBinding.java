/*
 * Connects a ClassBatchBookingActivity to its layout; the one-argument constructor uses the
 * window's decor view as the root. Every id is looked up and assigned into the activity's fields,
 * and four views (ivLeft, cbbTitleLinear, cbbSubmit, cbbCheckAllLinear) forward clicks to
 * onViewClicked(View). Those four views are also kept here so unbind() can strip their listeners
 * after the activity's fields are nulled. unbind() is single-use; a second call throws
 * IllegalStateException.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

/**
 * Binds ClassBatchBookingActivity's views by id and routes their clicks to the @OnClick methods.
 * findRequiredView throws if an id is missing from the layout.
 */
public class ClassBatchBookingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null that unbind() leaves behind is how a
   * repeated call is detected.
   */
  private ClassBatchBookingActivity target;

  /**
   * This and the next three fields are untyped copies of the clickable views, needed because
   * unbind() nulls the activity's fields before it clears the listeners.
   */
  private View viewIvLeft;

  private View viewCbbTitleLinear;

  private View viewCbbSubmit;

  private View viewCbbCheckAllLinear;

  /**
   * Lookups run against the decor view at once, so the activity's content must already be set;
   * otherwise the required-view lookups throw.
   */
  public ClassBatchBookingActivity_ViewBinding(ClassBatchBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassBatchBookingActivity_ViewBinding(final ClassBatchBookingActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views go through findRequiredView and then castView, so a missing id and a wrong
    // widget type fail separately, each with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // All four listeners pass the clicked view to the same onViewClicked(View), so that method
    // must handle each of the four views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.cbb_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.noDataLinear = Utils.findRequiredViewAsType(source, R.id.no_data_linear, "field 'noDataLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cbb_title_linear, "field 'cbbTitleLinear' and method 'onViewClicked'");
    target.cbbTitleLinear = Utils.castView(view, R.id.cbb_title_linear, "field 'cbbTitleLinear'", LinearLayout.class);
    viewCbbTitleLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbbTitleText = Utils.findRequiredViewAsType(source, R.id.cbb_title_text, "field 'cbbTitleText'", TextView.class);
    // cbbLine is stored as a plain View, so no widget type is checked for it.
    target.cbbLine = Utils.findRequiredView(source, R.id.cbb_line, "field 'cbbLine'");
    target.cbbRemark = Utils.findRequiredViewAsType(source, R.id.cbb_remark, "field 'cbbRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cbb_submit, "field 'cbbSubmit' and method 'onViewClicked'");
    target.cbbSubmit = Utils.castView(view, R.id.cbb_submit, "field 'cbbSubmit'", TextView.class);
    viewCbbSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbb_check_all_linear, "field 'cbbCheckAllLinear' and method 'onViewClicked'");
    target.cbbCheckAllLinear = Utils.castView(view, R.id.cbb_check_all_linear, "field 'cbbCheckAllLinear'", LinearLayout.class);
    viewCbbCheckAllLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbbCheckAllImg = Utils.findRequiredViewAsType(source, R.id.cbb_check_all_img, "field 'cbbCheckAllImg'", ImageView.class);
    target.classDataRelative = Utils.findRequiredViewAsType(source, R.id.class_data_relative, "field 'classDataRelative'", RelativeLayout.class);
    // The recycler is looked up under the cbb_recyclerView id, so the layout must define that
    // exact id or construction throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cbb_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassBatchBookingActivity target = this.target;
    // The first call sets target to null, so a second call finds null and throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.swipeRefresh = null;
    target.noDataLinear = null;
    target.cbbTitleLinear = null;
    target.cbbTitleText = null;
    target.cbbLine = null;
    target.cbbRemark = null;
    target.cbbSubmit = null;
    target.cbbCheckAllLinear = null;
    target.cbbCheckAllImg = null;
    target.classDataRelative = null;
    target.recyclerView = null;

    // Removing each listener drops the view's hold on the anonymous listener, and with it the
    // listener's captured reference to the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewCbbTitleLinear.setOnClickListener(null);
    viewCbbTitleLinear = null;
    viewCbbSubmit.setOnClickListener(null);
    viewCbbSubmit = null;
    viewCbbCheckAllLinear.setOnClickListener(null);
    viewCbbCheckAllLinear = null;
  }
}
