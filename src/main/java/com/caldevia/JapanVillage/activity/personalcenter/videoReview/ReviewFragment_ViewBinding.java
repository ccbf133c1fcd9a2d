/*
 * Connects ReviewFragment's view fields to views in a layout root by id and routes clicks on six
 * views to the target's onViewClicked. The constructor looks up each required view; ButterKnife's
 * Utils throws if an id is missing from the layout, with a message naming the field or method. The
 * clickable views are kept in this object's own fields so that unbind can detach their listeners
 * and clear every target field. unbind works once per binding.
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

public class ReviewFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind can be detected.
   */
  private ReviewFragment target;

  /**
   * These references exist only so unbind can remove the click listeners that were set in the
   * constructor.
   */
  private View tvRightView;

  private View avrLabelTvView;

  private View avrLabelLlView;

  private View selectAllTvView;

  private View deleteTvView;

  private View ivLeftView;

  public ReviewFragment_ViewBinding(final ReviewFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the target field, and then
    // given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so rapid taps
    // call onViewClicked only once.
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
    // iv_left has no field on the target; it is looked up only to attach a click listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the views' references to the target before the stored views are
    // cleared.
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
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
