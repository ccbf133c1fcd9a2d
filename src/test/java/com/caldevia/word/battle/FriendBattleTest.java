package com.caldevia.word.battle;

import static org.junit.Assert.*;

import android.app.Activity;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.word.WordTestSupport;
import com.caldevia.word.battle.activity.FriendVsfriendActivity;
import com.zhangke.websocket.WebSocketHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * R3 through the app: the battle home entered from the home menu, and its friend room. The
 * stand-in has no match socket server, so no opponent joins: the room opens its socket, shows the
 * invite, and leaving it gives the fight up and goes back to the battle home.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendBattleTest {

    @Test
    public void friendRoomOpensItsSocketShowsTheInviteAndGivesUp() throws Exception {
        WordTestSupport.login();
        AppDriver app = WordTestSupport.app;
        Activity home = WordTestSupport.openBattleHome();

        app.clickId("awm_pk_img_url");
        assertTrue(app.current() instanceof FriendVsfriendActivity);
        assertNotNull(WebSocketHandler.getDefault());
        assertTrue(app.until(() -> app.findText("Tips：每邀请3个新用户，可得一张提示卡！") != null));
        app.clickId("tv_continue");
        app.clickId("view_share_weixinhaoyou");
        assertEquals("没有安装WEIXIN", ShadowToast.getTextOfLatestToast());

        app.clickId("iv_close");
        assertNotNull(app.findText("确定要离开吗？"));
        app.clickId("tv_true");
        assertSame(home, app.current());
    }
}
