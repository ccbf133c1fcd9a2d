/*
 * Attaches the back icon, telRemark and telGoLoginBtn to the fragment's fields. The icon and the
 * button get debounced listeners that both call onViewClicked with the clicked view, so the
 * handler must branch on its id. unbind() clears the fields and the listeners, and it throws if
 * run a second time.
 */
package com.caldevia.JapanVillage.fragment.changeTel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

/**
 * Wires the fragment's @BindView fields and @OnClick handler to its layout, in the form ButterKnife
 * generates.
 */
public class ChangeSuccessFragment_ViewBinding implements Unbinder {
  private ChangeSuccessFragment target;

  private View boundIvLeft;
  private View boundTelGoLoginBtn;

  public ChangeSuccessFragment_ViewBinding(final ChangeSuccessFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    boundIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // telRemark only gets its field set; it has no click handler, so it needs no bound field.
    target.telRemark = Utils.findRequiredViewAsType(source, R.id.tel_remark, "field 'telRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tel_go_login_btn, "field 'telGoLoginBtn' and method 'onViewClicked'");
    target.telGoLoginBtn = Utils.castView(view, R.id.tel_go_login_btn, "field 'telGoLoginBtn'", TextView.class);
    boundTelGoLoginBtn = view;
    // Debouncing drops clicks that arrive before the listener re-enables after the first one, so a
    // fast double tap on the button runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.telRemark = null;
    target.telGoLoginBtn = null;

    boundIvLeft.setOnClickListener(null);
    boundIvLeft = null;
    boundTelGoLoginBtn.setOnClickListener(null);
    boundTelGoLoginBtn = null;
  }
}
