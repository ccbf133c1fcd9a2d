/*
 * Connects MessageSetActivity's view fields to the layout's views by id. Only the back button gets
 * a click handler, and it calls onViewClicked. The one-argument constructor searches the activity
 * window's decor view. unbind clears every field and the back button's listener, and throws if
 * called a second time.
 */
package com.caldevia.JapanVillage.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.caldevia.JapanVillage.R;

public class MessageSetActivity_ViewBinding implements Unbinder {
  private MessageSetActivity target;

  /**
   * Only the back button gets a listener, so it is the only view kept for unbind.
   */
  private View topBackClickView;

  public MessageSetActivity_ViewBinding(MessageSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageSetActivity_ViewBinding(final MessageSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", ImageView.class);
    topBackClickView = view;
    // Debounced: repeated clicks in the same main-thread pass reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topLinear = Utils.findRequiredViewAsType(source, R.id.top_linear, "field 'topLinear'", LinearLayout.class);
    // Each switch must exist in the layout with the stated type, or the lookup throws.
    target.learnSwitchButton = Utils.findRequiredViewAsType(source, R.id.learn_switch_button, "field 'learnSwitchButton'", SwitchButton.class);
    target.movableSwitchButton = Utils.findRequiredViewAsType(source, R.id.movable_switch_button, "field 'movableSwitchButton'", SwitchButton.class);
    target.chatSwitchButton = Utils.findRequiredViewAsType(source, R.id.chat_switch_button, "field 'chatSwitchButton'", SwitchButton.class);
    target.sysSwitchButton = Utils.findRequiredViewAsType(source, R.id.sys_switch_button, "field 'sysSwitchButton'", SwitchButton.class);
    target.sysRewardButton = Utils.findRequiredViewAsType(source, R.id.sys_reward_button, "field 'sysRewardButton'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    MessageSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.topLinear = null;
    target.learnSwitchButton = null;
    target.movableSwitchButton = null;
    target.chatSwitchButton = null;
    target.sysSwitchButton = null;
    target.sysRewardButton = null;

    // Detaching the listener drops the view's reference back to the activity.
    topBackClickView.setOnClickListener(null);
    topBackClickView = null;
  }
}
