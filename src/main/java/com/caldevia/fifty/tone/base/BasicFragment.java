/*
 * Runs four subclass hooks once each time the view is created. Because views are found first,
 * setListener and setData can use fields set in getView. The getView(View) hook overloads
 * Fragment.getView(), which returns null until onCreateView returns, so within these hooks the
 * view is reached only through the argument.
 */
package com.caldevia.fifty.tone.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 普通Fragment基类
 * onCreateView inflates getLayoutResId() and then calls getView(view), setListener() and
 * setData() in that order.
 */
public abstract class BasicFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        getView(view);
        setListener();
        setData();
        return view;
    }

    /**
     * 布局
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化控件
     */
    protected abstract void getView(View view);

    /**
     * 设置监听
     */
    protected abstract void setListener();

    /**
     * 加载数据
     */
    protected abstract void setData();
}
