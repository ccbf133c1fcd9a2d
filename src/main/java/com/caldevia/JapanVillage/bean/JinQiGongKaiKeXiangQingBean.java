/*
 * Defines a data holder for a single detailed record: an outer envelope carries Status, DataType,
 * ErrorCode, Msg and ErrorSource and wraps one DataBean. DataBean holds the record's fields, which
 * include ids, titles, image strings, three start-time strings, head counts, status values,
 * several untyped Object fields and a wildcard list. Every member is a private field with a public
 * getter and setter that store and return values unchanged, and nothing is validated or computed.
 * Field naming mixes capitalized and lowercase names, so an accessor name does not always show the
 * exact case of the field behind it.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * Outer envelope: the status and error fields describe the result, and the record itself is
 * reached through getData.
 */
public class JinQiGongKaiKeXiangQingBean {

    private int Status;
    /**
     * Null until setData is called; a reader must check it before calling any DataBean getter.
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
     * A single record rather than a page; none of its fields is derived from another, and setting
     * one never updates a related one.
     */
    public static class DataBean {

        private int ID;
        private String Name;
        private String Title;
        private String ImgUrl;
        private String OssImgUrl;
        private String Description;
        private boolean IsOrder;
        /**
         * Lowercase, like teacherID and courseHour, while most other fields are capitalized;
         * getType and setType read and write this lowercase field.
         */
        private int type;
        /**
         * StartTime, StartTimeStr and StartTimeFormat are three separate strings that are never
         * parsed or cross-checked, so changing one leaves the other two as they were.
         */
        private String StartTime;
        private String StartTimeStr;
        private String StartTimeFormat;
        /**
         * MaxPerson, UserCount and PayNum are independent ints; nothing here keeps UserCount
         * within MaxPerson, so 30 and 45 are stored together without complaint.
         */
        private int MaxPerson;
        private int UserCount;
        private int PayNum;
        private int CostHours;
        private int teacherID;
        private String TeacherImg;
        private String OssTeacherImg;
        /**
         * Declared as Object, as are Specialty and CourseMarks, so a reader must check the runtime
         * type before casting.
         */
        private Object VideoReviewURL;
        /**
         * An int, unlike the boolean IsOrder and IsEnabled, so any int value is accepted and an
         * unset record reads 0.
         */
        private int IsPast;
        private int courseHour;
        private int TeacherType;
        private String SuitCrowds;
        private String PublicLessonInfo;
        private String TeacherWechatId;
        private String TeacherWechatUrl;
        private String DataImgUrl;
        private boolean IsEnabled;
        private boolean WGJ_State;
        private String LearningTarget;
        private String ActiveDesc;
        private int CoursePlatform;
        private String RoomKey;
        private Object Specialty;
        /**
         * LessonStatusId and LessonStatus are set separately, so nothing ensures that the id and
         * the text describe the same status.
         */
        private int LessonStatusId;
        private String SystemTime;
        private String LessonStatus;
        /**
         * Wildcard element type: elements read back only as Object, and nothing but null can be
         * added through this reference.
         */
        private List<?> CourseMarkList;
        /**
         * Held alongside CourseMarkList with no link between them, so either may be set while the
         * other stays null.
         */
        private Object CourseMarks;

