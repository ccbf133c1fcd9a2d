package com.caldevia.JapanVillage.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.caldevia.JapanVillage.activity.ArticleXiangQingActivity;
import com.caldevia.JapanVillage.activity.DailySentenceActivity;
import com.caldevia.JapanVillage.activity.DianTaiBoFangActivity2;
import com.caldevia.JapanVillage.activity.DianTaiBoFangListActivity;
import com.caldevia.JapanVillage.activity.DianTaiMoreXiangQingActivity;
import com.caldevia.JapanVillage.activity.IntermediaryActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.NivoListActivity;
import com.caldevia.JapanVillage.activity.RecordDetailsActivity;
import com.caldevia.JapanVillage.activity.ThematicListActivity;
import com.caldevia.JapanVillage.activity.ThematicListDetailsActivity;
import com.caldevia.JapanVillage.activity.personalcenter.GradeTestActivity;
import com.caldevia.JapanVillage.activity.personalcenter.NoticeActivity;
import com.caldevia.JapanVillage.fragment.FindFragment;
import com.caldevia.JapanVillage.service.MusicService;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.fifty.tone.FtMainActivity;
import com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/** The discover tab and what it opens, for a logged-in user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {

    /** Logs in, opens the discover tab and waits for the server's feed. */
    private static AppDriver discover() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        app.clickText("发现");
        assertTrue("discover feed not shown", app.until(() -> app.findText("旅行日语专题") != null));
        return app;
    }

    @Test
    public void feedShowsTopicsSentenceAndRadio() {
        AppDriver app = discover();
        assertTrue(app.findText("今日も一日頑張りましょう。") != null);
        assertTrue(app.findText("大家的日语") != null);
        assertTrue(app.findText("心灵鸡汤") != null);
    }

    /** The header is the logged-in user's, here the paying student's (who joined on 2026-06-19 as the stand-in's day). */
    @Test
    public void headerShowsTheLoggedInUser() {
        AppDriver app = AppDriver.startLoggedIn("13900139000", "member5678");
        app.clickText("发现");
        assertTrue(app.until(() -> "会员学员".contentEquals(((TextView) app.find("fh_name")).getText())));
        assertEquals("您已加入樱花屋180天", ((TextView) app.find("fh_join_days")).getText().toString());
    }

    /** A level tile lists that level's papers; the level's first paper is open and the exam runs on its questions. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void levelTileListsItsPapers() {
        AppDriver app = discover();
        app.clickText("N5测试");
        assertTrue(app.current() instanceof GradeTestActivity);
        assertTrue(app.until(() -> app.findText("N5模拟测试（一）") != null && app.findText("N5模拟测试（二）") != null));
        assertNull(app.findText("2023年7月N5真题"));
        app.clickId("sl_evaluation");
        assertEquals(NoticeActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("立即开始") != null));
        app.clickText("立即开始");
        assertTrue(app.until(() -> app.findText("「花」の読み方はどれですか。") != null));
    }

    @Test
    public void kanaBannerOpensTheKanaModule() {
        AppDriver app = discover();
        app.clickText("五十音学习");
        assertTrue(app.until(() -> app.current() instanceof FtMainActivity));
    }

    @Test
    public void topicsListOpensATopicsVideos() {
        AppDriver app = discover();
        app.clickId("fh_recommendation_relative");
        assertTrue(app.current() instanceof ThematicListActivity);
        assertTrue(app.until(() -> app.findText("动漫日语专题") != null));
        app.clickText("动漫日语专题");
        assertTrue(app.current() instanceof ThematicListDetailsActivity);
        // each topic shows itself and the count of its own videos
        assertTrue(app.until(() -> app.findText("全部(4)") != null && app.findText("动漫日语专题") != null));
        app.back();
        app.clickText("旅行日语专题");
        assertTrue(app.until(() -> app.findText("全部(3)") != null && app.findText("旅行日语专题") != null));
    }

    /** A selected article opens that article's page. */
    @Test
    public void selectedArticlesOpenAnArticle() {
        AppDriver app = discover();
        app.clickId("fh_nivo");
        assertTrue(app.current() instanceof NivoListActivity);
        assertTrue(app.until(() -> app.findText("敬语入门") != null));
        app.clickText("敬语入门");
        assertTrue(app.current() instanceof ArticleXiangQingActivity);
        assertEquals(ServerUrlUtils.SERVER_URL + "/cont/Article/ArticleDetails.html?&articleId=102",
                shadowOf((WebView) app.find("webview")).getLastLoadedUrl());
    }

    /** A recorded public class's detail, and a comment on it kept by the server and listed again on reopening. */
    @Test
    public void recordedPublicClassTakesAComment() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        app.clickText("首页");
        app.clickId("rl_free_public_classes");
        app.clickId("ctv_record");
        assertTrue(app.until(() -> app.findText("五十音公开课回放") != null));
        app.clickText("五十音公开课回放");
        assertTrue(app.current() instanceof RecordDetailsActivity);
        assertTrue(app.until(() -> app.findText("五十音公开课的完整回放：清音、浊音与拗音") != null));
        commentTab(app);
        // what the user sees before writing: the comments listed (the list's first answer, still on the way when a
        // comment is sent ahead of it, would replace the list read again after the comment)
        assertTrue(app.until(() -> app.findText("浊音部分讲得很细") != null));
        app.type("et_content", "很有帮助，谢谢老师");
        app.clickId("ll_publish");
        // sent: the box is emptied and the list, read again, shows it
        assertTrue(app.until(() -> ((TextView) app.find("et_content")).length() == 0 && app.findText("很有帮助，谢谢老师") != null));
        app.back();
        app.clickText("五十音公开课回放");
        commentTab(app);
        assertTrue(app.until(() -> app.findText("很有帮助，谢谢老师") != null && app.findText("评论(5)") != null));
    }

    /** Opens the detail's comment tab once the server's detail is in (the tab's title carries its count). */
    private static void commentTab(AppDriver app) {
        ViewGroup tabs = (ViewGroup) app.find("xtablayout");
        assertTrue(app.until(() -> tabs.getChildCount() == 2 && ((TextView) tabs.getChildAt(1)).getText().toString().startsWith("评论(")));
        tabs.getChildAt(1).performClick();
        app.waitMs(0);
    }

    @Test
    public void freeStudyShowsTheServersTabs() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        app.clickText("首页");
        app.clickId("home_study_img");
        assertTrue(app.current() instanceof IntermediaryActivity);
        assertTrue(app.until(() -> app.findText("日剧学日语") != null));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    // as the start command runs it: shown windows drawn, the like's "+1" plays on the app's clock
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void dailySentenceLikeIsKeptByTheServer() {
        ShadowChoreographer.setPaused(true);
        AppDriver app = discover();
        app.clickId("fh_calendar_phrases");
        assertTrue(app.current() instanceof DailySentenceActivity);
        assertTrue(app.until(() -> app.findText("今日も一日頑張りましょう。") != null));
        // two likes in a row, each on its own row (the first's "+1" goes with its animation)
        assertTrue(app.until(() -> app.findShown("tv_day_like", 2) != null));
        app.clickId("ll_meiriyiju_adapter_two_zan", 1);
        long liked = java.time.Instant.now().getEpochSecond();
        // the "+1" rises over the like, then goes with its animation
        assertTrue(app.until(() -> app.findText("+1") != null));
        assertTrue(app.until(() -> app.findText("+1") == null));
        assertTrue(app.until(() -> "4".contentEquals(((TextView) app.findShown("tv_day_like", 1)).getText())));
        // the feed takes one like per second of the phone's clock
        assertTrue(app.until(() -> java.time.Instant.now().getEpochSecond() > liked));
        app.clickId("ll_meiriyiju_adapter_two_zan", 2);
        assertTrue(app.until(() -> "5".contentEquals(((TextView) app.findShown("tv_day_like", 2)).getText())));
        // back leaves at once: the server's WeChat state (PubLesson/WeChatGuide) asks for no guide
        app.back();
        assertTrue(app.until(() -> app.current() instanceof MainActivity2));
        app.clickId("fh_calendar_phrases");
        assertTrue(app.until(() -> app.findShown("tv_day_like", 2) != null && "5".contentEquals(((TextView) app.findShown("tv_day_like", 2)).getText())));
        assertEquals("4", ((TextView) app.findShown("tv_day_like", 1)).getText().toString());
    }

    @Test
    public void radioTileOpensTheStationsProgrammes() {
        AppDriver app = discover();
        app.clickId("frameLayout_radio2");
        assertTrue(app.current() instanceof DianTaiBoFangListActivity);
        // the second station's own programmes (the first's open in the player test below)
        assertTrue(app.until(() -> app.findText("给疲惫的自己") != null));
        assertNull(app.findText("新年的问候"));
        app.clickId("tv_diantaibofanglist_gengduo");
        assertTrue(app.current() instanceof DianTaiMoreXiangQingActivity);
    }

    @Test
    public void programmeOpensThePlayerPlayingIt() {
        AppDriver app = discover();
        app.clickId("frameLayout_radio1");
        assertTrue(app.until(() -> app.findText("新年的问候") != null));
        app.clickId("ll_item");
        assertTrue(app.current() instanceof DianTaiBoFangActivity2);
        // the player binds the music service, which plays the programme: its title, its time moving
        assertTrue(app.until(() -> app.findText("新年的问候") != null));
        assertTrue(MusicService.mediaPlayer.isPlaying());
        assertTrue(app.until(() -> !"00:00".contentEquals(((TextView) app.find("MusicTime")).getText())));
        // as long as the programme the stand-in serves (5:30): it plays on, its time moving
        assertEquals("05:30", ((TextView) app.find("MusicTotal")).getText().toString());
        String at = ((TextView) app.find("MusicTime")).getText().toString();
        app.waitMs(3000);
        assertNotEquals(at, ((TextView) app.find("MusicTime")).getText().toString());
        assertNotNull(app.findText("新年的问候"));
        app.clickId("BtnPlayorNext");
        assertTrue(app.until(() -> app.findText("在车站问路") != null));
        assertTrue(MusicService.mediaPlayer.isPlaying());
        assertTrue(app.until(() -> "06:10".contentEquals(((TextView) app.find("MusicTotal")).getText())));
    }

    /** On a device whose clock is half an hour off the hour from UTC, the player still shows the programme's own length. */
    @Test
    public void programmesLengthIsRightInAHalfHourTimeZone() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        ReflectionHelpers.setStaticField(FindFragment.class, "channelImagename", null);
        try {
            AppDriver app = discover();
            app.clickId("frameLayout_radio1");
            assertTrue(app.until(() -> app.findText("新年的问候") != null));
            app.clickId("ll_item");
            assertTrue(app.until(() -> app.findText("新年的问候") != null));
            assertTrue(app.until(() -> "05:30".contentEquals(((TextView) app.find("MusicTotal")).getText())));
        } finally {
            java.util.TimeZone.setDefault(zone);
            ReflectionHelpers.setStaticField(FindFragment.class, "channelImagename", null);
        }
    }

    /** The player closed (as the system closes a screen) lets go of its refresh, broadcasts and service. */
    @Test
    public void closedPlayerLetsGoOfItsRefreshBroadcastsAndService() {
        // the discover tab's station image kept from another test's player (a static) would list the kept programmes
        ReflectionHelpers.setStaticField(FindFragment.class, "channelImagename", null);
        AppDriver app = discover();
        app.clickId("frameLayout_radio1");
        assertTrue(app.until(() -> app.findText("新年的问候") != null));
        app.clickId("ll_item");
        DianTaiBoFangActivity2 player = (DianTaiBoFangActivity2) app.current();
        assertTrue(app.until(() -> app.findText("新年的问候") != null));
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        Object connection = ReflectionHelpers.getField(player, "serviceConnection");
        assertTrue(shadowApp.getBoundServiceConnections().contains(connection));
        player.finish();
        app.waitMs(1000);
        assertTrue(app.current() instanceof DianTaiBoFangListActivity);
        assertFalse(player.handler.hasCallbacks(player.runnable));
        assertFalse(shadowApp.getBoundServiceConnections().contains(connection));
        for (ShadowApplication.Wrapper w : shadowApp.getRegisteredReceivers()) assertNotSame(DianTaiBoFangActivity2.class, w.getBroadcastReceiver().getClass().getEnclosingClass());
        ReflectionHelpers.setStaticField(FindFragment.class, "channelImagename", null);
    }
}
