// Plain stand-in for the TalkCloud classroom SDK's MyIm (com.eduhdsdk.ui.view): an image span that
// shows an emoji bitmap inside chat text. Hands on to android.text.style.ImageSpan. Only the members
// the project calls.
package com.eduhdsdk.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

public class MyIm extends ImageSpan {

    public MyIm(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }
}
