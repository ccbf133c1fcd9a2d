package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 保存微信提醒（SaveWeChatRemindSetting）的请求体，用 Gson 转成 json。
 */
public class SubmitReciteWordsBean {

    private boolean Enabled;
    private List<Integer> Hour;
    private List<Integer> Minute;
    private List<DaysInWeekBean> DaysInWeek;

    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean Enabled) {
        this.Enabled = Enabled;
    }

    public List<Integer> getHour() {
        return Hour;
    }

    public void setHour(List<Integer> Hour) {
        this.Hour = Hour;
    }

    public List<Integer> getMinute() {
        return Minute;
    }

    public void setMinute(List<Integer> Minute) {
        this.Minute = Minute;
    }

    public List<DaysInWeekBean> getDaysInWeek() {
        return DaysInWeek;
    }

    public void setDaysInWeek(List<DaysInWeekBean> DaysInWeek) {
        this.DaysInWeek = DaysInWeek;
    }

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
