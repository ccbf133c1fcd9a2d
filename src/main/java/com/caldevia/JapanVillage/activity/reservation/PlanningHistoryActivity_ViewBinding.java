/*
 * Connects a PlanningHistoryActivity to its layout, rooted by default at the window's decor view.
 * Each required id is resolved into the activity's fields, with the swipe container cast to the
 * app's VpSwipeRefreshLayout. ivLeft and tvNoDateRefresh send their clicks to onViewClicked(View).
 * unbind() nulls all eight fields and detaches both listeners; a second call throws
 * IllegalStateException.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;

/**
 * Binds PlanningHistoryActivity's views by id and routes their clicks to the @OnClick methods.
 * findRequiredView throws if an id is missing from the layout.
 */
public class PlanningHistoryActivity_ViewBinding implements Unbinder {
  private PlanningHistoryActivity target;

  private View viewIvLeft;

  /**
   * Retained so unbind() can remove this view's listener once target.tvNoDateRefresh is null.
   */
  private View viewTvNoDateRefresh;

  public PlanningHistoryActivity_ViewBinding(PlanningHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanningHistoryActivity_ViewBinding(final PlanningHistoryActivity target, View source) {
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The cast is to VpSwipeRefreshLayout, so a plain SwipeRefreshLayout under swipe_refresh would
    // make construction throw.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", VpSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tvNoDateRefresh shares onViewClicked(View) with ivLeft; the view passed in is what
    // distinguishes the two clicks.
    view = Utils.findRequiredView(source, R.id.tv_no_date_refresh, "field 'tvNoDateRefresh' and method 'onViewClicked'");
    target.tvNoDateRefresh = Utils.castView(view, R.id.tv_no_date_refresh, "field 'tvNoDateRefresh'", TextView.class);
    viewTvNoDateRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewLinear = Utils.findRequiredViewAsType(source, R.id.recyclerView_linear, "field 'recyclerViewLinear'", LinearLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlanningHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
    target.tvNoDateRefresh = null;
    target.recyclerViewLinear = null;
    target.rlNoData = null;

    // Listener removal uses the views kept in this binding, since the activity's fields are
    // already null by this point.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvNoDateRefresh.setOnClickListener(null);
    viewTvNoDateRefresh = null;
  }
}
