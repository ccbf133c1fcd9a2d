package com.caldevia.JapanVillage.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

/** Screenshot and view-dump helpers (need @GraphicsMode(NATIVE) for real pixels). */
public final class Screens {
    private Screens() {}

    /** Draws the view into a bitmap, writes it as PNG and returns it read back by the JDK (null: nothing to draw). */
    public static BufferedImage savePng(View root, File png) throws IOException {
        if (root.getWidth() == 0 || root.getHeight() == 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return ImageIO.read(png);
    }

    /** The most common colour along the image's left column (the window background). */
    public static int backgroundColor(BufferedImage image) {
        return image.getRGB(1, image.getHeight() / 2);
    }

    /** Counts the pixels inside the view's on-screen rectangle that differ from the colour. */
    public static int pixelsUnlike(BufferedImage image, View v, int color) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        int count = 0;
        for (int y = Math.max(0, xy[1]); y < Math.min(image.getHeight(), xy[1] + v.getHeight()); y++) {
            for (int x = Math.max(0, xy[0]); x < Math.min(image.getWidth(), xy[0] + v.getWidth()); x++) {
                if ((image.getRGB(x, y) & 0xFFFFFF) != (color & 0xFFFFFF)) count++;
            }
        }
        return count;
    }

    /** One line per shown view: class, id, bounds, text. */
    public static String dump(View root) {
        StringBuilder sb = new StringBuilder();
        dump(root, 0, sb);
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (!v.isShown()) return;
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                sb.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        sb.append(" [").append(xy[0]).append(',').append(xy[1]).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            sb.append(" text=\"").append(t.getText()).append('"');
            if (t.getHint() != null) sb.append(" hint=\"").append(t.getHint()).append('"');
        }
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            sb.append(" items=").append(((RecyclerView) v).getAdapter().getItemCount());
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
