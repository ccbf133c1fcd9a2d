/*
 * Connects FamousTeacherActivity's fields to the views of its layout: the left icon, title, right
 * text, bar, swipe-refresh container and list. Only the left icon gets a click listener, and it
 * calls the no-argument onViewClicked. unbind clears all six fields and that listener, and throws
 * if it is called again.
 */
package com.caldevia.JapanVillage.activity.bigclass;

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
 * Binds FamousTeacherActivity's views by id and routes their clicks to the @OnClick methods.
 * findRequiredView throws if an id is missing from the layout.
 */
public class FamousTeacherActivity_ViewBinding implements Unbinder {
  private FamousTeacherActivity target;

  /**
   * Held so unbind can remove the listener, which captures target.
   */
  private View viewIvLeft;

  public FamousTeacherActivity_ViewBinding(FamousTeacherActivity target) {
    // Searches the activity's decor view, so the ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  public FamousTeacherActivity_ViewBinding(final FamousTeacherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // castView throws, naming the quoted field, if the found view is not an ImageView, so a wrong
    // type fails here rather than later.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // Debounced: a repeat tap arriving before the previous one is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FamousTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llBar = null;
    target.swipeRefresh = null;
    target.recyclerView = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
