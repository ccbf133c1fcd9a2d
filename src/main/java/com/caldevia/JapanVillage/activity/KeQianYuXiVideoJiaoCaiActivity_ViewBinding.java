/*
 * Wires the back button of KeQianYuXiVideoJiaoCaiActivity: the constructor looks the button up,
 * stores it in the activity's field and attaches a click handler, and unbind clears both so the
 * view no longer refers to the activity.
 */
package com.caldevia.JapanVillage.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

/**
 * Binds KeQianYuXiVideoJiaoCaiActivity's views by id and routes their clicks to the @OnClick methods.
 * findRequiredView throws if an id is missing from the layout.
 */
public class KeQianYuXiVideoJiaoCaiActivity_ViewBinding implements Unbinder {
  private KeQianYuXiVideoJiaoCaiActivity target;

  private View viewIvKeqianyuxiBack;

  public KeQianYuXiVideoJiaoCaiActivity_ViewBinding(KeQianYuXiVideoJiaoCaiActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public KeQianYuXiVideoJiaoCaiActivity_ViewBinding(final KeQianYuXiVideoJiaoCaiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_keqianyuxi_back, "field 'ivKeqianyuxiBack' and method 'onViewClicked'");
    target.ivKeqianyuxiBack = Utils.castView(view, R.id.iv_keqianyuxi_back, "field 'ivKeqianyuxiBack'", ImageView.class);
    viewIvKeqianyuxiBack = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the main thread has
    // handled the current one, so a double tap triggers a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KeQianYuXiVideoJiaoCaiActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKeqianyuxiBack = null;

    viewIvKeqianyuxiBack.setOnClickListener(null);
    viewIvKeqianyuxiBack = null;
  }
}
