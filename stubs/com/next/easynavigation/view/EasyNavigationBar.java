// Stand-in for EasyNavigation (com.next.easynavigation.view.EasyNavigationBar): a page area for
// the given fragments above a row of icon + title tabs. A tab tap asks the OnTabClickListener
// first (true keeps the current tab), then shows that tab's fragment and hides the others.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        /** Returns true to keep the current tab. */
        boolean onTabClickEvent(View view, int position);
    }

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private int navigationHeight = 60;
    private int iconSize = 20;
    private int tabTextSize = 12;
    private int addLayoutBottom;
    private int addLayoutHeight;
    private int msgPointTextSize;
    private int msgPointSize;
    private int msgPointLeft;
    private int msgPointTop;
    private int lineHeight = 1;
    private int lineColor = 0xFFF7F7F7;
    private boolean hasPadding;
    private int selectTextColor = 0xFF333333;
    private int normalTextColor = 0xFF666666;
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;

    private FrameLayout contentLayout;
    private final List<ImageView> tabIcons = new ArrayList<>();
    private final List<TextView> tabTexts = new ArrayList<>();
    private int currentPosition = -1;
    /** Fragments already handed to the manager; a commit may not have run yet. */
    private final Set<Fragment> addedFragments = new HashSet<>();

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    /** Height of the tab row in dp. */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    /** Icon size in dp. */
    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    /** Title size in sp. */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /**
     * addLayoutBottom and addLayoutHeight are only stored in this stub, while EasyNavigationBar
     * uses them to place and size its middle add button, which build never creates here.
     */
    public EasyNavigationBar addLayoutBottom(int addLayoutBottom) {
        this.addLayoutBottom = addLayoutBottom;
        return this;
    }

    public EasyNavigationBar addLayoutHeight(int addLayoutHeight) {
        this.addLayoutHeight = addLayoutHeight;
        return this;
    }

    /**
     * The four msgPoint settings are stored but never read in this stub, while EasyNavigationBar
     * uses them to size and place the message badge on a tab.
     */
    public EasyNavigationBar msgPointTextSize(int msgPointTextSize) {
        this.msgPointTextSize = msgPointTextSize;
        return this;
    }

    public EasyNavigationBar msgPointSize(int msgPointSize) {
        this.msgPointSize = msgPointSize;
        return this;
    }

    public EasyNavigationBar msgPointLeft(int msgPointLeft) {
        this.msgPointLeft = msgPointLeft;
        return this;
    }

    public EasyNavigationBar msgPointTop(int msgPointTop) {
        this.msgPointTop = msgPointTop;
        return this;
    }

    /** Height of the line above the tabs in px. */
    public EasyNavigationBar lineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    public EasyNavigationBar lineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public EasyNavigationBar hasPadding(boolean hasPadding) {
        this.hasPadding = hasPadding;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Lays out the page area and the tabs, and shows the first tab. */
    public EasyNavigationBar build() {
        removeAllViews();
        tabIcons.clear();
        tabTexts.clear();
        currentPosition = -1;

        contentLayout = new FrameLayout(getContext());
        contentLayout.setId(View.generateViewId());
        addView(contentLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        View line = new View(getContext());
        line.setBackgroundColor(lineColor);
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight));

        LinearLayout tabLayout = new LinearLayout(getContext());
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(0xFFFFFFFF);
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(navigationHeight)));

        for (int i = 0; i < titleItems.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
            TextView text = new TextView(getContext());
            text.setText(titleItems[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            text.setGravity(Gravity.CENTER);
            LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = dp(2);
            tab.addView(text, textParams);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabClickListener != null && onTabClickListener.onTabClickEvent(v, position)) {
                        return;
                    }
                    selectTab(position);
                }
            });
            tabIcons.add(icon);
            tabTexts.add(text);
            tabLayout.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        selectTab(0);
        return this;
    }

    /** Shows the tab at the given position and its fragment. */
    public void selectTab(int position) {
        if (position < 0 || position >= tabTexts.size()) {
            return;
        }
        for (int i = 0; i < tabTexts.size(); i++) {
            boolean selected = i == position;
            tabTexts.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
            int[] icons = selected ? selectIconItems : normalIconItems;
            if (icons != null && i < icons.length) {
                tabIcons.get(i).setImageResource(icons[i]);
            }
        }
        if (position == currentPosition) {
            return;
        }
        currentPosition = position;
        if (fragmentManager == null || fragmentList == null || position >= fragmentList.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            boolean added = addedFragments.contains(fragment) || fragment.isAdded();
            if (i == position) {
                if (added) {
                    transaction.show(fragment);
                } else {
                    transaction.add(contentLayout.getId(), fragment);
                    addedFragments.add(fragment);
                }
            } else if (added) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
