package com.caldevia.JapanVillage.home;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.activity.MeiRiYiJuDetailsActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A learning reminder opens the daily sentence's detail; a comment posted there is kept by the backend stand-in and counted on the discover tab's card and in the feed. */
@RunWith(RobolectricTestRunner.class)
public class SentenceDetailTest {

    @Test
    public void reminderOpensTheSentenceAndACommentIsCounted() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        app.clickText("首页");
        app.clickId("home_top_message");
        assertTrue(app.until(() -> app.findText("学习消息") != null));
        app.clickText("学习消息");
        assertTrue(app.until(() -> app.findText("今天的每日一句已更新，快来看看吧") != null));
        app.clickText("今天的每日一句已更新，快来看看吧");
        assertTrue(app.current() instanceof MeiRiYiJuDetailsActivity);
        assertTrue(app.until(() -> app.findText("今日も一日頑張りましょう。") != null && app.findText("最新评论（3)") != null));
        app.type("et_content", "很实用的一句话");
        app.clickId("ll_publish");
        assertTrue(app.until(() -> app.findText("最新评论（4)") != null));
        // the discover tab's sentence card and its feed count it too
        for (int i = 0; i < 5 && !(app.current() instanceof MainActivity2); i++) app.back();
        assertTrue(app.until(() -> app.current() instanceof MainActivity2));
        app.clickText("发现");
        assertTrue(app.until(() -> app.find("fh_comment") != null && "评 4".contentEquals(((TextView) app.find("fh_comment")).getText())));
        app.clickId("fh_calendar_phrases");
        assertTrue(app.until(() -> app.find("tv_day_comment") != null && "4".contentEquals(((TextView) app.find("tv_day_comment")).getText())));
    }
}
