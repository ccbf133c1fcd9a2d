/*
 * Binds the four annotated view fields of OrderHistoryDetailActivity and clears them again. The
 * one-argument constructor searches from the window's decor view. The two-argument one looks up
 * each view by id and casts it, and Utils.findRequiredViewAsType fails if a view is missing or has
 * the wrong type. unbind nulls the same four fields.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

public class OrderHistoryDetailActivity_ViewBinding implements Unbinder {
  private OrderHistoryDetailActivity target;

  public OrderHistoryDetailActivity_ViewBinding(OrderHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderHistoryDetailActivity_ViewBinding(OrderHistoryDetailActivity target, View source) {
    this.target = target;

    target.aohdRecyclerView = Utils.findRequiredViewAsType(source, R.id.aohd_recyclerView, "field 'aohdRecyclerView'", RecyclerView.class);
    target.aohdSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.aohd_swipe_refresh, "field 'aohdSwipeRefresh'", SwipeRefreshLayout.class);
    target.aohdDataLinear = Utils.findRequiredViewAsType(source, R.id.aohd_data_linear, "field 'aohdDataLinear'", LinearLayout.class);
    target.aohdNoDataLinear = Utils.findRequiredViewAsType(source, R.id.aohd_no_data_linear, "field 'aohdNoDataLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderHistoryDetailActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aohdRecyclerView = null;
    target.aohdSwipeRefresh = null;
    target.aohdDataLinear = null;
    target.aohdNoDataLinear = null;
  }
}
