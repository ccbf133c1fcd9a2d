/*
 * Stand-in for the app's backend (see StandInServer): starts it for a surefire test run, in the
 * test JVM before any Robolectric sandbox, and stops it at the end. Named in the pom's surefire
 * configuration (listener); the JVM settings come from surefire's argLine. Each test starts with
 * the stand-in as fresh as a new server (no sessions or kept records from the test before), and
 * ends with nothing of its app still running (real threads outlive Robolectric's reset).
 */
package server;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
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

    /**
     * Ends what the test started: its timers are cancelled, its match sockets closed and its
     * requests let finish. What they post lands in the test's main looper, which Robolectric empties
     * before the next test.
     */
    @Override
    public void testFinished(Description description) throws Exception {
        cancelTimers();
        StandInServer.get().match.closeSockets();
        long deadline = System.currentTimeMillis() + 10_000;
        for (int still = 0; still < 3 && System.currentTimeMillis() < deadline; Thread.sleep(20)) {
            still = quiet() ? still + 1 : 0;
        }
    }

    @Override
    public void testRunFinished(Result result) {
        StandInServer.stop();
    }

    /**
     * Whether nothing the app asked for is under way: the stand-in answers no request, no OkHttp
     * call is queued or opening its connection (OkHttp names a queued call's thread after it until
     * its callback has returned; a WebSocket's is its reader once open) and no thread of OkHttp,
     * Glide, Lottie (an animation file loading), Volley, RxJava's I/O or Socket.IO, nor a plain
     * thread of the app's, is at work.
     */
    public static boolean quiet() {
        Object inFlight = System.getProperties().get("standin.inFlight");
        if (inFlight instanceof Number && ((Number) inFlight).intValue() > 0) return false;
        for (Thread t : threads()) {
            String name = t.getName();
            // an open WebSocket's writer and its reader are no request under way (the reader has the
            // name of every call to its host: a socket being opened there while it is open is one)
            if (name.startsWith("OkHttp WebSocket ") || name.startsWith("OkHttp http") && reading(t.getStackTrace())) continue;
            boolean worker = name.startsWith("OkHttp") || name.startsWith("glide-") || name.startsWith("lottie-")
                    || name.startsWith("RxCachedThreadScheduler") || name.equals("EventThread")
                    || t.getClass().getName().startsWith("com.android.volley.");
            if (name.startsWith("OkHttp http") || worker && t.getState() == Thread.State.RUNNABLE) return false;
            // a plain thread of the app's at work (the class replay reading its event log)
            if (name.startsWith("Thread-") && t.getState() == Thread.State.RUNNABLE && inApp(t.getStackTrace())) return false;
        }
        return true;
    }

    /**
     * Whether no message of the stand-in's sockets (the match socket, the classroom gateway) is on
     * the way: none is left to write out, and no thread of theirs or of the app's socket clients
     * (OkHttp's WebSocket, Socket.IO, the WebSocket library) is at work on one (one waiting on its
     * socket is not); seen twice, 2 ms apart, so that one just written has been read at the other end.
     */
    public static boolean socketsQuiet() {
        Object sockets = System.getProperties().get("standin.sockets");
        if (!(sockets instanceof java.util.function.IntSupplier)) return true;
        for (int look = 0; look < 2; look++) {
            int open = ((java.util.function.IntSupplier) sockets).getAsInt();
            if (open == 0) return true;
            if (open < 0) return false;
            for (Thread t : threads()) {
                if (t != Thread.currentThread() && t.getState() == Thread.State.RUNNABLE && onSocket(t.getStackTrace())) return false;
            }
            if (look == 0) {
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return true;
    }

    private static boolean inApp(StackTraceElement[] stack) {
        for (StackTraceElement e : stack) {
            if (e.getClassName().startsWith("com.caldevia.") || e.getClassName().startsWith("com.selmelia.")) return true;
        }
        return false;
    }

    /** An open WebSocket's reader (OkHttp reads its frames on the thread that opened it). */
    private static boolean reading(StackTraceElement[] stack) {
        for (StackTraceElement e : stack) {
            if (e.getClassName().equals("okhttp3.internal.ws.RealWebSocket") && e.getMethodName().equals("loopReader")) return true;
        }
        return false;
    }

    private static boolean onSocket(StackTraceElement[] stack) {
        if (stack.length == 0 || stack[0].isNativeMethod()) return false;
        for (StackTraceElement e : stack) {
            String c = e.getClassName();
            if (c.startsWith("okhttp3.internal.ws.") || c.startsWith("io.socket.") || c.startsWith("com.zhangke.websocket.")
                    || c.startsWith("org.java_websocket.") || c.startsWith("server.MatchServer") || c.startsWith("server.ClassroomGateway")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cancels every unnamed java.util.Timer ("Timer-N": the screens' new Timer(); not the stand-in's
     * own server timers) as Timer.cancel does, and waits for its thread to end.
     */
    private static void cancelTimers() throws Exception {
        Class<?> timerThread = Class.forName("java.util.TimerThread");
        Field queueField = timerThread.getDeclaredField("queue");
        Field open = timerThread.getDeclaredField("newTasksMayBeScheduled");
        queueField.setAccessible(true);
        open.setAccessible(true);
        for (Thread t : threads()) {
            if (!timerThread.isInstance(t) || !t.getName().startsWith("Timer-")) continue;
            Object queue = queueField.get(t);
            Method clear = queue.getClass().getDeclaredMethod("clear");
            clear.setAccessible(true);
            synchronized (queue) {
                open.setBoolean(t, false);
                clear.invoke(queue);
                queue.notify();
            }
            t.join(5_000);
        }
    }

    private static Thread[] threads() {
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) root = root.getParent();
        Thread[] all = new Thread[root.activeCount() + 16];
        int n = root.enumerate(all, true);
        return java.util.Arrays.copyOf(all, n);
    }
}
