// Plain stand-in for WebRTC's native engine (org.webrtc, served as io.github.webrtc-sdk:android,
// whose native library cannot load on the JVM). An inert audio track that keeps its volume; nothing plays.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    private double volume;

    AudioTrack(String id) {
        super(id);
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
