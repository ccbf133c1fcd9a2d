// Plain stand-in for HokoBlur (com.hoko.blur; the real default scheme is native code). blur returns a
// blurred copy made by a plain box blur in Java (a horizontal and a vertical pass over the pixels).
// Only the members the project calls.
package com.hoko.blur;

import android.content.Context;
import android.graphics.Bitmap;

public class HokoBlur {

    private HokoBlur() {
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {

        private int radius = 5;

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Bitmap blur(Bitmap bitmap) {
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            if (radius > 0) {
                int[] temp = new int[pixels.length];
                boxPass(pixels, temp, width, height, radius, true);
                boxPass(temp, pixels, width, height, radius, false);
            }
            Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            out.setPixels(pixels, 0, width, 0, 0, width, height);
            return out;
        }

        /** One pass of a running-sum box blur along the rows (horizontal) or the columns. */
        private static void boxPass(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
            int lines = horizontal ? height : width;
            int length = horizontal ? width : height;
            for (int line = 0; line < lines; line++) {
                long a = 0, red = 0, green = 0, blue = 0;
                int count = 0;
                // Window [i - r, i + r], clipped to the line.
                for (int k = 0; k <= Math.min(r, length - 1); k++) {
                    int p = in[index(line, k, width, horizontal)];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    green += (p >> 8) & 0xff;
                    blue += p & 0xff;
                    count++;
                }
                for (int i = 0; i < length; i++) {
                    out[index(line, i, width, horizontal)] = (int) ((a / count) << 24 | (red / count) << 16
                            | (green / count) << 8 | (blue / count));
                    int add = i + r + 1;
                    if (add < length) {
                        int p = in[index(line, add, width, horizontal)];
                        a += p >>> 24;
                        red += (p >> 16) & 0xff;
                        green += (p >> 8) & 0xff;
                        blue += p & 0xff;
                        count++;
                    }
                    int remove = i - r;
                    if (remove >= 0) {
                        int p = in[index(line, remove, width, horizontal)];
                        a -= p >>> 24;
                        red -= (p >> 16) & 0xff;
                        green -= (p >> 8) & 0xff;
                        blue -= p & 0xff;
                        count--;
                    }
                }
            }
        }

        private static int index(int line, int position, int width, boolean horizontal) {
            return horizontal ? line * width + position : position * width + line;
        }
    }
}
