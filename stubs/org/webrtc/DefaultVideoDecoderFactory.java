// Plain stand-in for WebRTC's native engine (org.webrtc, served as io.github.webrtc-sdk:android,
// whose native library cannot load on the JVM). No decoder is made.
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
