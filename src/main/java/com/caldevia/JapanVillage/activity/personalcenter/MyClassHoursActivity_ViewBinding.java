/*
 * Assigns MyClassHoursActivity's icon, title, right text, bar, swipe-refresh container,
 * empty-state area and list from its view tree. No click listeners are set, so no views are kept
 * here besides target. unbind only nulls the seven fields and throws if target is already gone.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

/**
 * Binds MyClassHoursActivity's views by id.
 * findRequiredView throws if an id is missing from the layout.
 */
public class MyClassHoursActivity_ViewBinding implements Unbinder {
  private MyClassHoursActivity target;

  public MyClassHoursActivity_ViewBinding(MyClassHoursActivity target) {
    // Binding against the decor view lets the ids sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MyClassHoursActivity_ViewBinding(final MyClassHoursActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout change
    // fails at bind time.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyClassHoursActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a repeat unbind reaches the check above and throws.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llBar = null;
    target.swipeRefresh = null;
    target.rlNoData = null;
    target.recyclerView = null;
  }
}
