package com.caldevia.JapanVillage.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.caldevia.JapanVillage.activity.FeedBackActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** O1 and the permission popup it rests on (A4). */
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
    public void complaintIsSentAndTheScreenCloses() {
        AppDriver app = feedback();
        app.clickText("# 我要投诉");
        app.type("et_phone", "13800138000");
        app.clickId("tv_submission");
        assertEquals("内容不能为空哦!", ShadowToast.getTextOfLatestToast());
        app.type("et_remark", "老师上课很认真，希望增加周末的课");
        app.clickId("tv_submission");
        assertTrue(app.until(() -> !(app.current() instanceof FeedBackActivity)));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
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
