package com.caldevia.JapanVillage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.caldevia.JapanVillage.activity.PhoneLiveClassActivity;
import com.caldevia.JapanVillage.fragment.TimetableFragment;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.JapanVillage.tools.Screens;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import com.selmelia.tmplus.widget.adapter.LiveClassMessageAdapter;
import com.selmelia.tutormeetplussdk.data.UserInfo;
import com.selmelia.tutormeetplussdk.room.LiveClass;
import com.selmelia.tutormeetplussdk.room.client.PeerConnectionClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The timetable's "enter" of a running lesson opens the live classroom (SelmeliaUtils.gotoClass)
 * at the classroom stand-in: the teacher is in class, the teacher's quiz is answered and its result
 * shown, and a chat message sent comes back into the chat as the student's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveClassTest {

    @Test
    public void aLiveClassShowsTheTeacherTakesTheQuizAndChats() throws IOException {
        AppDriver app = AppDriver.startLoggedIn("13800138000", "test1234");
        app.clickText("课表");
        // the timetable's own row: the home tab beside it names the teacher too, and may be in first
        View timetable = ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TimetableFragment).findFirst().get().getView();
        assertTrue(app.until(() -> find(timetable, "佐藤老师") != null));
        row(find(timetable, "佐藤老师")).findViewById(R.id.tv_goclass).performClick();
        app.waitMs(0);
        assertEquals(PhoneLiveClassActivity.class, app.current().getClass());

        View teacher = app.current().findViewById(R.id.lctv_teacher_view);
        assertTrue(app.until(() -> shows(teacher.findViewById(R.id.tv_teacher_name), "佐藤老师")));

        assertTrue(app.until(() -> window("btn_submit") != null && find(window("btn_submit"), "「食べる」のて形はどれですか？") != null));
        // the quiz is the top window the start command shows and draws (a window of no height beside it is passed over)
        assertEquals(window("btn_submit"), app.topWindow());
        assertNotNull(Screens.savePng(app.topWindow(), File.createTempFile("quiz", ".png")));
        // its first option is 食べて: chosen and submitted as the start command's steps do
        assertNotNull(find(row(app.find("rl_vote_content")), "食べて"));
        app.clickId("rl_vote_content");
        app.clickId("btn_submit");
        // the result the stand-in computed from the answer: right, ranked, and nobody else right
        assertTrue(app.until(() -> window("tv_identical") != null && find(window("tv_identical"), "小林") != null));
        assertTrue(((TextView) window("tv_identical").findViewById(R.id.tv_identical)).getText().toString().startsWith("0"));

        // the result closed, the chat tab; its input opens the message editor, whose send posts it to the class
        app.clickId("iv_close");
        app.clickId("rl_two");
        app.clickId("et_not_input_message");
        app.type("et_not_input_message", "先生、質問があります。");
        app.clickId("tv_send");
        RecyclerView chat = app.current().findViewById(R.id.rv_message);
        assertTrue(app.until(() -> mine(chat, "先生、質問があります。")));
        // its row is laid out in the scrolling page: the text is in the screen's dump
        assertTrue(app.until(() -> com.caldevia.JapanVillage.tools.Screens.dump(app.topWindow()).contains("text=\"先生、質問があります。\"")));
    }

    /** A camera or mic tap as the class opens asks the user's state before any room is up: none yet, not a crash. */
    @Test
    public void aUserStateAskedBeforeTheRoomIsNone() {
        UserInfo me = new UserInfo();
        me.token = "student-1";
        assertNull(new LiveClass(RuntimeEnvironment.getApplication(), null, me).getUserState(me.token));
    }

    /** A closed media connection leaves no thread of its own running. */
    @Test
    public void aClosedPeerConnectionEndsItsThread() throws Exception {
        PeerConnectionClient client = new PeerConnectionClient(false, false);
        client.close();
        Field executor = PeerConnectionClient.class.getDeclaredField("executor");
        executor.setAccessible(true);
        assertTrue(((ExecutorService) executor.get(client)).awaitTermination(5, TimeUnit.SECONDS));
    }

    /** Whether the chat list holds that message as the user's own (the row kind shown on the right). */
    private static boolean mine(RecyclerView chat, String text) {
        LiveClassMessageAdapter messages = (LiveClassMessageAdapter) chat.getAdapter();
        for (int i = 0; i < messages.getItemCount(); i++) {
            if (text.equals(messages.getData().get(i).getMsg()) && messages.getItemViewType(i) == 1) return true;
        }
        return false;
    }

    /** The list row holding a view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static boolean shows(View v, String text) {
        return v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText());
    }

    /** The app's window (the class, or a pop-up over it) that shows a view of that id. */
    private static View window(String idName) {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            View v = root == null ? null : root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
            if (v != null && v.isShown()) return root;
        }
        return null;
    }

    private static View find(View v, String text) {
        if (v == null || !v.isShown()) return null;
        if (shows(v, text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
