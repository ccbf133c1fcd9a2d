/*
 * Holds a response envelope whose Data member is one reservation record. It uses the same six
 * envelope members (Status, Data, DataType, ErrorCode, Msg, ErrorSource) as SetDelayBean and
 * SmallClassFrontListBean. Every accessor only reads or writes its field, with no checks, copying
 * or conversion, so whatever code fills the bean decides which members carry values. Callers read
 * the envelope members first and then go through getData() to the nested DataBean, which must be
 * set before its getters can be reached.
 */
package com.caldevia.JapanVillage.bean;

public class ReservationBean {

    /**
     * An int, so a bean whose Status was never set reports 0 rather than a missing value, and
     * callers cannot tell the two apart.
     */
    private int Status;
    /**
     * Null until setData is called, so getData().getX() throws NullPointerException on a bean that
     * never received its record.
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
     * Static nested class, so it can be created and filled on its own without an outer
     * ReservationBean instance; the outer bean only keeps a reference to it.
     */
    public static class DataBean {

        /**
         * ID, TeacherID, UserInfoId, PublicLessonId, CoursePlatform and LessonTypeId are primitive
         * ints, so each reads 0 until set.
         */
        private int ID;
        /**
         * Time values here and in JudgeStart, JudgeEnd, CountdownStart, CountdownEnd and
         * SystemTime are kept as raw Strings; nothing in this class parses or checks their format,
         * so any comparison between them is up to the caller.
         */
        private String StartTime;
        private int CoursePlatform;
        private int TeacherID;
        private String TeacherName;
        private String TeacherImg;
        private String ImgUrl;
        private int UserInfoId;
        private int PublicLessonId;
        private String Description;
        private String LessonType;
        private String LessonType_Jp;
        /**
         * LessonTypeId is kept separately from the LessonType and LessonType_Jp strings, and no
         * code here keeps the three consistent.
         */
        private int LessonTypeId;
        private String JudgeStart;
        private String JudgeEnd;
        private String CountdownStart;
        private String CountdownEnd;
        private String SystemTime;
        private String Role;
        private String StudentPwd;
        private String TeacherPwd;
        /**
         * Declared as Object, as is LearningTarget, so any value type can be stored and a caller
         * must check its runtime type before casting.
         */
        private Object CourseTitle;
        private String RoomKey;
        private Object LearningTarget;
        /**
         * A primitive boolean, so isPubCanCancel() returns false whenever the value was never set.
         */
        private boolean PubCanCancel;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public int getTeacherID() {
            return TeacherID;
        }

        public void setTeacherID(int TeacherID) {
            this.TeacherID = TeacherID;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String TeacherName) {
            this.TeacherName = TeacherName;
        }

        public String getTeacherImg() {
            return TeacherImg;
        }

        /**
         * The parameter differs from the field only in case, so the plain assignment targets the
         * field without needing this.
         */
        public void setTeacherImg(String teacherImg) {
            TeacherImg = teacherImg;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(int UserInfoId) {
            this.UserInfoId = UserInfoId;
        }


        public int getPublicLessonId() {
            return PublicLessonId;
        }

        public void setPublicLessonId(int PublicLessonId) {
            this.PublicLessonId = PublicLessonId;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }


        public String getLessonType() {
            return LessonType;
        }

        public void setLessonType(String LessonType) {
            this.LessonType = LessonType;
        }

        public String getLessonType_Jp() {
            return LessonType_Jp;
        }

        public void setLessonType_Jp(String LessonType_Jp) {
            this.LessonType_Jp = LessonType_Jp;
        }

        public int getLessonTypeId() {
            return LessonTypeId;
        }

        public void setLessonTypeId(int LessonTypeId) {
            this.LessonTypeId = LessonTypeId;
        }

        public int getCoursePlatform() {
            return CoursePlatform;
        }

        public void setCoursePlatform(int CoursePlatform) {
            this.CoursePlatform = CoursePlatform;
        }

        public String getJudgeStart() {
            return JudgeStart;
        }

        public void setJudgeStart(String JudgeStart) {
            this.JudgeStart = JudgeStart;
        }

        public String getJudgeEnd() {
            return JudgeEnd;
        }

        public void setJudgeEnd(String JudgeEnd) {
            this.JudgeEnd = JudgeEnd;
        }

        public String getCountdownStart() {
            return CountdownStart;
        }

        public void setCountdownStart(String CountdownStart) {
            this.CountdownStart = CountdownStart;
        }

        public String getCountdownEnd() {
            return CountdownEnd;
        }

        public void setCountdownEnd(String CountdownEnd) {
            this.CountdownEnd = CountdownEnd;
        }

        public String getSystemTime() {
            return SystemTime;
        }

        public void setSystemTime(String SystemTime) {
            this.SystemTime = SystemTime;
        }

        public String getRole() {
            return Role;
        }

        public void setRole(String Role) {
            this.Role = Role;
        }

        public String getStudentPwd() {
            return StudentPwd;
        }

        public void setStudentPwd(String StudentPwd) {
            this.StudentPwd = StudentPwd;
        }

        public String getTeacherPwd() {
            return TeacherPwd;
        }

        public void setTeacherPwd(String TeacherPwd) {
            this.TeacherPwd = TeacherPwd;
        }

        public Object getCourseTitle() {
            return CourseTitle;
        }

        public void setCourseTitle(Object CourseTitle) {
            this.CourseTitle = CourseTitle;
        }

        public String getRoomKey() {
            return RoomKey;
        }

        public void setRoomKey(String RoomKey) {
            this.RoomKey = RoomKey;
        }

        public Object getLearningTarget() {
            return LearningTarget;
        }

        public void setLearningTarget(Object LearningTarget) {
            this.LearningTarget = LearningTarget;
        }

        public boolean isPubCanCancel() {
            return PubCanCancel;
        }

        public void setPubCanCancel(boolean PubCanCancel) {
            this.PubCanCancel = PubCanCancel;
        }
    }
}
