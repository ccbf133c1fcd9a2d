/*
 * Connects a PromotionClassActivity to its layout, by default through the window's decor view.
 * Required ids fill the activity's fields, with the refresh container cast to
 * VpSwipeRefreshLayout. Only ivLeft is wired, to onViewClicked(View). unbind() clears the five
 * fields and that one listener, and it may run only once.
 */
package com.caldevia.JapanVillage.activity.reservation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;

/**
 * Binds PromotionClassActivity's views by id and routes their clicks to the @OnClick methods.
 * findRequiredView throws if an id is missing from the layout.
 */
public class PromotionClassActivity_ViewBinding implements Unbinder {
  private PromotionClassActivity target;

  /**
   * The only clickable view, kept for unbind(), which needs it after target.ivLeft has been set to
   * null.
   */
  private View viewIvLeft;

  public PromotionClassActivity_ViewBinding(PromotionClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionClassActivity_ViewBinding(final PromotionClassActivity target, View source) {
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Casting to VpSwipeRefreshLayout means the view under swipe_refresh must be that class or a
    // subclass of it, or construction throws.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", VpSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PromotionClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.swipeRefresh = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
