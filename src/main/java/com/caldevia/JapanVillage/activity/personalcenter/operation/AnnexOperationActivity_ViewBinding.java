/*
 * Assigns AnnexOperationActivity's icon, title, right text, list, swipe-refresh container and bar
 * from its view tree. No click listeners are set, so this class keeps no view references besides
 * target. unbind nulls the six fields and may be called only once.
 */
package com.caldevia.JapanVillage.activity.personalcenter.operation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

/**
 * Binds AnnexOperationActivity's views by id.
 * findRequiredView throws if an id is missing from the layout.
 */
public class AnnexOperationActivity_ViewBinding implements Unbinder {
  private AnnexOperationActivity target;

  public AnnexOperationActivity_ViewBinding(AnnexOperationActivity target) {
    // The decor-view overload covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AnnexOperationActivity_ViewBinding(final AnnexOperationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnnexOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.llBar = null;
  }
}
