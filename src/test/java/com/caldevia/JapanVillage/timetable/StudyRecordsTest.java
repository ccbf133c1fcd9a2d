/*
 * Drives the Me tab's study-record screens through AppDriver as a user would, each test starting
 * from Table.me(), which resets the server state and logs in through the app's own login screen.
 * Each test clicks by view id or shown text, asserts which activity is on top, and uses app.until
 * to poll for lists and toasts that arrive with server answers. The anonymity test instead builds
 * a CardAdapter by hand on a bare Activity and reads the evaluation passed to its callback.
 * rowView climbs from a shown text to its RecyclerView row so that a view in that row can be
 * checked.
 */
package com.caldevia.JapanVillage.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RatingBar;
import com.caldevia.JapanVillage.activity.KeQianYuXiActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.personalcenter.ClassRecordNewActivity;
import com.caldevia.JapanVillage.activity.personalcenter.CourseReportActivity;
import com.caldevia.JapanVillage.activity.personalcenter.CoursewareCenterActivity;
import com.caldevia.JapanVillage.activity.personalcenter.EvaluationCenterActivity;
import com.caldevia.JapanVillage.activity.personalcenter.MyClassHoursActivity;
import com.caldevia.JapanVillage.activity.personalcenter.ReportListActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The study records reached from the Me tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyRecordsTest {

    @Test
    public void coursewareCentreListsTheCoursewareAndOpensOne() {
        // Table.me() resets the server first, so the rating and filter results below do not depend
        // on which tests ran before.
        AppDriver app = Table.me();
        app.clickId("ll_book");
        assertEquals(CoursewareCenterActivity.class, app.current().getClass());
        // the list and the course-type tags come in two answers
        assertTrue(app.until(() -> app.findText("初级会话 第3课 课前预习") != null && app.findText("语法小班课") != null));
        // a tag of the course type: that kind of course ware only
        app.clickText("语法小班课");
        // The filter is checked both ways: an entry of the other course type must disappear as
        // well as one of the picked type appear, or an unfiltered list would pass.
        assertTrue(app.until(() -> app.findText("初级会话 第3课 课前预习") == null && app.findText("N5语法 第7课 课前预习") != null));
        app.clickText("N5语法 第8课 课前预习");
        assertEquals(KeQianYuXiActivity.class, app.current().getClass());
        // The null check comes first because the title view may not exist yet, and the cast inside
        // the second condition would otherwise fail while polling.
        assertTrue(app.until(() -> app.find("tv_keqianyuxi_title") != null
                && "N5语法 第8课 课前预习".contentEquals(((android.widget.TextView) app.find("tv_keqianyuxi_title")).getText())));
    }

    @Test
    public void ratingALessonInTheEvaluationCentreIsKeptAndShownRated() {
        AppDriver app = Table.me();
        app.clickId("ll_comment");
        assertEquals(EvaluationCenterActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("初级会话") != null));
        app.clickId("tv_appointment");
        // no stars given: refused
        app.clickId("ep_submit_btn");
        // The refusal's epoch second is kept so the wait below can end once the clock has moved
        // into a later second.
        long refused = java.time.Instant.now().getEpochSecond();
        assertEquals("请选择教学生动有趣", ShadowToast.getTextOfLatestToast());
        // the popup takes one press per second of the phone's clock: the user reads the refusal first
        assertTrue(app.until(() -> java.time.Instant.now().getEpochSecond() > refused));
        // four ratings given by touching the stars
        String[] bars = {"ratingBar", "ratingBar2", "ratingBar3", "ratingBar4"};
        // The four counts are not all equal, so a touch landing on the wrong bar or the wrong star
        // is caught by the exact check that follows.
        int[] stars = {4, 4, 3, 5};
        // touchStar touches x = left + width*(2n-1)/10, the middle of the n-th fifth; for a
        // 200-pixel bar and n = 3 that is left + 100.
        for (int i = 0; i < 4; i++) Table.touchStar(app, bars[i], stars[i]);
        // A delta of 0 requires the exact star count, not merely a rating near it.
        for (int i = 0; i < 4; i++) assertEquals(stars[i], ((RatingBar) app.find(bars[i])).getRating(), 0);
        app.clickId("ep_submit_btn");
        // The result is polled because the submit answer comes back asynchronously; a check made
        // straight after the click would read an older toast.
        assertTrue(app.until(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast())));
        // A visible tv_reservation in the lesson's row marks it as rated.
        assertTrue(app.until(() -> app.findText("初级会话") != null && rowView(app, "初级会话", "tv_reservation").getVisibility() == View.VISIBLE));
        // the lessons not yet rated: the one just rated is no longer among them
        app.clickId("rb_state");
        app.clickText("未评价");
        // After the filter switches to unrated lessons, another lesson must be listed and the one
        // just rated must be absent.
        assertTrue(app.until(() -> app.findText("旅行会话 第1课") != null && app.findText("初级会话") == null));
    }

    @Test
    public void ratingALessonAfterTheLoginLapsedIsRefusedAndTheLessonStaysUnrated() {
        AppDriver app = Table.me();
        app.clickId("ll_comment");
        assertTrue(app.until(() -> app.findText("初级会话") != null));
        app.clickId("tv_appointment");
        String[] bars = {"ratingBar", "ratingBar2", "ratingBar3", "ratingBar4"};
        for (int i = 0; i < 4; i++) Table.touchStar(app, bars[i], 4);
        // the phone left lying more than a week with the rating open: the login lapses
        app.waitMs(8L * 24 * 60 * 60_000);
        app.clickId("ep_submit_btn");
        assertTrue(app.until(() -> "评价失败".equals(ShadowToast.getTextOfLatestToast())));
        // the rating is still open to send again, and the lesson not shown rated
        assertTrue(app.find("ep_submit_btn") != null && app.find("ep_submit_btn").isShown());
        // After the failure the row must not show the rated mark that the successful test expects.
        assertTrue(rowView(app, "初级会话", "tv_reservation").getVisibility() != View.VISIBLE);
    }

    /**
     * Walks up the parents until the view whose parent is the RecyclerView, which is the row, then
     * resolves the id name at run time; the text must be shown inside a RecyclerView row, or the
     * walk fails with a null view.
     */
    private static View rowView(AppDriver app, String text, String idName) {
        View v = app.findText(text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v.findViewById(app.current().getResources().getIdentifier(idName, "id", app.current().getPackageName()));
    }

    /** On a lesson's evaluation card, one tap on the anonymity row changes what the card sends. */
    @Test
    @SuppressWarnings("unchecked")
    public void oneTapOnTheCardsAnonymityRowChangesWhatIsSent() {
        // A bare Activity serves only as the context, so no screen, login or server is involved
        // here.
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.caldevia.JapanVillage.bean.UnEvaluateListBean.DataBean lesson = new com.caldevia.JapanVillage.bean.UnEvaluateListBean.DataBean();
        java.util.List<com.caldevia.JapanVillage.bean.EvaluateBean> sent = new java.util.ArrayList<>();
        // The adapter gets a one-element list holding an empty lesson bean, and its callback adds
        // each evaluation the card submits to sent.
        com.caldevia.JapanVillage.adapter.CardAdapter cards = new com.caldevia.JapanVillage.adapter.CardAdapter(
                new java.util.ArrayList<>(java.util.Collections.singletonList(lesson)), (bean, evaluation) -> sent.add(evaluation), activity);
        android.widget.FrameLayout parent = new android.widget.FrameLayout(activity);
        // The raw type lets the generic createViewHolder and bindViewHolder be called without
        // naming the adapter's own view-holder type.
        @SuppressWarnings("rawtypes")
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = cards;
        androidx.recyclerview.widget.RecyclerView.ViewHolder card = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(card, 0);
        View view = card.itemView;
        // The anonymity row is tapped once, before any rating is set.
        view.findViewById(com.caldevia.JapanVillage.R.id.card_anonymous_linear).performClick();
        for (int bar : new int[] {com.caldevia.JapanVillage.R.id.ratingBar_interesting, com.caldevia.JapanVillage.R.id.ratingBar_tv_interaction,
                com.caldevia.JapanVillage.R.id.ratingBar_error, com.caldevia.JapanVillage.R.id.ratingBar_thorough}) {
            ((RatingBar) view.findViewById(bar)).setRating(4);
        }
        view.findViewById(com.caldevia.JapanVillage.R.id.tv_submitted).performClick();
        assertEquals(1, sent.size());
        // Exactly one evaluation is sent, and after that single tap its anonymity value is 0.
        assertEquals(0, sent.get(0).getIsAnonymous());
    }

    @Test
    public void classHoursShowTheBalanceAndTheRecords() {
        AppDriver app = Table.me();
        app.clickId("rl_right");
        assertEquals(MyClassHoursActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("外教一对一(共0学点)") != null));
        app.clickId("tv_right");
        assertEquals(ClassRecordNewActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("初级会话") != null));
        // the type filters all fit on the phone's screen, not only 全部; 赠送 lists the given hours only
        View records = Table.fragment(app, com.caldevia.JapanVillage.fragment.personal.ClassRecordFragment.class);
        androidx.recyclerview.widget.RecyclerView types = records.findViewById(com.caldevia.JapanVillage.R.id.recyclerView_type);
        // Five type chips must be laid out, and the fifth one's right edge must lie within the
        // list's width.
        assertTrue(app.until(() -> types.getChildCount() == 5 && types.getChildAt(4).getRight() <= types.getWidth()));
        // the chips pressed are the shown tab's, not the hidden neighbouring tab's: 赠送 is the 4th shown tv_title
        app.clickId("tv_title", 4);
        // Table.shows compares whole texts, so the row text with the given-hours suffix and the
        // bare lesson name are two different matches.
        assertTrue(app.until(() -> Table.shows(records, "初级会话 赠送学点") && !Table.shows(records, "初级会话")));
        app.clickText("全部");
        assertTrue(app.until(() -> Table.shows(records, "初级会话")));
        // the grammar points' records are their own
        app.clickText("语法学点");
        assertTrue(app.until(() -> app.findText("N5语法 第6课") != null));
    }

    @Test
    public void courseReportOpensTheReportPage() {
        AppDriver app = Table.me();
        app.clickId("ll_report");
        assertEquals(CourseReportActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("新手测评报告") != null));
        app.clickText("新手测评报告");
        assertEquals(ReportListActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("新手测评报告") != null));
        app.clickText("新手测评报告");
        assertEquals(WebViewActivity.class, app.current().getClass());
        String url = app.current().getIntent().getStringExtra("url");
        // The URL is passed as the failure message, so a failing run prints the address that was
        // actually opened.
        assertTrue(url, url.contains("/cont/report/Experience.html") && url.contains("orderId=301"));
        // the promotion reports are their own
        app.back();
        app.back();
        assertTrue(app.until(() -> app.current() instanceof CourseReportActivity && app.findText("晋级课报告") != null));
        app.clickText("晋级课报告");
        assertTrue(app.until(() -> app.findText("N4晋级课报告") != null && app.findText("新手测评报告") == null));
    }
}
