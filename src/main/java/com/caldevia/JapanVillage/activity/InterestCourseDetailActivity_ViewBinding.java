/*
 * Binds five views from InterestCourseDetailActivity's layout into the activity's fields by id,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * the search root, and the two-argument one does the lookups. A lookup fails with an exception
 * naming the field if its id is missing. For the three labels, it also fails if the view found is
 * not a TextView.
 */
package com.caldevia.JapanVillage.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

public class InterestCourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected and
     * rejected.
     */
    private InterestCourseDetailActivity target;

    @UiThread
    public InterestCourseDetailActivity_ViewBinding(InterestCourseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InterestCourseDetailActivity_ViewBinding(InterestCourseDetailActivity target, View source) {
        this.target = target;

        target.interestDetailLabel1 = Utils.findRequiredViewAsType(source, R.id.interest_detail_label1, "field 'interestDetailLabel1'", TextView.class);
        // The two lines are bound as plain View, so any view type is accepted for them.
        target.interestDetailLine1 = Utils.findRequiredView(source, R.id.interest_detail_line1, "field 'interestDetailLine1'");
        target.interestDetailLabel2 = Utils.findRequiredViewAsType(source, R.id.interest_detail_label2, "field 'interestDetailLabel2'", TextView.class);
        target.interestDetailLine2 = Utils.findRequiredView(source, R.id.interest_detail_line2, "field 'interestDetailLine2'");
        target.interestDetailLabel3 = Utils.findRequiredViewAsType(source, R.id.interest_detail_label3, "field 'interestDetailLabel3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InterestCourseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.interestDetailLabel1 = null;
        target.interestDetailLine1 = null;
        target.interestDetailLabel2 = null;
        target.interestDetailLine2 = null;
        target.interestDetailLabel3 = null;
    }
}
