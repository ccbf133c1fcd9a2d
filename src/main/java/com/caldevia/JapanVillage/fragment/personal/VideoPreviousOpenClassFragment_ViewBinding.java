/*
 * Binds the fragment's view fields to their layout views and sends taps on the refresh view to
 * onViewClicked. unbind undoes both.
 */
package com.caldevia.JapanVillage.fragment.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

/**
 * Holds the fragment and the clickable view so that unbind can clear them.
 */
public class VideoPreviousOpenClassFragment_ViewBinding implements Unbinder {
  private VideoPreviousOpenClassFragment target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View view7f09048a;

  /**
   * Each lookup is a required find. A missing or wrongly typed view in source throws, and the
   * message names the field.
   */
  public VideoPreviousOpenClassFragment_ViewBinding(final VideoPreviousOpenClassFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fpoc_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.fpoc_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.fpocDataLinear = Utils.findRequiredViewAsType(source, R.id.fpoc_data_linear, "field 'fpocDataLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fpoc_refresh, "field 'fpocRefresh' and method 'onViewClicked'");
    target.fpocRefresh = Utils.castView(view, R.id.fpoc_refresh, "field 'fpocRefresh'", TextView.class);
    view7f09048a = view;
    // The debouncing listener drops a rapid repeat tap before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.fpocNoDataLinear = Utils.findRequiredViewAsType(source, R.id.fpoc_no_data_linear, "field 'fpocNoDataLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoPreviousOpenClassFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.fpocDataLinear = null;
    target.fpocRefresh = null;
    target.fpocNoDataLinear = null;

    // Removing the listener stops the view from holding the fragment through the anonymous
    // listener.
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
  }
}
