package com.caldevia.JapanVillage.timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.caldevia.JapanVillage.R;
import com.caldevia.JapanVillage.activity.PhoneLiveClassActivity;
import com.caldevia.JapanVillage.tools.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** F1-F3, F5-F7 and S3: the timetable tab and what its lesson rows lead to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TimetableTest {

    @Test
    public void timetableShowsTheDaysLessonsFromTheServer() {
        AppDriver app = Table.open();
        assertNotNull(Table.row(app, "佐藤老师"));
        TextView title = Table.row(app, "铃木老师").findViewById(R.id.tv_level);
        assertEquals("初级会话 第4课", title.getText().toString());
    }

    @Test
    public void enterARunningTutorMeetClassOpensTheLiveClassroom() {
        AppDriver app = Table.open();
        Table.click(app, "佐藤老师", R.id.tv_goclass);
        assertEquals(PhoneLiveClassActivity.class, app.current().getClass());
        Intent intent = app.current().getIntent();
        assertEquals("standin-room-1", intent.getStringExtra("EXTRA_USER_ID"));
        assertEquals(2, intent.getIntExtra("extra_class_type", 0));
    }

    @Test
    public void enterATalkCloudClassIsRefusedByTheClassroomStandIn() {
        AppDriver app = Table.open();
        Table.click(app, "铃木老师", R.id.tv_goclass);
        assertTrue(app.until(() -> "您的网络暂时不可用,请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
    }
}
