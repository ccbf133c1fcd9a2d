package com.caldevia.JapanVillage.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldevia.JapanVillage.activity.personalcenter.GradeTestActivity;
import com.caldevia.JapanVillage.activity.personalcenter.HappyMeasurementActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** N8 the question bank's JLPT past papers (home menu 快乐测评), filled from the stand-in; N7 is HomeJobsTest's. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    private static AppDriver questionBank() {
        AppDriver app = MeTab.open();
        app.clickText("首页");
        assertTrue(app.until(() -> app.findText("快乐测评") != null));
        app.clickText("快乐测评");
        assertEquals(HappyMeasurementActivity.class, app.current().getClass());
        return app;
    }

    @Test
    public void thePastPapersListTheExams() {
        AppDriver app = questionBank();
        assertTrue(app.until(() -> app.findText("历年真题演练") != null));
        app.clickText("历年真题演练");
        assertEquals(GradeTestActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("2023年7月N5真题") != null));
    }
}
