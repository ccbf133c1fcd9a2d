// Stand-in for NewbieGuide (com.app.hubert.guide.core.Controller): puts the guide pages one after
// another on a dimmed layer over the activity; a tap moves on, and after the last page the layer
// goes away. Highlighted views are left clear of the dimming.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {
    private static final String PREFS_NAME = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final int showCounts;
    private final boolean alwaysShow;
    private final List<GuidePage> guidePages;
    private GuideLayout guideLayout;
    private int current = -1;

    public Controller(Activity activity, String label, int showCounts, boolean alwaysShow, List<GuidePage> guidePages) {
        this.activity = activity;
        this.label = label;
        this.showCounts = showCounts;
        this.alwaysShow = alwaysShow;
        this.guidePages = guidePages;
    }

    /** Shows the first page, unless this label has been shown its number of times already. */
    public void show() {
        if (activity == null || activity.isFinishing() || guidePages.isEmpty() || guideLayout != null) {
            return;
        }
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        int shown = sp.getInt(label, 0);
        if (!alwaysShow && shown >= showCounts) {
            return;
        }
        sp.edit().putInt(label, shown + 1).apply();
        guideLayout = new GuideLayout(activity);
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(guideLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage(0);
    }

    /** Shows the page at the given index; past the last page the guide is removed. */
    public void showPage(int position) {
        if (guideLayout == null) {
            return;
        }
        if (position < 0 || position >= guidePages.size()) {
            remove();
            return;
        }
        current = position;
        GuidePage page = guidePages.get(position);
        guideLayout.removeAllViews();
        guideLayout.highLights = page.getHighLights();
        if (page.getLayoutResId() != 0) {
            View view = LayoutInflater.from(activity).inflate(page.getLayoutResId(), guideLayout, false);
            guideLayout.addView(view);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
        guideLayout.invalidate();
    }

    /** Takes the guide off the screen. */
    public void remove() {
        if (guideLayout != null && guideLayout.getParent() != null) {
            ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
        }
        guideLayout = null;
    }

    private class GuideLayout extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        List<View> highLights;

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(current + 1);
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB2000000);
            if (highLights != null) {
                int[] own = new int[2];
                getLocationInWindow(own);
                for (View view : highLights) {
                    if (view == null || view.getWidth() == 0) {
                        continue;
                    }
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    float left = location[0] - own[0];
                    float top = location[1] - own[1];
                    canvas.drawRect(new RectF(left, top, left + view.getWidth(), top + view.getHeight()), clearPaint);
                }
            }
            super.onDraw(canvas);
        }
    }
}
