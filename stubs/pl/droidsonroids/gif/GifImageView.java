// Plain stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif; the real library is
// native code): a plain ImageView the project gives GifDrawable backgrounds. Only the constructors the
// layouts need.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
