package com.caldevia.word.scene;

import static org.junit.Assert.*;

import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Q1 through the app: the home's recite-words entry marks the click, then opens the study dashboard. */
@RunWith(RobolectricTestRunner.class)
public class WordSceneEntryTest {

    @Test
    public void homeEntryOpensTheStudyDashboard() throws Exception {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        app.clickText("首页");
        assertTrue(app.until(() -> app.findText("智能背单词") != null));
        app.clickText("智能背单词");
        assertTrue(app.until(() -> app.current() instanceof ReciteWordsActivity));
        assertTrue(app.until(() -> app.findText("日语课程") != null && app.findText("3/5") != null));
    }
}
