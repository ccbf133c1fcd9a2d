package com.caldevia.JapanVillage.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;
import com.caldevia.JapanVillage.activity.FeedBackActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The feedback screen and the permission popup it rests on. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private static AppDriver feedback() {
        AppDriver app = Sessions.passwordLogin("13800138000", "test1234");
        app.clickText("我的");
        // the Me tab opens its rows once it has the user's info (the discover tab shows the name too)
        assertTrue(app.until(() -> ((TextView) app.find("tv_autograph")).length() > 0));
        app.clickId("ll_feedback");
        assertEquals(FeedBackActivity.class, app.current().getClass());
        return app;
    }

    @Test
    public void feedbacksAreSentEachWithItsOwnPhoto() throws IOException {
        AppDriver app = feedback();
        app.clickText("# 我要投诉");
        app.type("et_phone", "13800138000");
        app.clickId("tv_submission");
        assertEquals("内容不能为空哦!", ShadowToast.getTextOfLatestToast());
        app.type("et_remark", "老师上课很认真，希望增加周末的课");
        // a photo with it (the camera and storage allowed, then the gallery's images)
        app.clickId("user_image");
        app.clickId("btn_commit");
        app.allow();
        app.allow();
        String first = photo(app, Color.RED);
        app.clickId("tv_submission");
        assertTrue(app.until(() -> !(app.current() instanceof FeedBackActivity)));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // a second feedback with another photo: that photo is kept at an address of its own
        app.clickId("ll_feedback");
        app.type("et_phone", "13800138000");
        app.type("et_remark", "第二张截图里的文字显示不全");
        app.clickId("user_image");
        app.clickId("btn_commit");
        assertNotEquals(first, photo(app, Color.BLUE));
        app.clickId("tv_submission");
        assertTrue(app.until(() -> !(app.current() instanceof FeedBackActivity)));
    }

    /** Picks a photo of that colour in the open gallery; the address its upload answered, where that photo is served. */
    private static String photo(AppDriver app, int colour) throws IOException {
        File photo = new File(app.current().getCacheDir(), "photo" + Integer.toHexString(colour) + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            b.eraseColor(colour);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.pick(photo);
        assertTrue(app.until(() -> uploaded(app).size() == 1));
        String url = uploaded(app).get(0);
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
        return url;
    }

    /** The addresses the feedback screen's uploads answered (sent with the feedback). */
    @SuppressWarnings("unchecked")
    private static List<String> uploaded(AppDriver app) {
        try {
            Field saved = FeedBackActivity.class.getDeclaredField("saveImg");
            saved.setAccessible(true);
            return (List<String>) saved.get(app.current());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void photoFirstExplainsThePermissionsThenAsks() {
        AppDriver app = feedback();
        app.clickId("user_image");
        assertNotNull(app.findText("为了正常拍摄照片、获取图片需要您授权以下权限:"));
        app.clickId("btn_commit");
        // the system prompt asks for the camera and storage; the user refuses
        assertEquals("READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA", app.permissionAsked());
        app.deny();
        assertNotNull(app.findText("此功能需要相机以及文件读写权限，请在设置中打开"));
    }
}
