/*
 * Binds the fragment's views by resource id and sends clicks on four of them to `onViewClicked`,
 * then undoes all of this in `unbind`. The constructor looks up each required view, casts it to
 * its field type and assigns it to the fragment. The four clickable views are also kept here so
 * their listeners can be detached later. `unbind` clears the fragment's fields and those
 * listeners, and it can run only once.
 */
package com.caldevia.JapanVillage.fragment.changeTel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

public class ChangeTelFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which is how a second `unbind` call is detected.
   */
  private ChangeTelFragment target;

  /**
   * References kept only so `unbind` can remove the click listeners, even after the fragment's own
   * fields are cleared.
   */
  private View boundIvLeft;
  private View boundPhoneCodeBtn;
  private View boundSubmitBtn;
  private View boundAreaCodeLinear;

  public ChangeTelFragment_ViewBinding(final ChangeTelFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    boundIvLeft = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one is handled, so one tap reaches `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are fetched and cast in a single call; a missing id fails at
    // bind time, not later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ctAreaCode = Utils.findRequiredViewAsType(source, R.id.ct_area_code, "field 'ctAreaCode'", TextView.class);
    target.ctPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ct_phone_number, "field 'ctPhoneNumber'", EditText.class);
    target.ctPhoneCode = Utils.findRequiredViewAsType(source, R.id.ct_phone_code, "field 'ctPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ct_phone_code_btn, "field 'ctPhoneCodeBtn' and method 'onViewClicked'");
    target.ctPhoneCodeBtn = Utils.castView(view, R.id.ct_phone_code_btn, "field 'ctPhoneCodeBtn'", TextView.class);
    boundPhoneCodeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_submit_btn, "field 'ctSubmitBtn' and method 'onViewClicked'");
    target.ctSubmitBtn = Utils.castView(view, R.id.ct_submit_btn, "field 'ctSubmitBtn'", TextView.class);
    boundSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_area_code_linear, "field 'ctAreaCodeLinear' and method 'onViewClicked'");
    target.ctAreaCodeLinear = Utils.castView(view, R.id.ct_area_code_linear, "field 'ctAreaCodeLinear'", LinearLayout.class);
    boundAreaCodeLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeTelFragment target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ctAreaCode = null;
    target.ctPhoneNumber = null;
    target.ctPhoneCode = null;
    target.ctPhoneCodeBtn = null;
    target.ctSubmitBtn = null;
    target.ctAreaCodeLinear = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // anonymous click handlers.
    boundIvLeft.setOnClickListener(null);
    boundIvLeft = null;
    boundPhoneCodeBtn.setOnClickListener(null);
    boundPhoneCodeBtn = null;
    boundSubmitBtn.setOnClickListener(null);
    boundSubmitBtn = null;
    boundAreaCodeLinear.setOnClickListener(null);
    boundAreaCodeLinear = null;
  }
}
