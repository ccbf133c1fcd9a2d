package com.caldevia.JapanVillage.Interfaces;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Tap on a timetable row: its position, the action type and the view holder.
 */
public interface TodayTimetableInterfaces {
    void itemThumbsUp(int position, int type, BaseViewHolder helper);
}
