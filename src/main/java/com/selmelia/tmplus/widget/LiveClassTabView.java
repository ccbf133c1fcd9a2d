/*
 * A two-tab container: a header row with a button and a red-dot badge for each tab, above two
 * FrameLayout content areas. The selected tab is tracked by selectedTab together with the buttons'
 * selected flags and which frame is visible; onClick, setSelectedTab and onlyOneTab each update
 * all three. Selecting a tab hides its red dot. Tab two's button becomes visible when addTwoView
 * is called. A click on tab one can reload a WebView in its frame once, after
 * setNeedReloadWebview(true).
 */
package com.selmelia.tmplus.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.selmelia.tmplus.R;
import com.selmelia.tmplus.utils.DimensionUtils;

public class LiveClassTabView extends LinearLayout implements View.OnClickListener {
    /**
     * The values stored in selectedTab.
     */
    public static final int SELECTED_ONE_TAB = 1;
    public static final int SELECTED_TWO_TAB = 2;

    private LinearLayout llTab;
    private RelativeLayout rlOne;
    private RelativeLayout rlTwo;
    private TextView tvOne;
    private TextView tvTwo;
    private View vOneRed;
    private View vTwoRed;
    private FrameLayout flOne;
    private FrameLayout flTwo;
    private ITabClick iTabClick;
    /**
     * A one-shot flag, used up by the next click on tab one.
     */
    private boolean needReloadWebview;
    /**
     * Starts at SELECTED_ONE_TAB to agree with rlOne being marked selected in initView.
     */
    private int selectedTab =SELECTED_ONE_TAB;

    public interface ITabClick {
        void OnOneClick();

        void OnTwoClick();
    }

    public LiveClassTabView(Context context) {
        this(context, null);
    }

    public LiveClassTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveClassTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // which the findViewById calls below depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_live_class_tab_view, this, true);
        setOrientation(VERTICAL);
        llTab = findViewById(R.id.ll_tab);
        rlOne = findViewById(R.id.rl_one);
        rlTwo = findViewById(R.id.rl_two);
        tvOne = findViewById(R.id.tv_one);
        tvTwo = findViewById(R.id.tv_two);
        vOneRed = findViewById(R.id.v_one_red);
        vTwoRed = findViewById(R.id.v_two_red);
        flOne = findViewById(R.id.fl_one);
        flTwo = findViewById(R.id.fl_two);

