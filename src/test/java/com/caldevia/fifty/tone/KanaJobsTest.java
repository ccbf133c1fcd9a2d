package com.caldevia.fifty.tone;

import static com.caldevia.fifty.tone.KanaTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import com.caldevia.fifty.tone.activity.SoundCorrectionActivity;
import com.caldevia.fifty.tone.activity.VocabularyPracticeActivity;
import com.caldevia.fifty.tone.activity.game.GameLevelsActivity;
import com.caldevia.fifty.tone.events.FtVideoEvent;
import com.caldevia.fifty.tone.utils.SharedPreferencesUtil;
import com.caldevia.fifty.tone.widget.HalfCircleProgressView;
import java.time.Duration;
import com.caldevia.word.battle.activity.CouncilReviewActivity;
import com.caldevia.word.battle.activity.GameResultActivity;
import com.caldevia.word.battle.activity.QualifyingActivity;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.WebSocketManager;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The kana module through the app: started from its launcher, logged in on its login page, the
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

    /** The home tab lists the courses; an unlocked lesson opens its practice, a locked one only says so; the memory practice is answered to its end and its stars follow the answers, the titles' progress too; a title lit ranks the user, whose share poster is then drawn. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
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
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // the result plays a clip from the app's assets: the player knows any clip
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(clip -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        // the first row's memory practice (the first shown button of the id)
        app.clickId("ll_memory_practice");
        assertEquals(com.caldevia.fifty.tone.activity.MemoryPracticeHomeActivity.class, app.current().getClass());
        androidx.viewpager.widget.ViewPager pager = app.current().findViewById(R.id.mViewPager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // あ → "a" is right; the picture (あい) → "うえ" and the sound (い) → "え" are wrong: one star of three
        for (String answer : new String[] {"a", "うえ", "え"}) {
            assertTrue(app.until(() -> app.findShown("btn_inspect", 1) != null));
            app.clickText(answer);
            app.clickId("btn_select");
            app.clickId("btn_continue");
        }
        await(() -> shows("がんばれ！"));
        // back to the module's screen, as the user goes: the back key closes the result, then the practice
        app.back();
        await(() -> !shows("がんばれ！"));
        app.back();
        await(() -> app.current() == main);
        // the second lesson (か行) is open now (the list the screen asks for again on its return says so): its row's memory practice, scrolled to
        app.settle();
        await(() -> courses.findViewHolderForAdapterPosition(0) != null && shows("あ行"));
        app.drag(360, 1150, 360, 250);
        app.clickId("ll_memory_practice");
        assertEquals(com.caldevia.fifty.tone.activity.MemoryPracticeHomeActivity.class, app.current().getClass());
        androidx.viewpager.widget.ViewPager second = app.current().findViewById(R.id.mViewPager);
        await(() -> second.getAdapter() != null && second.getAdapter().getCount() > 0 && shows("か"));
        app.back();
        await(() -> app.current() == main);

        // the titles follow the star: one kana row of the two done
        clickText(main, main.getString(R.string.ranking_label));
        main.findViewById(R.id.ftr_title_text).performClick();
        await(() -> shows("学完两行假名") && shows("1/2"));

        // the title reached is lit: the ranking bar shows it and the user's place, after the students lit earlier
        clickInRow(list(main, R.id.ftr_recyclerView), 1, R.id.it_lit_text);
        main.findViewById(R.id.ftr_rank_text).performClick();
        await(() -> "五十音入门".equals(textOf(R.id.ftr_bottom_title)) && "我的排名：5".equals(textOf(R.id.ftr_bottom_rank)));

        // sharing draws the poster from the user's own report (all ten title slots) and opens the share sheet on it
        main.findViewById(R.id.ftr_share_linear).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.view_share_weixinhaoyou) != null);
    }

    /** The video corner of the home tab lists the kana videos. */
    @Test
    public void videoCornerListsVideos() throws Exception {
        login();
        Activity main = join(1).get();
        View videos = main.findViewById(R.id.ft_top_right);
        await(() -> videos.getVisibility() == View.VISIBLE);
        videos.performClick();
        startNext();
        await(() -> shows("铃木老师"));
    }

    /** The video corner's start button: with no video's address it starts nothing; a video started on its own it pauses, not starts again. */
    @Test
    public void videoCornerStartButtonPausesAVideoStartedOnItsOwn() throws Exception {
        login();
        Activity main = join(1).get();
        View videos = main.findViewById(R.id.ft_top_right);
        await(() -> videos.getVisibility() == View.VISIBLE);
        videos.performClick();
        Activity corner = startNext().get();
        // the shown tab's own list (the other tab's lists the same videos): its answer picks that tab's first video
        ViewPager tabs = corner.findViewById(R.id.viewpage);
        Fragment shownTab = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(tabs.getCurrentItem());
        await(() -> shownTab.getView() != null && find(shownTab.getView(), "铃木老师") != null);
        JzvdStd player = corner.findViewById(R.id.jzvdstd);
        // the listed videos have no address: the player says so
        player.startButton.performClick();
        assertEquals(corner.getString(cn.jzvd.R.string.no_url), ShadowToast.getTextOfLatestToast());
        // a video that is not the first starts on its own
        EventBus.getDefault().post(new FtVideoEvent(false, "https://oss.sample-cdn.example/Upload3/video/teacher-101.mp4", 202));
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        assertTrue(app.until(() -> ((JZMediaSystem) player.mediaInterface).mediaPlayer.isPlaying()));
        player.startButton.performClick();
        assertEquals(Jzvd.STATE_PAUSE, player.state);
    }

    /** The quick check opens on the kana chart; tapping あ fetches and shows its card. */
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

    /**
     * With AI uses left (the member's account) a basics card opens the scoring screen; a card
     * held and spoken for 1.2 s is scored from the recording and spends one of the uses.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aiCardOpensWhileUsesLeft() throws Exception {
        login("13900139000", "member5678");
        Activity main = join(4).get();
        await(() -> shows("2次") && shows("告别与用餐"));
        main.findViewById(R.id.ll_basics1).performClick();
        assertEquals(SoundCorrectionActivity.class.getName(), nextStarted());

        Activity scoring = startNext().get();
        await(() -> list(scoring, R.id.recyclerView) != null
                && list(scoring, R.id.recyclerView).findViewHolderForAdapterPosition(0) != null);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1200, 0));
        // the screen asks for the microphone first; then the card's speak button held 1.2 s while the user speaks
        app.clickId("btn_commit");
        app.hold("rl_speak", 1, 1200);
        await(() -> popupScore() != null && textOf(R.id.tv_overall) != null && !textOf(R.id.tv_overall).isEmpty());
        // the score is the recording's: the share of it that is sound (the word said, then quiet)
        byte[] wav = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(com.stkouyu.SkEgnManager.getInstance(scoring).getLastRecordPath()));
        java.nio.ShortBuffer pcm = java.nio.ByteBuffer.wrap(wav, 44, wav.length - 44).order(java.nio.ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        int sound = 0, samples = pcm.remaining();
        while (pcm.hasRemaining()) if (Math.abs(pcm.get()) >= 500) sound++;
        int score = (int) Math.round(100.0 * sound / samples);
        assertTrue(score > 0 && score < 100);
        assertEquals(Integer.valueOf(score), popupScore());
        assertEquals(String.valueOf(score), textOf(R.id.tv_overall));
        for (int i = 0; i < 5 && !(app.current() instanceof com.caldevia.JapanVillage.activity.MainActivity2); i++) app.back();
        join(4);
        await(() -> shows("1次"));
    }

    /** The pronunciation score the score popup shows, once it shows. */
    private static Integer popupScore() {
        for (View root : roots()) {
            View v = root.findViewById(R.id.pv_1);
            if (v instanceof HalfCircleProgressView && v.isShown()) {
                try {
                    java.lang.reflect.Field value = HalfCircleProgressView.class.getDeclaredField("value");
                    value.setAccessible(true);
                    return value.getInt(v);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return null;
    }

    /** With no uses left the card offers study cards, and a card leads to its order. */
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
        await(() -> "日语入门学习卡".contentEquals(card.getText()));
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
     * MOUSE not without the licence; MATCH opens the levels, and level 1 (the bottom row, where the
     * climb starts) played through (every hiragana matched with its katakana) is passed: the server
     * gives stars and power for the time used.
     */
    @Test
    public void gamesFollowCodeStatusAndPermission() throws Exception {
        login();
        Activity main = join(3).get();
        RecyclerView games = list(main, R.id.recyclerView);
        // rows after the header: MATCH, FIGHT, MOUSE
        await(() -> games.getAdapter().getItemCount() >= 5);
        clickInRow(games, 3, 0);
        assertNull(nextStarted());
        assertTrue(app.until(() -> app.findText("长按识别二维码，添加老师开通") != null));
        ShadowDialog.getLatestDialog().cancel();
        clickInRow(games, 1, 0);
        assertEquals(GameLevelsActivity.class.getName(), nextStarted());
        Activity levels = startNext().get();
        await(() -> levels.findViewById(R.id.hgl_recyclerView) != null
                && ((RecyclerView) levels.findViewById(R.id.hgl_recyclerView)).getAdapter().getItemCount() == 2);
        RecyclerView rows = levels.findViewById(R.id.hgl_recyclerView);
        // the levels climb from the bottom row: level 1, its board of hiragana and katakana
        clickInRow(rows, 1, R.id.jump_linear);
        assertTrue(app.until(() -> app.findText("あ") != null && app.findText("ア") != null));
        // a chosen tile shakes without end: its frames must come only as the app's time passes
        ShadowChoreographer.setPaused(true);
        // the verdict plays the game's own sounds (assets), as a phone would
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        String[][] pairs = {{"あ", "ア"}, {"い", "イ"}, {"う", "ウ"}};
        for (String[] pair : pairs) {
            app.clickText(pair[0]);
            // the chosen tile shakes once the board is drawn again
            assertTrue(app.until(() -> app.findText(pair[0]).getAnimation() != null));
            app.clickText(pair[1]);
            assertTrue(app.until(() -> app.findText(pair[0]) == null && app.findText(pair[1]) == null));
        }
        assertTrue(app.until(() -> app.findText("战力值+30") != null));
    }

    /**
     * MOUSE for the paying student: a whack-a-mole round waits for its opening countdown (an
     * animation on the app's clock), its three questions are answered on their stones, and it
     * ends with its result: the round's score and the power it brings.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    // as the start command runs it: shown windows drawn, so the round's animations play and end
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPayingStudentPlaysAWhackAMoleRound() throws Exception {
        ShadowChoreographer.setPaused(true);
        login("13900139000", "member5678");
        join(3);
        assertTrue(app.until(() -> app.findText("未闯关") != null));
        // the last row is MOUSE; its list's third tab (words to their meaning), level 1
        app.clickText("未闯关");
        await(() -> app.findText("1") != null);
        app.clickId("hm_paraphrase_tv");
        androidx.viewpager.widget.ViewPager tabs = (androidx.viewpager.widget.ViewPager) app.find("hm_viewpager");
        assertTrue(app.until(() -> tabs.getScrollX() == 2 * tabs.getWidth()));
        app.clickText("1");
        assertEquals("HamsterDetailActivity", app.current().getClass().getSimpleName());
        app.waitMs(1000);
        assertNull(app.findText("吃"));
        app.waitMs(3000);
        assertNotNull(app.findText("食べる"));
        // 食べる, 飲む, 見る: each answered right on its stone scores 15
        String[][] rounds = {{"吃", "15"}, {"喝", "30"}, {"看", "45"}};
        for (String[] r : rounds) {
            app.clickText(r[0]);
            app.waitMs(3000);
            assertEquals(r[1], ((TextView) app.find("tv_fraction")).getText().toString());
        }
        assertTrue(app.until(() -> app.find("tv_levelscore") != null && app.find("tv_levelscore").isShown()));
        assertEquals("45", ((TextView) app.find("tv_levelscore")).getText().toString());
        assertEquals("+30", ((TextView) app.find("tv_pv")).getText().toString());
    }

    /**
     * FIGHT (open for the user): a kana fight against the match server asks a hiragana for its
     * katakana, then a katakana for its hiragana; both answered in time, the result shows 40 points.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void kanaFightIsAnsweredToItsResult() throws Exception {
        // as the start command runs it: shown windows are visible (its Lottie animation plays) and
        // animation frames follow the app's clock
        ShadowChoreographer.setPaused(true);
        login();
        Activity main = join(3).get();
        RecyclerView games = list(main, R.id.recyclerView);
        await(() -> games.getAdapter().getItemCount() >= 5 && games.findViewHolderForAdapterPosition(2) != null);
        clickInRow(games, 2, 0);
        assertEquals(QualifyingActivity.class.getName(), nextStarted());
        startNext();
        // the fight request goes out 2 s of the screen's time after it opens, on a connected socket
        WebSocketManager socket = WebSocketHandler.getDefault();
        for (int i = 0; i < 100 && !socket.isConnect(); i++) Thread.sleep(50);
        assertTrue(socket.isConnect());
        app.waitMs(5000);
        assertTrue(app.findText("第1/2题") != null && app.findText("あ") != null && app.findText("ア") != null && app.findText("カ") != null);
        assertEquals("平假名", ((TextView) app.find("tv_wordtag_left")).getText().toString());
        assertEquals("片假名", ((TextView) app.find("tv_wordtag_right")).getText().toString());
        app.clickText("ア");
        app.waitMs(3000);
        assertTrue(app.findText("第2/2题") != null && app.findText("カ") != null && app.findText("か") != null);
        app.clickText("か");
        app.waitMs(2000);
        assertTrue(app.until(() -> app.current() instanceof CouncilReviewActivity));
        app.clickId("tv_continue");
        assertTrue(app.until(() -> app.current() instanceof GameResultActivity
                && "40分".equals(((TextView) app.find("bt_diamondnum_left")).getText().toString())));
    }

    /** The ranking tab shows the ranking; a student found by name and added as a friend is kept: found again, they are a friend. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void rankingTabShowsRanksAndKeepsAnAddedFriend() throws Exception {
        login();
        Activity main = join(1).get();
        clickText(main, main.getString(R.string.ranking_label));
        await(() -> shows("山本"));
        app.clickId("ftr_buddy_text");
        assertTrue(app.until(() -> app.find("already_buddy_linear") != null && app.find("already_buddy_linear").isShown()));
        app.clickId("already_buddy_linear");
        for (String state : new String[] {"添加", "已添加"}) {
            assertTrue(app.until(() -> app.findText("添加好友") != null));
            app.clickText("添加好友");
            assertTrue(app.until(() -> app.find("pab_edit") != null && app.find("pab_edit").isShown()));
            app.type("pab_edit", "高桥");
            app.clickId("pab_search");
            assertTrue(app.until(() -> app.findText("高桥") != null && app.findText(state) != null));
            if (state.equals("添加")) {
                app.clickText("添加");
                assertTrue(app.until(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
            }
        }
    }

    /** In the module: a login the backend no longer knows is handed to the app, which clears it and asks for a new one. */
    @Test
    public void expiredLoginKicksOut() throws Exception {
        login();
        Activity main = join(1).get();
        View videos = main.findViewById(R.id.ft_top_right);
        await(() -> videos.getVisibility() == View.VISIBLE);
        app.settle(); // the module's own answers are in: only the tap below meets the unknown login
        putSession("no-such-token", "10001");
        videos.performClick();
        // the one-tap login cannot be had here, so the app's login asks for the password
        assertTrue(app.until(() -> app.current().getClass().getSimpleName().equals("LoginNewActivity")));
        assertEquals("", SharedPreferencesUtil.getString(app.current(), "Token", ""));
    }
}
