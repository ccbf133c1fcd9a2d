package com.caldevia.JapanVillage.tools;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's media player knows each stream's length as a phone's does: from the media served at its
 * address (an MP4's movie header, an MP3's frame header and its Xing/Info frame count or its bitrate).
 * What it cannot read plays as Robolectric's default clip (1 s), as before.
 */
public final class MediaLengths {
    private MediaLengths() {}

    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(MediaLengths::of);
    }

    static ShadowMediaPlayer.MediaInfo of(DataSource source) {
        String url = org.robolectric.util.ReflectionHelpers.getField(source, "dataSource");
        if (url.startsWith("http://") || url.startsWith("https://")) {
            try (InputStream in = new URL(url).openStream()) {
                ByteBuffer media = ByteBuffer.wrap(in.readAllBytes());
                int ms = url.toLowerCase().contains(".mp3") ? mp3(media) : mp4(media);
                if (ms > 0) return new ShadowMediaPlayer.MediaInfo(ms, 0);
            } catch (IOException | RuntimeException e) {
                // not served or not media: the default clip
            }
        }
        return new ShadowMediaPlayer.MediaInfo();
    }

    /** The mvhd box inside moov: its duration over its timescale. */
    static int mp4(ByteBuffer b) {
        int end = b.limit();
        for (int at = b.position(); at + 8 <= end; ) {
            int size = b.getInt(at);
            String type = new String(new byte[] {b.get(at + 4), b.get(at + 5), b.get(at + 6), b.get(at + 7)});
            if (size < 8 || at + size > end) return 0;
            if (type.equals("moov")) return mp4(b.duplicate().position(at + 8).limit(at + size));
            if (type.equals("mvhd")) {
                boolean v1 = b.get(at + 8) == 1;
                long scale = Integer.toUnsignedLong(b.getInt(at + (v1 ? 28 : 20)));
                long duration = v1 ? b.getLong(at + 32) : Integer.toUnsignedLong(b.getInt(at + 24));
                return scale == 0 ? 0 : (int) (duration * 1000 / scale);
            }
            at += size;
        }
        return 0;
    }

    private static final int[] KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] RATES = {44100, 48000, 32000};

    /** An MPEG-1 Layer III stream after its ID3v2 tag: frames (Xing/Info) x 1152 samples, else bytes over bitrate. */
    static int mp3(ByteBuffer b) {
        int at = 0;
        if (b.get(0) == 'I' && b.get(1) == 'D' && b.get(2) == '3') {
            at = 10 + ((b.get(6) & 0x7f) << 21 | (b.get(7) & 0x7f) << 14 | (b.get(8) & 0x7f) << 7 | (b.get(9) & 0x7f));
        }
        int head = b.getInt(at);
        if ((head & 0xfffe0000) != 0xfffa0000) return 0;
        int kbps = KBPS[head >>> 12 & 0xf];
        int rate = RATES[head >>> 10 & 0x3];
        boolean mono = (head >>> 6 & 0x3) == 3;
        int xing = at + 4 + (mono ? 17 : 32);
        String tag = new String(new byte[] {b.get(xing), b.get(xing + 1), b.get(xing + 2), b.get(xing + 3)});
        if ((tag.equals("Xing") || tag.equals("Info")) && (b.getInt(xing + 4) & 1) != 0) {
            return (int) (Integer.toUnsignedLong(b.getInt(xing + 8)) * 1152 * 1000 / rate);
        }
        return kbps == 0 ? 0 : (int) ((long) (b.limit() - at) * 8 / kbps);
    }
}
