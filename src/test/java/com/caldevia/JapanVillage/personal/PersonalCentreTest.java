/*
 * Robolectric tests that open the app's Me tab through MeTab and drive it with AppDriver, tapping
 * each row and checking which activity opens and what data it shows. Most tests use the default
 * account, and the ones that need member-only features log in with MEMBER. Tests that change state
 * check it on screen and in SharedPreferences: a new nickname and avatar, log-out, a session ended
 * at the server, a refused real name, and a package extension. Results that arrive after a screen
 * opens are waited for with app.until. The private helpers read header texts, list rows and the
 * profile's avatar field.
 */
package com.caldevia.JapanVillage.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.IntermediaryActivity;
import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.app.AlertDialog;
import com.caldevia.JapanVillage.activity.ClipImageActivity;
import com.caldevia.JapanVillage.activity.GeRenXinXiActivity;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.activity.NiChengActivity;
import com.caldevia.JapanVillage.activity.SettingActivity;
import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.ZhenShiXingMingActivity;
import com.caldevia.JapanVillage.activity.personalcenter.ActionCenterActivity;
import com.caldevia.JapanVillage.activity.personalcenter.BadgeWallActivity;
import com.caldevia.JapanVillage.activity.personalcenter.SetDelayActivity;
import com.caldevia.JapanVillage.activity.personalcenter.VoucherActivity;
import com.caldevia.JapanVillage.activity.personalcenter.WrongQuestionBookActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.fifty.tone.activity.shop.ShippingAddressActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.caldevia.JapanVillage.tools.StandInDays;

