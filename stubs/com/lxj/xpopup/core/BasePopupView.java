// Stand-in for XPopup 2.x (com.lxj.xpopup.core.BasePopupView): a full-window layer added on top
// of the activity's decor view. It holds the popup's content, darkens the rest when asked, closes
// on a touch outside the content or on back, and reports show/dismiss to the subclass and callback.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public abstract class BasePopupView extends FrameLayout {

    private enum PopupStatus {Show, Dismiss}

    /** Options set through XPopup.Builder. */
    public PopupInfo popupInfo = new PopupInfo();

    private PopupStatus popupStatus = PopupStatus.Dismiss;
    private boolean isCreated = false;
    private Runnable dismissWithRunnable;
    private OnBackPressedCallback backPressedCallback;

    public BasePopupView(Context context) {
        super(context);
        int popupLayoutId = getPopupLayoutId();
        if (popupLayoutId != 0) {
            View contentView = LayoutInflater.from(context).inflate(popupLayoutId, this, false);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            if (params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                // A frame layout that names no place sits in the middle of the window.
                params.gravity = android.view.Gravity.CENTER;
            }
            addView(contentView, params);
        }
    }

    /** The frame layout of the popup kind; 0 when the kind builds its frame in code. */
    protected abstract int getPopupLayoutId();

    /** The subclass's own content layout. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Puts the content in place; runs once, on the first show, before onCreate. */
    protected void initPopupContent() {
    }

    /** Runs once, on the first show, after the content is in place. */
    protected void onCreate() {
    }

    /** Runs every time the popup has been shown. */
    protected void onShow() {
    }

    /** Runs every time the popup has been dismissed. */
    protected void onDismiss() {
    }

    /** Width limit of the content in pixels; 0 for none. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Height limit of the content in pixels; 0 for none. */
    protected int getMaxHeight() {
        return 0;
    }

    /** The view holding the popup's content (its first child). */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    public boolean isShow() {
        return popupStatus == PopupStatus.Show;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    public BasePopupView show() {
        if (popupStatus == PopupStatus.Show) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.getWindow() == null) {
            return this;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        applyShadow();
        decorView.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupStatus = PopupStatus.Show;
        if (!isCreated) {
            isCreated = true;
            initPopupContent();
            onCreate();
        }

        // The layer takes the keys while it shows, so back reaches it first.
        setFocusableInTouchMode(true);
        requestFocus();
        if (activity instanceof ComponentActivity) {
            backPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressedInPopup();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backPressedCallback);
        }
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findFirstEditText(this);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss) {
            return;
        }
        popupStatus = PopupStatus.Dismiss;
        View focus = findFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        if (backPressedCallback != null) {
            backPressedCallback.remove();
            backPressedCallback = null;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss();
        }
        if (dismissWithRunnable != null) {
            Runnable runnable = dismissWithRunnable;
            dismissWithRunnable = null;
            runnable.run();
        }
    }

    /** Dismisses, then runs the given task. */
    public void dismissWith(Runnable runnable) {
        this.dismissWithRunnable = runnable;
        dismiss();
    }

    /** A frame for the content that keeps to getMaxWidth()/getMaxHeight(). */
    protected FrameLayout createContentContainer() {
        return new PopupContainer(getContext(), this);
    }

    /** Inflates getImplLayoutId() into the given frame, keeping the layout's own size. */
    protected View addImplView(FrameLayout container, int gravity) {
        if (getImplLayoutId() == 0) {
            return null;
        }
        View implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) implView.getLayoutParams();
        params.gravity = gravity;
        container.addView(implView, params);
        return implView;
    }

    /** Darkens the area around the content when the popup has a shadow. */
    protected void applyShadow() {
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : 0x00000000);
    }

    private void onBackPressedInPopup() {
        if (popupInfo.isDismissOnBackPressed) {
            dismiss();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isShow()) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressedInPopup();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The window went away (e.g. the activity ended) while the popup showed.
        if (popupStatus == PopupStatus.Show) {
            popupStatus = PopupStatus.Dismiss;
            if (backPressedCallback != null) {
                backPressedCallback.remove();
                backPressedCallback = null;
            }
        }
    }

    /** Whether a point of this layer lies on the popup's content. */
    protected boolean isInContent(float x, float y) {
        View content = getPopupContentView();
        if (content == null) {
            return false;
        }
        Rect rect = new Rect();
        content.getHitRect(rect);
        return rect.contains((int) x, (int) y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child took stop here, so nothing under the popup reacts.
        if (event.getAction() == MotionEvent.ACTION_UP && !isInContent(event.getX(), event.getY())) {
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        }
        return true;
    }

    private static EditText findFirstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findFirstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
