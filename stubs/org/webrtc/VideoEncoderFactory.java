// Plain stand-in for WebRTC's native engine (org.webrtc, served as io.github.webrtc-sdk:android,
// whose native library cannot load on the JVM). Only the type PeerConnectionFactory.Builder takes; there are
// no codecs.
package org.webrtc;

public interface VideoEncoderFactory {
}
