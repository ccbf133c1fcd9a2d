package com.caldevia.word.scene;

import static com.caldevia.word.WordTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.caldevia.word.scene.activity.SignCalendarActivity;
import com.caldevia.word.scene.activity.reciteword.IntensiveDetailsActivity;
import com.caldevia.word.scene.activity.reciteword.IntensiveTrainingActivity;
import com.caldevia.word.scene.activity.reciteword.LearningNewWordsActivity;
import com.caldevia.word.scene.activity.reciteword.MyBookListActivity;
import com.caldevia.word.scene.bean.WordLearningListBean;
import com.caldevia.word.scene.utils.WordSceneClient;
import com.caldevia.word.scene.activity.reciteword.ReviewTodayActivity;
import com.caldevia.word.scene.activity.reciteword.StudySetActivity;
import com.caldevia.word.scene.activity.reciteword.WordBookActivity;
import com.caldevia.word.scene.utils.SharedPreferencesUtil;
import com.caldevia.word.scene.activity.reciteword.WordPreviewActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.caldevia.fifty.tone.basemodel.BaseApplication;

// The screens are opened directly on a BaseApplication (the app's MyApplication is one); the entry from the home is in WordSceneEntryTest.
@Config(application = BaseApplication.class)
@RunWith(RobolectricTestRunner.class)
public class ReciteWordsTest {
    @Before
    public void logIn() throws Exception {
        login();
    }

    private static Activity openDashboard() throws Exception {
        Activity recite = Robolectric.buildActivity(ReciteWordsActivity.class).setup().get();
        assertTrue(waitFor(() -> shows(recite, R.id.hs_cover_title, "日语课程")));
        return recite;
    }

    /** Q3: "开始背单词" on a plan in progress opens today's review; the review, the day's new words and their review lead to the result, which counts them. */
    @Test
    public void startLearningOpensTodaysReview() throws Exception {
        // a stand-in that has forgotten earlier progress, and a screen tall enough for the review's options
        okhttp3.Request reset = new okhttp3.Request.Builder().url(com.caldevia.fifty.tone.basemodel.utils.ServerUrlUtils.SERVER_URL + "/__standin/reset").build();
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(reset).execute()) {
            assertTrue(r.isSuccessful());
        }
        login();
        org.robolectric.RuntimeEnvironment.setQualifiers("+h2000dp");
        Activity recite = openDashboard();
        assertEquals("开始背单词", text(recite, R.id.hs_again));
        recite.findViewById(R.id.hs_again).performClick();
        Intent[] started = {null};
        assertTrue(waitFor(() -> (started[0] = nextStarted()) != null));
        assertEquals(ReviewTodayActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(!started[0].getBooleanExtra("Again", true));
        assertNotNull(started[0].getSerializableExtra("WordLearningListBean"));
        // each question shows a word or a meaning; the right option is its pair
        java.util.Map<String, String> pair = java.util.Map.of("食べる", "吃", "喝", "飲む", "見る", "看", "去", "行く", "来る", "来");
        java.util.function.BiConsumer<Activity, String[]> answer = (a, subjects) -> {
            for (String subject : subjects) {
                android.view.View options = a.findViewById(R.id.rv_words_one);
                assertTrue(waitFor(() -> shows(a, R.id.tv_subject, subject) && findText(options, pair.get(subject)) != null));
                android.view.View v = findText(options, pair.get(subject));
                while (!v.isClickable()) v = (android.view.View) v.getParent();
                v.performClick();
            }
        };
        answer.accept(open(started[0]).get(), new String[] {"食べる", "喝", "見る"});
        assertTrue(waitFor(() -> (started[0] = nextStarted()) != null));
        assertEquals(3, started[0].getIntExtra("Size", 0));
        Activity reviewed = open(started[0]).get();
        assertTrue(waitFor(() -> shows(reviewed, R.id.tv_new_number, "2")));

        reviewed.findViewById(R.id.tv_start).performClick();
        assertTrue(waitFor(() -> (started[0] = nextStarted()) != null));
        Activity learn = open(started[0]).get();
        for (String word : new String[] {"行く", "来る"}) {
            assertTrue(waitFor(() -> shows(learn, R.id.tv_title, word)));
            learn.findViewById(R.id.tv_know).performClick();
        }
        assertTrue(waitFor(() -> (started[0] = nextStarted()) != null));
        assertEquals(ReviewTodayActivity.class.getName(), started[0].getComponent().getClassName());
        answer.accept(open(started[0]).get(), new String[] {"去", "来る"});
        assertTrue(waitFor(() -> (started[0] = nextStarted()) != null));
        assertEquals(com.caldevia.word.scene.activity.reciteword.ReviewTheResultsActivity.class.getName(), started[0].getComponent().getClassName());
        Activity result = open(started[0]).get();
        assertTrue(waitFor(() -> shows(result, R.id.tv_review_count, "3") && shows(result, R.id.tv_new_count, "2")));
        assertEquals("+1", text(result, R.id.tv_star_count));
    }

