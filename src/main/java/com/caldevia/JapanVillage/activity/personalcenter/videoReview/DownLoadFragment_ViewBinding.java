/*
 * Connects a DownLoadFragment to the views under a given root. The constructor looks up each
 * required id and stores the typed view in the fragment's fields. It also hooks the two clickable
 * text views to the fragment's onViewClicked(View) and keeps its own references to them. unbind()
 * may run once after construction: it nulls the fragment's fields and detaches the listeners, and
 * a second call throws IllegalStateException.
 */
package com.caldevia.JapanVillage.activity.personalcenter.videoReview;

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
 * Binds DownLoadFragment's views by id and routes their clicks to the @OnClick methods.
 * findRequiredView throws if an id is missing from the layout.
 */
public class DownLoadFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which checks it to reject a second call.
   */
  private DownLoadFragment target;

  private View viewSelectAllTv;

  private View viewDeleteTv;

  public DownLoadFragment_ViewBinding(final DownLoadFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.select_all_tv, "field 'selectAllTv' and method 'onViewClicked'");
    target.selectAllTv = Utils.castView(view, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
    // The same View is kept here untyped as well as cast into the fragment's field, so unbind()
    // can still clear its listener after the fragment field has been nulled.
    viewSelectAllTv = view;
    // Both clickable views forward the clicked view to the same onViewClicked(View), so that one
    // handler receives clicks from select-all and delete alike; DebouncingOnClickListener filters
    // rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onViewClicked'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    viewDeleteTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkLl = Utils.findRequiredViewAsType(source, R.id.check_ll, "field 'checkLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DownLoadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.selectAllTv = null;
    target.deleteTv = null;
    target.checkLl = null;

    // Clearing the listener drops the anonymous class's reference to the fragment, which it
    // captured as the final target parameter.
    viewSelectAllTv.setOnClickListener(null);
    viewSelectAllTv = null;
    viewDeleteTv.setOnClickListener(null);
    viewDeleteTv = null;
  }
}
