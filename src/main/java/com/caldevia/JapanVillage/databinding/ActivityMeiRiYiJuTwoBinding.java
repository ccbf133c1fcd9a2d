/*
 * Keeps five views of one layout as final fields: bind(view) finds each one by id under the given
 * root and hands them to the constructor, which only stores them. No binding variables exist, so
 * every override below is a no-op that reports nothing pending and accepts no variable.
 */
package com.caldevia.JapanVillage.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.view.MyListView;

/**
 * 布局 activity_mei_ri_yi_ju_two 的绑定类（按数据绑定编译器生成的形式：按 id 找到各个视图）
 */
public class ActivityMeiRiYiJuTwoBinding extends ViewDataBinding {

    public final View ivMeiriyijuBack;
    public final View meiriyijuMeiyoushujushi;
    public final MyListView meiriyijuMylistview;
    public final SwipeRefreshLayout meiriyijuSwiperefresh;
    public final View meiriyijuYoushujushi;

    protected ActivityMeiRiYiJuTwoBinding(View root, View ivMeiriyijuBack, View meiriyijuMeiyoushujushi,
                                          MyListView meiriyijuMylistview, SwipeRefreshLayout meiriyijuSwiperefresh,
                                          View meiriyijuYoushujushi) {
        // Passes no DataBindingComponent and zero local observable fields, which is why
        // onFieldChange never has a field to react to.
        super(null, root, 0);
        this.ivMeiriyijuBack = ivMeiriyijuBack;
        this.meiriyijuMeiyoushujushi = meiriyijuMeiyoushujushi;
        this.meiriyijuMylistview = meiriyijuMylistview;
        this.meiriyijuSwiperefresh = meiriyijuSwiperefresh;
        this.meiriyijuYoushujushi = meiriyijuYoushujushi;
    }

    /**
     * findViewById returns null for an id not found under view, which leaves that field null; the
     * cast to MyListView or SwipeRefreshLayout throws ClassCastException if the id names a view of
     * another type.
     */
    public static ActivityMeiRiYiJuTwoBinding bind(View view) {
        return new ActivityMeiRiYiJuTwoBinding(view,
                view.findViewById(R.id.iv_meiriyiju_back),
                view.findViewById(R.id.meiriyiju_meiyoushujushi),
                (MyListView) view.findViewById(R.id.meiriyiju_mylistview),
                (SwipeRefreshLayout) view.findViewById(R.id.meiriyiju_swiperefresh),
                view.findViewById(R.id.meiriyiju_youshujushi));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false signals that the variable id is unknown to this binding.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
