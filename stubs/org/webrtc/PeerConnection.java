// Plain stand-in for WebRTC's native engine (org.webrtc, served as io.github.webrtc-sdk:android,
// whose native library cannot load on the JVM). An inert connection: it keeps what it is given, but with
// no engine it writes no offer and gathers no ICE candidates, so those never arrive (the SDK's
// watchdog then reports "no recv Answer", as when the classroom cannot be reached); a description
// handed to it is reported through the SdpObserver as a failure. Only the members the SDK uses.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PeerConnection {
    private static final String NO_ENGINE = "WebRTC native engine not available";

    private final RTCConfiguration rtcConfig;
    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean disposed;

    PeerConnection(RTCConfiguration rtcConfig, Observer observer) {
        this.rtcConfig = rtcConfig;
        this.observer = observer;
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    /** No engine writes an SDP, so the offer never arrives. */
    public void createOffer(SdpObserver observer, MediaConstraints constraints) {
    }

    public void setLocalDescription(SdpObserver observer, SessionDescription sdp) {
        observer.onSetFailure(NO_ENGINE);
    }

    public void setRemoteDescription(SdpObserver observer, SessionDescription sdp) {
        observer.onSetFailure(NO_ENGINE);
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        return false;
    }

    public boolean addStream(MediaStream stream) {
        if (disposed) {
            return false;
        }
        localStreams.add(stream);
        return true;
    }

    /** Nothing is sent or received, so no report is delivered. */
    public boolean getStats(StatsObserver observer, MediaStreamTrack track) {
        return !disposed;
    }

    public void dispose() {
        localStreams.clear();
        disposed = true;
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);
    }

    public enum SignalingState {
    }

    public enum IceConnectionState {
        CONNECTED,
        FAILED,
        DISCONNECTED
    }

    public enum IceGatheringState {
    }

    public enum TcpCandidatePolicy {
        ENABLED
    }

    public enum BundlePolicy {
        BALANCED
    }

    public enum RtcpMuxPolicy {
        REQUIRE
    }

    public enum KeyType {
        ECDSA
    }

    public enum IceTransportsType {
        RELAY,
        ALL
    }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public TcpCandidatePolicy tcpCandidatePolicy;
        public BundlePolicy bundlePolicy;
        public RtcpMuxPolicy rtcpMuxPolicy;
        public KeyType keyType;
        public IceTransportsType iceTransportsType;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = Collections.unmodifiableList(new ArrayList<>(iceServers));
        }
    }
}
