/*
 * ImageSpan that aligns its drawable to the top, center, bottom or baseline of a text line.
 * getSize rewrites the given font metrics so the line is tall enough for the drawable under the
 * chosen alignment. draw then places the drawable inside the line bounds it receives. getSize
 * reads the drawable through a weakly cached reference, while draw calls getDrawable.
 */
package com.caldevia.JapanVillage.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class AlignImageSpan extends ImageSpan {

    @IntDef({ALIGN_CENTER, ImageSpan.ALIGN_BOTTOM, ALIGN_TOP, ImageSpan.ALIGN_BASELINE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Alignment {
    }

    /**
     * The custom values 3 and 4 stay clear of the framework's ALIGN_BOTTOM (0) and ALIGN_BASELINE
     * (1), which are also accepted.
     */
    public static final int ALIGN_CENTER = 4;

    public static final int ALIGN_TOP = 3;

    /**
     * 使用弱引用来缓存图片
     */
    private WeakReference<Drawable> mDrawableRef;


    public AlignImageSpan(Drawable drawable) {
        this(drawable, ALIGN_CENTER);
    }

    public AlignImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    /**
     * 该方法用于设置SpanSize，要注意的是我们在该方法中修正了绘制的基线。
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getCachedDrawable();
        Rect rect = drawable.getBounds();
        // Metrics are adjusted only when the caller passes them. The returned width is the
        // drawable's right bound either way.
        if (fm != null) {

            Paint.FontMetrics metrics = paint.getFontMetrics();
            // topDelta and bottomDelta keep the font's gap between top and ascent and between
            // descent and bottom, so the outer bounds move with the adjusted ascent or descent.
            float topDelta = metrics.top - metrics.ascent ;
            float bottomDelta = metrics.bottom - metrics.descent ;
            int drawHeight = rect.height();

            switch (mVerticalAlignment) {
                case ImageSpan.ALIGN_BASELINE: {
                    fm.ascent = -drawHeight ;
                    fm.top = (int) (-drawHeight + topDelta) ;
                }break;
                case ALIGN_TOP: {
                    float descent = drawHeight + metrics.ascent ;
                    fm.descent = (int) descent ;
                    fm.bottom = (int) (descent + bottomDelta) ;
                } break;
                case ALIGN_CENTER: {
                    // Worked example: ascent -20, descent 5 and a 30 px drawable give cy -7.5.
                    // drawHeight / 2 is the integer 15, so top is -22.5 and bottom 7.5, truncated
                    // to ascent -22 and descent 7.
                    float cy = metrics.descent - (metrics.descent - metrics.ascent) / 2 ;
                    float top = cy - drawHeight / 2 ;
                    float bottom = cy + drawHeight / 2 ;
                    fm.ascent = (int) top ;
                    fm.top = (int) (top + topDelta) ;
                    fm.descent = (int) bottom ;
                    fm.bottom = (int) (bottom + bottomDelta  );
                } break;
                // Covers ALIGN_BOTTOM and any other value: the drawable's bottom sits on the text
                // descent.
                default: {
                    float ascent = metrics.descent - drawHeight ;
                    fm.ascent = (int) ascent ;
                    fm.top = (int) (ascent + topDelta) ;
                } break;
            }

        }

        return rect.right;
    }

    /**
     * 该方法用于绘制我们的Span，要注意的是，我们仍然需要修正一次绘制基线。
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();

        float translationY = 0;
        switch (mVerticalAlignment) {
            case ImageSpan.ALIGN_BASELINE: {
                translationY = y - rect.height();
            }break;
            case ALIGN_TOP:{
                translationY = top;
            } break;
            case ALIGN_CENTER: {
                // Centers within the line box. For example, top 0, bottom 40 and height 30 give a
                // translation of 5.
                translationY = (bottom - top - rect.height())/2 + top;
            } break;
            default: {
                translationY = bottom - rect.height();
            } break;
        }

        // save and restore undo the translation, so later drawing is not shifted.
        canvas.save();
        canvas.translate(x,translationY);
        drawable.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }
}
