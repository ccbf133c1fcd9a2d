package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldevia.JapanVillage.activity.WebViewActivity;
import com.caldevia.JapanVillage.activity.free.ClassSuccActivity;
import com.caldevia.JapanVillage.activity.free.ClassZeroActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A free-study article offers its 0-yuan course; taking it is kept and the article's bar then shows the result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ZeroYuanCourseTest {

    @Test
    public void takingTheZeroYuanCourseIsKept() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        assertTrue(app.until(() -> app.findText("五十音快速记忆法") != null));
        app.clickId("rl_one"); // the first free-study tile
        assertEquals(WebViewActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("0元购买") != null));
        app.clickId("tv_look");
        assertEquals(ClassZeroActivity.class, app.current().getClass());
        app.clickId("btn_add");
        assertTrue(app.until(() -> app.current() instanceof ClassSuccActivity));
        app.back();
        app.clickText("确定离开"); // the form's details are not filled in
        app.back();
        // the article opened again: its bar shows the course taken
        app.clickId("rl_one");
        assertEquals(WebViewActivity.class, app.current().getClass());
        assertTrue(app.until(() -> app.findText("查看领取结果") != null));
    }
}
