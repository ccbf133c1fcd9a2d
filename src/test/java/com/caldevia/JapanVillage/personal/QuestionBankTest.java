package com.caldevia.JapanVillage.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.personalcenter.GradeCardAnswerActivity;
import com.caldevia.JapanVillage.activity.personalcenter.GradeTestActivity;
import com.caldevia.JapanVillage.activity.personalcenter.GradeTestCardActivity;
import com.caldevia.JapanVillage.activity.personalcenter.HappyMeasurementActivity;
import com.caldevia.JapanVillage.activity.personalcenter.NoticeActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The question bank's JLPT past papers (home menu 快乐测评), filled from the stand-in. */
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
        assertTrue(app.until(() -> app.findText("0/3") != null));
        // the word kind's practice goes through the N5 word questions of the bank
        app.clickText("0/3");
        assertTrue(app.until(() -> app.findText("「学校」の読み方はどれですか。") != null && app.findText("がっこう") != null));
        ((View) app.findText("がっこう").getParent()).findViewById(R.id.wpa_linear).performClick();
        // the answer is kept: the question comes back answered, with its analysis
        assertTrue(app.until(() -> app.findText("正确答案： A，您的答案是A，回答正确") != null));
        // and the kind counts one question done
        app.back();
        app.back();
        questionBank(app);
        assertTrue(app.until(() -> app.findText("1/3") != null));
        // a member (the server's UsePermission) picks another level, once the screen's two N5 answers (create and resume) are in
        app.settle();
        app.clickId("hm_level_linear");
        assertNotNull(app.findText("N4"));
        app.clickText("N4");
        // the kinds of N4 with their own counts
        assertTrue(app.until(() -> app.findText("0/2") != null && app.findText("0/3") == null));
    }

    @Test
    public void thePastPapersListTheExams() {
        AppDriver app = questionBank();
        assertTrue(app.until(() -> app.findText("历年真题演练") != null));
        app.clickText("历年真题演练");
        assertEquals(GradeTestActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("2023年7月N5真题") != null));
        // the open paper: the notice, then its questions
        app.clickId("sl_evaluation");
        assertEquals(NoticeActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("立即开始") != null));
        app.clickText("立即开始");
        assertTrue(app.until(() -> app.findText("「山」の読み方はどれですか。") != null));
        app.clickText("やま");
        // handed in through the answer card before 5 minutes of the exam: refused
        app.clickId("iv_answer_card");
        assertEquals(GradeTestCardActivity.class, app.current().getClass());
        app.clickId("btn_sub");
        app.clickText("继续提交");
        assertTrue(app.until(() -> app.findText("开考不足5分钟禁止交卷哦~~") != null));
        app.clickId("tv_know");
        app.back();
        // 5 minutes of the app's clock later (the stand-in's too) the same hand-in is accepted
        app.waitMs(5 * 60 * 1000);
        app.clickId("iv_answer_card");
        app.clickId("btn_sub");
        app.clickText("继续提交");
        assertTrue(app.until(() -> app.findText("交卷成功，接下来你想？") != null));
        // back to the paper list
        app.clickId("tv_bottom");
        // the list shows the paper done, with the score of the one right answer
        assertTrue(app.until(() -> app.findText("测评次数：1次") != null));
        assertEquals("30", ((TextView) app.find("tv_MyScore")).getText().toString());
        // its analysis and answer card show the answer given, marked right
        app.clickId("tv_analysis");
        assertTrue(app.until(() -> app.findText("正确答案： A，您的答案是A，回答正确") != null));
        app.clickId("iv_answer_card");
        assertEquals(GradeCardAnswerActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("一、文字・語彙") != null));
        assertEquals(R.drawable.shape_task_right, shadowOf(app.find("ctv_choice").getBackground()).getCreatedFromResId());
        app.back();
        app.back();
        // the second paper (below the done one) is locked: tapping it offers the QR code of the teacher who opens it
        ((RecyclerView) app.find("recyclerView")).scrollToPosition(1);
        assertTrue(app.until(() -> app.findText("2023年12月N5真题") != null));
        app.clickText("2023年12月N5真题");
        assertTrue(app.until(() -> app.findText("长按识别二维码，添加老师开通") != null));
    }

    @Test
    public void theAnswerCardShowsAQuestionLeftOutUnanswered() {
        // the member, whose papers no other test hands in
        AppDriver app = questionBank(MeTab.open(PersonalCentreTest.MEMBER, PersonalCentreTest.MEMBER_PASSWORD));
        assertTrue(app.until(() -> app.findText("历年真题演练") != null));
        app.clickText("历年真题演练");
        assertTrue(app.until(() -> app.findText("2023年7月N5真题") != null));
        app.clickId("sl_evaluation");
        assertTrue(app.until(() -> app.findText("立即开始") != null));
        app.clickText("立即开始");
        assertTrue(app.until(() -> app.findText("「山」の読み方はどれですか。") != null));
        // the first question answered, the second left out, handed in after the exam's first 5 minutes
        app.clickText("やま");
        app.waitMs(5 * 60 * 1000);
        app.clickId("iv_answer_card");
        app.clickId("btn_sub");
        app.clickText("继续提交");
        assertTrue(app.until(() -> app.findText("交卷成功，接下来你想？") != null));
        app.clickId("tv_bottom");
        assertTrue(app.until(() -> app.findText("测评次数：1次") != null));
        app.clickId("tv_analysis");
        assertTrue(app.until(() -> app.findText("正确答案： A，您的答案是A，回答正确") != null));
        app.clickId("iv_answer_card");
        assertTrue(app.until(() -> app.findText("一、文字・語彙") != null));
        // the analysis's card: the answer given marked right, the question left out not marked answered
        assertEquals(R.drawable.shape_task_right, shadowOf(app.findShown("ctv_choice", 1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_task_no_choice, shadowOf(app.findShown("ctv_choice", 2).getBackground()).getCreatedFromResId());
    }
}
