/*
 * Holds a single-object response describing one lesson. The outer class carries status and error
 * fields, and DataBean carries the lesson's platform, times, teacher image, room and password
 * strings, and a flag for whether a course exists. Every value is stored and returned unchanged,
 * and no method parses times or checks values.
 */
package com.caldevia.JapanVillage.bean;

public class NearClassLessonShowBean {

    private int Status;
    private DataBean Data;
    /**
     * DataType and ErrorSource are Object while ErrorCode and Msg are String, so only the first
     * two need a type check when read.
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

    public static class DataBean {

        /**
         * CoursePlatform is an int that defaults to 0. Nothing here restricts its range or maps it
         * to a name.
         */
        private int CoursePlatform;
        private String LessonType;
        /**
         * Title is Object, while CourseTitle is a separate String. The two are not linked, so a
         * reader must check Title's runtime type before treating it as text.
         */
        private Object Title;
        private String TeacherImg;
        /**
         * StartTime, SysTime and CountdownStart are all Strings. Comparing them as times needs the
         * caller to parse them first, since comparing Strings orders them character by character.
         */
        private String StartTime;
        /**
         * StudentPwd and RoomKey are plain Strings that their getters return exactly as stored.
         */
        private String StudentPwd;
        private String RoomKey;
        private String SysTime;
        private String CourseTitle;
        private String CountdownStart;
        private int Id;
        private int UserInfoId;
        /**
         * IsHavCourse defaults to false when never set, so a missing flag reads the same as an
         * explicit false. Its getter is isIsHavCourse, which gives the JavaBeans property
         * isHavCourse.
         */
        private boolean IsHavCourse;
        private String TeacherType;

        public int getCoursePlatform() {
            return CoursePlatform;
        }

        public void setCoursePlatform(int coursePlatform) {
            CoursePlatform = coursePlatform;
        }

        public String getLessonType() {
            return LessonType;
        }

        public void setLessonType(String LessonType) {
            this.LessonType = LessonType;
        }

        public Object getTitle() {
            return Title;
        }

        public void setTitle(Object Title) {
            this.Title = Title;
        }

        public String getTeacherImg() {
            return TeacherImg;
        }

        public void setTeacherImg(String TeacherImg) {
            this.TeacherImg = TeacherImg;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getStudentPwd() {
            return StudentPwd;
        }

        public void setStudentPwd(String StudentPwd) {
            this.StudentPwd = StudentPwd;
        }

        public String getRoomKey() {
            return RoomKey;
        }

        public void setRoomKey(String RoomKey) {
            this.RoomKey = RoomKey;
        }

        public String getSysTime() {
            return SysTime;
        }

        public void setSysTime(String SysTime) {
            this.SysTime = SysTime;
        }

        public String getCourseTitle() {
            return CourseTitle;
        }

        public void setCourseTitle(String CourseTitle) {
            this.CourseTitle = CourseTitle;
        }

        public String getCountdownStart() {
            return CountdownStart;
        }

        public void setCountdownStart(String CountdownStart) {
            this.CountdownStart = CountdownStart;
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
