package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 背单词微信提醒设置
 */
public class StudyWeChatSettingBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private boolean NeedBinding;
        private boolean Enabled;
        private int Hour;
        private int Minute;
        private List<DaysInWeekBean> DaysInWeek;

        public boolean isNeedBinding() {
            return NeedBinding;
        }

        public boolean isEnabled() {
            return Enabled;
        }

        public int getHour() {
            return Hour;
        }

        public int getMinute() {
            return Minute;
        }

        public List<DaysInWeekBean> getDaysInWeek() {
            return DaysInWeek;
        }

        public static class DaysInWeekBean {

            private String Text;
            private int Value;
            private boolean Checked;

            public String getText() {
                return Text;
            }

            public int getValue() {
                return Value;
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
