/*
 * Robolectric tests of after-class homework, reached from the Me tab's ll_zuoye row into
 * MyMajorActivity. One test answers and submits a question homework, then checks its score, its
 * analysis and the score back on the list. The same test opens another lesson's questions, then
 * uploads a picture to a file-based homework and checks that its row's label changes. Two more
 * tests open a homework from a push while logged out, and leave a homework half done to get the
 * remaining-count prompt. The fixed screen qualifiers set which rows are laid out, which the
 * clicks by id rely on.
 */
package com.caldevia.JapanVillage.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.JapanVillage.activity.personalcenter.AnalysisDoTheHomeworkActivity;
import com.caldevia.JapanVillage.activity.personalcenter.DoTheHomeworkActivity;
import com.caldevia.JapanVillage.activity.personalcenter.operation.MyMajorActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** After-class homework from the Me tab: answered, marked and kept by the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeworkTest {

    @Test
    public void submittedHomeworkIsMarkedAndTheListShowsItsScore() throws IOException {
        AppDriver app = Table.me();
        app.clickId("ll_zuoye");
        assertEquals(MyMajorActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("初级会话 第3课 课后作业") != null));
        // the first row's button beside its label 做作业
        app.clickId("imm_sys_rl");
        assertEquals(DoTheHomeworkActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("がっこう") != null));
        app.clickText("がっこう");
        app.clickText("せんせ");
        // Both answers are given before submitting with btn_sub.
        app.clickId("iv_right");
        app.clickId("btn_sub");
        // The result view is ready once its tv_look button is shown, and only then is the score
        // read.
        assertTrue(app.until(() -> app.find("tv_look") != null && app.find("tv_look").isShown()));
        // 50 is the score expected for this pair of answers.
        assertEquals("50", ((TextView) app.find("iv_tips")).getText().toString());
        app.clickId("tv_look");
        assertEquals(AnalysisDoTheHomeworkActivity.class, app.current().getClass());
        // The analysis repeats the answer given to the first question and marks it right.
        assertTrue(app.until(() -> app.find("tv_answer") != null && ((TextView) app.find("tv_answer")).getText().toString().contains("您的答案是A，回答正确")));
        app.back();
        assertEquals(MyMajorActivity.class, app.current().getClass());
        // The list row shows the same score once the analysis is closed.
        assertTrue(app.until(() -> app.findText("50") != null));
        // another lesson's homework holds its own questions
        app.clickId("imm_sys_rl", 2);
        assertEquals(DoTheHomeworkActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("「本」の読み方は？") != null));
        // the third row's homework is handed in as files: its attachment button opens it
        app.back();
        assertTrue(app.until(() -> app.current() instanceof MyMajorActivity && app.findText("初级会话 第3课 课后作业") != null));
        // Scrolled first so that the third row's attachment button is laid out and can be clicked
        // by id.
        Table.scrollTo(app, "imm_annex_rl");
        app.clickId("imm_annex_rl");
        assertTrue(app.until(() -> app.findText("第1课练习.pdf") != null));
        assertEquals("AnnexOperationActivity", app.current().getClass().getSimpleName());
        // a picture of the user's picked in the picker the app opens (storage allowed), uploaded and handed in
        assertTrue(app.find("su_no_date_tv").isShown());
        File photo = new File(app.current().getCacheDir(), "homework.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The picture's content does not matter here; it only has to be a readable PNG for the
            // upload.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.clickId("annex_submit");
        // One allow, for storage, comes before the picker opens.
        app.allow();
        app.pick(photo);
        // The upload has finished when the file list is shown and the empty state is hidden.
        assertTrue(app.until(() -> app.find("su_recyclerView").isShown() && !app.find("su_no_date_tv").isShown()));
        // back on the homework list, that homework shows handed in: its attachment button now reads 查看
        app.clickId("iv_left");
        // The row is found by its title rather than by position, so the label is read from the
        // homework that was handed in.
        assertTrue(app.until(() -> app.current() instanceof MyMajorActivity && "查看".contentEquals(annexLabel(app, "初级会话 第4课 课后作业"))));
    }

    @Test
    public void aHomeworkPushOpenedLoggedOutOpensItsHomework() {
        AppDriver app = AppDriver.startAgreed();
        // The push lands on DoTheHomeworkActivity with arrange type 1 and id 101 in its JSON, and
        // the homework opens without a login.
        app.land("DoTheHomeworkActivity", 14, "{\"CourseArrangeType\":\"1\",\"CourseArrangeId\":\"101\"}");
        assertEquals(DoTheHomeworkActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("初级会话 第3课 课后作业") != null));
    }

    @Test
    public void leavingUnfinishedHomeworkTellsHowManyQuestionsAreLeft() {
        AppDriver app = Table.me();
        app.clickId("ll_zuoye");
        assertTrue(app.until(() -> app.findText("初级会话 第3课 课后作业") != null));
        app.clickId("imm_sys_rl");
        assertTrue(app.until(() -> app.findText("がっこう") != null));
        // Only the first of the two questions is answered, which gives the count of one left in
        // the prompt.
        app.clickText("がっこう");
        // Leaving with answers still missing asks for confirmation instead of closing.
        app.clickId("iv_left");
        assertTrue(app.until(() -> app.findText("确定退出吗？") != null));
        assertTrue(app.findText("您还有1题未完成") != null);
    }

    /** The attachment button's label in the homework list's row showing that title. */
    private static CharSequence annexLabel(AppDriver app, String title) {
        // findText returns the title's TextView, and a title that is not on screen makes the loop
        // throw NullPointerException.
        View row = app.findText(title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return ((TextView) row.findViewById(com.caldevia.JapanVillage.R.id.imm_annex_text)).getText();
    }
}
