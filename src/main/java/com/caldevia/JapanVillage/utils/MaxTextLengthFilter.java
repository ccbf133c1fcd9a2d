/*
 * Caps an editable text's length at a fixed count by trimming what is inserted. It shows the given
 * toast whenever input is cut short or refused.
 */
package com.caldevia.JapanVillage.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import es.dmoral.toasty.Toasty;

/**
 *限制输入框输入的最大长度
 */
public class MaxTextLengthFilter implements InputFilter {

    private int mMaxLength;

    private Context context;
    private String toast;

    public MaxTextLengthFilter(Context context, int max, String toast) {
        mMaxLength = max;
        this.context = context;
        this.toast = toast;
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // keep is the room left once the replaced range is removed; for example, max 10, dest
        // length 8 and replacing 2 chars gives 10 - 6 = 4.
        int keep = mMaxLength - (dest.length() - (dend - dstart));
        if (keep < (end - start)) {
            Toasty.normal(context,toast).show();
        }

        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            // null tells the framework to accept the source unchanged.
            return null;
        } else {
            return source.subSequence(start, start + keep);
        }
    }
}
