/*
 * Wraps a response envelope whose Data holds a setting id, a remind string and two option lists.
 * ProportionItems entries each have a text label, an int value and a checked flag. TaskItems
 * entries each have today, review, days and estimated-date strings, a today count and a checked
 * flag. Options are stored as given: nothing here enforces that only one item per list is checked
 * or that values fall in any range.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

/**
 *
 * 新词比例实体
 */

public class SelectionRatioBean {

    /**
     * Status defaults to 0 when never set.
     */
    private int Status;
    /**
     * Data is null until set, and its two lists are null until their own setters run, so readers
     * need null checks at both levels.
     */
    private DataBean Data;
    private String DataType;
    private Object ErrorCode;
    private Object Msg;
    private Object ErrorSource;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public Object getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(Object ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    public Object getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(Object ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    public static class DataBean {

        private String SettingId;
        private String WeChatRemind;
        /**
         * The getter returns the same list reference, so changing an item's Checked flag through
         * the returned list changes the state held here.
         */
        private List<ProportionItemsBean> ProportionItems;
        private List<TaskItemsBean> TaskItems;

        public String getSettingId() {
            return SettingId;
        }

        public void setSettingId(String SettingId) {
            this.SettingId = SettingId;
        }

        public String getWeChatRemind() {
            return WeChatRemind;
        }

        public void setWeChatRemind(String WeChatRemind) {
            this.WeChatRemind = WeChatRemind;
        }

        public List<ProportionItemsBean> getProportionItems() {
            return ProportionItems;
        }

        public void setProportionItems(List<ProportionItemsBean> ProportionItems) {
            this.ProportionItems = ProportionItems;
        }

        public List<TaskItemsBean> getTaskItems() {
            return TaskItems;
        }

        public void setTaskItems(List<TaskItemsBean> TaskItems) {
            this.TaskItems = TaskItems;
        }

        public static class ProportionItemsBean {

            private String Text;
            /**
             * Value is an int and Text is free text; this class does not tie one to the other.
             */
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

        public static class TaskItemsBean {

            /**
             * Today, Review and Days are Strings while TodayCount holds a count as an int, so any
             * numeric use of the strings needs parsing by the caller.
             */
            private String Today;
            private String Review;
            private String Days;
            private String EstimatedDate;
            private int TodayCount;
            /**
             * Checked defaults to false for items built without it.
             */
            private boolean Checked;

            public int getTodayCount() {
                return TodayCount;
            }

            public void setTodayCount(int TodayCount) {
                this.TodayCount = TodayCount;
            }

            public String getToday() {
                return Today;
            }

            public void setToday(String Today) {
                this.Today = Today;
            }

            public String getReview() {
                return Review;
            }

            public void setReview(String Review) {
                this.Review = Review;
            }

            public String getDays() {
                return Days;
            }

            public void setDays(String Days) {
                this.Days = Days;
            }

            public String getEstimatedDate() {
                return EstimatedDate;
            }

            public void setEstimatedDate(String EstimatedDate) {
                this.EstimatedDate = EstimatedDate;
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