        // This marks only the initial button state; the frames keep whatever visibility the layout
        // gives them.
        rlOne.setSelected(true);
        rlOne.setOnClickListener(this);
        rlTwo.setOnClickListener(this);
    }

    public void hideOneRed() {
        vOneRed.setVisibility(GONE);
    }

    public void showOneRed() {
        vOneRed.setVisibility(VISIBLE);
    }

    public void hideTwoRed() {
        vTwoRed.setVisibility(GONE);
    }

    public void showTwoRed() {
        vTwoRed.setVisibility(VISIBLE);
    }

    public void setOneText(String text) {
        tvOne.setText(text);
    }

    public void setOneTextLeftDrawable(int drawableResId) {
        // A resource id of 0 removes all four compound drawables from tvOne, not just the left
        // one.
        if(drawableResId==0){
            tvOne.setCompoundDrawables(null,null,null,null);
            return;
        }
        Drawable drawable = ResourcesCompat.getDrawable(getResources(),drawableResId,null);
        // setCompoundDrawables draws nothing without bounds, so the drawable's intrinsic size is
        // used; for example, a 48x48 px icon is drawn at 48x48 with a 10dp gap converted to
        // pixels.
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());

        tvOne.setCompoundDrawablePadding(DimensionUtils.dp2px(getContext(),10.0F));
        tvOne.setCompoundDrawables(drawable,null,null,null);
    }

    public void setOneTextColor(int colorResId) {
        // The argument must be a color resource id, not a packed color int.
        tvOne.setTextColor(ResourcesCompat.getColor(getResources(),colorResId,null));
    }


    public void setTwoText(String text) {
        tvTwo.setText(text);
    }

    public void setTwoViewBackgroundColor(int colorResId) {
        flTwo.setBackgroundColor(ResourcesCompat.getColor(getResources(),colorResId,null));
    }

    public void addOneView(View view) {
        // Clearing first keeps at most one child in the frame, which the WebView check in onClick
        // (child 0) relies on.
        flOne.removeAllViews();
        flOne.addView(view);
    }


    public void addTwoView(View view) {
        flTwo.removeAllViews();
        flTwo.addView(view);
        // Showing tab two's button is what makes isOnlyOneTab return false.
        rlTwo.setVisibility(VISIBLE);
    }

    public int getSelectedTab(){
        return selectedTab;
    }

    public ViewGroup getOneView(){
        return  flOne;
    }

    public ViewGroup getTwoView(){
        return  flTwo;
    }

    /**
     * Hides tab two, discards its content and forces selectedTab to tab one; rlOne ends up not
     * selected.
     */
    public void onlyOneTab() {
        rlTwo.setVisibility(View.GONE);
        flOne.setVisibility(VISIBLE);
        flTwo.removeAllViews();
        flTwo.setVisibility(GONE);
        hideOneRed();
        selectedTab=SELECTED_ONE_TAB;
        rlOne.setSelected(false);
    }


    public boolean isOnlyOneTab(){
        // Tab two counts as absent whether its button is INVISIBLE or GONE.
        return rlTwo.getVisibility() == View.INVISIBLE || rlTwo.getVisibility() == View.GONE;
    }

    /**
     * Applies the same state changes as a click, but does not call iTabClick and leaves
     * needReloadWebview untouched.
     */
    public void setSelectedTab(boolean isOne) {
        if (isOne) {
            selectedTab=SELECTED_ONE_TAB;
            rlOne.setSelected(true);
            rlTwo.setSelected(false);
            flOne.setVisibility(VISIBLE);
            flTwo.setVisibility(GONE);
            hideOneRed();
        } else {
            selectedTab=SELECTED_TWO_TAB;
            rlOne.setSelected(false);
            rlTwo.setSelected(true);
            flOne.setVisibility(GONE);
            flTwo.setVisibility(VISIBLE);
            hideTwoRed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_one) {
            selectedTab=SELECTED_ONE_TAB;
            rlOne.setSelected(true);
            rlTwo.setSelected(false);
            flOne.setVisibility(VISIBLE);
            flTwo.setVisibility(GONE);
            hideOneRed();
            if (iTabClick != null) {
                iTabClick.OnOneClick();
            }
            if (needReloadWebview){
                // getChildAt(0) returns null for an empty frame; in that case nothing is reloaded.
                if(flOne.getChildAt(0)!=null && flOne.getChildAt(0) instanceof WebView){
                    WebView webView = (WebView) flOne.getChildAt(0);
                    webView.reload();
                }
                // The flag is cleared even when no WebView was found, so the reload request is
                // dropped.
                needReloadWebview=false;
            }
        } else if (id == R.id.rl_two) {
            selectedTab=SELECTED_TWO_TAB;
            rlOne.setSelected(false);
            rlTwo.setSelected(true);
            flOne.setVisibility(GONE);
            flTwo.setVisibility(VISIBLE);
            hideTwoRed();
            if (iTabClick != null) {
                iTabClick.OnTwoClick();
            }
        }
    }

    public void setNeedReloadWebview(boolean needReloadWebview) {
        this.needReloadWebview = needReloadWebview;
    }

    public void hideTab(){
        // Hides only the header row; the content frames keep their visibility.
        llTab.setVisibility(GONE);
    }

    public void setTabClick(ITabClick iTabClick) {
        this.iTabClick = iTabClick;
    }
}
