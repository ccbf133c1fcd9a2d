package com.caldevia.JapanVillage.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.activity.MainActivity2;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The timetable's guards: the login guard and a lesson not open yet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TimetableGuardsTest {

    @Test
    public void withoutALoginTheTestRoomAsksForOne() {
        Table.freshServer();
        AppDriver app = AppDriver.start();
        assertTrue(app.until(() -> app.findText("同意") != null));
        app.clickText("同意");
        app.clickText("课表");
        Table.page(app).findViewById(R.id.tv_goto).performClick();
        // the one-tap login is unavailable here, so the login screen hands on to the SMS/password login
        assertTrue(app.until(() -> app.current() instanceof LoginNewActivity));
    }

    @Test
    public void aLessonNotOpenYetCannotBeEntered() {
        AppDriver app = Table.open();
        Table.click(app, "王老师", R.id.tv_goclass_pale_red);
        assertEquals("开课前10分钟可进入教室", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity2.class, app.current().getClass());
    }
}
