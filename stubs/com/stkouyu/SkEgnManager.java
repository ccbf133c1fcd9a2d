// Plain stand-in for the SkEgn speech-scoring SDK's SkEgnManager (com.stkouyu; a native engine with a
// cloud service that scores how a text was read aloud). Starting the engine succeeds (the setting's
// OnInitEngineListener hears so). A recording is taken through android.media.AudioRecord at the
// RecordSetting's rate and channels, 16-bit PCM, for as long as the app's clock runs between
// startRecord and stopRecord. Stopping answers on the main thread in the engine's result shape,
// {"result":{"overall","pronunciation","fluency","integrity","duration"},"refText","coreType"}, and
// keeps the recording as a WAV file (getLastRecordPath). There is no speech model here: each score is
// the share (0-100) of recorded samples that are not silence (|sample| >= SILENCE), so silence scores 0
// and a recording scores higher the more of it is sound. Only the members the project calls.
package com.stkouyu;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SkEgnManager {

    /** A sample below this magnitude (about -36 dBFS) counts as silence. */
    private static final int SILENCE = 500;

    private static SkEgnManager instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRecordListener recordListener;
    private Recording recording;
    private String lastRecordPath;

    private SkEgnManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) {
            instance = new SkEgnManager(context);
        }
        return instance;
    }

    public void initCloudEngine(String appKey, String secretKey, String userId, EngineSetting setting) {
        OnInitEngineListener listener = setting == null ? null : setting.getOnInitEngineListener();
        if (listener != null) {
            listener.onStartInitEngine();
            listener.onInitEngineSuccess();
        }
    }

    public void startRecord(RecordSetting setting, OnRecordListener listener) {
        cancel();
        recordListener = listener;
        recording = new Recording(setting);
        recording.start();
        main.post(listener::onRecordStart);
    }

    /** Ends the recording; its score follows on the main thread. */
    public void stopRecord() {
        final OnRecordListener listener = recordListener;
        Recording rec = recording;
        recordListener = null;
        recording = null;
        if (listener == null || rec == null) {
            return;
        }
        rec.finish();
        if (lastRecordPath != null) {
            new File(lastRecordPath).delete();
        }
        lastRecordPath = rec.saveWav(context.getCacheDir());
        final String result = rec.result();
        main.post(() -> listener.onRecordEnd(result));
    }

    /** Drops the recording without a result. */
    public void cancel() {
        Recording rec = recording;
        recording = null;
        recordListener = null;
        if (rec != null) {
            rec.finish();
        }
    }

    /** The WAV file of the last scored recording, or null before the first. */
    public String getLastRecordPath() {
        return lastRecordPath;
    }

    public void recycle() {
        cancel();
    }

    /** One recording: a thread reading the AudioRecord as the clock runs, counting what is not silence. */
    private static final class Recording extends Thread {
        private final RecordSetting setting;
        private final int rate;
        private final int channels;
        private final long startMs = SystemClock.elapsedRealtime();
        private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        private volatile long endMs = -1;
        private long samples;
        private long sounding;

        Recording(RecordSetting setting) {
            super("SkEgn-record");
            this.setting = setting;
            this.rate = setting.getSampleRate();
            this.channels = setting.getChannel();
        }

        @Override
        public void run() {
            int config = channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
            int size = Math.max(AudioRecord.getMinBufferSize(rate, config, AudioFormat.ENCODING_PCM_16BIT), rate / 10 * channels * 2);
            AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, config, AudioFormat.ENCODING_PCM_16BIT, size);
            short[] buf = new short[size / 2];
            try {
                if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                    return; // no microphone to be had: nothing is heard
                }
                record.startRecording();
                while (true) {
                    long until = endMs >= 0 ? endMs : SystemClock.elapsedRealtime();
                    long due = (until - startMs) * rate / 1000 * channels;
                    if (samples >= due) {
                        if (endMs >= 0) {
                            break;
                        }
                        Thread.sleep(10);
                        continue;
                    }
                    int n = record.read(buf, 0, (int) Math.min(buf.length, due - samples));
                    if (n < 0) {
                        break;
                    }
                    ByteBuffer out = ByteBuffer.allocate(n * 2).order(ByteOrder.LITTLE_ENDIAN);
                    for (int i = 0; i < n; i++) {
                        out.putShort(buf[i]);
                        if (Math.abs(buf[i]) >= SILENCE) {
                            sounding++;
                        }
                    }
                    pcm.write(out.array(), 0, n * 2);
                    samples += n;
                }
                record.stop();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                record.release();
            }
        }

        /** Ends the recording at this moment of the clock and waits for its last samples. */
        void finish() {
            endMs = SystemClock.elapsedRealtime();
            try {
                join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        /** Writes the recording as a 16-bit PCM WAV file; its path, or null when it could not be written. */
        String saveWav(File dir) {
            byte[] data = pcm.toByteArray();
            ByteBuffer head = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            head.put("RIFF".getBytes()).putInt(36 + data.length).put("WAVE".getBytes());
            head.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                    .putInt(rate).putInt(rate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
            head.put("data".getBytes()).putInt(data.length);
            try {
                File file = File.createTempFile("skegn", ".wav", dir);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(head.array());
                    out.write(data);
                }
                return file.getAbsolutePath();
            } catch (IOException e) {
                return null;
            }
        }

        String result() {
            int score = samples == 0 ? 0 : (int) Math.round(100.0 * sounding / samples);
            JSONObject json = new JSONObject();
            try {
                JSONObject result = new JSONObject();
                for (String name : new String[] {"overall", "pronunciation", "fluency", "integrity"}) {
                    result.put(name, score);
                }
                result.put("duration", samples / channels * 1000 / rate);
                json.put("result", result);
                json.put("refText", setting.getRefText());
                json.put("coreType", setting.getCoreType());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return json.toString();
        }
    }
}
