package com.caldevia.JapanVillage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import com.caldevia.JapanVillage.activity.LoginNewActivity;
import com.caldevia.JapanVillage.okhttp.SharedPreferencesUtil;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** B2: account + password login against the backend stand-in: a wrong password is refused, the right one keeps the session. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static void login(Activity a, String password) {
        ((TextView) a.findViewById(R.id.et_login_password)).setText(password);
        a.findViewById(R.id.login_code_btn).performClick();
    }

    @Test
    public void wrongPasswordIsRefusedThenTheRightOneLogsIn() throws Exception {
        Activity a = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        a.findViewById(R.id.rl_login_account_number).performClick();
        a.findViewById(R.id.checkbox).performClick();
        ((TextView) a.findViewById(R.id.login_phone_number)).setText("13800138000");

        login(a, "wrong999");
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreferencesUtil.getString(a, "Token", ""));

        login(a, "test1234");
        await(() -> !SharedPreferencesUtil.getString(a, "Token", "").isEmpty());
        assertFalse(SharedPreferencesUtil.getString(a, "Token", "").isEmpty());
    }
}
