package com.caldevia.word.scene;

import static com.caldevia.word.WordTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.word.scene.activity.SignCalendarActivity;
import com.caldevia.word.scene.activity.reciteword.IntensiveDetailsActivity;
import com.caldevia.word.scene.activity.reciteword.IntensiveTheResultsActivity;
import com.caldevia.word.scene.activity.reciteword.IntensiveTrainingActivity;
import com.caldevia.word.scene.activity.reciteword.LearningNewWordsActivity;
import com.caldevia.word.scene.activity.reciteword.MyBookListActivity;
import com.caldevia.word.scene.activity.reciteword.ReviewTodayActivity;
import com.caldevia.word.scene.activity.reciteword.StudySetActivity;
import com.caldevia.word.scene.activity.reciteword.WordBookActivity;
import com.caldevia.word.scene.activity.reciteword.WordPreviewActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import com.caldevia.JapanVillage.tools.StandInDays;

/** Reciting words through the app: started, logged in, the study dashboard entered from the home menu, the word preview from a lesson of the timetable. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReciteWordsTest {
    @Before
    public void logIn() throws Exception {
        login();
    }

    private static Activity openDashboard() throws Exception {
        Activity recite = openRecite();
        assertTrue(waitFor(() -> shows(recite, R.id.hs_cover_title, "JLPT N5核心词汇")));
        return recite;
    }

    /**
     * "开始背单词" on a plan in progress opens today's review; a word answered wrong shows its
     * card and is asked again last; the review, the day's new words and their review lead to the
     * result, which counts them.
     */
    @Test
    public void startLearningOpensTodaysReview() throws Exception {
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
        Activity review = open(started[0]).get();
        // a wrong option: the word's card, then the word comes again after the others
        assertTrue(waitFor(() -> shows(review, R.id.tv_subject, "食べる")));
        app.clickText("喝");
        assertTrue(app.until(() -> app.current() instanceof com.caldevia.word.scene.activity.reciteword.NewWordsActivity));
        assertEquals("食べる", text(app.current(), R.id.tv_title));
        app.clickId("btn_continue");
        assertTrue(app.until(() -> app.current() == review));
        // the third and fourth options are on the phone's screen too (見る: 看 is the third)
        answer.accept(review, new String[] {"喝", "見る", "食べる"});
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
        // today is the first day studied
        assertEquals("1", text(result, R.id.tv_total_day_count));
    }

    /** The first sign-in of the day shows the reward with one day in a row; a later tap opens the calendar, which counts today. */
    @Test
    public void signInThenCalendarCountsToday() throws Exception {
        openDashboard();
        app.clickId("hs_star_sign");
        assertTrue(app.until(() -> app.find("ps_text_count") != null && "1".equals(((android.widget.TextView) app.find("ps_text_count")).getText().toString())));
        app.clickId("ps_close");
        app.clickId("hs_star_sign");
        assertTrue(app.until(() -> app.current() instanceof SignCalendarActivity));
        Activity cal = app.current();
        assertEquals(StandInDays.day("2026-12-20 19:00:00"), cal.getIntent().getStringExtra("serverDate"));
        assertTrue(waitFor(() -> shows(cal, R.id.asc_continuous, "1")));
        assertEquals("1", text(cal, R.id.aws_grand_total));
    }

    /** A sign-in picture shared (the share app reporting success) leaves the dashboard open. */
    @Test
    public void sharedSignInPictureKeepsTheDashboardOpen() throws Exception {
        Activity recite = openDashboard();
        Fragment tab = null;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) recite).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.caldevia.word.scene.fragment.reciteword.ShortHandFragment) tab = f;
        }
        assertNotNull(tab);
        java.lang.reflect.Field listener = tab.getClass().getDeclaredField("shareListener");
        listener.setAccessible(true);
        // what the share app reports once the picture is shared
        ((com.umeng.socialize.UMShareListener) listener.get(tab)).onResult(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN);
        assertEquals("分享成功了", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(recite.isFinishing());
    }

    /** The scene tab shows the learning summary, the first theme and that theme's scenes. */
    @Test
    public void sceneTabShowsSummaryThemeAndScenes() throws Exception {
        Activity recite = openDashboard();
        clickText(recite, recite.getString(R.string.learning_ci));
        assertTrue(waitFor(() -> shows(recite, R.id.hmh_switch_title, "旅行日语") && shows(recite, R.id.hmh_word_img_num, "已学习12词")));
        assertTrue(waitFor(() -> findText(recite.getWindow().getDecorView(), "在机场") != null, 3000));
    }

    /** The scene tab's favourites block opens the favourites page the summary links to. */
    @Test
    public void sceneTabFavouritesOpenTheLinkedPage() throws Exception {
        Activity recite = openDashboard();
        clickText(recite, recite.getString(R.string.learning_ci));
        assertTrue(waitFor(() -> shows(recite, R.id.hmh_word_img_num, "已学习12词")));
        recite.findViewById(R.id.hmh_star_linear).performClick();
        assertTrue(app.until(() -> app.current() instanceof com.caldevia.JapanVillage.activity.WebViewActivity));
        assertEquals("https://h5.study-portal.example/star/index.html", app.current().getIntent().getStringExtra("url"));
    }

    /** The ranking tab shows the daily word-count board with the user's own rank. */
    @Test
    public void rankingTabShowsOwnRank() throws Exception {
        Activity recite = openDashboard();
        clickText(recite, recite.getString(R.string.recitation_list));
        assertTrue(waitFor(() -> shows(recite, R.id.hr_name, "小林")));
        assertEquals("背词数", text(recite, R.id.remark_tv));
    }

    /**
     * The word book's first tab lists the learned words, the second the not-yet-learned ones; a
     * word taken off the book stays off when the book is opened again.
     */
    @Test
    public void wordBookTabsListTheWordsAndKeepARemoval() throws Exception {
        openDashboard();
        clickInRow((RecyclerView) app.find("option_item"), 2, 0);
        assertTrue(app.until(() -> app.current() instanceof WordBookActivity));
        WordBookActivity wb = (WordBookActivity) app.current();
        assertTrue(waitFor(() -> tabShows(wb, 0, "共3词") && tabShows(wb, 1, "共2词")));
        RecyclerView learned = tab(wb, 0).findViewById(R.id.recyclerView);
        clickInRow(learned, 0, R.id.iwb_more);
        assertTrue(app.until(() -> app.findText("确定把这个单词移出单词本吗？") != null));
        app.clickText("确定");
        assertTrue(waitFor(() -> tabShows(wb, 0, "共2词")));
        app.back();
        clickInRow((RecyclerView) app.find("option_item"), 2, 0);
        assertTrue(app.until(() -> app.current() instanceof WordBookActivity && app.current() != wb));
        WordBookActivity again = (WordBookActivity) app.current();
        assertTrue(waitFor(() -> tabShows(again, 0, "共2词") && tabShows(again, 1, "共2词")));
    }

    private static View tab(WordBookActivity wb, int jumpType) {
        for (Fragment f : wb.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("jumpType", -1) == jumpType) return f.getView();
        }
        return null;
    }

    private static boolean tabShows(WordBookActivity wb, int jumpType, String text) {
        View tab = tab(wb, jumpType);
        return tab != null && findText(tab, text) != null;
    }

    /**
     * A lesson's preview (小林老师's, ware 106) opens its word preview on the lesson's first word; "next"
     * learns it and shows the next one; opened again, the preview goes on from the word not learnt yet;
     * a word held and spoken is scored from the recording.
     */
    @Test
    public void wordPreviewGoesOnFromTheWordNotLearntYet() throws Exception {
        app.clickText("课表");
        app.settle();
        ((com.necer.calendar.Miui10Calendar) app.find("miui10Calendar")).jumpDate(StandInDays.day("2026-12-18"));
        assertTrue(app.until(() -> app.findText("小林老师") != null));
        View row = app.findText("小林老师");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(com.caldevia.JapanVillage.R.id.tv_preview).performClick();
        app.waitMs(0);
        assertTrue(app.until(() -> app.find("associated_courseware_btn") != null && app.find("associated_courseware_btn").isShown()));
        app.clickId("associated_courseware_btn");
        assertTrue(app.until(() -> app.current() instanceof WordPreviewActivity && "薬".equals(text(app.current(), R.id.tv_title))));
        Activity p = app.current();
        app.clickId("tv_next_0");
        assertEquals("飲む", text(p, R.id.tv_title));
        // the word left is recorded learnt before the preview is closed
        app.settle();
        app.back();
        app.clickId("associated_courseware_btn");
        assertTrue(app.until(() -> app.current() instanceof WordPreviewActivity && app.current() != p
                && "飲む".equals(text(app.current(), R.id.tv_title))));
        assertEquals(View.VISIBLE, app.find("btn_previous").getVisibility());
        // the word's pronunciation: held and said for 1.2 s (the word, then quiet), scored as the share of sound
        app.clickId("rl_correction");
        assertTrue(app.until(() -> app.permissionAsked() != null));
        app.allow();
        assertTrue(app.until(() -> app.find("iv_pic_speak") != null && app.find("iv_pic_speak").isShown()));
        app.hold("iv_pic_speak", 1, 1200);
        assertTrue(app.until(() -> app.find("pv_1") != null && app.find("pv_1").isShown()));
        byte[] wav = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(com.stkouyu.SkEgnManager.getInstance(app.current()).getLastRecordPath()));
        java.nio.ShortBuffer pcm = java.nio.ByteBuffer.wrap(wav, 44, wav.length - 44).order(java.nio.ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        int sound = 0, samples = pcm.remaining();
        while (pcm.hasRemaining()) if (Math.abs(pcm.get()) >= 500) sound++;
        int score = (int) Math.round(100.0 * sound / samples);
        assertTrue(score > 0 && score < 100);
        assertEquals(score, value(app.find("pv_1")));
    }

    /** The score a half-circle score view shows. */
    private static int value(View v) throws ReflectiveOperationException {
        java.lang.reflect.Field value = v.getClass().getDeclaredField("value");
        value.setAccessible(true);
        return value.getInt(v);
    }

    /**
     * The book list shows the user's books and, below, the books that can still be added; a book
     * deleted from the list stays off it when the list is opened again.
     */
    @Test
    public void bookListShowsOwnAndMoreBooksAndKeepsADeletion() throws Exception {
        openDashboard();
        app.clickId("hs_book_cover_img");
        assertTrue(app.until(() -> app.current() instanceof MyBookListActivity));
        Activity b = app.current();
        RecyclerView list = b.findViewById(R.id.recyclerView);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> more = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(waitFor(() -> more.getData().size() == 2));
        assertEquals("标准日本语中级", ((com.caldevia.word.scene.bean.ShortHandPopBean.DataBean) more.getData().get(1)).getTitle());
        assertTrue(waitFor(() -> findText(list, "JLPT N4核心词汇") != null, 3000));
        // the list is asked for twice (create and resume): both answers are in before a book is deleted
        app.settle();
        View row = findText(list, "JLPT N4核心词汇");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.book_delete).performClick();
        assertTrue(app.until(() -> app.findText("确定删除这本词书吗？") != null));
        app.clickText("确定");
        assertTrue(waitFor(() -> findText(list, "JLPT N4核心词汇") == null && findText(list, "JLPT N5核心词汇") != null));
        app.back();
        app.clickId("hs_book_cover_img");
        assertTrue(app.until(() -> app.current() instanceof MyBookListActivity && app.current() != b
                && findText(app.current().findViewById(R.id.recyclerView), "JLPT N5核心词汇") != null));
        assertNull(findText(app.current().findViewById(R.id.recyclerView), "JLPT N4核心词汇"));
    }

    /** With the user's last book deleted, the list of the user's books is empty. */
    @Test
    public void bookListEmptiesWhenTheLastBookIsDeleted() throws Exception {
        openDashboard();
        app.clickId("hs_book_cover_img");
        assertTrue(app.until(() -> app.current() instanceof MyBookListActivity));
        RecyclerView list = app.current().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> findText(list, "JLPT N4核心词汇") != null, 3000));
        app.settle();
        for (String title : new String[] {"JLPT N4核心词汇", "JLPT N5核心词汇"}) {
            View row = findText(list, title);
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            row.findViewById(R.id.book_delete).performClick();
            assertTrue(app.until(() -> app.findText("确定删除这本词书吗？") != null));
            app.clickText("确定");
            assertTrue(waitFor(() -> findText(list, title) == null));
            app.settle();
        }
    }

    /** Study settings show the server's setting; auto-play switched on is kept: reopened, they show it on. */
    @Test
    public void studySettingsShowServerSettingAndKeepAutoPlay() throws Exception {
        openDashboard();
        app.clickId("abi_right_img");
        assertTrue(app.until(() -> app.current() instanceof StudySetActivity && shows(app.current(), R.id.hss_wechat_tv, "未绑定")));
        // the screen loads its setting twice (create and resume): both answers are in before the tap
        app.settle();
        CompoundButton sw = (CompoundButton) app.find("pronunciation_switch_button");
        assertFalse(sw.isChecked());
        sw.performClick();
        // the whole setting is sent on the change; it must be in before the screen is reopened
        app.settle();
        app.back();
        app.clickId("abi_right_img");
        assertTrue(app.until(() -> app.current() instanceof StudySetActivity
                && ((CompoundButton) app.find("pronunciation_switch_button")).isChecked()));
    }

    private static void clickText(Activity a, String text) {
        android.view.View v = findText(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.isClickable()) v = (android.view.View) v.getParent();
        v.performClick();
    }

    /**
     * Without the unlock only the first two of today's trainings open (the third offers the
     * teacher's QR code); today's new words trained, one answered right and one wrong, end on the
     * result: each word marked right or wrong.
     */
    @Test
    public void intensiveTrainingOpensFreeCategoriesOnly() throws Exception {
        openDashboard();
        clickInRow((RecyclerView) app.find("option_item"), 0, 0);
        assertTrue(app.until(() -> app.current() instanceof IntensiveTrainingActivity && app.findText("今日错词") != null));
        app.clickText("今日错词");
        assertTrue(app.until(() -> app.findText("长按识别二维码，添加老师开通") != null));
        ShadowDialog.getLatestDialog().cancel();
        app.clickText("今日新词");
        assertTrue(app.until(() -> app.current() instanceof IntensiveDetailsActivity && app.findText("行く") != null && app.findText("去") != null));
        assertEquals(1, app.current().getIntent().getIntExtra("TestCategory", 0));
        // the options' list runs past the screen's bottom: scrolled up to it as a finger does
        app.drag(360, 1150, 360, 800);
        app.clickText("去");
        assertTrue(app.until(() -> app.findText("来る") != null && app.findText("来") != null));
        app.clickText("吃");
        // a wrong answer keeps the word, with only "next" in the bottom bar
        assertTrue(app.until(() -> app.find("ll_view_bottom").getVisibility() == View.VISIBLE));
        // the wrong answer is recorded as the bar shows; the result is asked for after it is in
        app.settle();
        app.clickId("tv_next");
        assertTrue(app.until(() -> app.current() instanceof IntensiveTheResultsActivity && app.findText("来る") != null));
        assertEquals(0xFF333333, ((TextView) app.findText("行く")).getCurrentTextColor());
        assertEquals(0xFFF56C6C, ((TextView) app.findText("来る")).getCurrentTextColor());
    }

    /**
     * "开始背单词" opens today's review; skipped, it goes on to the day's new words, learnt one
     * by one, and their review to the result; back on the dashboard the book counts them learnt.
     */
    @Test
    public void skippedReviewLeadsToTheNewWordsTheBookThenCounts() throws Exception {
        openDashboard();
        assertTrue(app.until(() -> app.findText("3/5") != null));
        app.clickId("hs_again");
        assertTrue(app.until(() -> app.current() instanceof ReviewTodayActivity && app.find("tv_skip").isShown()));
        app.clickId("tv_skip");
        assertTrue(app.until(() -> app.findText("确定跳过今天的复习吗？") != null));
        app.clickText("确定");
        assertTrue(app.until(() -> app.current() instanceof LearningNewWordsActivity && shows(app.current(), R.id.tv_title, "行く")));
        assertEquals("いく", text(app.current(), R.id.tv_kana));
        app.clickId("tv_know");
        assertTrue(app.until(() -> shows(app.current(), R.id.tv_title, "来る")));
        app.clickId("tv_know");
        // the new words' own review comes next (行く's meaning is the fourth option), then the result
        assertTrue(app.until(() -> app.current() instanceof ReviewTodayActivity && shows(app.current(), R.id.tv_subject, "去")));
        app.clickText("行く");
        assertTrue(app.until(() -> shows(app.current(), R.id.tv_subject, "来る")));
        app.clickText("来");
        assertTrue(app.until(() -> app.current() instanceof com.caldevia.word.scene.activity.reciteword.ReviewTheResultsActivity
                && shows(app.current(), R.id.tv_new_count, "2")));
        assertEquals("0", text(app.current(), R.id.tv_review_count));
        // back on the dashboard the book counts them learnt
        app.back();
        assertTrue(app.until(() -> app.current() instanceof ReciteWordsActivity && app.findText("5/5") != null));
    }
}
