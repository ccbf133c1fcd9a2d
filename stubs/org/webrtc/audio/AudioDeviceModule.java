// Plain stand-in for WebRTC's native engine (org.webrtc.audio, served as io.github.webrtc-sdk:android,
// whose native library cannot load on the JVM). The audio module contract the SDK uses.
package org.webrtc.audio;

public interface AudioDeviceModule {
    void release();

    void setMicrophoneMute(boolean mute);
}
