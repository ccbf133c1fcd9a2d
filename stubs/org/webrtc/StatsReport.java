// Plain stand-in for WebRTC's native engine (org.webrtc, served as io.github.webrtc-sdk:android,
// whose native library cannot load on the JVM). A plain stats holder; the inert connection delivers none.
package org.webrtc;

public class StatsReport {
    public final Value[] values;

    public StatsReport(Value[] values) {
        this.values = values;
    }

    public static class Value {
        public final String name;
        public final String value;

        public Value(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
