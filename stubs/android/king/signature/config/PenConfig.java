// Stand-in for the handwriting/signature pad library (android.king.signature.config.PenConfig):
// the pen colour and size level, kept in SharedPreferences and mirrored in static fields.
package android.king.signature.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class PenConfig {
    private static final String PREFS_NAME = "king_signature";
    private static final String KEY_COLOR = "paint_color";
    private static final String KEY_SIZE_LEVEL = "paint_size_level";

    /** Pen colour used by new paint views. */
    public static int PAINT_COLOR = Color.BLACK;
    /** Pen size level (0 thinnest to 4 thickest) used by new paint views. */
    public static int PAINT_SIZE_LEVEL = 2;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getPaintColor(Context context) {
        return prefs(context).getInt(KEY_COLOR, PAINT_COLOR);
    }

    public static void setPaintColor(Context context, int color) {
        PAINT_COLOR = color;
        prefs(context).edit().putInt(KEY_COLOR, color).apply();
    }

    public static int getPaintTextLevel(Context context) {
        return prefs(context).getInt(KEY_SIZE_LEVEL, PAINT_SIZE_LEVEL);
    }
}
