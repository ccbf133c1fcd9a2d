/*
 * Binds the views of a teacher-detail screen to fields of FamousTeacherDetailActivity and sends
 * clicks on six of them to the activity's single onViewClicked method. The constructor looks up
 * every id under the source view and casts it to the field's type. A missing id or a wrong type
 * throws, and the description string names the field in that error. Each clickable view is also
 * kept in a private field so that unbind can detach its listener. unbind nulls the activity's
 * fields and the listeners, and it may succeed only once.
 */
package com.caldevia.JapanVillage.activity.bigclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

public class FamousTeacherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the "still bound" marker: unbind sets it to null, and a second unbind call then
   * throws.
   */
  private FamousTeacherDetailActivity target;

  /**
   * These hold the clickable views apart from the target's fields, so unbind can still reach them
   * to clear listeners after it has nulled the target's fields.
   */
  private View ivBackImgView;
  private View famousDetailShareView;
  private View famousServiceImgView;
  private View famousReservationBtnView;
  private View famousGoClassBtnView;
  private View famousServiceLlView;

  /**
   * Searches ids in the whole window decor view, so every view of the activity's content can be
   * found.
   */
  public FamousTeacherDetailActivity_ViewBinding(FamousTeacherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamousTeacherDetailActivity_ViewBinding(final FamousTeacherDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws at once if the id is absent, so a layout without this id fails while
    // the screen is being bound rather than on a later click.
    view = Utils.findRequiredView(source, R.id.iv_back_img, "field 'ivBackImg' and method 'onViewClicked'");
    target.ivBackImg = Utils.castView(view, R.id.iv_back_img, "field 'ivBackImg'", ImageView.class);
    ivBackImgView = view;

    // The debouncing listener drops repeat taps that arrive in quick succession, so a double tap
    // is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to the same onViewClicked, so that method must tell views
        // apart, for example by their ids.
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.famous_detail_share, "field 'famousDetailShare' and method 'onViewClicked'");
    target.famousDetailShare = Utils.castView(view, R.id.famous_detail_share, "field 'famousDetailShare'", ImageView.class);
    famousDetailShareView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Views without a click handler are found and cast in one step, and no separate reference is
    // kept because unbind has no listener to clear on them.
    target.famousDetailTitle = Utils.findRequiredViewAsType(source, R.id.famous_detail_title, "field 'famousDetailTitle'", TextView.class);

    target.famousDetailCount = Utils.findRequiredViewAsType(source, R.id.famous_detail_count, "field 'famousDetailCount'", TextView.class);

    target.famousDetailTime = Utils.findRequiredViewAsType(source, R.id.famous_detail_time, "field 'famousDetailTime'", TextView.class);

    view = Utils.findRequiredView(source, R.id.famous_service_img, "field 'famousServiceImg' and method 'onViewClicked'");
    target.famousServiceImg = Utils.castView(view, R.id.famous_service_img, "field 'famousServiceImg'", ImageView.class);
    famousServiceImgView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.famous_reservation_btn, "field 'famousReservationBtn' and method 'onViewClicked'");
    target.famousReservationBtn = Utils.castView(view, R.id.famous_reservation_btn, "field 'famousReservationBtn'", TextView.class);
    famousReservationBtnView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // famousClockBtn is bound as a field only and gets no click listener, unlike the buttons
    // around it.
    target.famousClockBtn = Utils.findRequiredViewAsType(source, R.id.famous_clock_btn, "field 'famousClockBtn'", TextView.class);

    view = Utils.findRequiredView(source, R.id.famous_go_class_btn, "field 'famousGoClassBtn' and method 'onViewClicked'");
    target.famousGoClassBtn = Utils.castView(view, R.id.famous_go_class_btn, "field 'famousGoClassBtn'", TextView.class);
    famousGoClassBtnView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.famous_service_ll, "field 'famousServiceLl' and method 'onViewClicked'");
    target.famousServiceLl = Utils.castView(view, R.id.famous_service_ll, "field 'famousServiceLl'", LinearLayout.class);
    famousServiceLlView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.iv_top_img, "field 'ivTopImg'", ImageView.class);

    target.isFreeTv = Utils.findRequiredViewAsType(source, R.id.is_free_tv, "field 'isFreeTv'", TextView.class);

    target.isFreeTv1 = Utils.findRequiredViewAsType(source, R.id.is_free_tv1, "field 'isFreeTv1'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the lines below can still
    // clear its view fields.
    FamousTeacherDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackImg = null;
    target.famousDetailShare = null;
    target.famousDetailTitle = null;
    target.famousDetailCount = null;
    target.famousDetailTime = null;
    target.famousServiceImg = null;
    target.famousReservationBtn = null;
    target.famousClockBtn = null;
    target.famousGoClassBtn = null;
    target.famousServiceLl = null;
    target.ivTopImg = null;
    target.isFreeTv = null;
    target.isFreeTv1 = null;

    // Clearing each listener stops the view from holding the anonymous listener, which in turn
    // holds the activity.
    ivBackImgView.setOnClickListener(null);
    ivBackImgView = null;
    famousDetailShareView.setOnClickListener(null);
    famousDetailShareView = null;
    famousServiceImgView.setOnClickListener(null);
    famousServiceImgView = null;
    famousReservationBtnView.setOnClickListener(null);
    famousReservationBtnView = null;
    famousGoClassBtnView.setOnClickListener(null);
    famousGoClassBtnView = null;
    famousServiceLlView.setOnClickListener(null);
    famousServiceLlView = null;

  }
}
