package com.caldevia.word.battle;

import static com.caldevia.word.WordTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.word.battle.activity.CouncilReviewActivity;
import com.caldevia.word.battle.activity.GameResultActivity;
import com.caldevia.word.battle.activity.LeaderBoardActivity;
import com.caldevia.word.battle.activity.MyRecordActivity;
import com.caldevia.word.battle.activity.QualifyingEntranceActivity;
import com.caldevia.word.battle.activity.PersonalPracticeActivity;
import com.caldevia.word.battle.activity.PersonalPracticeResultActivity;
import com.caldevia.word.battle.activity.WrongBookActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/** The word battle through the app: started, logged in, and the battle home entered from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class WordBattleTest {

    /**
     * The battle home shows the player's rank and battles; solo practice asks its questions,
     * and one answered right and one wrong scores 10, with the wrong word listed.
     */
    @Test
    public void joinWordBattleShowsHomeAndOpensPractice() throws Exception {
        login();
        Activity wb = openBattleHome();
        assertEquals("0", text(wb, R.id.awm_MyBattleNum));

        app.clickId("awm_practice_img_url");
        assertTrue(app.until(() -> app.current() instanceof PersonalPracticeActivity
                && shows(app.current(), R.id.question_schedule, "第1/2题") && app.findText("食べる") != null));
        choose("吃");
        assertTrue(app.until(() -> shows(app.current(), R.id.question_schedule, "第2/2题") && app.findText("飲む") != null));
        choose("吃");
        assertTrue(app.until(() -> app.current() instanceof PersonalPracticeResultActivity));
        Activity r = app.current();
        assertEquals("10", text(r, R.id.appr_fraction));
        RecyclerView wrong = r.findViewById(R.id.appr_recyclerView);
        assertEquals(1, wrong.getAdapter().getItemCount());
        assertNotNull(findText(wrong, "飲む(のむ)"));
        assertNotNull(findText(wrong, "喝"));

        // the wrong word is saved to the wrong-word book as itself, the book's own words as they were
        app.clickId("abi_left");
        assertTrue(app.until(() -> app.current() instanceof WbMainActivity));
        app.clickId("awm_wrong_book");
        RecyclerView book = app.current().findViewById(R.id.awb_recyclerView);
        assertTrue(waitFor(() -> "错4次".equals(wrongCount(book, "鳥(とり)"))));
        // a word wrong once shows no count; it is the last word of the book
        book.scrollToPosition(book.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> findText(book, "飲む(のむ)") != null));
    }

    /** The count the wrong-word book shows beside that word, or null when the word is not listed. */
    private static String wrongCount(RecyclerView book, String word) {
        View name = findText(book, word);
        return name == null ? null : ((TextView) ((View) name.getParent()).findViewById(R.id.iwb_num)).getText().toString();
    }

    /** Taps the choice of the option showing that text. */
    private static void choose(String option) {
        View row = app.findText(option);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.ipp_select_rl).performClick();
        app.waitMs(0);
    }

    /** The record screen shows the battle record; its study button hands the user to the app, which opens the course detail. */
    @Test
    public void myRecordShowsRecordAndStudyButtonOpensTheCourse() throws Exception {
        login();
        openBattleHome();
        app.clickId("awm_history_rank");
        assertTrue(app.until(() -> app.current() instanceof MyRecordActivity && shows(app.current(), R.id.amr_RankName, "青铜")));
        app.clickId("amr_study");
        assertEquals("ClassDetailsPageActivity", app.current().getClass().getSimpleName());
        assertEquals(4, app.current().getIntent().getIntExtra("jump", 0));
        assertEquals(1, app.current().getIntent().getIntExtra("LessonTypeId", 0));
    }

    /**
     * For a trial user (an account that attended a trial lesson): the study button hands the user
     * to the app, which closes the module and shows its booking tab.
     */
    @Test
    public void myRecordStudyButtonSendsATrialUserToBooking() throws Exception {
        app = AppDriver.startLoggedIn("13700137000", "badge2468");
        // the badge this user earned greets them on the home tab first
        app.clickText("首页");
        assertTrue(app.until(() -> app.findText("初心者") != null));
        app.clickId("tv_to_accept");
        openBattleHome();
        // the battle home's own answer whether the user attended a trial (kept for the record screen) is in too
        app.settle();
        app.clickId("awm_history_rank");
        assertTrue(app.until(() -> app.current() instanceof MyRecordActivity && shows(app.current(), R.id.amr_RankName, "青铜")));
        app.clickId("amr_study");
        // the main screen on its booking tab (under the badge, which the home's reload may show over it again)
        assertTrue(app.until(() -> {
            if (!app.current().getClass().getSimpleName().equals("MainActivity2")) return false;
            java.util.ArrayList<View> tabs = new java.util.ArrayList<>();
            app.current().getWindow().getDecorView().findViewsWithText(tabs, "约课", View.FIND_VIEWS_WITH_TEXT);
            return tabs.stream().anyMatch(t -> t instanceof android.widget.RadioButton && ((android.widget.RadioButton) t).isChecked());
        }));
    }

    /** The wrong-word book lists the words; "管理" opens the batch-remove bar and "取消" closes it; a ticked word removed stays gone when the book opens again. */
    @Test
    public void wrongBookListsWordsAndTogglesManagement() throws Exception {
        login();
        openBattleHome();
        app.clickId("awm_wrong_book");
        assertTrue(app.current() instanceof WrongBookActivity);
        Activity wb = app.current();
        RecyclerView list = wb.findViewById(R.id.awb_recyclerView);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2 && findText(list, "鳥(とり)") != null));
        int before = list.getAdapter().getItemCount();
        View bar = wb.findViewById(R.id.bottom_ll);
        wb.findViewById(R.id.awb_management).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("取消", text(wb, R.id.awb_management));
        wb.findViewById(R.id.awb_management).performClick();
        assertEquals(View.GONE, bar.getVisibility());

        wb.findViewById(R.id.awb_management).performClick();
        View[] row = {null};
        assertTrue(waitFor(() -> (row[0] = findText(list, "鳥(とり)")) != null
                && ((View) row[0].getParent()).findViewById(R.id.iwb_check).isShown()));
        while (row[0].getParent() != list) row[0] = (View) row[0].getParent();
        row[0].performClick();
        wb.findViewById(R.id.awb_remove_btn).performClick();
        // the confirm popup has a window of its own
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        View[] confirm = {null};
        assertTrue(waitFor(() -> {
            for (String name : windows.getViewRootNames()) {
                View v = windows.getRootView(name).findViewById(R.id.tv_true);
                if (v != null && v.isShown()) confirm[0] = v;
            }
            return confirm[0] != null;
        }));
        confirm[0].performClick();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == before - 1 && findText(list, "鳥(とり)") == null));

        app.back();
        app.clickId("awm_wrong_book");
        assertTrue(app.current() instanceof WrongBookActivity && app.current() != wb);
        RecyclerView kept = app.current().findViewById(R.id.awb_recyclerView);
        assertTrue(waitFor(() -> kept.getAdapter().getItemCount() == before - 1 && findText(kept, "犬(いぬ)") != null));
        assertEquals(null, findText(kept, "鳥(とり)"));
    }

    /**
     * The ranked match from the battle home: the entrance shows the diamonds the next rank needs,
     * the match server finds an opponent and asks the two words; each is answered in time as a
     * person does, waiting steps of the app's clock (its messages arrive before the clock moves on),
     * and after the review the result shows the 40 points of two right answers.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qualifyingEntranceShowsDiamondsToNextRank() throws Exception {
        // as the start command runs it: shown windows are visible (their Lottie animations play) and
        // animation frames follow the app's clock (each answer has 8 s of it)
        ShadowChoreographer.setPaused(true);
        login();
        openBattleHome();
        app.clickId("awm_join_rank");
        assertTrue(app.until(() -> app.findText("再获得6颗钻石，即可晋级“白银”段位") != null));
        app.clickId("aq_star_btn");
        // the match request goes out 2 s after the screen opens, then the opponent is shown and the words asked
        app.waitMs(5000);
        assertNotNull(app.findText("第1/2题"));
        assertNotNull(app.findText("食べる"));
        assertEquals("周榜一...", ((TextView) app.find("tv_right_nickname")).getText().toString());
        // its 8 s are still running
        assertTrue(Integer.parseInt(((TextView) app.find("fth_time")).getText().toString()) > 0);
        app.clickText("吃");
        app.waitMs(3000);
        assertNotNull(app.findText("第2/2题"));
        assertNotNull(app.findText("飲む"));
        assertTrue(Integer.parseInt(((TextView) app.find("fth_time")).getText().toString()) > 0);
        app.clickText("喝");
        app.waitMs(2000);

        assertTrue(app.until(() -> app.current() instanceof CouncilReviewActivity && app.findText("飲む(のむ)") != null));
        assertNotNull(app.findText("食べる(たべる)"));
        app.clickId("tv_continue");
        assertTrue(app.until(() -> app.current() instanceof GameResultActivity
                && "40分".equals(((TextView) app.find("bt_diamondnum_left")).getText().toString())));
        assertEquals("勝ち", ((TextView) app.find("tv_win_tag")).getText().toString());

        // the entrance, the battle home and the record count the match won (a win brings a diamond)
        String wins = "1";
        app.clickId("tv_continue");
        assertTrue(app.until(() -> app.current() instanceof QualifyingEntranceActivity && shows(app.current(), R.id.aq_MyBattleNum, "1")
                && app.findText("再获得5颗钻石，即可晋级“白银”段位") != null));
        assertEquals(wins, text(app.current(), R.id.aq_MyWinNum));
        app.back();
        assertTrue(app.until(() -> app.current() instanceof WbMainActivity && shows(app.current(), R.id.awm_MyBattleNum, "1")));
        assertEquals(wins, text(app.current(), R.id.awm_MyWinNum));
        app.clickId("awm_history_rank");
        assertTrue(app.until(() -> app.current() instanceof MyRecordActivity && shows(app.current(), R.id.amr_BattleNum, "1")));
        assertEquals(wins, text(app.current(), R.id.amr_VictoryNum));
        assertEquals("2", text(app.current(), R.id.amr_AnswerNum));
    }

    /** The first leaderboard tab is the week ranking, the second the all-time ranking. */
    @Test
    public void leaderboardTabsLoadWeekThenAllTimeRanking() throws Exception {
        login();
        openBattleHome();
        app.clickId("awm_Leaderboard");
        assertTrue(app.current() instanceof LeaderBoardActivity);
        LeaderBoardActivity lb = (LeaderBoardActivity) app.current();
        assertTrue(waitFor(() -> tabShows(lb, 1, "周榜一号") && tabShows(lb, 2, "总榜一号")));
    }

    private static boolean tabShows(LeaderBoardActivity lb, int type, String name) {
        for (Fragment f : lb.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == type && f.getView() != null) {
                return findText(f.getView(), name) != null;
            }
        }
        return false;
    }
}
