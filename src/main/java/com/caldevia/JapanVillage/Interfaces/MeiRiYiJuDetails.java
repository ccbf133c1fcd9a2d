package com.caldevia.JapanVillage.Interfaces;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Thumbs-up tap on a daily-sentence row.
 */
public interface MeiRiYiJuDetails {
    void itemThumbsUp(int position, BaseViewHolder helper, int type, boolean isCanClick);
}
