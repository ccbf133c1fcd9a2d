/*
 * Caches child views per id in a SparseArray, so repeated getView(id) calls on a reused row skip
 * findViewById.
 */
package com.caldevia.JapanVillage.view.countrycode;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * CountryCommonAdapter 的 ViewHolder：getView(id) 查找并缓存这一行里的控件。
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id caches null, so the lookup repeats on the next call. The result is cast to
        // whatever View type the caller assigns it to.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
