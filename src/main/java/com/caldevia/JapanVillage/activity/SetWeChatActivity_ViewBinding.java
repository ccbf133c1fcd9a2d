/*
 * Looks up the back area, the save area and the WeChat text field in SetWeChatActivity's view tree
 * and stores them in the activity's fields. Both clicks go to onViewClicked with the clicked view,
 * so the activity tells them apart by id. unbind reverses all of this and may run only once.
 */
package com.caldevia.JapanVillage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

/**
 * Binds SetWeChatActivity's views by id and routes their clicks to the @OnClick methods.
 * findRequiredView throws if an id is missing from the layout.
 */
public class SetWeChatActivity_ViewBinding implements Unbinder {
  private SetWeChatActivity target;

  /**
   * Kept only so unbind can remove the click listeners, which hold a reference to target.
   */
  private View viewRlBack;

  private View viewRlSave;

  public SetWeChatActivity_ViewBinding(SetWeChatActivity target) {
    // With only an activity given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SetWeChatActivity_ViewBinding(final SetWeChatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // The debouncing listener drops a tap that arrives before the main thread has re-enabled it
    // after the previous one, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    viewRlSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wechatEd = Utils.findRequiredViewAsType(source, R.id.wechat_ed, "field 'wechatEd'", EditText.class);
  }

  @Override
  public void unbind() {
    SetWeChatActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlSave = null;
    target.wechatEd = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlSave.setOnClickListener(null);
    viewRlSave = null;
  }
}
