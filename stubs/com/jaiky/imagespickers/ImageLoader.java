// Stand-in for ImagesPickers (com.jaiky.imagespickers.ImageLoader): how the picker loads a
// picture into a view; the app passes its Glide-based one.
package com.jaiky.imagespickers;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
