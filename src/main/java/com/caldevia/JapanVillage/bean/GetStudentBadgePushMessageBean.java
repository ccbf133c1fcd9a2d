/*
 * Holds badge push message state along with a status and error fields: a single DataBean with a
 * show flag, a last show time, a next badge name and a lesson cost, kept by accessors that neither
 * check nor convert values.
 */
package com.caldevia.JapanVillage.bean;

public class GetStudentBadgePushMessageBean {

    private int Status;
    private DataBean Data;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;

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

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(String ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    public static class DataBean {

        /**
         * IsShow defaults to false, so a DataBean built without calling setIsShow reads as not to
         * be shown.
         */
        private boolean IsShow;
        /**
         * LastShowTime is an unparsed String; comparing it with the current time needs parsing
         * outside this class.
         */
        private String LastShowTime;
        private String NextBadgeName;
        /**
         * CostLesson is an int that defaults to 0, and its setter accepts any value, including
         * negatives, with no range check.
         */
        private int CostLesson;

        public int getCostLesson() {
            return CostLesson;
        }

        public void setCostLesson(int costLesson) {
            CostLesson = costLesson;
        }

        public String getNextBadgeName() {
            return NextBadgeName;
        }

        public void setNextBadgeName(String nextBadgeName) {
            NextBadgeName = nextBadgeName;
        }

        public String getLastShowTime() {
            return LastShowTime;
        }

        public void setLastShowTime(String lastShowTime) {
            LastShowTime = lastShowTime;
        }

        public boolean isIsShow() {
            return IsShow;
        }

        public void setIsShow(boolean IsShow) {
            this.IsShow = IsShow;
        }
    }
}
