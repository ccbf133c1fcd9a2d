/*
 * Fills BadgeWallActivity's fields for the back icon, title, right text, top bar, list and
 * swipe-refresh container from its view tree. The back icon's taps go through a debouncing
 * listener to onViewClicked with no argument. unbind nulls every bound field, detaches that
 * listener and may run only once.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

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
 * Binds BadgeWallActivity's views by id and routes their clicks to the @OnClick methods.
 * findRequiredView throws if an id is missing from the layout.
 */
public class BadgeWallActivity_ViewBinding implements Unbinder {
  private BadgeWallActivity target;

  /**
   * The only clickable view, kept so unbind can clear its listener and release target.
   */
  private View viewIvLeft;

  public BadgeWallActivity_ViewBinding(BadgeWallActivity target) {
    // The decor-view overload lets the activity bind against its whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BadgeWallActivity_ViewBinding(final BadgeWallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // findRequiredView throws if the id is absent; castView throws if the view is not an
    // ImageView.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // Repeat taps arriving before the first is handled are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.topLinear = Utils.findRequiredViewAsType(source, R.id.top_linear, "field 'topLinear'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field really is named swipe_refresh, unlike the camel-case names of the others, and must
    // match the activity's field name.
    target.swipe_refresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BadgeWallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second call throw instead of clearing again.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.topLinear = null;
    target.recyclerView = null;
    target.swipe_refresh = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
