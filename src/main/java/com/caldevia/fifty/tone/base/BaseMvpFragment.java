/*
 * Base fragment for the MVP screens. onCreateView inflates the layout once and reuses it when the
 * view is recreated. It then attaches a presenter, styles the bars, builds a loading popup and
 * runs initView, then initData. onDestroyView detaches the presenter, and the next onCreateView
 * attaches it again.
 */
package com.caldevia.fifty.tone.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;
import com.caldevia.fifty.tone.widget.pop.FtLoadingPopupView;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.Objects;

/**
 * MVP Fragment
 */
public abstract class BaseMvpFragment<V extends IBaseMvpView, P extends BaseMvpPresenter<V>> extends RxFragment implements IBaseMvpView, IFragment, View.OnClickListener {

    protected P mPresenter;
    protected View rootView;
    protected FtLoadingPopupView ftLoadingPopupView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //判断布局是否存在
        if (null == rootView) {
            rootView = inflater.inflate(getLayout(), null);
        }
        //获取rootview 的父容器
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused rootView may still sit in the container of its previous view, and a view can
        // have only one parent, so it is removed before being returned.
        if (null != parent) {
            //删除rootview
            parent.removeView(rootView);
        }

        if (null == mPresenter) {
            mPresenter = createPresenter();
        }
        mPresenter.attachMvpView((V) this);

        initImmersionBar();
        // The popup is built anew on every onCreateView, and requireNonNull throws if the fragment
        // has no context.
        ftLoadingPopupView = (FtLoadingPopupView) new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .asCustom(new FtLoadingPopupView(Objects.requireNonNull(getContext())));

        initView(rootView);
        // initData runs on every onCreateView, including when rootView was reused, so it must
        // tolerate repeat calls.
        initData(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mPresenter) {
            mPresenter.detachMvpView();
        }
    }

    /**
     * 子类根据特定需求重写不同样式的 StatusBar
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
    }

    /**
     * 创建Presenter
     */
    protected abstract P createPresenter();

    public String getUserToken() {
        return SharedPreferencesUtil.getString(getContext(), "Token", "");
    }
    public String getUserId() {
        return SharedPreferencesUtil.getString(getContext(), "id", "");
    }
}
