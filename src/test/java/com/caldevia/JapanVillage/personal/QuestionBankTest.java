package com.caldevia.JapanVillage.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.GradeTestActivity;
import com.caldevia.JapanVillage.activity.personalcenter.HappyMeasurementActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** N7 the question bank (home menu 快乐测评) and N8 its JLPT past papers, filled from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    private static AppDriver questionBank() {
        return questionBank(MeTab.open());
    }

    private static AppDriver questionBank(AppDriver app) {
        app.clickText("首页");
        assertTrue(app.until(() -> app.findText("快乐测评") != null));
        app.clickText("快乐测评");
        assertEquals(HappyMeasurementActivity.class, app.current().getClass());
        return app;
    }

    @Test
    public void theQuestionBankShowsTheLevelAndTheProgressByKind() {
        AppDriver app = questionBank(MeTab.open(PersonalCentreTest.MEMBER, PersonalCentreTest.MEMBER_PASSWORD));
        assertNotNull(app.findText("N5"));
        assertTrue(app.until(() -> app.findText("0/120") != null));
        // a member (the server's UsePermission) picks another level
        app.clickId("hm_level_linear");
        assertNotNull(app.findText("N4"));
    }

    @Test
    public void thePastPapersListTheExams() {
        AppDriver app = questionBank();
        assertTrue(app.until(() -> app.findText("历年真题演练") != null));
        app.clickText("历年真题演练");
        assertEquals(GradeTestActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("2023年7月N5真题") != null));
        // a plain user's later papers stay locked
        View first = app.findText("2023年7月N5真题");
        while (!(first.getParent() instanceof RecyclerView)) first = (View) first.getParent();
        RecyclerView papers = (RecyclerView) first.getParent();
        int next = papers.getChildAdapterPosition(first) + 1;
        papers.scrollToPosition(next);
        app.waitMs(0);
        assertEquals(View.VISIBLE, papers.findViewHolderForAdapterPosition(next).itemView.findViewById(R.id.lay_top).getVisibility());
    }
}
