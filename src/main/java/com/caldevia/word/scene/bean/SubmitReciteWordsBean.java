package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 提交背单词微信提醒设置
 */
public class SubmitReciteWordsBean {

    private boolean Enabled;
    private int Hour;
    private int Minute;
    private List<DaysInWeekBean> DaysInWeek;

    public void setEnabled(boolean Enabled) {
        this.Enabled = Enabled;
    }

    public void setHour(int Hour) {
        this.Hour = Hour;
    }

    public void setMinute(int Minute) {
        this.Minute = Minute;
    }

    public void setDaysInWeek(List<DaysInWeekBean> DaysInWeek) {
        this.DaysInWeek = DaysInWeek;
    }

    public static class DaysInWeekBean {

        private int Value;
        private boolean Checked;

        public void setValue(int Value) {
            this.Value = Value;
        }

        public void setChecked(boolean Checked) {
            this.Checked = Checked;
        }
    }
}
