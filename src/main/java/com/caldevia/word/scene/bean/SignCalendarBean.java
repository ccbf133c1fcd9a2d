/*
 * Holds a response envelope whose Data carries four int counters (ContinuityNum, MonthDays,
 * AllDays, NextDay), a list of day strings and a list of SurpriseDays pairs, each an int Key with
 * a boolean Value. Nothing ties the counters to the lists: MonthDays is not taken from the size of
 * Days, and each value is stored as given.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 签到日历实体
 */

public class SignCalendarBean {

    private int Status;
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

        /**
         * All four counters default to 0 when unset.
         */
        private int ContinuityNum;
        private int MonthDays;
        private int AllDays;
        private int NextDay;
        /**
         * Days holds Strings, so any date parsing or sorting is left to the caller; the getter
         * returns the stored list itself, which is null until set.
         */
        private List<String> Days;
        private List<SurpriseDaysBean> SurpriseDays;

        public int getContinuityNum() {
            return ContinuityNum;
        }

        public void setContinuityNum(int ContinuityNum) {
            this.ContinuityNum = ContinuityNum;
        }

        public int getMonthDays() {
            return MonthDays;
        }

        public void setMonthDays(int MonthDays) {
            this.MonthDays = MonthDays;
        }

        public int getAllDays() {
            return AllDays;
        }

        public void setAllDays(int AllDays) {
            this.AllDays = AllDays;
        }

        public int getNextDay() {
            return NextDay;
        }

        public void setNextDay(int NextDay) {
            this.NextDay = NextDay;
        }

        public List<String> getDays() {
            return Days;
        }

        public void setDays(List<String> Days) {
            this.Days = Days;
        }

        public List<SurpriseDaysBean> getSurpriseDays() {
            return SurpriseDays;
        }

        public void setSurpriseDays(List<SurpriseDaysBean> SurpriseDays) {
            this.SurpriseDays = SurpriseDays;
        }

        /**
         * Key and Value form an int-to-boolean pair, and duplicate keys in the list are not
         * prevented, so a lookup by Key must decide which match wins.
         */
        public static class SurpriseDaysBean {

            private int Key;
            private boolean Value;

            public int getKey() {
                return Key;
            }

            public void setKey(int Key) {
                this.Key = Key;
            }

            public boolean isValue() {
                return Value;
            }

            public void setValue(boolean Value) {
                this.Value = Value;
            }
        }
    }
}
