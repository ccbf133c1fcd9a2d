package com.caldevia.JapanVillage.tools;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test (surefire does not pick the name up): RunApp runs it through JUnitCore.
 * Steps, one argument each:
 *   click:ID        click the view with that id name
 *   text:TEXT       click the view showing that text
 *   type:ID=TEXT    type text into the view with that id name
 *   back            press back
 *   wait:MS         let MS milliseconds pass: the app's time, and the answers under way arrive
 * After each step: the visible views with their texts, a new toast's text, and a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        File out = new File(System.getProperty("runapp.out", "target/run"));
        // the host plays the media the app hands it (recordings, sounds, replays), as a phone would
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // animation frames come as the app's clock moves, not ahead of it (shown windows are
        // visible with the native graphics, so their animations play)
        ShadowChoreographer.setPaused(true);
        AppDriver app = AppDriver.start();
        int n = 0;
        show(app, out, n++, "start");
        for (String step : System.getProperty("runapp.steps", "").split("\n")) {
            if (step.isEmpty()) continue;
            System.out.println("== step: " + step);
            if (step.startsWith("click:")) app.clickId(step.substring(6));
            else if (step.startsWith("text:")) app.clickText(step.substring(5));
            else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                app.type(kv[0], kv.length > 1 ? kv[1] : "");
            } else if (step.equals("back")) app.back();
            else if (step.startsWith("wait:")) app.waitMs(Long.parseLong(step.substring(5)));
            else throw new IllegalArgumentException("unknown step: " + step);
            show(app, out, n++, step);
        }
    }

    private static String lastToast;

    private static void show(AppDriver app, File out, int n, String step) throws Exception {
        String name = String.format("%02d-%s", n, app.current().getClass().getSimpleName());
        File png = new File(out, name + ".png");
        Screens.savePng(app.topWindow(), png);
        String dump = Screens.dump(app.topWindow());
        Files.write(new File(out, name + ".txt").toPath(), dump.getBytes(StandardCharsets.UTF_8));
        System.out.println(dump);
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("toast: " + toast);
        lastToast = toast;
        System.out.println("screenshot: " + png.getPath());
    }
}
