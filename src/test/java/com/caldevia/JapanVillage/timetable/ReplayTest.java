package com.caldevia.JapanVillage.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caldevia.JapanVillage.activity.PhonePlayBackActivity;
import com.caldevia.JapanVillage.activity.personalcenter.TeacherPlayVideoActivity;
import com.caldevia.JapanVillage.activity.personalcenter.ExcellentTeacherDetailActivity;
import com.caldevia.JapanVillage.activity.personalcenter.videoReview.DownLoadFragment;
import com.caldevia.JapanVillage.activity.personalcenter.videoReview.ReviewFragment;
import com.caldevia.JapanVillage.activity.personalcenter.videoReview.VideoListActivity;
import android.graphics.SurfaceTexture;
import androidx.viewpager.widget.ViewPager;
import android.media.MediaPlayer;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.JapanVillage.R;
import com.selmelia.tmplus.widget.adapter.LiveClassMessageAdapter;
import com.selmelia.tutormeetplussdk.data.ChatMessage;
import java.util.List;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The class replays and the teacher's intro video, reached from the Me tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReplayTest {

    private static AppDriver replays() {
        AppDriver app = Table.me();
        app.clickId("ll_review");
        assertEquals(VideoListActivity.class, app.current().getClass());
        assertTrue(app.until(() -> Table.shows(Table.fragment(app, ReviewFragment.class), "初级会话 第2课")));
        return app;
    }

    @Test
    public void aConvertedReplayOpensInTheReplayPlayer() {
        AppDriver app = replays();
        Table.clickTextIn(app, Table.fragment(app, ReviewFragment.class), "初级会话 第2课");
        assertTrue(app.until(() -> app.current() instanceof PhonePlayBackActivity));
        assertEquals("standin-replay-101", app.current().getIntent().getStringExtra("EXTRA_USER_ID"));
        // the class's chat comes back as the replay reaches it in the record's event log: the replay
        // runs on the app's clock, so 5 s of it later it is 5 s on, past the chat's three messages
        RecyclerView chat = app.current().findViewById(R.id.rv_message);
        android.widget.SeekBar bar = (android.widget.SeekBar) ((android.view.ViewGroup) app.find("pbb_time")).getChildAt(2);
        // (entered, a wait of 5 s as the start command's wait:5000: the record's log is read in it)
        app.waitMs(5000);
        assertTrue("replay at " + bar.getProgress() + " ms", Math.abs(bar.getProgress() - 5000) <= 1000);
        assertEquals(3, chat.getAdapter().getItemCount());
        List<ChatMessage> said = ((LiveClassMessageAdapter) chat.getAdapter()).getData();
        assertEquals("佐藤老师", said.get(0).getName());
        assertEquals("皆さん、こんばんは。", said.get(0).getMsg());
        assertEquals("今日は第2課を勉強しましょう。", said.get(2).getMsg());
        // the chat's rows are laid out: their texts are in the screen's dump
        assertTrue(app.until(() -> com.caldevia.JapanVillage.tools.Screens.dump(app.topWindow()).contains("text=\"今日は第2課を勉強しましょう。\"")));
        // another replay plays its own class
        app.back();
        assertTrue(app.until(() -> app.current() instanceof VideoListActivity));
        Table.clickTextIn(app, Table.fragment(app, ReviewFragment.class), "N5语法 第6课");
        assertTrue(app.until(() -> app.current() instanceof PhonePlayBackActivity
                && "standin-replay-103".equals(app.current().getIntent().getStringExtra("EXTRA_USER_ID"))));
        RecyclerView chat2 = app.current().findViewById(R.id.rv_message);
        assertTrue(app.until(() -> chat2.getAdapter() != null && chat2.getAdapter().getItemCount() == 3));
        assertEquals("王老师", ((LiveClassMessageAdapter) chat2.getAdapter()).getData().get(0).getName());
    }

    @Test
    public void aReplayNotYetConvertedIsRefused() {
        AppDriver app = replays();
        Table.clickTextIn(app, Table.fragment(app, ReviewFragment.class), "N5语法 第7课");
        assertEquals("视频回顾尚未转换完成，请稍后再试~", ShadowToast.getTextOfLatestToast());
        assertEquals(VideoListActivity.class, app.current().getClass());
    }

    @Test
    public void deletingAllReplaysResetsSelectAll() {
        AppDriver app = replays();
        app.clickId("tv_manage");
        app.clickId("select_all_tv");
        assertEquals("取消全选", ((android.widget.TextView) app.find("select_all_tv")).getText().toString());
        app.clickId("delete_tv");
        assertTrue(app.until(() -> app.find("vdp_true") != null && app.find("vdp_true").isShown()));
        app.clickId("vdp_true");
        assertTrue(app.until(() -> "删除".contentEquals(((android.widget.TextView) app.find("delete_tv")).getText())));
        assertEquals("全选", ((android.widget.TextView) app.find("select_all_tv")).getText().toString());
    }

    @Test
    public void downloadingAReplayListsItUnderMyDownloads() {
        AppDriver app = replays();
        assertFalse(Table.shows(Table.fragment(app, DownLoadFragment.class), "初级会话 第2课"));
        // the first download button seen is the second row's (初级会话 第2课): the first row's replay is not converted
        Table.scrollTo(app, "tv_down");
        app.clickId("tv_down");
        assertTrue(app.until(() -> app.find("ptc_submit") != null && app.find("ptc_submit").isShown()));
        app.clickId("ptc_submit");
        assertEquals(1, ((ViewPager) app.find("viewpage")).getCurrentItem());
        assertTrue(app.until(() -> Table.shows(Table.fragment(app, DownLoadFragment.class), "初级会话 第2课")));
        // the replay's file comes down from the server
        assertTrue(app.until(() -> Table.shows(Table.fragment(app, DownLoadFragment.class), "下载完成")));
        // the same again: already downloaded
        app.clickId("wqb_wrong_question");
        Table.scrollTo(app, "tv_down");
        app.clickId("tv_down");
        assertTrue(app.until(() -> app.find("ptc_submit") != null && app.find("ptc_submit").isShown()));
        app.clickId("ptc_submit");
        assertEquals("该视频已下载，请在列表查看", ShadowToast.getTextOfLatestToast());
    }

    /** A replay's video whose address serves none is tried again a few times, then given up. */
    @Test
    public void aReplayVideoThatCannotBeHadIsGivenUp() {
        String url = "https://oss.sample-cdn.example/Upload3/video/replay-105.mp4";
        // what a phone's player does with an address that serves no video
        org.robolectric.shadows.ShadowMediaPlayer.addException(
                org.robolectric.shadows.util.DataSource.toDataSource(url), new IllegalArgumentException("no video at " + url));
        com.selmelia.tutormeetplussdk.data.UserInfo teacher = new com.selmelia.tutormeetplussdk.data.UserInfo();
        teacher.token = "teacher-101";
        teacher.role = com.selmelia.tutormeetplussdk.config.TMPlusConfig.Companion.getROLE_COORDINATOR();
        com.selmelia.tutormeetplussdk.playback.IjkplayerClient client = new com.selmelia.tutormeetplussdk.playback.IjkplayerClient(
                org.robolectric.RuntimeEnvironment.getApplication(), teacher, false,
                com.selmelia.tutormeetplussdk.common.Enums.EnumVideoType.ROUND_TEACHER_ONLY,
                new com.selmelia.tutormeetplussdk.data.Records.RecordItem.VideoItemInfo(url, 0, 60000),
                new com.selmelia.tutormeetplussdk.playback.IjkplayerClient.IjkplayerClientCallback() {
                    @Override public void onUserEnter(com.selmelia.tutormeetplussdk.data.UserInfo u, android.view.View v) {}
                    @Override public void onPlayCompletion(com.selmelia.tutormeetplussdk.data.UserInfo u) {}
                });
        client.benginPlay(0);
        org.robolectric.shadows.ShadowLooper main = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper());
        for (int i = 0; i < 200 && !main.isIdle(); i++) main.runOneTask();
        assertFalse(client.isCanPlay());
        assertTrue(main.isIdle());
        client.close();
    }

    @Test
    public void aTeachersIntroVideoPlaysFromTheTeacherPage() {
        AppDriver app = Table.me();
        app.clickId("ll_teachers");
        assertTrue(app.until(() -> app.findText("佐藤") != null));
        app.clickText("佐藤");
        assertEquals(ExcellentTeacherDetailActivity.class, app.current().getClass());
        assertTrue(app.until(() -> "佐藤".contentEquals(((android.widget.TextView) app.find("etdh_name")).getText())
                && app.find("etdh_head_cover_img").isShown()));
        String video = "https://oss.sample-cdn.example/Upload3/video/teacher-101.mp4";
        app.clickId("etdh_head_cover_img");
        assertEquals(TeacherPlayVideoActivity.class, app.current().getClass());
        Jzvd player = (Jzvd) app.find("tpv_jc");
        assertEquals(video, player.jzDataSource.getCurrentUrl());
        // what a shown window does and Robolectric does not: the player's surface becomes available
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        // the player's media player is made on its own thread once the surface is there
        assertTrue(app.until(() -> {
            MediaPlayer m = ((JZMediaSystem) player.mediaInterface).mediaPlayer;
            return m != null && m.isPlaying();
        }));
    }
}
