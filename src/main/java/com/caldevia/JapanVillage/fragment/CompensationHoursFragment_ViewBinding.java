/*
 * Connects CompensationHoursFragment to its layout. The constructor looks up each view by id,
 * assigns it to the fragment's field, and routes clicks on the refresh and sign views to
 * onViewClicked. The two clickable views are kept in fields so unbind can detach their listeners
 * after clearing the fragment's fields.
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

public class CompensationHoursFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as gone.
     */
    private CompensationHoursFragment target;

    private View view7f090302;
    private View view7f090303;

    public CompensationHoursFragment_ViewBinding(final CompensationHoursFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails, naming the quoted field, if the layout lacks the id or the view has
        // another type.
        target.comHoursRecyclerView = Utils.findRequiredViewAsType(source, R.id.com_hours_recyclerView, "field 'comHoursRecyclerView'", RecyclerView.class);
        target.comHoursSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.com_hours_swipe_refresh, "field 'comHoursSwipeRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.com_hours_refresh, "field 'comHoursRefresh' and method 'onViewClicked'");
        target.comHoursRefresh = Utils.castView(view, R.id.com_hours_refresh, "field 'comHoursRefresh'", TextView.class);
        view7f090302 = view;
        // The debouncing listener filters rapid repeat clicks before forwarding the clicked view,
        // whose id onViewClicked switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.comHoursNoData = Utils.findRequiredViewAsType(source, R.id.com_hours_no_data, "field 'comHoursNoData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.com_hours_sign, "field 'comHoursSign' and method 'onViewClicked'");
        target.comHoursSign = Utils.castView(view, R.id.com_hours_sign, "field 'comHoursSign'", TextView.class);
        view7f090303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.comHoursSignLinear = Utils.findRequiredViewAsType(source, R.id.com_hours_sign_linear, "field 'comHoursSignLinear'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CompensationHoursFragment target = this.target;
        // A second unbind call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.comHoursRecyclerView = null;
        target.comHoursSwipeRefresh = null;
        target.comHoursRefresh = null;
        target.comHoursNoData = null;
        target.comHoursSign = null;
        target.comHoursSignLinear = null;

        // The listeners are removed so the views no longer hold the fragment through the anonymous
        // listener classes that capture target.
        view7f090302.setOnClickListener(null);
        view7f090302 = null;
        view7f090303.setOnClickListener(null);
        view7f090303 = null;
    }
}
