package com.caldevia.word;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.word.battle.WbMainActivity;
import com.caldevia.word.scene.ReciteWordsActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared steps of the word-module tests: the app started and logged in through its own screens, its entries, waiting. */
public final class WordTestSupport {
    private WordTestSupport() {}

    /** The app as the test drives it, from its launcher on. */
    public static AppDriver app;

    /** Starts the app and logs in through its login page. */
    public static void login() throws Exception {
        app = AppDriver.startLoggedIn("13800138000", "test1234");
    }

    /** The home menu's recite-words entry, up to the study dashboard with the user's book. */
    public static Activity openRecite() {
        app.clickText("首页");
        if (!app.until(() -> app.findText("智能背单词") != null)) throw new AssertionError("no recite-words entry on the home menu");
        app.clickText("智能背单词");
        if (!app.until(() -> app.current() instanceof ReciteWordsActivity && app.findText("JLPT N5核心词汇") != null)) {
            throw new AssertionError("the study dashboard did not show the book; on " + app.current());
        }
        return app.current();
    }

    /** The home menu's word-battle entry, up to the battle home with the player's rank. */
    public static Activity openBattleHome() {
        app.clickText("首页");
        if (!app.until(() -> app.findText("单词PK") != null)) throw new AssertionError("no word-battle entry on the home menu");
        app.clickText("单词PK");
        if (!app.until(() -> app.current() instanceof WbMainActivity && shows(app.current(), com.caldevia.word.battle.R.id.awm_current_rank_text, "青铜"))) {
            throw new AssertionError("the battle home did not show the rank; on " + app.current());
        }
        return app.current();
    }

    /** Lets the main looper run and background answers arrive until done holds (at most ~10 s). */
    public static boolean waitFor(BooleanSupplier done) {
        return waitFor(done, 10_000);
    }

    /** As waitFor, at most about maxMs. */
    public static boolean waitFor(BooleanSupplier done, long maxMs) {
        for (long i = 0; i < maxMs / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return done.getAsBoolean();
    }

    public static String text(Activity a, int id) {
        View v = a.getWindow().getDecorView().findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    public static boolean shows(Activity a, int id, String want) {
        String t = text(a, id);
        return t != null && t.contains(want);
    }

    /** The view under root showing exactly this text, or null. */
    public static View findText(View root, String want) {
        if (root instanceof TextView && want.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), want);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The activity the app asked for last and the driver has not followed yet, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Follows the app to the activity that intent (the one it asked for) names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> open(Intent intent) {
        app.waitMs(0);
        if (!app.current().getClass().getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(intent.getComponent().getClassName() + " not opened; on " + app.current());
        }
        return (ActivityController<T>) app.controller();
    }

    /** Clicks a row (or its child with that id) of a list. */
    public static void clickInRow(androidx.recyclerview.widget.RecyclerView list, int position, int childId) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("row " + position + " not laid out");
        (childId == 0 ? h.itemView : h.itemView.findViewById(childId)).performClick();
        app.waitMs(0);
    }
}
