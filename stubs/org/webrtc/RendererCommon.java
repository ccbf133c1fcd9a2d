// Plain stand-in for WebRTC's native engine (org.webrtc, served as io.github.webrtc-sdk:android,
// whose native library cannot load on the JVM). Only the type of SurfaceViewRenderer.init's events
// parameter; with no frames, no event is ever reported.
package org.webrtc;

public class RendererCommon {
    private RendererCommon() {
    }

    public interface RendererEvents {
    }
}
