package com.caldevia.JapanVillage.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import java.util.Arrays;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the system's permission prompt, which Robolectric opens but never answers: the prompt the
 * app opened (Activity.requestPermissions, under ActivityCompat, RxPermissions and Acp) waits for
 * the user's 允许 or 拒绝; the answer is kept as the permissions' state and returned to the screen
 * as the prompt returns it (the screen paused behind the prompt gets its onRequestPermissionsResult,
 * then resumes).
 */
final class Permissions {
    static final String PROMPT = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private Permissions() {}

    /** Answers the prompt the screen opened: allow grants every permission asked, deny refuses them. */
    static void answer(ActivityController<? extends Activity> screen, Intent prompt, boolean allow) {
        String[] asked = prompt.getStringArrayExtra(NAMES);
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
        int[] results = new int[asked.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        screen.pause();
        shadowOf(screen.get()).receiveResult(prompt, Activity.RESULT_OK, new Intent().putExtra(NAMES, asked).putExtra(RESULTS, results));
        screen.resume();
    }

    /** What the prompt asks, for the run's output. */
    static String describe(Intent prompt) {
        return String.join(", ", prompt.getStringArrayExtra(NAMES)).replace("android.permission.", "");
    }
}