        public int getMaxPerson() {
            return MaxPerson;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, which is why
         * the plain assignment reaches the field; giving the parameter the field's exact name
         * without adding this. would assign the parameter to itself.
         */
        public void setMaxPerson(int maxPerson) {
            MaxPerson = maxPerson;
        }

        public int getPayNum() {
            return PayNum;
        }

        public void setPayNum(int payNum) {
            PayNum = payNum;
        }

        public String getPublicLessonInfo() {
            return PublicLessonInfo;
        }

        public void setPublicLessonInfo(String publicLessonInfo) {
            PublicLessonInfo = publicLessonInfo;
        }

        public String getTeacherWechatId() {
            return TeacherWechatId;
        }

        public void setTeacherWechatId(String teacherWechatId) {
            TeacherWechatId = teacherWechatId;
        }

        public String getTeacherWechatUrl() {
            return TeacherWechatUrl;
        }

        public void setTeacherWechatUrl(String teacherWechatUrl) {
            TeacherWechatUrl = teacherWechatUrl;
        }

        public String getDataImgUrl() {
            return DataImgUrl;
        }

        public void setDataImgUrl(String dataImgUrl) {
            DataImgUrl = dataImgUrl;
        }

        /**
         * The accessor names keep the field's underscore, so the property appears as WGJ_State and
         * not in camel case.
         */
        public boolean isWGJ_State() {
            return WGJ_State;
        }

        public void setWGJ_State(boolean WGJ_State) {
            this.WGJ_State = WGJ_State;
        }

        public int getTeacherType() {
            return TeacherType;
        }

        public void setTeacherType(int teacherType) {
            TeacherType = teacherType;
        }

        public String getSuitCrowds() {
            return SuitCrowds;
        }

        public void setSuitCrowds(String suitCrowds) {
            SuitCrowds = suitCrowds;
        }

        public String getLearningTarget() {
            return LearningTarget;
        }

        public void setLearningTarget(String learningTarget) {
            LearningTarget = learningTarget;
        }

        public String getActiveDesc() {
            return ActiveDesc;
        }

        public void setActiveDesc(String activeDesc) {
            ActiveDesc = activeDesc;
        }

        public int getCoursePlatform() {
            return CoursePlatform;
        }

        public void setCoursePlatform(int coursePlatform) {
            CoursePlatform = coursePlatform;
        }

        public String getRoomKey() {
            return RoomKey;
        }

        public void setRoomKey(String roomKey) {
            RoomKey = roomKey;
        }

        public Object getSpecialty() {
            return Specialty;
        }

        public void setSpecialty(Object specialty) {
            Specialty = specialty;
        }

        public int getCourseHour() {
            return courseHour;
        }

        public void setCourseHour(int courseHour) {
            this.courseHour = courseHour;
        }

        public int getIsPast() {
            return IsPast;
        }

        public void setIsPast(int isPast) {
            IsPast = isPast;
        }

        public Object getVideoReviewURL() {
            return VideoReviewURL;
        }

        public void setVideoReviewURL(Object videoReviewURL) {
            VideoReviewURL = videoReviewURL;
        }

        public int getCostHours() {
            return CostHours;
        }

        public void setCostHours(int costHours) {
            CostHours = costHours;
        }

        public Object getCourseMarks() {
            return CourseMarks;
        }

        public void setCourseMarks(Object courseMarks) {
            CourseMarks = courseMarks;
        }

        public String getLessonStatus() {
            return LessonStatus;
        }

        public void setLessonStatus(String lessonStatus) {
            LessonStatus = lessonStatus;
        }

        public int getLessonStatusId() {
            return LessonStatusId;
        }

        public void setLessonStatusId(int lessonStatusId) {
            LessonStatusId = lessonStatusId;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getOssImgUrl() {
            return OssImgUrl;
        }

        public void setOssImgUrl(String OssImgUrl) {
            this.OssImgUrl = OssImgUrl;
        }

        /**
         * Reads the lowercase type field; there is no capitalized Type field here.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getStartTimeStr() {
            return StartTimeStr;
        }

        public void setStartTimeStr(String StartTimeStr) {
            this.StartTimeStr = StartTimeStr;
        }

        public String getStartTimeFormat() {
            return StartTimeFormat;
        }

        public void setStartTimeFormat(String StartTimeFormat) {
            this.StartTimeFormat = StartTimeFormat;
        }

        public int getTeacherID() {
            return teacherID;
        }

        public void setTeacherID(int teacherID) {
            this.teacherID = teacherID;
        }

        public String getTeacherImg() {
            return TeacherImg;
        }

        public void setTeacherImg(String TeacherImg) {
            this.TeacherImg = TeacherImg;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getSystemTime() {
            return SystemTime;
        }

        public void setSystemTime(String SystemTime) {
            this.SystemTime = SystemTime;
        }

        public boolean isIsOrder() {
            return IsOrder;
        }

        public void setIsOrder(boolean IsOrder) {
            this.IsOrder = IsOrder;
        }

        public boolean isIsEnabled() {
            return IsEnabled;
        }

        public void setIsEnabled(boolean IsEnabled) {
            this.IsEnabled = IsEnabled;
        }

        public int getUserCount() {
            return UserCount;
        }

        public void setUserCount(int UserCount) {
            this.UserCount = UserCount;
        }

        public String getOssTeacherImg() {
            return OssTeacherImg;
        }

        public void setOssTeacherImg(String OssTeacherImg) {
            this.OssTeacherImg = OssTeacherImg;
        }

        /**
         * Returns the stored list itself, so changes through the result affect this record; null
         * if it was never set.
         */
        public List<?> getCourseMarkList() {
            return CourseMarkList;
        }

        public void setCourseMarkList(List<?> CourseMarkList) {
            this.CourseMarkList = CourseMarkList;
        }
    }
}
