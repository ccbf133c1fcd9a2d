/*
 * Links FreeClassFragment's annotated fields to the views in its layout and sends clicks on the
 * retry and sign-in views to onViewClicked. The constructor finds each id under the given root
 * view and casts it to the field's declared type. unbind clears the same fields and both click
 * listeners. unbind may run only once; a second call throws IllegalStateException.
 */
package com.caldevia.JapanVillage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldevia.JapanVillage.R;

public class FreeClassFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private FreeClassFragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View freeClassRefreshView;
    private View freeClassSignView;

    public FreeClassFragment_ViewBinding(final FreeClassFragment target, View source) {
        this.target = target;

        target.freeClassRecyclerView = Utils.findRequiredViewAsType(source, R.id.free_class_recyclerView, "field 'freeClassRecyclerView'", RecyclerView.class);
        target.freeClassSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.free_class_swipe_refresh, "field 'freeClassSwipeRefresh'", SwipeRefreshLayout.class);

        View view = Utils.findRequiredView(source, R.id.free_class_refresh, "field 'freeClassRefresh' and method 'onViewClicked'");
        target.freeClassRefresh = Utils.castView(view, R.id.free_class_refresh, "field 'freeClassRefresh'", TextView.class);
        freeClassRefreshView = view;
        // Each click is passed to onViewClicked, which tells the two views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.freeClassNoData = Utils.findRequiredViewAsType(source, R.id.free_class_no_data, "field 'freeClassNoData'", LinearLayout.class);

        View view1 = Utils.findRequiredView(source, R.id.free_class_sign, "field 'freeClassSign' and method 'onViewClicked'");
        target.freeClassSign = Utils.castView(view1, R.id.free_class_sign, "field 'freeClassSign'", TextView.class);
        freeClassSignView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.freeClassSignLinear = Utils.findRequiredViewAsType(source, R.id.free_class_sign_linear, "field 'freeClassSignLinear'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        FreeClassFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so any later call fails at the check above.
        this.target = null;

        target.freeClassRecyclerView = null;
        target.freeClassSwipeRefresh = null;
        target.freeClassRefresh = null;
        target.freeClassNoData = null;
        target.freeClassSign = null;
        target.freeClassSignLinear = null;

        // Removing the listeners drops their captured reference to the fragment.
        freeClassRefreshView.setOnClickListener(null);
        freeClassRefreshView = null;
        freeClassSignView.setOnClickListener(null);
        freeClassSignView = null;
    }
}
