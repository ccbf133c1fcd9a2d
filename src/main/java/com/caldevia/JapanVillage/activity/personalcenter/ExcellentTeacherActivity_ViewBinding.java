/*
 * Binds ExcellentTeacherActivity's back icon, title, list container, list and swipe-refresh view
 * to its fields. Only the back icon is clickable, and it calls onViewClicked without arguments.
 * The swipe-refresh view is cast to the app's VpSwipeRefreshLayout, so the layout must declare
 * that class. unbind releases the fields and the listener, and it cannot run twice.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.utils.VpSwipeRefreshLayout;

/**
 * Binds ExcellentTeacherActivity's views by id and routes their clicks to the @OnClick methods.
 * findRequiredView throws if an id is missing from the layout.
 */
public class ExcellentTeacherActivity_ViewBinding implements Unbinder {
  private ExcellentTeacherActivity target;

  /**
   * Retained only so unbind can detach the listener that refers to target.
   */
  private View viewIvLeft;

  public ExcellentTeacherActivity_ViewBinding(ExcellentTeacherActivity target) {
    // Binding against the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ExcellentTeacherActivity_ViewBinding(final ExcellentTeacherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing wrapper drops a second tap arriving before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerViewLinear = Utils.findRequiredViewAsType(source, R.id.recyclerView_linear, "field 'recyclerViewLinear'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredViewAsType throws if the view at swipe_refresh is not a VpSwipeRefreshLayout.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", VpSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExcellentTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.recyclerViewLinear = null;
    target.recyclerView = null;
    target.swipeRefresh = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
