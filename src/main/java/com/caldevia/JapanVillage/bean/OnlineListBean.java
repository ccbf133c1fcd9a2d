/*
 * Holds a status number, error and message strings and a list of DataBean entries, each a flat
 * record of ids, text fields, Object-typed slots, image URLs and two lists of URL strings. Every
 * accessor reads or writes one field directly, with no validation, conversion or shared state.
 * Paired fields such as StuImgUrl and StuImgUrlList, or OssStuImgUrl and OssStuImgUrlList, are set
 * independently, so keeping them consistent is the caller's job.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class OnlineListBean {

    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * Null until setData is called; the list reference is stored as given, not copied.
     */
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int TeacherType;
        /**
         * The int id fields here, such as Id, TeacherID, TeacherTimeId, ParentId and UserInfoId,
         * default to 0, so an unset id cannot be told apart from a real 0.
         */
        private int Id;
        /**
         * RoomKey, UserLevel, Description, TimeDesc, ForStuDesc and StudentNumber are typed
         * Object, so any value fits and readers must check the runtime type before casting.
         * StudentNumber in particular needs a cast or conversion before any numeric use.
         */
        private Object RoomKey;
        /**
         * The field ulid is lower-case, so its accessors are getUlid and setUlid, with the capital
         * U only in the method names.
         */
        private int ulid;
        private Object UserLevel;
        /**
         * LevelId is an int and Level a separate String, and no code here keeps them matching.
         */
        private int LevelId;
        private String TimeSlotTitle;
        /**
         * StartTime is kept as an unparsed String, so its format is whatever was set, and ordering
         * or comparing times needs parsing by the caller.
         */
        private String StartTime;
        private String CourseWareTitle;
        private int TeacherID;
        private int TeacherTimeId;
        private Object Description;
        private String LessonType;
        private String Level;
        private String Name;
        private String ImgUrl;
        private int ParentId;
        /**
         * Uinfo is a String and Unum an int, with no link between them in this class.
         */
        private String Uinfo;
        private int Unum;
        /**
         * AlreadyPre is a String here, not a boolean, so a caller testing it must compare text and
         * handle null instead of relying on a false default.
         */
        private String AlreadyPre;
        private int UserInfoId;
        private String Nickname;
        private Object TimeDesc;
        private Object ForStuDesc;
        /**
         * IsDelete is an int, not a boolean, so its getter is getIsDelete and any value is simply
         * stored; this class gives no meaning to particular values.
         */
        private int IsDelete;
        private String LastCourseTitle;
        private Object StudentNumber;
        /**
         * Primitive boolean read through isAttendClass; it is false until setAttendClass is
         * called.
         */
        private boolean AttendClass;
        private String StuImgUrl;
        /**
         * OssImgUrl sits beside ImgUrl and is set separately, so a reader choosing between them
         * must null-check each.
         */
        private String OssImgUrl;
        private String OssStuImgUrl;
        /**
         * Both URL lists are stored by reference and may be null even while the single-string URL
         * fields beside them are set, so each needs its own check.
         */
        private List<String> StuImgUrlList;
        private List<String> OssStuImgUrlList;

        public int getTeacherType() {
            return TeacherType;
        }

        /**
         * The parameter differs from the field only in letter case, which lets the bare assignment
         * reach the field without this.
         */
        public void setTeacherType(int teacherType) {
            TeacherType = teacherType;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public Object getRoomKey() {
            return RoomKey;
        }

        public void setRoomKey(Object RoomKey) {
            this.RoomKey = RoomKey;
        }

        public int getUlid() {
            return ulid;
        }

        public void setUlid(int ulid) {
            this.ulid = ulid;
        }

        public Object getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(Object UserLevel) {
            this.UserLevel = UserLevel;
        }

        public int getLevelId() {
            return LevelId;
        }

        public void setLevelId(int LevelId) {
            this.LevelId = LevelId;
        }

        public String getTimeSlotTitle() {
            return TimeSlotTitle;
        }

        public void setTimeSlotTitle(String TimeSlotTitle) {
            this.TimeSlotTitle = TimeSlotTitle;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getCourseWareTitle() {
            return CourseWareTitle;
        }

        public void setCourseWareTitle(String CourseWareTitle) {
            this.CourseWareTitle = CourseWareTitle;
        }

        public int getTeacherID() {
            return TeacherID;
        }

        public void setTeacherID(int TeacherID) {
            this.TeacherID = TeacherID;
        }

        public int getTeacherTimeId() {
            return TeacherTimeId;
        }

        public void setTeacherTimeId(int TeacherTimeId) {
            this.TeacherTimeId = TeacherTimeId;
        }

        public Object getDescription() {
            return Description;
        }

        public void setDescription(Object Description) {
            this.Description = Description;
        }

        public String getLessonType() {
            return LessonType;
        }

        public void setLessonType(String LessonType) {
            this.LessonType = LessonType;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public String getUinfo() {
            return Uinfo;
        }

        public void setUinfo(String Uinfo) {
            this.Uinfo = Uinfo;
        }

        public int getUnum() {
            return Unum;
        }

        public void setUnum(int Unum) {
            this.Unum = Unum;
        }

        public String getAlreadyPre() {
            return AlreadyPre;
        }

        public void setAlreadyPre(String AlreadyPre) {
            this.AlreadyPre = AlreadyPre;
        }

        public int getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(int UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public String getNickname() {
            return Nickname;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public Object getTimeDesc() {
            return TimeDesc;
        }

        public void setTimeDesc(Object TimeDesc) {
            this.TimeDesc = TimeDesc;
        }

        public Object getForStuDesc() {
            return ForStuDesc;
        }

        public void setForStuDesc(Object ForStuDesc) {
            this.ForStuDesc = ForStuDesc;
        }

        public int getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(int IsDelete) {
            this.IsDelete = IsDelete;
        }

        public String getLastCourseTitle() {
            return LastCourseTitle;
        }

        public void setLastCourseTitle(String LastCourseTitle) {
            this.LastCourseTitle = LastCourseTitle;
        }

        public Object getStudentNumber() {
            return StudentNumber;
        }

        public void setStudentNumber(Object StudentNumber) {
            this.StudentNumber = StudentNumber;
        }

        public boolean isAttendClass() {
            return AttendClass;
        }

        public void setAttendClass(boolean AttendClass) {
            this.AttendClass = AttendClass;
        }

        public String getStuImgUrl() {
            return StuImgUrl;
        }

        public void setStuImgUrl(String StuImgUrl) {
            this.StuImgUrl = StuImgUrl;
        }

        public String getOssImgUrl() {
            return OssImgUrl;
        }

        public void setOssImgUrl(String OssImgUrl) {
            this.OssImgUrl = OssImgUrl;
        }

        public String getOssStuImgUrl() {
            return OssStuImgUrl;
        }

        public void setOssStuImgUrl(String OssStuImgUrl) {
            this.OssStuImgUrl = OssStuImgUrl;
        }

        public List<String> getStuImgUrlList() {
            return StuImgUrlList;
        }

        public void setStuImgUrlList(List<String> StuImgUrlList) {
            this.StuImgUrlList = StuImgUrlList;
        }

        public List<String> getOssStuImgUrlList() {
            return OssStuImgUrlList;
        }

        public void setOssStuImgUrlList(List<String> OssStuImgUrlList) {
            this.OssStuImgUrlList = OssStuImgUrlList;
        }
    }
}