    /** Q8: the first sign-in of the day shows the reward; a later tap opens the calendar, which counts today. */
    @Test
    public void signInThenCalendarCountsToday() throws Exception {
        Activity recite = openDashboard();
        Intent[] started = {null};
        for (int tap = 0; tap < 2 && started[0] == null; tap++) {
            recite.findViewById(R.id.hs_star_sign).performClick();
            waitFor(() -> (started[0] = nextStarted()) != null, 3000);
        }
        Intent calendar = started[0];
        assertNotNull(calendar);
        assertEquals(SignCalendarActivity.class.getName(), calendar.getComponent().getClassName());
        assertEquals("2026-12-20 19:00:00", calendar.getStringExtra("serverDate"));
        Activity cal = open(calendar).get();
        assertTrue(waitFor(() -> shows(cal, R.id.asc_continuous, "1")));
        assertEquals("1", text(cal, R.id.aws_grand_total));
    }

    /** Q9: the scene tab shows the learning summary, the first theme and that theme's scenes. */
    @Test
    public void sceneTabShowsSummaryThemeAndScenes() throws Exception {
        Activity recite = openDashboard();
        clickText(recite, recite.getString(R.string.learning_ci));
        assertTrue(waitFor(() -> shows(recite, R.id.hmh_switch_title, "旅行日语") && shows(recite, R.id.hmh_word_img_num, "已学习12词")));
        assertTrue(waitFor(() -> findText(recite.getWindow().getDecorView(), "在机场") != null, 3000));
    }

    /** Q10: the ranking tab shows the daily word-count board with the user's own rank. */
    @Test
    public void rankingTabShowsOwnRank() throws Exception {
        Activity recite = openDashboard();
        clickText(recite, recite.getString(R.string.recitation_list));
        assertTrue(waitFor(() -> shows(recite, R.id.hr_name, "小林")));
        assertEquals("背词数", text(recite, R.id.remark_tv));
    }

    /** Q7: the word book's first tab lists learned words, the second the not-yet-learned ones. */
    @Test
    public void wordBookTabsLoadLearnedAndUnlearnedLists() {
        WordBookActivity wb = Robolectric.buildActivity(WordBookActivity.class).setup().get();
        assertTrue(waitFor(() -> tabShows(wb, 0, "共3词") && tabShows(wb, 1, "共2词")));
    }

