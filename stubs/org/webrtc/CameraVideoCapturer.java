// Plain stand-in for WebRTC's native engine (org.webrtc, served as io.github.webrtc-sdk:android,
// whose native library cannot load on the JVM). The camera capturer contract and its callbacks.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    void switchCamera(CameraSwitchHandler switchEventsHandler);

    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraDisconnected();

        void onCameraFreezed(String errorDescription);

        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }

    /** Only a parameter type: the inert capturer never switches, so it is never called back. */
    interface CameraSwitchHandler {
    }
}
