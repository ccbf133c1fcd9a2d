/*
 * Connects SignContractActivity to its layout. The constructor finds seven views by id and stores
 * them in the activity's fields. The five tappable views (back arrow, example image, sign button,
 * agree button, example text) each get a debounced listener that forwards to onViewClicked, while
 * the title and right-hand text views are only assigned. Each clickable view is also kept here so
 * that unbind can remove its listener; unbind nulls every field and may run only once.
 */
package com.caldevia.JapanVillage.activity.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

public class SignContractActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as cleared.
   */
  private SignContractActivity target;

  private View ivLeftView;
  private View signExampleImgView;
  private View signBtnView;
  private View signAgreeBtnView;
  private View signExampleTextView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public SignContractActivity_ViewBinding(SignContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignContractActivity_ViewBinding(final SignContractActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_example_img, "field 'signExampleImg' and method 'onViewClicked'");
    target.signExampleImg = Utils.castView(view, R.id.sign_example_img, "field 'signExampleImg'", ImageView.class);
    signExampleImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onViewClicked'");
    target.signBtn = Utils.castView(view, R.id.sign_btn, "field 'signBtn'", TextView.class);
    signBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_agree_btn, "field 'signAgreeBtn' and method 'onViewClicked'");
    target.signAgreeBtn = Utils.castView(view, R.id.sign_agree_btn, "field 'signAgreeBtn'", TextView.class);
    signAgreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_example_text, "field 'signExampleText' and method 'onViewClicked'");
    target.signExampleText = Utils.castView(view, R.id.sign_example_text, "field 'signExampleText'", TextView.class);
    signExampleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignContractActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.signExampleImg = null;
    target.signBtn = null;
    target.signAgreeBtn = null;
    target.signExampleText = null;

    // Removing the listeners drops each view's reference to the activity, which is held through
    // the anonymous listener.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    signExampleImgView.setOnClickListener(null);
    signExampleImgView = null;
    signBtnView.setOnClickListener(null);
    signBtnView = null;
    signAgreeBtnView.setOnClickListener(null);
    signAgreeBtnView = null;
    signExampleTextView.setOnClickListener(null);
    signExampleTextView = null;
  }
}
