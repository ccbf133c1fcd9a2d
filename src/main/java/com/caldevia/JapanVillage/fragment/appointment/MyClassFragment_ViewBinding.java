/*
 * Binds the fragment in two steps. The constructor finds each required view under source, stores
 * it in the fragment's fields and gives the back icon a debounced click listener that calls
 * onViewClicked(); unbind() later nulls those fields and removes the listener. A missing id or a
 * view of the wrong type makes the constructor throw at once instead of leaving a field null.
 */
package com.caldevia.JapanVillage.fragment.appointment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

/**
 * Wires the fragment's @BindView fields and @OnClick handler to its layout, in the form ButterKnife
 * generates.
 */
public class MyClassFragment_ViewBinding implements Unbinder {
  private MyClassFragment target;

  private View boundIvLeft;

  public MyClassFragment_ViewBinding(final MyClassFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Kept here so that unbind() can detach the listener after the fragment's own field has been
    // cleared.
    boundIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.class_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.class_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyClassFragment target = this.target;
    // A second unbind() throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.swipeRefresh = null;

    boundIvLeft.setOnClickListener(null);
    boundIvLeft = null;
  }
}
