// Plain stand-in for WebRTC's native engine (org.webrtc, served as io.github.webrtc-sdk:android,
// whose native library cannot load on the JVM). What a video track draws into; with no engine no frame
// is ever delivered, so it has no members the project calls.
package org.webrtc;

public interface VideoSink {
}
