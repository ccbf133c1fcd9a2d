// Stand-in for the handwriting/signature pad library (android.king.signature.view.GridPaintView):
// a writing square with a dashed cross guide; the finger draws smooth strokes in the pen colour
// and width. reset() clears the strokes, isEmpty() tells nothing drawn, release() frees the drawing.
package android.king.signature.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.king.signature.config.PenConfig;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class GridPaintView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private boolean showGrid = true;
    private boolean drawn;
    private float lastX;
    private float lastY;

    public GridPaintView(Context context) {
        this(context, null);
    }

    public GridPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(PenConfig.PAINT_COLOR);
        paint.setStrokeWidth((PenConfig.PAINT_SIZE_LEVEL + 1) * 3 * density);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0xFFDDDDDD);
        gridPaint.setStrokeWidth(density);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
    }

    /** Whether the dashed guide is drawn. */
    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
        invalidate();
    }

    public void setPaintWidth(int width) {
        paint.setStrokeWidth(width);
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    /** Clears what has been drawn. */
    public void reset() {
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        path.reset();
        drawn = false;
        invalidate();
    }

    /** Whether nothing has been drawn since the last reset. */
    public boolean isEmpty() {
        return !drawn;
    }

    /** Frees the drawing's bitmap. */
    public void release() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        bitmapCanvas = null;
    }

    /** What has been drawn, on the given background colour. */
    public Bitmap buildBitmap(int backgroundColor) {
        Bitmap result = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(backgroundColor);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            Bitmap old = bitmap;
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
            if (old != null && !old.isRecycled()) {
                bitmapCanvas.drawBitmap(old, 0, 0, null);
                old.recycle();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showGrid) {
            int w = getWidth();
            int h = getHeight();
            canvas.drawRect(0, 0, w, h, gridPaint);
            canvas.drawLine(w / 2f, 0, w / 2f, h, gridPaint);
            canvas.drawLine(0, h / 2f, w, h / 2f, gridPaint);
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                if (bitmapCanvas == null && getWidth() > 0 && getHeight() > 0) {
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                }
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(path, paint);
                    drawn = true;
                }
                path.reset();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
