/*
 * Request body for the reminder schedule: an enable flag, Hour and Minute, and a list of days,
 * each reduced to Value and Checked. By default Gson takes JSON keys from field names, so these
 * capitalised names are what the request contains.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 保存微信提醒（SaveWeChatRemindSetting）的请求体，用 Gson 转成 json。
 */
public class SubmitReciteWordsBean {

    private boolean Enabled;
    /**
     * Not range-checked; whatever Hour and Minute hold is sent as is.
     */
    private int Hour;
    private int Minute;
    private List<DaysInWeekBean> DaysInWeek;

    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean Enabled) {
        this.Enabled = Enabled;
    }

    public int getHour() {
        return Hour;
    }

    public void setHour(int Hour) {
        this.Hour = Hour;
    }

    public int getMinute() {
        return Minute;
    }

    public void setMinute(int Minute) {
        this.Minute = Minute;
    }

    public List<DaysInWeekBean> getDaysInWeek() {
        return DaysInWeek;
    }

    public void setDaysInWeek(List<DaysInWeekBean> DaysInWeek) {
        this.DaysInWeek = DaysInWeek;
    }

    /**
     * Days carry no Text; only Value and Checked go into the body.
     */
    public static class DaysInWeekBean {

        private int Value;
        private boolean Checked;

        public int getValue() {
            return Value;
        }

        public void setValue(int Value) {
            this.Value = Value;
        }

        public boolean isChecked() {
            return Checked;
        }

        public void setChecked(boolean Checked) {
            this.Checked = Checked;
        }
    }
}
