package com.caldevia.fifty.tone;

import static com.caldevia.fifty.tone.KanaTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.fifty.tone.activity.SoundCorrectionActivity;
import com.caldevia.fifty.tone.activity.VocabularyPracticeActivity;
import com.caldevia.fifty.tone.activity.game.GameLevelsActivity;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The kana jobs P1…P9 through the app: started from its launcher, logged in on its login page, the
 * module entered from the home menu or the discover banner, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class KanaJobsTest {

    /** The shown list with that id (the tabs' pages reuse ids). */
    private static RecyclerView list(Activity a, int id) {
        return shownList(a.getWindow().getDecorView(), id);
    }

    private static RecyclerView shownList(View v, int id) {
        if (!v.isShown()) return null;
        if (v instanceof RecyclerView && v.getId() == id) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = shownList(((ViewGroup) v).getChildAt(i), id);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** P1: the home tab lists the courses; an unlocked lesson opens its practice, a locked one only says so. */
    @Test
    public void courseOpensOnlyWhenUnlocked() throws Exception {
        login();
        Activity main = join(1).get();
        RecyclerView courses = list(main, R.id.recyclerView);
        await(() -> shows("あ行") && courses.getAdapter().getItemCount() >= 3);

        clickInRow(courses, 1, R.id.ll_vocabulary);
        assertEquals("请先完成上一节课程", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        clickInRow(courses, 0, R.id.ll_vocabulary);
        await(() -> nextStarted() != null);
        assertEquals(VocabularyPracticeActivity.class.getName(), nextStarted());
    }

    /** P2: the video corner of the home tab lists the kana videos. */
    @Test
    public void videoCornerListsVideos() throws Exception {
        login();
        Activity main = join(1).get();
        View videos = main.findViewById(R.id.ft_top_right);
        await(() -> videos.getVisibility() == View.VISIBLE);
        videos.performClick();
        startNext();
        await(() -> shows("佐藤老师2"));
    }

    /** P3: the quick check opens on the kana chart; tapping あ fetches and shows its card. */
    @Test
    public void quickCheckShowsKanaCard() throws Exception {
        login();
        Activity main = join(6).get();
        RecyclerView chart = list(main, R.id.unvoiced_recyclerView);
        await(() -> chart.findViewHolderForAdapterPosition(0) != null);
        assertNull(textOf(R.id.romanLetters_text));
        clickInRow(chart, 0, 0);
        await(() -> "a".equals(textOf(R.id.romanLetters_text)));
    }

    /** P4: with AI uses left (the member's account) a basics card opens the scoring screen. */
    @Test
    public void aiCardOpensWhileUsesLeft() throws Exception {
        login("13900139000", "member5678");
        Activity main = join(4).get();
        await(() -> shows("2次") && shows("日语课程3"));
        main.findViewById(R.id.ll_basics1).performClick();
        assertEquals(SoundCorrectionActivity.class.getName(), nextStarted());
    }

    /** P4 guard and P5: with no uses left the card offers study cards, and a card leads to its order. */
    @Test
    public void noUsesLeftLeadsToStudyCardOrder() throws Exception {
        login();
        Activity main = join(4).get();
        await(() -> shows("0次"));
        main.findViewById(R.id.ll_basics1).performClick();
        assertNull(nextStarted());
        await(() -> purchaseButton() != null);
        View buy = purchaseButton();
        buy.performClick();
        Activity order = startNext().get();
        assertEquals("FtPaymentOrderActivity", order.getClass().getSimpleName());
        TextView card = order.findViewById(R.id.tv_card_title);
        await(() -> "日语课程".contentEquals(card.getText()));
        order.findViewById(R.id.tv_buy).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertFalse(order.isFinishing());
    }

    /** The buy button of the first card in the study card popup, once it shows. */
    private static View purchaseButton() {
        for (View root : roots()) {
            View v = root.findViewById(R.id.tv_purchase);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /**
     * P7: FIGHT does nothing while closed and MOUSE not without the licence; MATCH opens the levels,
     * and level 1 played through (every kana matched with its romaji) is passed: the server gives
     * stars and power for the time used and the next level, which opens.
     */
    @Test
    public void gamesFollowCodeStatusAndPermission() throws Exception {
        login();
        Activity main = join(3).get();
        RecyclerView games = list(main, R.id.recyclerView);
        // rows after the header: MATCH, FIGHT (closed), MOUSE
        await(() -> games.getAdapter().getItemCount() >= 5);

        clickInRow(games, 2, 0);
        assertNull(nextStarted());
        clickInRow(games, 3, 0);
        assertNull(nextStarted());
        assertTrue(app.until(() -> app.findText("长按识别二维码，添加老师开通") != null));
        ShadowDialog.getLatestDialog().cancel();
        clickInRow(games, 1, 0);
        assertEquals(GameLevelsActivity.class.getName(), nextStarted());
        Activity levels = startNext().get();
        await(() -> levels.findViewById(R.id.hgl_recyclerView) != null
                && ((RecyclerView) levels.findViewById(R.id.hgl_recyclerView)).getAdapter().getItemCount() == 3);
        RecyclerView rows = levels.findViewById(R.id.hgl_recyclerView);
        // the levels count down from the top: level 1, the one to play, is the bottom row
        clickInRow(rows, 2, R.id.jump_linear);
        assertTrue(app.until(() -> app.findText("第1关") != null && app.findText("あ") != null));
        // a chosen tile shakes without end: its frames must come only as the app's time passes
        ShadowChoreographer.setPaused(true);
        // the verdict plays the game's own sounds (assets), as a phone would
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        String[][] pairs = {{"あ", "a"}, {"い", "i"}, {"う", "u"}, {"え", "e"}};
        for (String[] pair : pairs) {
            app.clickText(pair[0]);
            // the chosen tile shakes once the board is drawn again
            assertTrue(app.until(() -> app.findText(pair[0]).getAnimation() != null));
            app.clickText(pair[1]);
            assertTrue(app.until(() -> app.findText(pair[0]) == null && app.findText(pair[1]) == null));
        }
        assertTrue(app.until(() -> app.findText("战力值+30") != null));
        app.clickId("ib_btn2");
        assertTrue(app.until(() -> app.findText("第2关") != null && app.findText("か") != null));
    }

    /** P9: the ranking tab shows the ranking. */
    @Test
    public void rankingTabShowsRanks() throws Exception {
        login();
        Activity main = join(1).get();
        clickText(main, main.getString(R.string.ranking_label));
        await(() -> shows("佐藤"));
    }

    /** B11 in the module: a login the backend no longer knows is handed to the app, which clears it and asks for a new one. */
    @Test
    public void expiredLoginKicksOut() throws Exception {
        login();
        Activity main = join(1).get();
        View videos = main.findViewById(R.id.ft_top_right);
        await(() -> videos.getVisibility() == View.VISIBLE);
        putSession("no-such-token", "10001");
        videos.performClick();
        // the one-tap login cannot be had here, so the app's login asks for the password
        assertTrue(app.until(() -> app.current().getClass().getSimpleName().equals("LoginNewActivity")));
        assertEquals("", SharedPreferencesUtil.getString(app.current(), "Token", ""));
    }
}
