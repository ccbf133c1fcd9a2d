// Stand-in for NCalendar (com.necer.listener.OnCalendarChangedListener).
package com.necer.listener;

import com.necer.entity.NDate;

public interface OnCalendarChangedListener {
    /** isClick is true for a tap on a day, false for a swipe or a jump. */
    void onCalendarDateChanged(NDate date, boolean isClick);

    /** Month view (true) or week view (false). */
    void onCalendarStateChanged(boolean isMonthState);
}
