package com.caldevia.JapanVillage.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.caldevia.JapanVillage.activity.newhome.PersonClassDetailActivity;
import com.caldevia.JapanVillage.activity.newhome.PersonClassListActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home tab's tailor courses list, the tapped course's detail, and its application showing the adviser's QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TailorCourseTest {

    @Test
    public void tailorCourseDetailAndApplication() {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        assertTrue(app.until(() -> app.find("lay_person_all") != null && app.find("lay_person_all").isShown()));
        app.clickId("lay_person_all");
        assertEquals(PersonClassListActivity.class, app.current().getClass());
        // the tailor classes only, not the famous-teacher grammar ones
        assertTrue(app.until(() -> app.findText("日语口语一对一定制") != null && app.findText("零基础直达N4") != null));
        assertNull(app.findText("商务日语"));
        app.clickText("日语口语一对一定制");
        assertEquals(PersonClassDetailActivity.class, app.current().getClass());
        // the detail of the tapped course, not another's
        assertTrue(app.until(() -> app.find("tv_title_class") != null
                && "日语口语一对一定制".contentEquals(((TextView) app.find("tv_title_class")).getText())));
        app.clickId("btn_commit");
        assertTrue(app.until(() -> app.find("img_qr") != null && app.find("img_qr").isShown()));
    }
}
