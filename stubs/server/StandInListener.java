/*
 * Stand-in for the app's backend (see StandInServer): starts it for a surefire test run, in the
 * test JVM before any Robolectric sandbox, and stops it at the end. Named in the pom's surefire
 * configuration (listener); the JVM settings come from surefire's argLine. Each test starts with
 * the stand-in as fresh as a new server (no sessions or kept records from the test before).
 */
package server;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

@RunListener.ThreadSafe
public class StandInListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        StandInServer.start();
    }

    @Override
    public void testStarted(Description description) throws Exception {
        StandInServer.get().reset();
    }

    @Override
    public void testRunFinished(Result result) {
        StandInServer.stop();
    }
}
