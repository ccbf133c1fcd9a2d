/*
 * Attaches the fragment's five view fields to its layout. Three of them (the back icon,
 * smsRelative and customerServiceRelative) get debounced click listeners that all call
 * onViewClicked with the clicked view, so the handler tells them apart by its id. Each clickable
 * view is also kept in a bound field so that unbind() can detach its listener. unbind() nulls the
 * fragment's fields and then removes the listeners, and it may run only once.
 */
package com.caldevia.JapanVillage.fragment.changeTel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

/**
 * Wires the fragment's @BindView fields and @OnClick handler to its layout, in the form ButterKnife
 * generates.
 */
public class BindPhoneFragment_ViewBinding implements Unbinder {
  private BindPhoneFragment target;

  private View boundIvLeft;
  private View boundCustomerServiceRelative;
  private View boundSmsRelative;

  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description names both the field and the
    // method, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    boundIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, here the back icon itself.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.changePwdPhone = Utils.findRequiredViewAsType(source, R.id.change_pwd_phone, "field 'changePwdPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sms_relative, "field 'smsRelative' and method 'onViewClicked'");
    target.smsRelative = Utils.castView(view, R.id.sms_relative, "field 'smsRelative'", RelativeLayout.class);
    boundSmsRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_relative, "field 'customerServiceRelative' and method 'onViewClicked'");
    target.customerServiceRelative = Utils.castView(view, R.id.customer_service_relative, "field 'customerServiceRelative'", RelativeLayout.class);
    boundCustomerServiceRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneFragment target = this.target;
    // Guards against a second unbind(), after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.changePwdPhone = null;
    target.smsRelative = null;
    target.customerServiceRelative = null;

    // Detaching the listeners drops their references to target, which the anonymous classes hold
    // through the final parameter.
    boundIvLeft.setOnClickListener(null);
    boundIvLeft = null;
    boundCustomerServiceRelative.setOnClickListener(null);
    boundCustomerServiceRelative = null;
    boundSmsRelative.setOnClickListener(null);
    boundSmsRelative = null;
  }
}
