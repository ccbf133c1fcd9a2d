/*
 * Connects AnnexPreviewActivity to its layout. It looks up each annotated view by id, assigns it
 * to the matching field, and sends clicks on the back, download and copy views to onViewClicked.
 * It keeps its own references to those clickable views. unbind later removes their listeners and
 * nulls every field, and it may run only once per binding.
 */
package com.caldevia.JapanVillage.activity.personalcenter.operation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.view.FileReaderView;
import com.caldevia.JapanVillage.view.TBSWebView;

public class AnnexPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private AnnexPreviewActivity target;

  /**
   * These fields keep the five clickable views so that unbind can remove their listeners without
   * another lookup.
   */
  private View view7f090849;

  private View view7f090cd9;

  private View view7f090cd8;

  private View view7f090bd4;

  private View view7f090bd3;

  /**
   * Uses the activity's decor view as the root for every id lookup.
   */
  public AnnexPreviewActivity_ViewBinding(AnnexPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnnexPreviewActivity_ViewBinding(final AnnexPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view is not an ImageView. A layout change that drops or retypes a view fails here at bind
    // time.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f090849 = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only looked up, cast and assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.annexWebView = Utils.findRequiredViewAsType(source, R.id.annex_webView, "field 'annexWebView'", TBSWebView.class);
    view = Utils.findRequiredView(source, R.id.pre_down_tv, "field 'preDownTv' and method 'onViewClicked'");
    target.preDownTv = Utils.castView(view, R.id.pre_down_tv, "field 'preDownTv'", TextView.class);
    view7f090cd9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_copy_tv, "field 'preCopyTv' and method 'onViewClicked'");
    target.preCopyTv = Utils.castView(view, R.id.pre_copy_tv, "field 'preCopyTv'", TextView.class);
    view7f090cd8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.previewLl = Utils.findRequiredViewAsType(source, R.id.preview_ll, "field 'previewLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.np_down_tv, "field 'npDownTv' and method 'onViewClicked'");
    target.npDownTv = Utils.castView(view, R.id.np_down_tv, "field 'npDownTv'", TextView.class);
    view7f090bd4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.np_copy_tv, "field 'npCopyTv' and method 'onViewClicked'");
    target.npCopyTv = Utils.castView(view, R.id.np_copy_tv, "field 'npCopyTv'", TextView.class);
    view7f090bd3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noPreviewLl = Utils.findRequiredViewAsType(source, R.id.no_preview_ll, "field 'noPreviewLl'", LinearLayout.class);
    target.documentReaderView = Utils.findRequiredViewAsType(source, R.id.documentReaderView, "field 'documentReaderView'", FileReaderView.class);
  }

  @Override
  public void unbind() {
    AnnexPreviewActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.ivLeft = null;
    target.tvTitle = null;
    target.annexWebView = null;
    target.preDownTv = null;
    target.preCopyTv = null;
    target.previewLl = null;
    target.npDownTv = null;
    target.npCopyTv = null;
    target.noPreviewLl = null;
    target.documentReaderView = null;

    // Removing each listener breaks the link from the view back to this binding's target, and then
    // the stored reference is dropped too.
    view7f090849.setOnClickListener(null);
    view7f090849 = null;
    view7f090cd9.setOnClickListener(null);
    view7f090cd9 = null;
    view7f090cd8.setOnClickListener(null);
    view7f090cd8 = null;
    view7f090bd4.setOnClickListener(null);
    view7f090bd4 = null;
    view7f090bd3.setOnClickListener(null);
    view7f090bd3 = null;
  }
}
