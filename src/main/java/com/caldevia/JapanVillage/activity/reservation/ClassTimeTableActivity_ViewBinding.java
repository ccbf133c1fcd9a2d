/*
 * Connects a ClassTimeTableActivity to its layout, using the window's decor view as the root by
 * default. Each required id is assigned into the activity's fields, and only ivLeft gets a click
 * listener. unbind() nulls the fields and detaches that listener; a second call throws
 * IllegalStateException.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

/**
 * Binds ClassTimeTableActivity's views by id and routes their clicks to the @OnClick methods.
 * findRequiredView throws if an id is missing from the layout.
 */
public class ClassTimeTableActivity_ViewBinding implements Unbinder {
  private ClassTimeTableActivity target;

  /**
   * Kept so unbind() can clear the listener after target.ivLeft has been nulled.
   */
  private View viewIvLeft;

  public ClassTimeTableActivity_ViewBinding(ClassTimeTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassTimeTableActivity_ViewBinding(final ClassTimeTableActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the no-argument onViewClicked(), unlike handlers that take the View. The
        // handler cannot see which view fired, which works because ivLeft is the only view wired
        // to it.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The swipe layout and the recycler use ctt_-prefixed ids, so the layout must define those
    // names or construction throws.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.ctt_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ctt_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.topBatchSchedulingLinear = Utils.findRequiredViewAsType(source, R.id.top_batch_scheduling_linear, "field 'topBatchSchedulingLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassTimeTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
    target.topBatchSchedulingLinear = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
