/*
 * Builds one WebRTC PeerConnectionFactory for the whole process and keeps it, a shared EGL context
 * and a Java audio device module in static fields. initPeerConnectionFactory must be called with a
 * Context before getInstance returns anything but null. It sets up the WebRTC library once and
 * then builds the factory with the network monitor disabled and video codecs tied to the shared
 * eglBase context.
 */
package com.selmelia.tutormeetplussdk.room.client;

import android.content.Context;

import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

public class SharedPeerConnectFactory2 {

    // Shared PeerConnectionFactory related objects
    private static PeerConnectionFactory factory;
    private static PeerConnectionFactory.Options options;
    private static AudioDeviceModule adm;
    public static EglBase eglBase;

    /**
     * Returns null until initPeerConnectionFactory has built the factory; it only prepares the
     * options object, which a later build then uses.
     */
    public static PeerConnectionFactory getInstance() {
        if (options == null) {
            options = new PeerConnectionFactory.Options();
            options.disableNetworkMonitor = true;
        }
        return factory;
    }

    public static void initPeerConnectionFactory(Context context) {
        try{
            // The null check makes repeated calls do nothing once a factory exists, so library
            // setup runs only until a factory has been built.
            if(factory == null) {
                PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context)
                        .setEnableInternalTracer(true)
                        .createInitializationOptions());
                createPeerConnectionFactoryInternal(context);
            }
        }catch (Exception e) {
            // Failures are only printed and factory stays null, so getInstance keeps returning
            // null.
            e.printStackTrace();
        }
    }

    public static void setMicrophoneMute(boolean muted) {
        // Calls made before the factory is built are ignored because adm is still null.
        if (adm != null) {
            adm.setMicrophoneMute(muted);
        }
    }

    private static void createPeerConnectionFactoryInternal(Context context) {
        if(factory == null) {
            if (options == null) {
                options = new PeerConnectionFactory.Options();
                options.disableNetworkMonitor = true;
            }
            // An EGL context assigned earlier through the public field is reused instead of
            // creating a new one.
            if (eglBase == null) {
                eglBase = EglBase.create();
            }

            //Turn on ADM
            adm = JavaAudioDeviceModule.builder(context)
                    .setSamplesReadyCallback(null)
                    .setUseHardwareAcousticEchoCanceler(false)
                    .setUseHardwareNoiseSuppressor(false)
                    .setAudioRecordErrorCallback(null)
                    .setAudioTrackErrorCallback(null)
                    .createAudioDeviceModule();

            PeerConnectionFactory.Builder builder = PeerConnectionFactory.builder()
                    .setOptions(options);
            VideoEncoderFactory encoderFactory;
            VideoDecoderFactory decoderFactory;

            // Encoder and decoder share eglBase's context; the Intel VP8 encoder is off and H264
            // High Profile is on.
            encoderFactory = new DefaultVideoEncoderFactory(
                    eglBase.getEglBaseContext(),
                    /* enableIntelVp8Encoder */false,
                    /* enableH264HighProfile */true);
            decoderFactory = new DefaultVideoDecoderFactory(eglBase.getEglBaseContext());

            factory = builder.setAudioDeviceModule(adm)
                    .setVideoEncoderFactory(encoderFactory)
                    .setVideoDecoderFactory(decoderFactory)
                    .createPeerConnectionFactory();
            adm.release();
        }
    }
}
