/*
 * Binds five views of the fragment. tvTitle and wcRemark only get their fields set, while the back
 * icon, wcSendCode and wcNextBtn get debounced listeners that share onViewClicked and pass the
 * clicked view for the handler to branch on. Each clickable view is also kept in a bound field, so
 * unbind() can null the fragment's fields and then detach every listener; a second unbind()
 * throws.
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
public class WriteCodeFragment_ViewBinding implements Unbinder {
  private WriteCodeFragment target;

  private View boundIvLeft;
  private View boundWcSendCode;
  private View boundWcNextBtn;

  public WriteCodeFragment_ViewBinding(final WriteCodeFragment target, View source) {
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wcRemark = Utils.findRequiredViewAsType(source, R.id.wc_remark, "field 'wcRemark'", TextView.class);
    // Follows the same steps as the back icon: find, cast to TextView, remember, then listen; a
    // view under this id that is not a TextView makes castView throw.
    view = Utils.findRequiredView(source, R.id.wc_send_code, "field 'wcSendCode' and method 'onViewClicked'");
    target.wcSendCode = Utils.castView(view, R.id.wc_send_code, "field 'wcSendCode'", TextView.class);
    boundWcSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wc_next_btn, "field 'wcNextBtn' and method 'onViewClicked'");
    target.wcNextBtn = Utils.castView(view, R.id.wc_next_btn, "field 'wcNextBtn'", TextView.class);
    boundWcNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind() hits the guard above.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.wcRemark = null;
    target.wcSendCode = null;
    target.wcNextBtn = null;

    // Listener removal goes through the bound fields, not the fragment's fields, which were nulled
    // just above.
    boundIvLeft.setOnClickListener(null);
    boundIvLeft = null;
    boundWcSendCode.setOnClickListener(null);
    boundWcSendCode = null;
    boundWcNextBtn.setOnClickListener(null);
    boundWcNextBtn = null;
  }
}
