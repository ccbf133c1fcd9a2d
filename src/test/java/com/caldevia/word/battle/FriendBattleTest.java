package com.caldevia.word.battle;

import static org.junit.Assert.*;

import android.app.Activity;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.word.WordTestSupport;
import com.caldevia.word.battle.activity.FriendVsfriendActivity;
import com.zhangke.websocket.WebSocketHandler;
import com.zhangke.websocket.WebSocketManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * The friend battle through the app: the battle home entered from the home menu, and its friend room. The room
 * opens its socket, shows the invite, a friend joins through the match server and the room shows
 * them with the start button; leaving it gives the fight up and goes back to the battle home.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendBattleTest {

    @Test
    public void friendRoomOpensItsSocketShowsTheInviteAndGivesUp() throws Exception {
        // the match screens run as on a device: their windows are shown (so the room's Lottie
        // animation plays) and animation frames follow the app's clock
        ShadowChoreographer.setPaused(true);
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        try {
            WordTestSupport.login();
            AppDriver app = WordTestSupport.app;
            Activity home = WordTestSupport.openBattleHome();

            app.clickId("awm_pk_img_url");
            assertTrue(app.current() instanceof FriendVsfriendActivity);
            // the room asks the match server for a friend 2 s of its own time after it opens, on a connected socket
            WebSocketManager socket = WebSocketHandler.getDefault();
            for (int i = 0; i < 100 && !socket.isConnect(); i++) Thread.sleep(50);
            assertTrue(socket.isConnect());
            assertTrue(app.until(() -> app.findText("Tips：每邀请3个新用户，可得一张提示卡！") != null));
            app.clickId("tv_continue");
            app.clickId("view_share_weixinhaoyou");
            assertEquals("没有安装WEIXIN", ShadowToast.getTextOfLatestToast());

            assertTrue(app.until(() -> app.findText("周榜二号") != null && app.find("tv_continue_vs").isShown()));

            app.clickId("iv_close");
            assertNotNull(app.findText("确定要离开吗？"));
            app.clickId("tv_true");
            assertSame(home, app.current());
        } finally {
            System.clearProperty("robolectric.areWindowsMarkedVisible");
        }
    }
}
