/*
 * Binds the fragment's annotated fields to views found in the inflated layout and routes debounced
 * taps on the refresh text to onViewClicked. unbind reverses this so the fragment keeps no views
 * after onDestroyView.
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

public class VideoReviewCommFragment_ViewBinding implements Unbinder {
    private VideoReviewCommFragment target;

    private View fvrcRefreshView;

    /**
     * Each findRequired call throws if its id is missing from the layout. The quoted strings only
     * label that error message.
     */
    public VideoReviewCommFragment_ViewBinding(final VideoReviewCommFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.oha_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.oha_swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.fvrcDataLinear = Utils.findRequiredViewAsType(source, R.id.fvrc_data_linear, "field 'fvrcDataLinear'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.fvrc_refresh, "field 'fvrcRefresh' and method 'onViewClicked'");
        target.fvrcRefresh = Utils.castView(view, R.id.fvrc_refresh, "field 'fvrcRefresh'", TextView.class);
        fvrcRefreshView = view;
        // The debouncing listener drops rapid repeated taps, so one burst triggers a single
        // reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.fvrcNoDataLinear = Utils.findRequiredViewAsType(source, R.id.fvrc_no_data_linear, "field 'fvrcNoDataLinear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoReviewCommFragment target = this.target;
        // target is nulled on the first unbind, so calling unbind a second time throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefresh = null;
        target.fvrcDataLinear = null;
        target.fvrcRefresh = null;
        target.fvrcNoDataLinear = null;

        // Removing the listener stops the view from keeping a reference to the fragment.
        fvrcRefreshView.setOnClickListener(null);
        fvrcRefreshView = null;
    }
}
