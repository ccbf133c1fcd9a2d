// Plain stand-in for WebRTC's native engine (org.webrtc, served as io.github.webrtc-sdk:android,
// whose native library cannot load on the JVM). An inert audio source; the microphone is never opened.
package org.webrtc;

public class AudioSource {
    AudioSource() {
    }

    public void dispose() {
    }
}
