// Stand-in for XTabLayout (com.androidkun.xtablayout.XTabLayout): a row of equal-width text tabs
// with a line under the selected one. setupWithViewPager makes one tab per pager page (titled by
// getPageTitle) and keeps tab and page in step.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFF999999;
    private static final int LINE_COLOR = 0xFF52ACFF;

    private final List<Tab> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private int selectedPosition = -1;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (selectedPosition < 0) {
            select(0);
        } else {
            tab.updateStyle(false);
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        tabs.clear();
        removeAllViews();
        selectedPosition = -1;
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)));
            }
        }
        select(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        selectedPosition = position;
        for (Tab tab : tabs) {
            tab.updateStyle(tab.position == position);
        }
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    public class Tab {
        private final TextView view;
        private int position;

        Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(15);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        void updateStyle(boolean selected) {
            view.setSelected(selected);
            view.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            if (selected) {
                LayerDrawable line = new LayerDrawable(new Drawable[]{new ColorDrawable(LINE_COLOR)});
                line.setLayerGravity(0, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
                line.setLayerHeight(0, (int) (2 * getResources().getDisplayMetrics().density));
                view.setBackground(line);
            } else {
                view.setBackground(null);
            }
        }
    }
}
