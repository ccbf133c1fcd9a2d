/*
 * Connects MessageCenterActivity's view fields to the views in its layout by id and sends clicks
 * on the back button, the settings image and the settings row to onViewClicked. The one-argument
 * constructor looks the views up in the activity window's decor view. unbind undoes this by
 * clearing the fields and the click listeners, and it may be called only once.
 */
package com.caldevia.JapanVillage.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  /**
   * Kept so unbind can remove the click listeners it attached.
   */
  private View topBackClickView;
  private View messageSetImgClickView;
  private View messageSetLinearClickView;

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
    target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", ImageView.class);
    topBackClickView = view;
    // DebouncingOnClickListener ignores further clicks in the same main-thread pass, so a double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_set_img, "field 'messageSetImg' and method 'onViewClicked'");
    target.messageSetImg = Utils.castView(view, R.id.message_set_img, "field 'messageSetImg'", ImageView.class);
    messageSetImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_set_linear, "field 'messageSetLinear' and method 'onViewClicked'");
    target.messageSetLinear = Utils.castView(view, R.id.message_set_linear, "field 'messageSetLinear'", LinearLayout.class);
    messageSetLinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so they are only looked up and cast to the stated type.
    target.topLinear = Utils.findRequiredViewAsType(source, R.id.top_linear, "field 'topLinear'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBack = null;
    target.messageSetImg = null;
    target.messageSetLinear = null;
    target.topLinear = null;
    target.recyclerView = null;
    target.swipeRefresh = null;

    // Removing the listeners drops the views' references back to target held by the anonymous
    // listeners.
    topBackClickView.setOnClickListener(null);
    topBackClickView = null;
    messageSetImgClickView.setOnClickListener(null);
    messageSetImgClickView = null;
    messageSetLinearClickView.setOnClickListener(null);
    messageSetLinearClickView = null;
  }
}
