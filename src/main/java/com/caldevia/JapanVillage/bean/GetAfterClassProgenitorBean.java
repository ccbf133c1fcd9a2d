/*
 * Models a result with a status, three text error fields and one nested DataBean record describing
 * a single scheduled item: ids, a title, teacher details, start and end times, and an after-class
 * state. Both classes are mutable holders. Each private field has a matching getter and setter
 * that read or store it unchanged, with no checks, conversion or cross-field rules. Unset int
 * fields read as 0 and unset references as null, so a caller cannot tell an absent id from a zero
 * id.
 */
package com.caldevia.JapanVillage.bean;

public class GetAfterClassProgenitorBean {

    private int Status;
    /**
     * Data stays null until setData runs, so callers reading fields through getData() must check
     * it first or get a NullPointerException.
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
     * DataBean is a static nested class, so its instances need no enclosing
     * GetAfterClassProgenitorBean and can be created and passed around on their own.
     */
    public static class DataBean {

        private int CourseArrangeID;
        private String CourseArrangeType;
        private int CourseWareId;
        private String Title;
        private int TeacherId;
        private String TeacherName;
        /**
         * Each date is held as two independent String fields. Neither is parsed or derived from
         * the other here, so setting StartDate leaves StartDateStr unchanged, and the same holds
         * for EndDate and EndDateStr.
         */
        private String StartDate;
        private String StartDateStr;
        private String EndDate;
        private String EndDateStr;
        private int UserInfoId;
        private String AfterClassSate;
        /**
         * AfterClass_CourseWareId is stored separately from CourseWareId, and no code here links
         * the two or checks that they match.
         */
        private int AfterClass_CourseWareId;
        private String TeacherImg;
        /**
         * TeacherImgOss is typed Object while TeacherImg is a String, so its getter gives no type
         * guarantee and any value can be stored. Callers must check the runtime type before
         * casting.
         */
        private Object TeacherImgOss;

        public int getCourseArrangeID() {
            return CourseArrangeID;
        }

        public void setCourseArrangeID(int CourseArrangeID) {
            this.CourseArrangeID = CourseArrangeID;
        }

        public String getCourseArrangeType() {
            return CourseArrangeType;
        }

        public void setCourseArrangeType(String CourseArrangeType) {
            this.CourseArrangeType = CourseArrangeType;
        }

        public int getCourseWareId() {
            return CourseWareId;
        }

        public void setCourseWareId(int CourseWareId) {
            this.CourseWareId = CourseWareId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getTeacherId() {
            return TeacherId;
        }

        public void setTeacherId(int TeacherId) {
            this.TeacherId = TeacherId;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String TeacherName) {
            this.TeacherName = TeacherName;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public String getStartDateStr() {
            return StartDateStr;
        }

        public void setStartDateStr(String StartDateStr) {
            this.StartDateStr = StartDateStr;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getEndDateStr() {
            return EndDateStr;
        }

        public void setEndDateStr(String EndDateStr) {
            this.EndDateStr = EndDateStr;
        }

        public int getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(int UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public String getAfterClassSate() {
            return AfterClassSate;
        }

        public void setAfterClassSate(String AfterClassSate) {
            this.AfterClassSate = AfterClassSate;
        }

        public int getAfterClass_CourseWareId() {
            return AfterClass_CourseWareId;
        }

        public void setAfterClass_CourseWareId(int AfterClass_CourseWareId) {
            this.AfterClass_CourseWareId = AfterClass_CourseWareId;
        }

        public String getTeacherImg() {
            return TeacherImg;
        }

        public void setTeacherImg(String TeacherImg) {
            this.TeacherImg = TeacherImg;
        }

        public Object getTeacherImgOss() {
            return TeacherImgOss;
        }

        public void setTeacherImgOss(Object TeacherImgOss) {
            this.TeacherImgOss = TeacherImgOss;
        }
    }
}
