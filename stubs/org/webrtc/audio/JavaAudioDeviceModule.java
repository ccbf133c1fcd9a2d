// Plain stand-in for WebRTC's native engine (org.webrtc.audio, served as io.github.webrtc-sdk:android,
// whose native library cannot load on the JVM). An inert audio module: it keeps the mute flag and
// never opens the microphone or the speaker, so no callback is ever called.
package org.webrtc.audio;

import android.content.Context;

/**
 * An inert audio module built through its builder; createAudioDeviceModule drops the context and
 * every setting and callback given to the builder.
 */
public class JavaAudioDeviceModule implements AudioDeviceModule {
    private boolean microphoneMute;
    private boolean released;

    private JavaAudioDeviceModule() {
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    @Override
    public void release() {
        released = true;
    }

    @Override
    public void setMicrophoneMute(boolean mute) {
        // Only stores the flag; unlike WebRTC, no recorded audio is silenced.
        microphoneMute = mute;
    }

    public interface SamplesReadyCallback {
    }

    public interface AudioRecordErrorCallback {
    }

    public interface AudioTrackErrorCallback {
    }

    public static class Builder {
        private SamplesReadyCallback samplesReadyCallback;
        private AudioRecordErrorCallback audioRecordErrorCallback;
        private AudioTrackErrorCallback audioTrackErrorCallback;
        private boolean useHardwareAcousticEchoCanceler;
        private boolean useHardwareNoiseSuppressor;

        private Builder() {
        }

        public Builder setSamplesReadyCallback(SamplesReadyCallback samplesReadyCallback) {
            this.samplesReadyCallback = samplesReadyCallback;
            return this;
        }

        public Builder setUseHardwareAcousticEchoCanceler(boolean useHardwareAcousticEchoCanceler) {
            this.useHardwareAcousticEchoCanceler = useHardwareAcousticEchoCanceler;
            return this;
        }

        public Builder setUseHardwareNoiseSuppressor(boolean useHardwareNoiseSuppressor) {
            this.useHardwareNoiseSuppressor = useHardwareNoiseSuppressor;
            return this;
        }

        public Builder setAudioRecordErrorCallback(AudioRecordErrorCallback audioRecordErrorCallback) {
            this.audioRecordErrorCallback = audioRecordErrorCallback;
            return this;
        }

        public Builder setAudioTrackErrorCallback(AudioTrackErrorCallback audioTrackErrorCallback) {
            this.audioTrackErrorCallback = audioTrackErrorCallback;
            return this;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule();
        }
    }
}