/** The Me tab and the screens its rows open, filled from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {
    /**
     * Login of the member account used for member-only flows; QuestionBankTest reuses both
     * constants.
     */
    static final String MEMBER = "13900139000";
    static final String MEMBER_PASSWORD = "member5678";

    /** A text of the Me tab's header (other tabs use the same ids). */
    private static String text(AppDriver app, String id) {
        // Starts from tv_autograph's parent so the id lookup stays inside the Me tab's header and
        // cannot hit a view with the same id on another tab; an unknown id name fails the cast or
        // getText rather than returning text.
        View header = (View) app.find("tv_autograph").getParent();
        int viewId = header.getResources().getIdentifier(id, "id", header.getContext().getPackageName());
        return ((TextView) header.findViewById(viewId)).getText().toString();
    }

    /**
     * The activity class is asserted straight after the tap, but the shown text is waited for,
     * because the screen's data is loaded after it opens.
     */
    private static void opens(AppDriver app, String row, Class<?> screen, String shown) {
        app.clickId(row);
        assertEquals(screen, app.current().getClass());
        assertTrue(shown + " not shown", app.until(() -> app.findText(shown) != null));
    }

    @Test
    public void theMeTabShowsTheProfileAndHours() {
        AppDriver app = MeTab.open();
        assertEquals("小林", text(app, "tv_name"));
        // tv_surplus holds the account's remaining hours.
        assertEquals("4", text(app, "tv_surplus"));
        assertEquals("一緒に日本語を勉強しましょう", text(app, "tv_autograph"));
    }

    @Test
    public void aNewNicknameIsKeptAndShown() throws IOException {
        AppDriver app = MeTab.open(MEMBER, MEMBER_PASSWORD);
        opens(app, "ll_user", GeRenXinXiActivity.class, "会员学员");
        app.clickId("rl_gerenxinxi_nicheng");
        assertEquals(NiChengActivity.class, app.current().getClass());
        app.type("gerenxinxi_et_nicheng", "会员小林");
        app.clickId("rl_gerenxinxi_save");
        assertTrue(app.until(() -> app.current() instanceof GeRenXinXiActivity && app.findText("会员小林") != null));
        // the avatar row asks the system for camera and storage (allowed), the gallery for its
        // images (allowed); the photo picked there, cropped, becomes the avatar the profile shows
        File photo = new File(app.current().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap red = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            red.eraseColor(android.graphics.Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.clickId("rl_gerenxinxi_xiugaitouxiang");
        app.clickId("btn_commit");
        // All three permissions must be requested together, in this order.
        assertEquals("READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA", app.permissionAsked());
        // The first allow answers the permission request from btn_commit; the second, after
        // btn_photo, lets the gallery open before the photo is picked.
        app.allow();
        app.clickId("btn_photo");
        app.allow();
        app.pick(photo);
        assertEquals(ClipImageActivity.class, app.current().getClass());
        app.clickId("tv_ok");
        // The upload has finished only when the profile's imageUrl points under the HeadImg upload
        // path; instanceof is checked first because avatar() reads the field from whatever
        // activity is current.
        assertTrue(app.until(() -> app.current() instanceof GeRenXinXiActivity
                && avatar(app).startsWith("https://oss.sample-cdn.example/Upload3/HeadImg/10002_")));
        // Kept so that reopening the profile can prove the same address was saved, not just shown
        // once.
        String avatar = avatar(app);
        // the stand-in serves the uploaded picture at that address: the profile shows the red photo
        assertTrue(app.until(() -> shownRed(app)));
        app.back();
        // The Me tab's header picks up the new nickname only after the profile screen is left.
        assertTrue(app.until(() -> "会员小林".equals(text(app, "tv_name"))));
        // the profile opened again shows the uploaded avatar
        app.clickId("ll_user");
        assertTrue(app.until(() -> app.current() instanceof GeRenXinXiActivity && avatar.equals(avatar(app))));
        assertTrue(app.until(() -> shownRed(app)));
    }

    /** Whether the middle of the avatar the profile shows is red (the stand-in's placeholder is grey). */
    private static boolean shownRed(AppDriver app) {
        // Until the image loader has set a bitmap the drawable is some other type, so the check
        // returns false and app.until keeps waiting.
        android.graphics.drawable.Drawable shown = ((android.widget.ImageView) app.find("head_image1")).getDrawable();
        if (!(shown instanceof android.graphics.drawable.BitmapDrawable)) return false;
        Bitmap b = ((android.graphics.drawable.BitmapDrawable) shown).getBitmap();
        // Only the centre pixel is sampled, so cropping or scaling at the edges does not matter;
        // for example, pure red (255, 0, 0) passes the thresholds below, while a mid grey (128,
        // 128, 128) fails both the red and green tests.
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return android.graphics.Color.red(c) > 200 && android.graphics.Color.green(c) < 60 && android.graphics.Color.blue(c) < 60;
    }

    /** The avatar address the profile screen loaded last. */
    private static String avatar(AppDriver app) {
        try {
            // imageUrl is private, so it is read by reflection; String.valueOf turns a null field
            // into "null", which fails startsWith instead of throwing.
            Field url = GeRenXinXiActivity.class.getDeclaredField("imageUrl");
            url.setAccessible(true);
            // If the current activity is not GeRenXinXiActivity, get throws
            // IllegalArgumentException, which the catch below does not handle, so callers check
            // the activity first.
            return String.valueOf(url.get(app.current()));
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field turns into a test failure, not an unchecked error.
            throw new AssertionError(e);
        }
    }

    /** The log-out from the settings ends the session. */
    @Test
    public void settingsShowTheVersionAndLogOutEndsTheSession() {
        AppDriver app = MeTab.open();
        opens(app, "ll_setting", SettingActivity.class, "V1.0.0");
        // Precondition: a token is stored before log-out, so the later empty token proves the
        // log-out cleared it.
        assertFalse(SharedPreferencesUtil.getString(app.current(), "Token", "").isEmpty());
        app.clickId("tv_setting_tuichudenglu");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> SharedPreferencesUtil.getString(app.current(), "Token", "").isEmpty()));
        // The stored user id is cleared along with the token.
        assertEquals("", SharedPreferencesUtil.getString(app.current(), "id", ""));
        // back on the Me tab, which sends nobody to the login
        assertTrue(app.until(() -> app.current() instanceof LoginNewActivity));
    }

    /** A token the server no longer holds clears the session and opens the login. */
    @Test
    public void aSessionTheServerNoLongerKnowsEndsOnTheMeTab() {
        AppDriver app = MeTab.open();
        // The session is dropped at the server with the stored token and id, while the app's own
        // preferences stay untouched.
        MeTab.endSessionAtTheServer(SharedPreferencesUtil.getString(app.current(), "Token", ""),
                SharedPreferencesUtil.getString(app.current(), "id", ""));
        // Opening settings and coming back makes the Me tab show again, and its next request meets
        // the dropped token.
        app.clickId("ll_setting");
        app.back();
        assertTrue(app.until(() -> app.current() instanceof LoginNewActivity));
        assertEquals("", SharedPreferencesUtil.getString(app.current(), "Token", ""));
    }

    /** A real name the server refuses (the session ended there) is not reported saved, and its screen stays. */
    @Test
    public void aRealNameTheServerRefusesIsNotReportedSaved() {
        AppDriver app = MeTab.open(MEMBER, MEMBER_PASSWORD);
        opens(app, "ll_user", GeRenXinXiActivity.class, "会员学员");
        app.clickId("rl_gerenxinxi_zhenshixingming");
        assertEquals(ZhenShiXingMingActivity.class, app.current().getClass());
        // The session is ended after the real-name screen is open, so that only the save request
        // is refused.
        MeTab.endSessionAtTheServer(SharedPreferencesUtil.getString(app.current(), "Token", ""),
                SharedPreferencesUtil.getString(app.current(), "id", ""));
        app.type("gerenxinxi_et_realname", "林花子");
        app.clickId("rl_gerenxinxi_realname_save");
        // Lets the save response be handled before the screen and the latest toast are checked.
        app.settle();
        assertEquals(ZhenShiXingMingActivity.class, app.current().getClass());
        assertFalse("真实姓名保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theActivityCentreListsTheActivitiesAndOpensOne() {
        AppDriver app = MeTab.open();
        opens(app, "rl_activity_center", ActionCenterActivity.class, "邀请好友得课时");
        app.clickText("暑期学习打卡");
        assertEquals(WebViewActivity.class, app.current().getClass());
        // Each activity opens the same page with its own id; the one tapped has id 2.
        assertEquals("https://h5.app.example/cont/Activity/Index.html?id=2",
                shadowOf((WebView) app.find("webView")).getLastLoadedUrl());
    }

    @Test
    public void theBadgeWallShowsTheBadges() {
        AppDriver app = MeTab.open();
        opens(app, "rl_badge", BadgeWallActivity.class, "已获得 1 枚徽章");
        assertNotNull(app.findText("百课达人"));
    }

    /** The wrong questions counted by kind, and practising one kind goes through that many. */
    @Test
    public void theWrongQuestionBookCountsByKindAndPractisesOne() {
        AppDriver app = MeTab.open();
        opens(app, "ll_wrong_question", WrongQuestionBookActivity.class, "听力题");
        RecyclerView kinds = (RecyclerView) app.find("wqh_question_bank");
        // The expected string follows list order, so it also checks the order of the kinds and
        // that a kind with 0 questions is still listed.
        assertTrue(app.until(() -> "[单词题 3, 语法题 2, 阅读理解题 0, 听力题 1]".equals(counts(kinds))));
        // The first row is the word kind with 3 questions, which sets the "/3题" total checked
        // below.
        kinds.getChildAt(0).performClick();
        app.waitMs(0);
        assertTrue(app.until(() -> app.current() instanceof IntermediaryActivity && app.find("tv_number") != null));
        assertTrue(app.until(() -> "/3题".contentEquals(((TextView) app.find("tv_number")).getText())));
        // the first of the kind's own questions, with its options
        assertTrue(app.until(() -> app.findText("「学校」の読み方はどれですか。") != null && app.findText("がっこう") != null));
    }

    /** Each row of a wrong-question list: its kind and count. */
    private static String counts(RecyclerView list) {
        // Reads only the rows the RecyclerView has laid out, so rows scrolled off screen are left
        // out; two rows give, for example, "[单词题 3, 语法题 2]".
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.wqai_type_text)).getText() + " " + ((TextView) row.findViewById(R.id.wqai_type_count)).getText());
        }
        return rows.toString();
    }

    @Test
    public void theAddressesAreTheKanaShops() {
        AppDriver app = MeTab.open();
        opens(app, "ll_address_one", ShippingAddressActivity.class, "广东省深圳市南山区科技园路1号");
    }

    @Test
    public void theAdvisorsQrCodeAndTheComplaintPage() {
        AppDriver app = MeTab.open();
        app.clickId("ll_ask");
        // The advisor row shows a QR image in place rather than opening another activity.
        assertTrue(app.until(() -> app.find("img_qr") != null && app.find("img_qr").isShown()));
        app.clickId("ll_tucao");
        assertEquals(WebViewActivity.class, app.current().getClass());
        // The complaint row opens the web view with jumpType 21 and the nickname field first in
        // the posted form data.
        assertEquals(21, app.current().getIntent().getIntExtra("jumpType", 0));
        assertTrue(app.current().getIntent().getStringExtra("postData").startsWith("nickname=%E5%B0%8F%E6%9E%97&"));
    }

    @Test
    public void theVouchersAreListed() {
        AppDriver app = MeTab.open();
        opens(app, "ll_cash_coupon_one", VoucherActivity.class, "新人购课代金券");
    }

    @Test
    public void aMemberExtendsThePackageByMonths() {
        AppDriver app = MeTab.open(MEMBER, MEMBER_PASSWORD);
        // The expected end date comes from StandInDays.day, so the test does not depend on the run
        // date.
        opens(app, "ll_yanqi", SetDelayActivity.class, StandInDays.day("2027-06-30"));
        app.clickText("3个月");
        app.clickId("btn_sub");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(app.until(() -> "延期成功".equals(ShadowToast.getTextOfLatestToast())));
        // Three months are added with LocalDate.plusMonths; for example, a day of 2027-06-30 would
        // become 2027-09-30. Reopening the screen must show this new end date.
        opens(app, "ll_yanqi", SetDelayActivity.class, java.time.LocalDate.parse(StandInDays.day("2027-06-30")).plusMonths(3).toString());
    }
}
