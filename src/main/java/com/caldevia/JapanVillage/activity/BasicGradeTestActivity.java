package com.caldevia.JapanVillage.activity;

import android.os.Bundle;

/**
 * BasicActivity for the grade-test answer cards: initData() runs before the layout is set (it
 * prepares the window), then the usual getView / setListener / setData.
 */
public abstract class BasicGradeTestActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initData();
        super.onCreate(savedInstanceState);
    }

    protected abstract void initData();
}
