/*
 * Holds the reminder-settings reply: status, message and a DataBean with the binding and enabled
 * flags, the reminder Hour and Minute, and one DaysInWeekBean per listed day with Text, Value and
 * Checked. SubmitReciteWordsBean has the same fields without NeedBinding and Text, so a save
 * copies Enabled, the time and each day's Value and Checked across.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 微信提醒设置（StudyWeChatSetting）：是否需绑定、是否开启、提醒时间与星期。
 */
public class StudyWeChatSettingBean {

    private int Status;
    private String Msg;
    private DataBean Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Both flags read false when never set.
         */
        private boolean NeedBinding;
        private boolean Enabled;
        /**
         * Separate ints with no range check, so an out-of-range value passes through unchanged.
         */
        private int Hour;
        private int Minute;
        private List<DaysInWeekBean> DaysInWeek;

        public boolean isNeedBinding() {
            return NeedBinding;
        }

        public void setNeedBinding(boolean NeedBinding) {
            this.NeedBinding = NeedBinding;
        }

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
         * Text is the label to show, Value is the day key that the submit bean carries back, and
         * Checked marks whether the day is selected.
         */
        public static class DaysInWeekBean {

            private String Text;
            private int Value;
            private boolean Checked;

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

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
}
