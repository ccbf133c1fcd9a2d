// Plain stand-in for WebRTC's native engine (org.webrtc, served as io.github.webrtc-sdk:android,
// whose native library cannot load on the JVM). The type a video source hands to a capturer; with no
// engine no frame is passed on, so it has no members the project calls.
package org.webrtc;

public interface CapturerObserver {
}
