/*
 * Binds the fragment's back icon and its weGoBrush view to their fields, each with a debounced
 * click listener that calls onViewClicked with the clicked view. Both views are kept so that
 * unbind() can clear the fields and detach the listeners. Every lookup is required, so a layout
 * that lacks either id fails in the constructor.
 */
package com.caldevia.JapanVillage.fragment.wrongProblemBook;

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
public class WrongEmptyFragment_ViewBinding implements Unbinder {
  private WrongEmptyFragment target;

  private View boundIvLeft;
  private View boundWeGoBrush;

  public WrongEmptyFragment_ViewBinding(final WrongEmptyFragment target, View source) {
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
    view = Utils.findRequiredView(source, R.id.we_go_brush, "field 'weGoBrush' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws otherwise.
    target.weGoBrush = Utils.castView(view, R.id.we_go_brush, "field 'weGoBrush'", TextView.class);
    boundWeGoBrush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WrongEmptyFragment target = this.target;
    // Only one unbind() is allowed; target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.weGoBrush = null;

    // The listeners are removed last, through the views kept at bind time.
    boundIvLeft.setOnClickListener(null);
    boundIvLeft = null;
    boundWeGoBrush.setOnClickListener(null);
    boundWeGoBrush = null;
  }
}
