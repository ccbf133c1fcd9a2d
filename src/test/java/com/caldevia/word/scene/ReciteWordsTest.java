package com.caldevia.word.scene;

import static com.caldevia.word.WordTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.caldevia.word.scene.utils.WordSceneClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReciteWordsTest {
    @Before
    public void logIn() throws Exception {
        login();
    }

    /** Q1: the home's entry opens the recite-words screen, whose dashboard shows the study page. */
    @Test
    public void joinWordSceneShowsTheStudyDashboard() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WordSceneClient.getInstance().joinWordScene(home, 1);
        Intent started = nextStarted();
        assertNotNull(started);
        Activity recite = open(started).get();
        assertTrue(waitFor(() -> shows(recite, R.id.hs_cover_title, "日语课程")));
        assertEquals("3/3", text(recite, R.id.hs_cover_num));
    }
}
