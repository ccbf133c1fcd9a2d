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
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test (surefire does not pick the name up): RunApp runs it through JUnitCore.
 * Steps, one argument each:
 *   click:ID        click the first shown view with that id name
 *   click:ID#N      click the N-th shown view with that id name (top to bottom, then left to right)
 *   touch:X,Y       tap the screen at that point (pixels)
 *   drag:X1,Y1,X2,Y2  draw a finger from one point to the other
 *   hold:X,Y=MS     hold a finger at that point for MS milliseconds (hold:ID=MS, hold:ID#N=MS: on that view)
 *   text:TEXT       click the view showing that text
 *   type:ID=TEXT    type text into the view with that id name
 *   back            press back
 *   wait:MS         let MS milliseconds pass: the app's time, and the answers under way arrive
 *   allow / deny    answer the system's permission prompt with 允许 / 拒绝
 *   pick:PATH       pick that file in the system picker (gallery, file picker) the app opened
 *   push:TYPE=VAL   tap a push notification of that type and val (also once the app is closed)
 *   land:SCREEN:TYPE=VAL  tap a phone maker's channel push: it opens that landing screen with {type, val}
 *   qr:TEXT=PATH    make a picture of one's own: a QR code of TEXT as a PNG file at PATH (for pick:)
 *   js:NAME.method(ARGS)  the shown page's script calls that @JavascriptInterface method of the app's bridge NAME
 * After each step: the visible views with their texts, a new toast's text, and a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        File out = new File(System.getProperty("runapp.out", "target/run"));
        gallery = Gallery.install();
        // animation frames come as the app's clock moves, not ahead of it (shown windows are
        // visible with the native graphics, so their animations play)
        ShadowChoreographer.setPaused(true);
        AppDriver app = AppDriver.start();
        int n = 0;
        show(app, out, n++, "start");
        for (String step : System.getProperty("runapp.steps", "").split("\n")) {
            if (step.isEmpty()) continue;
            System.out.println("== step: " + step);
            if (step.startsWith("click:")) {
                String[] idN = step.substring(6).split("#", 2);
                if (idN.length > 1) app.clickId(idN[0], Integer.parseInt(idN[1]));
                else app.clickId(idN[0]);
            } else if (step.startsWith("touch:")) {
                int[] p = numbers(step.substring(6));
                app.touch(p[0], p[1]);
            } else if (step.startsWith("drag:")) {
                int[] p = numbers(step.substring(5));
                app.drag(p[0], p[1], p[2], p[3]);
            } else if (step.startsWith("hold:")) {
                String[] at = step.substring(5).split("=", 2);
                long ms = Long.parseLong(at[1]);
                if (at[0].contains(",")) {
                    int[] p = numbers(at[0]);
                    app.hold(p[0], p[1], ms);
                } else {
                    String[] idN = at[0].split("#", 2);
                    app.hold(idN[0], idN.length > 1 ? Integer.parseInt(idN[1]) : 1, ms);
                }
            } else if (step.startsWith("text:")) app.clickText(step.substring(5));
            else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                app.type(kv[0], kv.length > 1 ? kv[1] : "");
            } else if (step.equals("back")) app.back();
            else if (step.startsWith("wait:")) {
                // a person's wait: the phone's wall clock moves on as much (the app times some presses by it), up to a minute
                long ms = Long.parseLong(step.substring(5)), end = System.currentTimeMillis() + Math.min(ms, 60_000);
                app.waitMs(ms);
                Thread.sleep(Math.max(0, end - System.currentTimeMillis()));
            }
            else if (step.equals("allow")) app.allow();
            else if (step.equals("deny")) app.deny();
            else if (step.startsWith("pick:")) app.pick(new File(step.substring(5)));
            else if (step.startsWith("qr:")) {
                String[] kv = step.substring(3).split("=", 2);
                QrPicture.make(kv[0], new File(kv[1]));
            } else if (step.startsWith("push:")) {
                String[] kv = step.substring(5).split("=", 2);
                app.push(Integer.parseInt(kv[0]), kv.length > 1 ? kv[1] : "");
            }
            else if (step.startsWith("js:")) {
                Object r = app.js(step.substring(3));
                if (r != null) System.out.println("js returned: " + r);
            }
            else if (step.startsWith("land:")) {
                String[] at = step.substring(5).split(":", 2);
                String[] kv = at[1].split("=", 2);
                app.land(at[0], Integer.parseInt(kv[0]), kv.length > 1 ? kv[1] : "");
            }
            else throw new IllegalArgumentException("unknown step: " + step);
            show(app, out, n++, step);
        }
    }

    private static int[] numbers(String csv) {
        String[] parts = csv.split(",");
        int[] out = new int[parts.length];
        for (int i = 0; i < parts.length; i++) out[i] = Integer.parseInt(parts[i].trim());
        return out;
    }

    private static String lastToast;
    private static Gallery gallery;
    private static int pictures;

    private static void show(AppDriver app, File out, int n, String step) throws Exception {
        if (app.current() == null) {
            System.out.println("the app is closed: the home screen shows");
            return;
        }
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
        if (app.permissionAsked() != null) System.out.println("permission asked (allow / deny): " + app.permissionAsked());
        if (app.picker() != null) System.out.println("picker open (pick:PATH): " + app.picker());
        for (; pictures < gallery.pictures().size(); pictures++) {
            System.out.println("saved to the gallery: " + gallery.pictures().get(pictures).getPath());
        }
    }
}
