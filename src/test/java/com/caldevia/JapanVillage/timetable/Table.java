package com.caldevia.JapanVillage.timetable;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.fragment.TimetableFragment;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;

/** The timetable tab as a person uses it: logged in, tab "课表" open, a lesson row scrolled into view. */
final class Table {
    private Table() {}

    /** Starts from a stand-in that has forgotten what earlier tests booked, cancelled or rated. */
    static void freshServer() {
        okhttp3.Request reset = new okhttp3.Request.Builder().url(ServerUrlUtils.SERVER_URL + "/__standin/reset").build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(reset).execute()) {
            if (!r.isSuccessful()) throw new AssertionError("stand-in reset: " + r.code());
        } catch (java.io.IOException e) {
            throw new AssertionError("stand-in reset", e);
        }
    }

    /** A session through the app's own login screen, entered from the timetable tab's login guard. */
    static AppDriver loggedIn() {
        freshServer();
        AppDriver app = AppDriver.startAgreed();
        app.clickText("课表");
        page(app).findViewById(R.id.tv_goto).performClick();
        app.waitMs(0);
        assertTrue(app.until(() -> app.current() instanceof LoginNewActivity));
        app.clickId("rl_login_account_number");
        app.clickId("checkbox");
        app.type("login_phone_number", "13800138000");
        app.type("et_login_password", "test1234");
        app.clickId("login_code_btn");
        assertTrue(app.until(() -> app.current() instanceof MainActivity2));
        return app;
    }

    /** Logged in, the timetable tab shown with the day's lessons from the stand-in. */
    static AppDriver open() {
        AppDriver app = loggedIn();
        app.clickText("课表");
        app.settle();
        assertTrue(app.until(() -> list(app).getAdapter() != null && list(app).getAdapter().getItemCount() > 0));
        return app;
    }

    /** Logged in, on the Me tab, where the study records are entered. */
    static AppDriver me() {
        AppDriver app = loggedIn();
        app.clickText("我的");
        return app;
    }

    /** Clicks the view of that id in the list row showing the text. */
    static void clickInRow(AppDriver app, String text, String idName) {
        View shown = app.findText(text);
        if (shown == null) throw new AssertionError("no row showing " + text + " on " + app.current());
        View v = shown;
        int id = app.current().getResources().getIdentifier(idName, "id", app.current().getPackageName());
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.findViewById(id).performClick();
        app.waitMs(0);
    }

    /** Whether a shown view under root shows the text. */
    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /** Clicks the shown view under root showing the text (or its clickable parent). */
    static void clickTextIn(AppDriver app, View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view showing \"" + text + "\" on " + app.current());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        app.waitMs(0);
    }

    private static View find(View root, String text) {
        if (root == null || !root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The view of the shown fragment of that class on the current screen. */
    static View fragment(AppDriver app, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    static View page(AppDriver app) {
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof TimetableFragment) return f.getView();
        }
        throw new AssertionError("no timetable tab on " + app.current());
    }

    static RecyclerView list(AppDriver app) {
        return page(app).findViewById(R.id.recyclerView);
    }

    /** Scrolls the day list to the lesson taught by that teacher and returns its row, or null. */
    static View row(AppDriver app, String teacher) {
        RecyclerView rv = list(app);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            app.waitMs(50);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            TextView name = h == null ? null : h.itemView.findViewById(R.id.tv_name);
            if (name != null && teacher.contentEquals(name.getText())) return h.itemView;
        }
        return null;
    }

    /** Clicks a view of a lesson's row, as the person does. */
    static void click(AppDriver app, String teacher, int id) {
        View row = row(app, teacher);
        if (row == null) throw new AssertionError("no lesson of " + teacher + " in the timetable");
        View v = row.findViewById(id);
        if (v.getVisibility() != View.VISIBLE) throw new AssertionError("#" + app.current().getResources().getResourceEntryName(id) + " not shown for " + teacher);
        v.performClick();
        app.waitMs(0);
    }

    /** Touches a day of the timetable's calendar where it is drawn: 7 columns from Sunday, 6 rows (a swipe to the next month first when the day is in it). */
    static void touchDay(AppDriver app, String day) {
        View month = page(app).findViewById(R.id.miui10Calendar);
        // the page scrolled down (to a lower row) is scrolled back until the calendar is on screen
        for (int i = 0; i < 8 && AppDriver.centre(month)[1] < month.getHeight() / 2; i++) app.drag(360, 800, 360, 1250);
        java.time.LocalDate date = java.time.LocalDate.parse(day);
        int[] mid = AppDriver.centre(month);
        int left = mid[0] - month.getWidth() / 2, top = mid[1] - month.getHeight() / 2;
        if (date.getMonthValue() != java.time.LocalDate.now().getMonthValue()) {
            app.drag(left + month.getWidth() * 7 / 8, mid[1], left + month.getWidth() / 8, mid[1]);
        }
        int cell = date.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + date.getDayOfMonth() - 1;
        app.touch(left + (cell % 7 * 2 + 1) * month.getWidth() / 14, top + (cell / 7 * 2 + 1) * month.getHeight() / 12);
    }

    /** Touches the n-th of a rating bar's five stars, as a finger gives a rating. */
    static void touchStar(AppDriver app, String bar, int n) {
        View v = app.find(bar);
        int[] mid = AppDriver.centre(v);
        app.touch(mid[0] - v.getWidth() / 2 + v.getWidth() * (2 * n - 1) / 10, mid[1]);
    }

    /** Scrolls the screen's list up with a finger until a view of that id shows, as a person looks for a row; fails if none comes. */
    static void scrollTo(AppDriver app, String idName) {
        for (int i = 0; i < 8 && app.findShown(idName, 1) == null; i++) app.drag(360, 1150, 360, 870);
        if (app.findShown(idName, 1) == null) throw new AssertionError("no #" + idName + " scrolled into view on " + app.current());
    }
}
