/*
 * Connects WeChatBindActivity's annotated fields to views in the layout and routes clicks on six
 * of them to onViewClicked. The constructor finds each view by ID under a source view, casts it to
 * the field's type and assigns it to the activity. For every clickable view it also keeps its own
 * reference, so that unbind can later remove the listener. unbind clears everything and can run
 * only once per instance.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

public class WeChatBindActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private WeChatBindActivity target;

  /**
   * This field and the five like it keep the clickable views after the activity's fields are
   * nulled, so unbind can still detach their listeners.
   */
  private View viewWechatCloseImg;

  private View viewWechatCloseLl;

  private View viewWechatClearImg;

  private View viewWechatClearL;

  private View viewWechatSubmit;

  private View viewWechatCancel;

  public WeChatBindActivity_ViewBinding(WeChatBindActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WeChatBindActivity_ViewBinding(final WeChatBindActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the error ButterKnife raises if the ID is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.wechat_close_img, "field 'wechatCloseImg' and method 'onViewClicked'");
    target.wechatCloseImg = Utils.castView(view, R.id.wechat_close_img, "field 'wechatCloseImg'", ImageView.class);
    viewWechatCloseImg = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks and then passes the clicked view
    // to onViewClicked, which branches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_close_ll, "field 'wechatCloseLl' and method 'onViewClicked'");
    target.wechatCloseLl = Utils.castView(view, R.id.wechat_close_ll, "field 'wechatCloseLl'", LinearLayout.class);
    viewWechatCloseLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit box gets no click handler, so only the typed lookup is needed and no extra
    // reference is kept.
    target.wechatEdit = Utils.findRequiredViewAsType(source, R.id.wechat_edit, "field 'wechatEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wechat_clear_img, "field 'wechatClearImg' and method 'onViewClicked'");
    target.wechatClearImg = Utils.castView(view, R.id.wechat_clear_img, "field 'wechatClearImg'", ImageView.class);
    viewWechatClearImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_clear_l, "field 'wechatClearL' and method 'onViewClicked'");
    target.wechatClearL = Utils.castView(view, R.id.wechat_clear_l, "field 'wechatClearL'", LinearLayout.class);
    viewWechatClearL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_submit, "field 'wechatSubmit' and method 'onViewClicked'");
    target.wechatSubmit = Utils.castView(view, R.id.wechat_submit, "field 'wechatSubmit'", TextView.class);
    viewWechatSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_cancel, "field 'wechatCancel' and method 'onViewClicked'");
    target.wechatCancel = Utils.castView(view, R.id.wechat_cancel, "field 'wechatCancel'", TextView.class);
    viewWechatCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeChatBindActivity target = this.target;
    // A second call to unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call hits the check above.
    this.target = null;

    // Clearing the fields leaves the activity holding no references to its views.
    target.wechatCloseImg = null;
    target.wechatCloseLl = null;
    target.wechatEdit = null;
    target.wechatClearImg = null;
    target.wechatClearL = null;
    target.wechatSubmit = null;
    target.wechatCancel = null;

    // The anonymous listeners capture the target, so each is removed from its view before that
    // view reference is dropped.
    viewWechatCloseImg.setOnClickListener(null);
    viewWechatCloseImg = null;
    viewWechatCloseLl.setOnClickListener(null);
    viewWechatCloseLl = null;
    viewWechatClearImg.setOnClickListener(null);
    viewWechatClearImg = null;
    viewWechatClearL.setOnClickListener(null);
    viewWechatClearL = null;
    viewWechatSubmit.setOnClickListener(null);
    viewWechatSubmit = null;
    viewWechatCancel.setOnClickListener(null);
    viewWechatCancel = null;
  }
}
