package com.caldevia.JapanVillage.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric as Android does (the Application from the manifest, then its
 * launcher activity) outside of "mvn test", and lets a person go on from there with steps.
 * After each step it prints the visible views with their texts and writes a screenshot.
 *
 *   mvn -q test-compile exec:java -Dexec.args="target/run wait:2500 click:tv_agree back"
 *
 * Arguments: the output folder, then steps (see {@link AppLauncher}).
 */
public final class RunApp {
    private RunApp() {}

    public static void main(String[] args) throws Exception {
        // The stand-in backend (stubs/server): its setting holds only in a JVM that has it from the start.
        int code = server.StandInServer.runWithSettings(RunApp.class, args);
        if (code >= 0) System.exit(code);
        server.StandInServer.start();
        System.setProperty("runapp.out", args.length > 0 ? args[0] : "target/run");
        StringBuilder steps = new StringBuilder();
        for (int i = 1; i < args.length; i++) steps.append(args[i]).append('\n');
        System.setProperty("runapp.steps", steps.toString());
        // What surefire's argLine gives the tests, given here by hand (exec:java runs in Maven's JVM).
        System.setProperty("robolectric.usePreinstrumentedJars", "false");

        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getMessage());
            System.err.println(f.getTrace());
        }
        server.StandInServer.stop();
        System.out.println(result.wasSuccessful() ? "RunApp: OK" : "RunApp: FAILED");
        // Robolectric leaves non-daemon threads behind, and exec:java would wait for them forever.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
