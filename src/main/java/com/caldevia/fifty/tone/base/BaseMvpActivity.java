/*
 * Base activity for the MVP screens. onCreate applies the status bar style, sets the layout,
 * creates and attaches a presenter and builds a loading popup. It then runs the subclass hooks
 * initView, setListener and initData in that order, and finally registers the activity with
 * ActivitysManager. onDestroy undoes the presenter binding and the registration. Subclasses supply
 * the layout, the hooks, the presenter and the two loading-dialog methods of IBaseMvpView.
 */
package com.caldevia.fifty.tone.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.caldevia.fifty.tone.R;
import com.caldevia.fifty.tone.utils.ActivitysManager;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;
import com.caldevia.fifty.tone.widget.pop.FtLoadingPopupView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * MVP Activity
 */
public abstract class BaseMvpActivity<V extends IBaseMvpView, P extends BaseMvpPresenter<V>> extends RxAppCompatActivity implements IBaseMvpView, IActivity {

    protected P mPresenter;
    protected ActivitysManager activitysManager;
    protected FtLoadingPopupView ftLoadingPopupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass that returns false from needImmersionBar skips both bar calls, so its
        // initImmersionBar is never invoked.
        if (needImmersionBar()) {
            ImmersionBar.with(this).init();//先初始化bar控件
            initImmersionBar();//再设置bar的属性
        }
        setContentView(getLayout());

        // The presenter is created only when none is set yet. The attach below passes this
        // activity as the view, so the subclass must implement V; the cast is unchecked and will
        // not catch a mismatch here.
        if (null == mPresenter) {
            mPresenter = createPresenter();
        }
        mPresenter.attachMvpView((V) this);

        //这里每次创建都会被重载
        ftLoadingPopupView = (FtLoadingPopupView) new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .asCustom(new FtLoadingPopupView(this));

        initView();
        setListener();
        initData(savedInstanceState);

        // onDestroy uses this kept manager reference to remove the activity, and it is set only
        // once onCreate reaches its end.
        activitysManager = ActivitysManager.getInstance();
        ActivitysManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.detachMvpView();
        }

        //移除自身Activity
        ActivitysManager.getInstance().finishActivity(this);
        activitysManager.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 子类根据特定需求重写不同样式的 StatusBar
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
    }

    /**
     * 跳转界面
     */
    protected void jumpToActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 创建Presenter
     */
    protected abstract P createPresenter();

    /**
     * 是否在Activity使用{@link ImmersionBar}
     * 不需要的继承并返回false
     */
    public boolean needImmersionBar() {
        return true;
    }

    public String getUserToken() {
        return SharedPreferencesUtil.getString(this, "Token", "");
    }

    public String getUserId_2() {
        return SharedPreferencesUtil.getString(this, "id", "");
    }
}
