package com.caldevia.JapanVillage.tools;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the host's part for web pages: Robolectric's WebView loads nothing, so each page a shown
 * WebView was told to load is completed here the way the host reports a page that has loaded
 * (started, progress 100, finished), and from then on the view reports progress 100.
 * A page's script calling the app's bridge is played too: the @JavascriptInterface method of the
 * object the app added under that name, called on the WebView's bridge thread ("JavaBridge", not
 * the main thread), as the page's button does.
 */
public final class WebPages {
    private static final Map<WebView, String> DONE = new WeakHashMap<>();

    /** The bridge thread, with its looper as on a phone (a Handler made in a bridge method posts to it). */
    private static HandlerThread bridge;

    private WebPages() {}

    /**
     * A page's script calls NAME.method(args) on the shown page (a WebView shown in that window):
     * the method of the object the app added under NAME, which must be a @JavascriptInterface one
     * taking that many arguments, runs on the bridge thread; returns what it returns.
     */
    static Object call(View window, String name, String method, List<String> args) {
        Object bridged = null;
        for (WebView web : window == null ? new ArrayList<WebView>() : shown(window, new ArrayList<>())) {
            if ((bridged = shadowOf(web).getJavascriptInterface(name)) != null) break;
        }
        if (bridged == null) throw new AssertionError("no shown page with a bridge named " + name);
        Method m = null;
        List<String> offered = new ArrayList<>();
        for (Method c : bridged.getClass().getMethods()) {
            if (!c.isAnnotationPresent(JavascriptInterface.class)) continue;
            offered.add(c.getName() + "/" + c.getParameterCount());
            if (c.getName().equals(method) && c.getParameterCount() == args.size()) m = c;
        }
        if (m == null) {
            offered.sort(null);
            throw new AssertionError("the page's " + name + " bridge (" + bridged.getClass().getName() + ") has no @JavascriptInterface method "
                    + method + " of " + args.size() + " argument(s); it has " + offered);
        }
        Object[] values = new Object[args.size()];
        for (int i = 0; i < values.length; i++) values[i] = value(m.getParameterTypes()[i], args.get(i));
        synchronized (WebPages.class) {
            if (bridge == null || !bridge.isAlive()) {
                bridge = new HandlerThread("JavaBridge");
                bridge.setDaemon(true);
                bridge.start();
            }
        }
        Method called = m;
        Object target = bridged;
        CompletableFuture<Object> done = new CompletableFuture<>();
        new Handler(bridge.getLooper()).post(() -> {
            try {
                done.complete(called.invoke(target, values));
            } catch (InvocationTargetException e) {
                done.completeExceptionally(e.getCause());
            } catch (ReflectiveOperationException | RuntimeException e) {
                done.completeExceptionally(e);
            }
        });
        try {
            return done.get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw new AssertionError(name + "." + method + " failed on the bridge thread: " + e.getCause(), e.getCause());
        } catch (InterruptedException | TimeoutException e) {
            throw new AssertionError(name + "." + method + " did not return", e);
        }
    }

    /** A script's argument as the bridge hands it to the parameter (text to a String, a number to a number). */
    private static Object value(Class<?> type, String arg) {
        if (type == String.class) return arg;
        if (type == int.class) return Integer.parseInt(arg);
        if (type == long.class) return Long.parseLong(arg);
        if (type == double.class) return Double.parseDouble(arg);
        if (type == float.class) return Float.parseFloat(arg);
        if (type == boolean.class) return Boolean.parseBoolean(arg);
        throw new IllegalArgumentException("no script value for a " + type.getName() + " parameter");
    }

    private static List<WebView> shown(View v, List<WebView> out) {
        if (!v.isShown()) return out;
        if (v instanceof WebView) out.add((WebView) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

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
