// Plain stand-in for Fresco's SimpleDraweeView (com.facebook.drawee.view; the real image pipeline is
// native code and needs Fresco.initialize). An ImageView that loads the picture of setImageURI through
// Glide. A bitmap set afterwards replaces a load still in progress. Only the members the project calls.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageURI(Uri uri) {
        Glide.with(getContext()).load(uri).into(this);
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        Glide.with(getContext()).clear(this);
        super.setImageBitmap(bm);
    }
}
