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
import com.caldevia.fifty.tone.utils.FiftyClient;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared steps of the kana tests: the stand-in's login, the entry the home screen uses, waiting. */
final class KanaTestSupport {
    private KanaTestSupport() {}

    /** Logs in at the stand-in's login path and keeps the session the way LoginActivity saves it. */
    static void login() throws Exception {
        login("13800138000", "test1234");
    }

    static void login(String phone, String password) throws Exception {
        JSONObject body = new JSONObject().put("Phone", phone).put("Password", password)
                .put("IsPhone", "true").put("Type", "1");
        Request req = new Request.Builder().url("https://api.study-portal.example/rbg/api/Auth/Login")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            JSONObject data = new JSONObject(r.body().string()).getJSONObject("Data");
            putSession(data.getString("LoginToken"), String.valueOf(data.getInt("UserID")));
        }
    }

    static void putSession(String token, String id) {
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "id", id);
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "Token", token);
    }

    /** Enters the module as the home screen does and starts the screen it asks for. */
    static <T extends Activity> ActivityController<T> join(int classify) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FiftyClient.getInstance().joinFifty(home, classify);
        return startNext();
    }

    /** Starts the activity the app asked for last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> startNext() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity started");
        try {
            Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, next).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return c;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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
