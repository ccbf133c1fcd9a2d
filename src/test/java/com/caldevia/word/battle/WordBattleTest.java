package com.caldevia.word.battle;

import static com.caldevia.word.WordTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.word.battle.activity.CouncilReviewActivity;
import com.caldevia.word.battle.activity.FriendVsfriendActivity;
import com.caldevia.word.battle.activity.GameResultActivity;
import com.caldevia.word.battle.activity.LeaderBoardActivity;
import com.caldevia.word.battle.activity.MyRecordActivity;
import com.caldevia.word.battle.activity.QualifyingEntranceActivity;
import com.caldevia.word.battle.activity.PersonalPracticeActivity;
import com.caldevia.word.battle.activity.PersonalPracticeResultActivity;
import com.caldevia.word.battle.activity.WrongBookActivity;
import com.caldevia.word.battle.bean.PersonalPracticeBean;
import com.caldevia.word.battle.utils.SharedPreferencesUtil;
import com.caldevia.word.battle.utils.WordBattleClient;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.WebSocketManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import com.caldevia.fifty.tone.basemodel.BaseApplication;

// The screens are opened directly on a BaseApplication (the app's MyApplication is one); the entry from the home is in FriendBattleTest.
@Config(application = BaseApplication.class)
@RunWith(RobolectricTestRunner.class)
public class WordBattleTest {
    private final List<Integer> kicks = new ArrayList<>();

    @Before
    public void logIn() throws Exception {
        login();
        WordBattleClient.getInstance().regiestInterface((code, url) -> kicks.add(code));
    }

    /** R1 + R4: the battle entry opens the battle home with the player's stats; practice loads its questions. */
    @Test
    public void joinWordBattleShowsHomeAndOpensPractice() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WordBattleClient.getInstance().joinWordBattle(home, 1);
        Intent started = nextStarted();
        assertNotNull(started);
        Activity wb = open(started).get();
        assertTrue(waitFor(() -> shows(wb, R.id.awm_current_rank_text, "青铜")));
        assertEquals("3", text(wb, R.id.awm_MyBattleNum));

