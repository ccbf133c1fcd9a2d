/*
 * Event holding one Boolean flag, which may also be null.
 */
package com.caldevia.JapanVillage.events;

//预约成功后去课表
public class GoToTimetableSuccess {

    public Boolean success;

    public GoToTimetableSuccess(Boolean success) {
        this.success = success;
    }
}
