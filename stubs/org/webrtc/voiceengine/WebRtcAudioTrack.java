// Plain stand-in for WebRTC's legacy voice engine (org.webrtc.voiceengine), which the served
// io.github.webrtc-sdk build no longer carries and whose audio path is native code. Only the
// members PeerConnectionClient uses: the error callback is kept; nothing plays, so it is never
// called.
package org.webrtc.voiceengine;

public class WebRtcAudioTrack {
    private static ErrorCallback errorCallback;

    public enum AudioTrackStartErrorCode {
    }

    public interface ErrorCallback {
        void onWebRtcAudioTrackInitError(String errorMessage);

        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioTrackError(String errorMessage);
    }

    public static void setErrorCallback(ErrorCallback callback) {
        errorCallback = callback;
    }
}
