/*
 * Holds a single evaluation record as plain mutable data. An envelope with status and error fields
 * wraps one DataBean with an Id, UserInfoId and TeacherId, four integer Std ratings, free text, a
 * boolean flag, a class title and a TodayPerformance string. Accessors only read or write fields,
 * with no validation and no derived values.
 */
package com.caldevia.JapanVillage.bean;

public class TeacherEvaluationStudentBean {

    private int Status;
    /**
     * Null until setData is called, so it must be checked before any rating is read.
     */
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

    /**
     * Holds one record, not a list, unlike the paged DataBean in TeacherDetailEvaluationBean.
     */
    public static class DataBean {

        private int Id;
        private int UserInfoId;
        private int TeacherId;
        /**
         * The four Std ratings are ints, so fractional scores cannot be kept; casting 4.5 to int
         * before setStdCorrectness stores 4.
         */
        private int StdCorrectness;
        private int StdFluency;
        private int StdExpressive;
        private int StdConversation;
        /**
         * Plain text with no length or content check here.
         */
        private String StdDescription;
        /**
         * Primitive boolean, so it reads false when never set.
         */
        private boolean IsTeaEvaluation;
        /**
         * Typed Object while TodayPerformance is a String, so a reader must check and cast
         * ClassTitle before treating it as text.
         */
        private Object ClassTitle;
        private String TodayPerformance;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(int UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public int getTeacherId() {
            return TeacherId;
        }

        public void setTeacherId(int TeacherId) {
            this.TeacherId = TeacherId;
        }

        public int getStdCorrectness() {
            return StdCorrectness;
        }

        public void setStdCorrectness(int StdCorrectness) {
            this.StdCorrectness = StdCorrectness;
        }

        public int getStdFluency() {
            return StdFluency;
        }

        public void setStdFluency(int StdFluency) {
            this.StdFluency = StdFluency;
        }

        public int getStdExpressive() {
            return StdExpressive;
        }

        public void setStdExpressive(int StdExpressive) {
            this.StdExpressive = StdExpressive;
        }

        public int getStdConversation() {
            return StdConversation;
        }

        public void setStdConversation(int StdConversation) {
            this.StdConversation = StdConversation;
        }

        public String getStdDescription() {
            return StdDescription;
        }

        public void setStdDescription(String StdDescription) {
            this.StdDescription = StdDescription;
        }

        /**
         * The doubled Is comes from adding the boolean is prefix to a field already named
         * IsTeaEvaluation.
         */
        public boolean isIsTeaEvaluation() {
            return IsTeaEvaluation;
        }

        public void setIsTeaEvaluation(boolean IsTeaEvaluation) {
            this.IsTeaEvaluation = IsTeaEvaluation;
        }

        public Object getClassTitle() {
            return ClassTitle;
        }

        public void setClassTitle(Object ClassTitle) {
            this.ClassTitle = ClassTitle;
        }

        public String getTodayPerformance() {
            return TodayPerformance;
        }

        public void setTodayPerformance(String TodayPerformance) {
            this.TodayPerformance = TodayPerformance;
        }
    }
}
