/*
 * Holds one response made of a status, an error block and a single DataBean payload, all in plain
 * mutable fields that the getters and setters read and write with no checks or conversion. Nothing
 * here parses or validates, and until a setter runs the ints read 0, the booleans read false and
 * every reference reads null, so callers must test Data for null before reaching into it.
 */
package com.caldevia.fifty.tone.model.bean;

public class NearClassLessonShowBean {

    private int Status;
    private DataBean Data;
    /**
     * DataType and ErrorSource are typed Object, so a caller gets back whatever was stored and
     * must check or cast it. ErrorCode and Msg are Strings here but Object in the sibling beans,
     * so one accessor signature does not fit them all.
     */
    private Object DataType;
    private String ErrorCode;
    private String Msg;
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

    public Object getDataType() {
        return DataType;
    }

    public void setDataType(Object DataType) {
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

    public Object getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(Object ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    /**
     * Payload of the response; no field here is derived from another, so IsHavCourse stays false
     * and the String fields stay null unless each is set, whatever the other fields hold.
     */
    public static class DataBean {
        private int CoursePlatform;
        public int getCoursePlatform() {
            return CoursePlatform;
        }

        public void setCoursePlatform(int coursePlatform) {
            CoursePlatform = coursePlatform;
        }

        private int Id;
        private int UserInfoId;
        private boolean IsHavCourse;
        private String TeacherImg;
        /**
         * Title is typed Object while CourseTitle is a String; a caller reading Title gets the
         * stored object as is and must check its type before treating it as text.
         */
        private Object Title;
        private String CourseTitle;
        private String LessonType;
        /**
         * StartTime, SysTime and CountdownStart are kept as raw Strings; this class neither parses
         * nor compares them, so any time arithmetic between them belongs to the caller and must
         * cope with null.
         */
        private String StartTime;
        private String StudentPwd;
        private String RoomKey;
        private String SysTime;
        private String CountdownStart;
        private String TeacherType;

        public String getLessonType() {
            return LessonType;
        }

        public void setLessonType(String lessonType) {
            LessonType = lessonType;
        }

        public Object getTitle() {
            return Title;
        }

        public void setTitle(Object title) {
            Title = title;
        }

        public String getTeacherImg() {
            return TeacherImg;
        }

        public void setTeacherImg(String teacherImg) {
            TeacherImg = teacherImg;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getStudentPwd() {
            return StudentPwd;
        }

        public void setStudentPwd(String studentPwd) {
            StudentPwd = studentPwd;
        }

        public String getRoomKey() {
            return RoomKey;
        }

        public void setRoomKey(String roomKey) {
            RoomKey = roomKey;
        }

        public String getSysTime() {
            return SysTime;
        }

        public void setSysTime(String sysTime) {
            SysTime = sysTime;
        }

        public String getCourseTitle() {
            return CourseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            CourseTitle = courseTitle;
        }

        public String getCountdownStart() {
            return CountdownStart;
        }

        public void setCountdownStart(String countdownStart) {
            CountdownStart = countdownStart;
        }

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

        /**
         * The boolean getter keeps the doubled prefix isIsHavCourse, so callers must use that
         * exact name; it returns false when the field was never set.
         */
        public boolean isIsHavCourse() {
            return IsHavCourse;
        }

        public void setIsHavCourse(boolean IsHavCourse) {
            this.IsHavCourse = IsHavCourse;
        }

        public String getTeacherType() {
            return TeacherType;
        }

        public void setTeacherType(String TeacherType) {
            this.TeacherType = TeacherType;
        }
    }
}
