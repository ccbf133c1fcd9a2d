package com.caldevia.fifty.tone;

import static com.caldevia.fifty.tone.KanaTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.fifty.tone.activity.LevelTestResultActivity;
import com.caldevia.fifty.tone.fragment.leveltest.FtSingleChoiceFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class KanaLevelTestTest {

    /**
     * A user holding the kana licence (UserStatus 1, not a paying student, whom the app sends
     * straight to the module) enters the level test from the home menu; a wrong answer is not
     * counted, the result gets the right ones only.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void levelTestCountsOnlyRightAnswers() throws Exception {
        login("13700137000", "badge2468");
        // the badge this user earned greets them first (the home tab's answer, a second later)
        assertTrue(app.until(() -> app.findText("初心者") != null));
        app.settle(); // every reload's badge answer is in before the badge is taken
        app.clickId("tv_to_accept");
        Activity home = join(2).get();
        RecyclerView tests = (RecyclerView) home.findViewById(R.id.recyclerView);
        await(() -> tests.getAdapter().getItemCount() >= 2);
        clickInRow(tests, 0, 0);
        FragmentActivity test = (FragmentActivity) startNext().get();
        assertEquals("FtLevelTestActivity", test.getClass().getSimpleName());
        List<Fragment> pages = new ArrayList<>();
        await(() -> {
            pages.clear();
            for (Fragment f : test.getSupportFragmentManager().getFragments()) {
                if (f instanceof FtSingleChoiceFragment && f.getView() != null) pages.add(f);
            }
            return pages.size() == 2;
        });
        answer(pages.get(0), 1); // い for "a": wrong
        answer(pages.get(1), 1); // い for "i": right
        assertTrue(app.until(() -> app.current() instanceof LevelTestResultActivity));
        assertEquals(1, app.current().getIntent().getIntExtra("CorrectCount", -1));
        assertTrue(app.until(() -> app.findText("がんばれ！") != null));
    }

    private static void answer(Fragment page, int option) throws Exception {
        RecyclerView options = page.getView().findViewById(R.id.recyclerView);
        await(() -> options.getAdapter().getItemCount() == 2);
        clickInRow(options, option, 0);
        page.getView().findViewById(R.id.btn_select).performClick();
        page.getView().findViewById(R.id.btn_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}
