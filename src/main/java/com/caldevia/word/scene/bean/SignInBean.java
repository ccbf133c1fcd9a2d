/*
 * Holds a response envelope whose Data carries four int counters (Cumulative, ThisMonth,
 * Continuity, StartNum), a boolean IsFirt and two background image URL strings, each stored as
 * given with no checks.
 */
package com.caldevia.word.scene.bean;

/**
 * 签到实体类
 */

public class SignInBean {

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
         * The counters default to 0, so an unset counter cannot be told apart from a real zero.
         */
        private int Cumulative;
        private int ThisMonth;
        private int Continuity;
        private int StartNum;
        /**
         * The accessors isIsFirt and setIsFirt follow the is-prefix rule for a boolean field, so
         * the bean property name is isFirt; the field defaults to false.
         */
        private boolean IsFirt;
        private String BackgroundImgUrl;
        /**
         * BackgroundImgUrl and BackgroundImgUrlNew are separate strings, and neither falls back to
         * the other here.
         */
        private String BackgroundImgUrlNew;

        public String getBackgroundImgUrlNew() {
            return BackgroundImgUrlNew;
        }

        /**
         * The parameter starts with a lowercase b, so the unqualified BackgroundImgUrlNew on the
         * left is the field. If the parameter were renamed to match the field exactly, this line
         * would assign the parameter to itself and leave the field null.
         */
        public void setBackgroundImgUrlNew(String backgroundImgUrlNew) {
            BackgroundImgUrlNew = backgroundImgUrlNew;
        }

        public boolean isIsFirt() {
            return IsFirt;
        }

        public void setIsFirt(boolean IsFirt) {
            this.IsFirt = IsFirt;
        }

        public int getCumulative() {
            return Cumulative;
        }

        public void setCumulative(int Cumulative) {
            this.Cumulative = Cumulative;
        }

        public int getThisMonth() {
            return ThisMonth;
        }

        public void setThisMonth(int ThisMonth) {
            this.ThisMonth = ThisMonth;
        }

        public int getContinuity() {
            return Continuity;
        }

        public void setContinuity(int Continuity) {
            this.Continuity = Continuity;
        }

        public int getStartNum() {
            return StartNum;
        }

        public void setStartNum(int StartNum) {
            this.StartNum = StartNum;
        }

        public String getBackgroundImgUrl() {
            return BackgroundImgUrl;
        }

        public void setBackgroundImgUrl(String BackgroundImgUrl) {
            this.BackgroundImgUrl = BackgroundImgUrl;
        }
    }
}
