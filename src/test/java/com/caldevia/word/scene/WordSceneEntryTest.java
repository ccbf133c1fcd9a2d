package com.caldevia.word.scene;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Through the app: the home's recite-words entry marks the click, then opens the study dashboard;
 * its vocabulary test is handed back to the app, which opens the test page with the user's session.
 */
@RunWith(RobolectricTestRunner.class)
public class WordSceneEntryTest {

    @Test
    public void homeEntryOpensTheStudyDashboard() throws Exception {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        app.clickText("首页");
        assertTrue(app.until(() -> app.findText("智能背单词") != null));
        app.clickText("智能背单词");
        assertTrue(app.until(() -> app.current() instanceof ReciteWordsActivity));
        assertTrue(app.until(() -> app.findText("JLPT N5核心词汇") != null && app.findText("3/5") != null));

        RecyclerView entries = (RecyclerView) app.find("option_item");
        entries.findViewHolderForAdapterPosition(3).itemView.performClick();
        app.waitMs(0);
        assertTrue(app.current() instanceof WebViewActivity);
        assertEquals(200, app.current().getIntent().getIntExtra("jumpType", 0));
        String url = app.current().getIntent().getStringExtra("url");
        String token = SharedPreferencesUtil.getString(app.current(), "Token", "");
        assertFalse(token.isEmpty());
        assertTrue(url, url.endsWith("/cont/AppEmbedded/vocabulary/index.html?token=" + token + "&id=10001&isapp=true"));
    }
}
