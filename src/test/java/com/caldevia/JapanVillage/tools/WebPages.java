package com.caldevia.JapanVillage.tools;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.WeakHashMap;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the host's part for web pages: Robolectric's WebView loads nothing, so each page a shown
 * WebView was told to load is completed here the way the host reports a page that has loaded
 * (started, progress 100, finished), and from then on the view reports progress 100.
 */
public final class WebPages {
    private static final Map<WebView, String> DONE = new WeakHashMap<>();

    private WebPages() {}

    /** Completes the page load of every shown WebView that has one under way. */
    public static void complete() {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root != null) complete(root);
        }
    }

    private static void complete(View v) {
        if (v instanceof WebView) {
            WebView web = (WebView) v;
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && !url.startsWith("javascript:") && !url.equals(DONE.get(web))) {
                DONE.put(web, url);
                loaded(web, url);
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) complete(g.getChildAt(i));
        }
    }

    private static void loaded(WebView web, String url) {
        Object provider = ReflectionHelpers.getField(web, "mProvider");
        Class<?> type = ReflectionHelpers.loadClass(WebView.class.getClassLoader(), "android.webkit.WebViewProvider");
        ReflectionHelpers.setField(web, "mProvider", Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
            if (m.getName().equals("getProgress")) return 100;
            if (provider != null) return m.invoke(provider, args);
            Class<?> r = m.getReturnType();
            return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r == long.class ? 0L : r == float.class ? 0f : null;
        }));
        WebViewClient client = shadowOf(web).getWebViewClient();
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        if (client != null) client.onPageStarted(web, url, null);
        if (chrome != null) chrome.onProgressChanged(web, 100);
        if (client != null) client.onPageFinished(web, url);
    }
}
