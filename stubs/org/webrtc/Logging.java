// Plain stand-in for WebRTC's native engine (org.webrtc, served as io.github.webrtc-sdk:android,
// whose native library cannot load on the JVM). Keeps the requested settings; there is no native log.
package org.webrtc;

import java.util.EnumSet;

public class Logging {
    private static EnumSet<TraceLevel> traceLevels = EnumSet.noneOf(TraceLevel.class);
    private static Severity debugOutputSeverity;

    public enum TraceLevel {
        TRACE_CRITICAL
    }

    public enum Severity {
        LS_ERROR
    }

    public static synchronized void enableTracing(String path, EnumSet<TraceLevel> levels) {
        traceLevels = EnumSet.copyOf(levels);
    }

    public static synchronized void enableLogToDebugOutput(Severity severity) {
        debugOutputSeverity = severity;
    }
}
