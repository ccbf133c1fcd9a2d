// Stand-in for EasyNavigation (com.next.easynavigation.utils.AspectUtil): the aspect the woven
// @ClickGap handlers call. A click on the same view within CLICK_GAP_MS of the last one that went
// through is dropped; any other click runs the handler body.
package com.next.easynavigation.utils;

import android.os.SystemClock;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;

public class AspectUtil {
    private static final long CLICK_GAP_MS = 500;
    private static final AspectUtil INSTANCE = new AspectUtil();

    private View lastView;
    private long lastClickTime;

    public static AspectUtil aspectOf() {
        return INSTANCE;
    }

    public void clickGap(ProceedingJoinPoint joinPoint) throws Throwable {
        View view = null;
        Object[] args = joinPoint.getArgs();
        if (args != null && args.length > 0 && args[0] instanceof View) {
            view = (View) args[0];
        }
        long now = SystemClock.elapsedRealtime();
        if (view != null && view == lastView && now - lastClickTime < CLICK_GAP_MS) {
            return;
        }
        lastView = view;
        lastClickTime = now;
        joinPoint.proceed();
    }
}