        wb.findViewById(R.id.awm_practice_img_url).performClick();
        Intent practice = nextStarted();
        assertEquals(PersonalPracticeActivity.class.getName(), practice.getComponent().getClassName());
        Activity p = open(practice).get();
        assertTrue(waitFor(() -> shows(p, R.id.question_schedule, "第1/2题")));
    }

    private static PersonalPracticeBean.DataBean question(int wordId, boolean right) {
        PersonalPracticeBean.DataBean b = new PersonalPracticeBean.DataBean();
        b.setWordId(wordId);
        b.setWordName("w" + wordId);
        b.setRight(right);
        return b;
    }

    /** R4: 10 points a right answer; the wrong ones are listed, and with none wrong the no-data view shows. */
    @Test
    public void practiceResultScoresTenPerRightAnswerAndListsWrongOnes() {
        ArrayList<PersonalPracticeBean.DataBean> mixed = new ArrayList<>();
        mixed.add(question(101, true));
        mixed.add(question(102, false));
        mixed.add(question(103, true));
        Activity r = Robolectric.buildActivity(PersonalPracticeResultActivity.class,
                new Intent().putExtra("dataLists", mixed)).setup().get();
        assertEquals("20", text(r, R.id.appr_fraction));
        RecyclerView list = r.findViewById(R.id.appr_recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, r.findViewById(R.id.appr_no_data).getVisibility());

        ArrayList<PersonalPracticeBean.DataBean> allWrong = new ArrayList<>();
        allWrong.add(question(104, false));
        Activity z = Robolectric.buildActivity(PersonalPracticeResultActivity.class,
                new Intent().putExtra("dataLists", allWrong)).setup().get();
        assertEquals("0", text(z, R.id.appr_fraction));
        assertEquals(View.INVISIBLE, z.findViewById(R.id.appr_label).getVisibility());
    }

    /** R6: the record screen shows the battle record; the study button sends experience users to booking (2), others to the course (1). */
    @Test
    public void myRecordShowsRecordAndStudyButtonBranchesOnExperience() {
        Activity rec = Robolectric.buildActivity(MyRecordActivity.class).setup().get();
        assertTrue(waitFor(() -> shows(rec, R.id.amr_RankName, "青铜")));
        rec.findViewById(R.id.amr_study).performClick();
        assertEquals(List.of(1), kicks);
        assertTrue(!rec.isFinishing());

        SharedPreferencesUtil.putBoolean(rec, "IsAttendExperience", true);
        Activity exp = Robolectric.buildActivity(MyRecordActivity.class).setup().get();
        exp.findViewById(R.id.amr_study).performClick();
        assertEquals(List.of(1, 2), kicks);
        assertTrue(exp.isFinishing());
    }

    /** R7: the wrong-word book lists the words; "管理" opens the batch-remove bar and "取消" closes it; a ticked word removed stays gone when the book opens again. */
    @Test
    public void wrongBookListsWordsAndTogglesManagement() {
        Activity wb = Robolectric.buildActivity(WrongBookActivity.class).setup().get();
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

        Activity again = Robolectric.buildActivity(WrongBookActivity.class).setup().get();
        RecyclerView kept = again.findViewById(R.id.awb_recyclerView);
        assertTrue(waitFor(() -> kept.getAdapter().getItemCount() == before - 1 && findText(kept, "犬(いぬ)") != null));
        assertEquals(null, findText(kept, "鳥(とり)"));
    }

    /**
     * R2: the ranked match from the battle home: the entrance shows the diamonds the next rank needs,
     * the match server finds an opponent and asks the two words; one is answered right and one wrong,
     * and after the review the result shows the 20 points that one right answer brings.
     */
    @Test
    public void qualifyingEntranceShowsDiamondsToNextRank() throws Exception {
        // the match screens run as on a device: their windows are shown (so their Lottie animations
        // play) and animation frames follow the app's clock (each answer has 8 s of it)
        ShadowChoreographer.setPaused(true);
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        try {
            AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
            app.clickText("首页");
            assertTrue(app.until(() -> app.findText("单词PK") != null));
            app.clickText("单词PK");
            app.clickId("awm_join_rank");
            assertTrue(app.until(() -> app.findText("再获得3颗钻石，即可晋级“白银”段位") != null));
            app.clickId("aq_star_btn");
            // the match request goes out 2 s of the screen's time after it opens, on a connected socket
            WebSocketManager socket = WebSocketHandler.getDefault();
            for (int i = 0; i < 100 && !socket.isConnect(); i++) Thread.sleep(50);
            assertTrue(socket.isConnect());

            assertTrue(app.until(() -> app.findText("第1/2题") != null && app.findText("犬") != null && app.findText("狗") != null));
            assertEquals("周榜一...", ((TextView) app.find("tv_right_nickname")).getText().toString());
            app.clickText("狗");
            assertTrue(app.until(() -> app.findText("第2/2题") != null && app.findText("とり") != null && app.findText("狗") != null));
            app.clickText("狗");

            assertTrue(app.until(() -> app.current() instanceof CouncilReviewActivity && app.findText("とり(とり)") != null));
            assertNotNull(app.findText("犬(いぬ)"));
            app.clickId("tv_continue");
            assertTrue(app.until(() -> app.current() instanceof GameResultActivity
                    && "20分".equals(((TextView) app.find("bt_diamondnum_left")).getText().toString())));
            assertEquals("引き分け", ((TextView) app.find("tv_win_tag")).getText().toString());
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible");
        }
    }

    /** R5: the first leaderboard tab is the week ranking, the second the all-time ranking. */
    @Test
    public void leaderboardTabsLoadWeekThenAllTimeRanking() {
        LeaderBoardActivity lb = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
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

    /** R2/R3: "continue" on the result screen closes after a ranked match and goes back to the friend room after a friend match (the result itself: the ranked match test). */
    @Test
    public void gameResultShowsResultAndContinueFollowsMatchType() {
        Activity ranked = Robolectric.buildActivity(GameResultActivity.class,
                new Intent().putExtra("HomeId", "h1").putExtra("MessageType", "RankFight")).setup().get();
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
