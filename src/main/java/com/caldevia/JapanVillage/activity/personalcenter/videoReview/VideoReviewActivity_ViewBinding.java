/*
 * Binds VideoReviewActivity's views by resource id into its fields and forwards clicks on six of
 * them to target.onViewClicked. Each lookup is required: ButterKnife's Utils throws when a view is
 * missing or has the wrong type, and the description string becomes part of that error message.
 * unbind clears all eleven fields and removes the six listeners, and may run only once.
 */
package com.caldevia.JapanVillage.activity.personalcenter.videoReview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

public class VideoReviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses a null here to detect a second call.
   */
  private VideoReviewActivity target;

  /**
   * References to the six clickable views are kept here so unbind can remove their listeners after
   * the target's fields have been cleared.
   */
  private View ivLeftView;
  private View tvRightView;
  private View avrLabelTvView;
  private View avrLabelLlView;
  private View selectAllTvView;
  private View deleteTvView;

  public VideoReviewActivity_ViewBinding(VideoReviewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public VideoReviewActivity_ViewBinding(final VideoReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are separate steps so the same view can be stored both in the
    // target field and in ivLeftView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first has
    // been processed, and then calls the target's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are bound in a single step and are not kept locally.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.avr_label_tv, "field 'avrLabelTv' and method 'onViewClicked'");
    target.avrLabelTv = Utils.castView(view, R.id.avr_label_tv, "field 'avrLabelTv'", TextView.class);
    avrLabelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avr_label_ll, "field 'avrLabelLl' and method 'onViewClicked'");
    target.avrLabelLl = Utils.castView(view, R.id.avr_label_ll, "field 'avrLabelLl'", LinearLayout.class);
    avrLabelLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all_tv, "field 'selectAllTv' and method 'onViewClicked'");
    target.selectAllTv = Utils.castView(view, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
    selectAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onViewClicked'");
    target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    deleteTvView = view;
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
    VideoReviewActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven target fields are nulled so the activity keeps no views after unbinding.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llBar = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.avrLabelTv = null;
    target.avrLabelLl = null;
    target.selectAllTv = null;
    target.deleteTv = null;
    target.checkLl = null;

    // Listeners are removed through the saved references, because the target fields no longer
    // point at these views.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    avrLabelTvView.setOnClickListener(null);
    avrLabelTvView = null;
    avrLabelLlView.setOnClickListener(null);
    avrLabelLlView = null;
    selectAllTvView.setOnClickListener(null);
    selectAllTvView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
  }
}
