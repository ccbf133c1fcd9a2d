/*
 * Holds one response envelope: an int Status, a DataBean payload and four string fields for data
 * type, error code, message and error source, each stored and returned unchanged by a plain getter
 * and setter. The payload describes one lesson record with teacher and lesson ids, lesson type
 * labels, several time values kept as text, room strings, platform, user count and a cancel flag.
 * Neither this class nor DataBean implements Serializable, so passing an instance to
 * ObjectOutputStream throws NotSerializableException. Nothing validates, parses or orders the
 * values, and unset fields keep Java defaults.
 */
package com.caldevia.JapanVillage.bean;

/**
 * No constructor is declared, so a new instance starts with Status 0 and every reference field
 * null.
 */
public class FavoritesTeacherReservationBean {

    private int Status;
    private DataBean Data;
    /**
     * Here DataType and ErrorSource are plain Strings, unlike the Object fields of
     * FamousTeacDetailBean, so values of other types cannot be stored in them.
     */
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

    /**
     * Returns the stored payload reference itself, so edits made through it change this envelope;
     * it is null until setData runs.
     */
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
     * Static nested class with no link to an outer instance; it is created through its implicit
     * no-argument constructor.
     */
    public static class DataBean {

        /**
         * Id, TeacherID, PublicLessonId and PublicLessonRecordId are separate ints, each reading 0
         * when never set; none is checked against another.
         */
        private int Id;
        private String Role;
        private int TeacherID;
        private String TeacherName;
        private String TeacherImg;
        private String ImgUrl;
        private int PublicLessonId;
        private int PublicLessonRecordId;
        private String Description;
        private int Type;
        /**
         * LessonType and LessonType_Jp are independent strings beside the numeric LessonTypeId,
         * and the setters never keep the three in step, so a caller that changes one must set the
         * others itself.
         */
        private String LessonType;
        private String LessonType_Jp;
        private int LessonTypeId;
        /**
         * JudgeStart, JudgeEnd, CountdownStart, CountdownEnd, SystemTime and StartTime are kept as
         * raw text; no method here parses or compares them, so any time arithmetic happens in the
         * caller on the strings as given.
         */
        private String JudgeStart;
        private String JudgeEnd;
        private String CountdownStart;
        private String CountdownEnd;
        private String SystemTime;
        private String RoomKey;
        private String StudentPwd;
        private String TeacherPwd;
        private String CourseTitle;
        private int CoursePlatform;
        private int UserCount;
        /**
         * PubCanCancel defaults to false, so isPubCanCancel returns false for an instance whose
         * setter never ran.
         */
        private boolean PubCanCancel;
        /**
         * StartTime is declared last while its accessors sit near the top of the class; field
         * order has no effect on behaviour.
         */
        private String StartTime;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getStartTime() {
            return StartTime;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so the
         * assignment reaches the field without this.
         */
        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getRole() {
            return Role;
        }

        public void setRole(String Role) {
            this.Role = Role;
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

        public void setTeacherImg(String TeacherImg) {
            this.TeacherImg = TeacherImg;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getPublicLessonId() {
            return PublicLessonId;
        }

        public void setPublicLessonId(int PublicLessonId) {
            this.PublicLessonId = PublicLessonId;
        }

        public int getPublicLessonRecordId() {
            return PublicLessonRecordId;
        }

        public void setPublicLessonRecordId(int PublicLessonRecordId) {
            this.PublicLessonRecordId = PublicLessonRecordId;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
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

        public String getRoomKey() {
            return RoomKey;
        }

        public void setRoomKey(String RoomKey) {
            this.RoomKey = RoomKey;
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

        public String getCourseTitle() {
            return CourseTitle;
        }

        public void setCourseTitle(String CourseTitle) {
            this.CourseTitle = CourseTitle;
        }

        public int getCoursePlatform() {
            return CoursePlatform;
        }

        public void setCoursePlatform(int CoursePlatform) {
            this.CoursePlatform = CoursePlatform;
        }

        public int getUserCount() {
            return UserCount;
        }

        public void setUserCount(int UserCount) {
            this.UserCount = UserCount;
        }

        /**
         * The boolean getter puts is in front of the field name, so the accessor is isPubCanCancel
         * and there is no getPubCanCancel.
         */
        public boolean isPubCanCancel() {
            return PubCanCancel;
        }

        public void setPubCanCancel(boolean PubCanCancel) {
            this.PubCanCancel = PubCanCancel;
        }

    }
}
