// Plain stand-in for WebRTC's legacy voice engine (org.webrtc.voiceengine), which the served
// io.github.webrtc-sdk build no longer carries and whose audio path is native code. Only the
// member PeerConnectionClient calls; it keeps the setting and does nothing else.
package org.webrtc.voiceengine;

public class WebRtcAudioManager {
    private static boolean blacklistDeviceForOpenSLESUsage;

    public static synchronized void setBlacklistDeviceForOpenSLESUsage(boolean enable) {
        blacklistDeviceForOpenSLESUsage = enable;
    }
}
