// Plain stand-in for WebRTC's native engine (org.webrtc, served as io.github.webrtc-sdk:android,
// whose native library cannot load on the JVM). Only the type of a PeerConnection.Observer parameter.
package org.webrtc;

public class RtpReceiver {
    private RtpReceiver() {
    }
}