    private static boolean tabShows(WordBookActivity wb, int jumpType, String text) {
        for (Fragment f : wb.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("jumpType", -1) == jumpType && f.getView() != null) {
                return findText(f.getView(), text) != null;
            }
        }
        return false;
    }

    /** Q11: the lesson word preview shows the first word; next reaches the last word (continue button), previous goes back. */
    @Test
    public void wordPreviewStepsThroughTheLessonWords() {
        Intent in = new Intent().putExtra("CourseWareId", 1).putExtra("CourseId", 101).putExtra("CourseType", 0).putExtra("CourseTime", "");
        WordPreviewActivity p = Robolectric.buildActivity(WordPreviewActivity.class, in).setup().get();
        assertTrue(waitFor(() -> "课程介绍".equals(text(p, R.id.tv_title))));
        p.findViewById(R.id.tv_next_0).performClick();
        assertEquals("课程介绍2", text(p, R.id.tv_title));
        assertEquals(android.view.View.VISIBLE, p.findViewById(R.id.btn_continue).getVisibility());
        p.findViewById(R.id.btn_previous).performClick();
        assertEquals("课程介绍", text(p, R.id.tv_title));
        assertEquals(android.view.View.VISIBLE, p.findViewById(R.id.tv_next_0).getVisibility());
    }

    /** Q5: the book list shows the user's books and, below, the books that can still be added. */
    @Test
    public void bookListShowsOwnAndMoreBooks() {
        Activity b = Robolectric.buildActivity(MyBookListActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = b.findViewById(R.id.recyclerView);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> more = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(waitFor(() -> more.getData().size() == 2));
        assertEquals("标准日本语中级", ((com.caldevia.word.scene.bean.ShortHandPopBean.DataBean) more.getData().get(1)).getTitle());
        assertTrue(waitFor(() -> findText(list, "日语课程2") != null, 3000));
    }

    /** Q6: study settings show the server's setting; the auto-play switch is kept for the word cards. */
    @Test
    public void studySettingsShowServerSettingAndKeepAutoPlay() {
        Activity st = Robolectric.buildActivity(StudySetActivity.class).setup().get();
        assertTrue(waitFor(() -> shows(st, R.id.hss_wechat_tv, "未绑定")));
        android.widget.CompoundButton sw = st.findViewById(R.id.pronunciation_switch_button);
        assertTrue(!sw.isChecked());
        sw.setChecked(true);
        assertTrue(SharedPreferencesUtil.getBoolean(st, "isAudioAutoPlay", false));
    }

    private static void clickText(Activity a, String text) {
        android.view.View v = findText(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.isClickable()) v = (android.view.View) v.getParent();
        v.performClick();
    }

    /** Q4: without the unlock only the first two of today's trainings open; the first leads to the training details. */
    @Test
    public void intensiveTrainingOpensFreeCategoriesOnly() {
        Activity t = Robolectric.buildActivity(IntensiveTrainingActivity.class).setup().get();
        assertTrue(waitFor(() -> findText(t.getWindow().getDecorView(), "今日错词") != null));
        clickText(t, "今日错词");
        assertTrue(!waitFor(() -> false, 1500) && nextStarted() == null);
        clickText(t, "今日新词");
        Intent[] started = {null};
        assertTrue(waitFor(() -> (started[0] = nextStarted()) != null));
        assertEquals(IntensiveDetailsActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("今日新词", started[0].getStringExtra("Title"));
        assertEquals(1, started[0].getIntExtra("TestCategory", 0));
    }

    /** Q12: the old scene home shows the summary and theme; the star card hands the star page to the app. */
    @Test
    public void oldSceneHomeShowsSummaryAndOpensStarPage() {
        java.util.List<String> kicks = new java.util.ArrayList<>();
        WordSceneClient.getInstance().regiestInterface((jump, path) -> kicks.add(jump + " " + path));
        Activity ws = Robolectric.buildActivity(WsMainActivity.class).setup().get();
        assertTrue(waitFor(() -> shows(ws, R.id.hmh_switch_title, "旅行日语") && shows(ws, R.id.hmh_word_img_num, "已学习12词")));
        ws.findViewById(R.id.hmh_star_linear).performClick();
        assertEquals(java.util.List.of("1 https://h5.study-portal.example/star/index.html"), kicks);
    }

    /** Q2: learning new words shows the card of the group's current word. */
    @Test
    public void learningNewWordsShowsTheCurrentWord() {
        WordLearningListBean bean = new com.google.gson.Gson().fromJson(
                "{\"Status\":1,\"Data\":{\"ProcessIndex\":0,\"WordType\":2,\"Words\":[{\"WordId\":\"501\"},{\"WordId\":\"502\"}]}}",
                WordLearningListBean.class);
        Intent in = new Intent().putExtra("relationId", "7").putExtra("Again", false).putExtra("WordLearningListBean", bean);
        Activity l = Robolectric.buildActivity(LearningNewWordsActivity.class, in).setup().get();
        assertTrue(waitFor(() -> shows(l, R.id.tv_title, "食べる")));
        assertEquals("たべる", text(l, R.id.tv_kana));
    }
}
