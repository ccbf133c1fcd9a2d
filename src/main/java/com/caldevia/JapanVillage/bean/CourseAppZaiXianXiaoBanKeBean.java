/*
 * Holds one response whose payload is a flat list of DataBean entries. Each entry carries lesson
 * ids, titles, start time, level and teacher fields plus a few loosely typed slots. The class only
 * stores values: each getter returns what its setter stored, and unset fields stay 0 or null, so
 * getData() needs a null check before iteration.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * 在线辅导班课程的bean
 */
public class CourseAppZaiXianXiaoBanKeBean {


    private int Status;
    /**
     * Unlike the pronunciation bean, DataType, ErrorCode, Msg and ErrorSource are Strings here, so
     * no runtime type check is needed.
     */
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * Here the payload is a List directly, not an object wrapping a total and a list. There is
     * therefore no separate count, and the size of this list is the only count available.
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
        // Stores the reference as given, so edits to the passed list remain visible through
        // getData().
        this.Data = Data;
    }

    public static class DataBean {

        private int Id;
        /**
         * The lower-case field ulid is reached through getUlid and setUlid. The bean property name
         * therefore differs in case from the field.
         */
        private int ulid;
        private int LevelId;
        private String TimeSlotTitle;
        private String StartTime;
        private String CourseWareTitle;
        private int TeacherID;
        /**
         * Description, Name and ImgUrl are Object, so each may hold any type or null and needs a
         * type check before use as text or a link.
         */
        private Object Description;
        private String LessonType;
        private String Level;
        private Object Name;
        private Object ImgUrl;
        private int ParentId;
        private String Uinfo;
        /**
         * A primitive int, so an unset count reads as 0.
         */
        private int Unum;
        /**
         * A String here, while the pronunciation bean holds AlreadyPre as an int. Shared code must
         * convert between the two before comparing.
         */
        private String AlreadyPre;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getUlid() {
            return ulid;
        }

        public void setUlid(int ulid) {
            this.ulid = ulid;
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

        public Object getName() {
            return Name;
        }

        public void setName(Object Name) {
            this.Name = Name;
        }

        public Object getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(Object ImgUrl) {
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
    }
}
