package com.caldevia.word.battle;

import static com.caldevia.word.WordTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import com.caldevia.word.battle.activity.FriendVsfriendActivity;
import com.caldevia.word.battle.activity.GameResultActivity;
import com.caldevia.word.battle.activity.LeaderBoardActivity;
import com.caldevia.word.battle.activity.MyRecordActivity;
import com.caldevia.word.battle.activity.QualifyingEntranceActivity;
import com.caldevia.word.battle.activity.PersonalPracticeActivity;
import com.caldevia.word.battle.activity.PersonalPracticeResultActivity;
import com.caldevia.word.battle.activity.WrongBookActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** R1–R7 through the app: started, logged in, and the battle home entered from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class WordBattleTest {

    @Before
    public void logIn() throws Exception {
        login();
    }

    /**
     * R1 + R4: the battle home shows the player's rank and battles; solo practice asks its questions,
     * and one answered right and one wrong scores 10, with the wrong word listed.
     */
    @Test
    public void joinWordBattleShowsHomeAndOpensPractice() throws Exception {
        Activity wb = openBattleHome();
        assertEquals("3", text(wb, R.id.awm_MyBattleNum));

        app.clickId("awm_practice_img_url");
        assertTrue(app.until(() -> app.current() instanceof PersonalPracticeActivity
                && shows(app.current(), R.id.question_schedule, "第1/2题") && app.findText("先生") != null));
        choose("老师");
        assertTrue(app.until(() -> shows(app.current(), R.id.question_schedule, "第2/2题") && app.findText("友達") != null));
        choose("老师");
        assertTrue(app.until(() -> app.current() instanceof PersonalPracticeResultActivity));
        Activity r = app.current();
        assertEquals("10", text(r, R.id.appr_fraction));
        RecyclerView wrong = r.findViewById(R.id.appr_recyclerView);
        assertEquals(1, wrong.getAdapter().getItemCount());
        assertNotNull(findText(wrong, "友達(ともだち)"));
        assertNotNull(findText(wrong, "朋友"));
    }

    /** Taps the choice of the option showing that text. */
    private static void choose(String option) {
        View row = app.findText(option);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.ipp_select_rl).performClick();
        app.waitMs(0);
    }

    /** R6: the record screen shows the battle record; its study button hands the user to the app, which opens the course detail. */
    @Test
    public void myRecordShowsRecordAndStudyButtonOpensTheCourse() {
        openBattleHome();
        app.clickId("awm_history_rank");
        assertTrue(app.until(() -> app.current() instanceof MyRecordActivity && shows(app.current(), R.id.amr_RankName, "佐藤")));
        app.clickId("amr_study");
        assertEquals("ClassDetailsPageActivity", app.current().getClass().getSimpleName());
        assertEquals(4, app.current().getIntent().getIntExtra("jump", 0));
        assertEquals(1, app.current().getIntent().getIntExtra("LessonTypeId", 0));
    }

    /** R7: the wrong-word book lists the words; "管理" opens the batch-remove bar and "取消" closes it. */
    @Test
    public void wrongBookListsWordsAndTogglesManagement() {
        openBattleHome();
        app.clickId("awm_wrong_book");
        assertTrue(app.current() instanceof WrongBookActivity);
        Activity wb = app.current();
        RecyclerView list = wb.findViewById(R.id.awb_recyclerView);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2));
        View bar = wb.findViewById(R.id.bottom_ll);
        wb.findViewById(R.id.awb_management).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("取消", text(wb, R.id.awb_management));
        wb.findViewById(R.id.awb_management).performClick();
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** R2: the ranked-match entrance shows how many diamonds the next rank needs. */
    @Test
    public void qualifyingEntranceShowsDiamondsToNextRank() {
        openBattleHome();
        app.clickId("awm_join_rank");
        assertTrue(app.current() instanceof QualifyingEntranceActivity);
        Activity q = app.current();
        assertTrue(waitFor(() -> shows(q, R.id.aq_star_remark, "再获得3颗钻石，即可晋级“佐藤”段位")));
    }

    /** R5: the first leaderboard tab is the week ranking, the second the all-time ranking. */
    @Test
    public void leaderboardTabsLoadWeekThenAllTimeRanking() {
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

    /** R2/R3: the result screen shows the match result; "continue" closes after a ranked match and goes back to the friend room after a friend match. */
    @Test
    public void gameResultShowsResultAndContinueFollowsMatchType() {
        Activity ranked = Robolectric.buildActivity(GameResultActivity.class,
                new Intent().putExtra("HomeId", "h1").putExtra("MessageType", "RankFight")).setup().get();
        assertTrue(waitFor(() -> shows(ranked, R.id.tv_win_tag, "引き分け")));
        assertEquals("佐藤", text(ranked, R.id.tv_name_right));
        ranked.findViewById(R.id.tv_continue).performClick();
        assertTrue(ranked.isFinishing());
        assertEquals(null, nextStarted());

        Activity friend = Robolectric.buildActivity(GameResultActivity.class,
                new Intent().putExtra("HomeId", "h2").putExtra("MessageType", "FriendFight")).setup().get();
        friend.findViewById(R.id.tv_continue).performClick();
        Intent room = nextStarted();
        assertEquals(FriendVsfriendActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("FriendFight", room.getStringExtra("MessageType"));
        assertTrue(friend.isFinishing());
    }
}
