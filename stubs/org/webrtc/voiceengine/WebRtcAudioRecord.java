// Plain stand-in for WebRTC's legacy voice engine (org.webrtc.voiceengine), which the served
// io.github.webrtc-sdk build no longer carries and whose audio path is native code. Only the
// members PeerConnectionClient uses: the error callback is kept; nothing records, so it is never
// called.
package org.webrtc.voiceengine;

public class WebRtcAudioRecord {
    private static WebRtcAudioRecordErrorCallback errorCallback;

    public enum AudioRecordStartErrorCode {
    }

    public interface WebRtcAudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String errorMessage);

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioRecordError(String errorMessage);
    }

    public static void setErrorCallback(WebRtcAudioRecordErrorCallback callback) {
        errorCallback = callback;
    }
}
