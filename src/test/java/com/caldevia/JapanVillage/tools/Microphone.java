package com.caldevia.JapanVillage.tools;

import android.media.AudioRecord;
import java.util.Map;
import java.util.WeakHashMap;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * The phone's microphone, which Robolectric leaves silent: each recording hears the user say the
 * word asked (a voice at about 220 Hz) for its first 0.8 s, then the quiet room. So what is recorded
 * follows how long the user records.
 */
final class Microphone {
    private static final double SAYING_S = 0.8;

    private Microphone() {}

    static void install() {
        // Robolectric asks for the source at each read: one per recording
        Map<AudioRecord, ShadowAudioRecord.AudioRecordSource> heard = new WeakHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> {
            synchronized (heard) {
                return heard.computeIfAbsent(record, Microphone::hear);
            }
        });
    }

    private static ShadowAudioRecord.AudioRecordSource hear(AudioRecord record) {
        long said = Math.round(SAYING_S * record.getSampleRate()) * record.getChannelCount();
        return new ShadowAudioRecord.AudioRecordSource() {
            private long heard;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, heard++) {
                    double t = (double) (heard / record.getChannelCount()) / record.getSampleRate();
                    data[offset + i] = heard < said ? (short) (6000 * Math.sin(2 * Math.PI * 220 * t)) : 0;
                }
                return size;
            }
        };
    }
}
