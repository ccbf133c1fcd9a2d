package com.caldevia.fifty.tone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared steps of the kana tests: the app started and logged in through its own screens, the entries it has, waiting. */
final class KanaTestSupport {
    private KanaTestSupport() {}

    /** The app as the test drives it, from its launcher on. */
    static AppDriver app;

    /** Starts the app and logs in through its login page. */
    static void login() throws Exception {
        login("13800138000", "test1234");
    }

    static void login(String phone, String password) throws Exception {
        app = AppDriver.startLoggedIn(phone, password);
    }

    /** Overwrites the saved session, as a login the backend no longer knows. */
    static void putSession(String token, String id) {
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "id", id);
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "Token", token);
    }

    /**
     * Enters the module the way the app does for that FiftyClient.joinFifty classify: 1 the home menu's
     * kana entry (a user without the kana licence), 2 the same entry for a user holding it (UserStatus 1),
     * 3, 4 and 6 the discover tab's kana banner. The home's reload asks again for a badge the user holds
     * and shows it a second after the answer: when it comes up over the menu first, the user takes it (收下).
     */
    static <T extends Activity> ActivityController<T> join(int classify) {
        if (classify == 1 || classify == 2) {
            app.clickText("首页");
            if (!app.until(() -> app.findText("五十音") != null || app.findShown("tv_to_accept", 1) != null)) {
                throw new AssertionError("no kana entry on the home menu");
            }
            if (app.findText("五十音") == null) {
                app.clickId("tv_to_accept");
                if (!app.until(() -> app.findText("五十音") != null)) throw new AssertionError("no kana entry on the home menu");
            }
            app.clickText("五十音");
        } else {
            String entry = classify == 3 ? "五十音闯关" : classify == 4 ? "五十音测试" : classify == 6 ? "发音纠正" : null;
            if (entry == null) throw new AssertionError("no entry of the app for classify " + classify);
            app.clickText("发现");
            if (!app.until(() -> app.findText(entry) != null)) throw new AssertionError("no \"" + entry + "\" on the discover banner");
            app.clickText(entry);
        }
        String screen = classify == 2 ? "FtLevelTestHomeActivity" : "FtMainActivity";
        if (!app.until(() -> app.current().getClass().getSimpleName().equals(screen))) {
            throw new AssertionError(screen + " not opened; on " + app.current());
        }
        return current();
    }

    /** The driver's controller of the screen shown now. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> current() {
        return (ActivityController<T>) app.controller();
    }

    /** Follows the app to the activity it asked for last. */
    static <T extends Activity> ActivityController<T> startNext() {
        if (nextStarted() == null) throw new AssertionError("no activity started");
        app.waitMs(0);
        return current();
    }

    /** Whether any shown window of the app (activity, dialog, popup) shows the text. */
    static boolean shows(String text) {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root != null && root.isShown() && find(root, text) != null) return true;
        }
        return false;
    }

    static List<View> roots() {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        List<View> out = new ArrayList<>();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root != null && root.isShown()) out.add(root);
        }
        return out;
    }

    /** The text of the shown view with that id in any window; null if none shows. */
    static String textOf(int id) {
        for (View root : roots()) {
            View v = root.findViewById(id);
            if (v instanceof TextView && v.isShown()) return ((TextView) v).getText().toString();
        }
        return null;
    }

    static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the view showing the text on the activity (or its nearest clickable parent). */
    static void clickText(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("nothing shows \"" + text + "\"");
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the activity the app asked for last, without starting it; null if none. */
    static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** Clicks a child view of the row at the position of a list. */
    static void clickInRow(RecyclerView list, int position, int childId) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("row " + position + " not laid out");
        View v = childId == 0 ? h.itemView : h.itemView.findViewById(childId);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the background answers arrive until the condition holds (at most ~10 s). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            Thread.sleep(100);
        }
        StringBuilder sb = new StringBuilder("timed out waiting; shown:\n");
        for (View root : roots()) sb.append(com.caldevia.JapanVillage.tools.Screens.dump(root));
        throw new AssertionError(sb.toString());
    }
}
