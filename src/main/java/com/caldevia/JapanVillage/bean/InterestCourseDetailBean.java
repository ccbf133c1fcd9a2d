/*
 * Holds a response with a status, four text fields about type and errors, and one DataBean
 * describing a course: its title, images, timing, teacher, enrollment counters, status flags and
 * tags. Every accessor stores or returns a field as is, with no validation, formatting or
 * cross-field logic. Values such as the three start-time strings or the two tag fields are
 * therefore only as consistent as whatever set them. Unset fields keep Java defaults: 0, false or
 * null.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class InterestCourseDetailBean {

    private int Status;
    /**
     * Data is a single object, not a list, and it stays null until setData runs, so
     * getData().getTitle() on a fresh instance throws NullPointerException.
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

    public static class DataBean {

        private String ActiveDesc;
        /**
         * CoursePlatform, IsPast, LessonStatusId and type are bare ints. This class defines no
         * constants or ranges for them, so any int is accepted.
         */
        private int CoursePlatform;
        private String RoomKey;
        private String Specialty;
        private int courseHour;
        private int IsPast;
        /**
         * VideoReviewURL is typed Object while the other URL fields are String, so its getter
         * returns an uncast value that callers must type-check.
         */
        private Object VideoReviewURL;
        private int CostHours;
        /**
         * CourseMarks, an Object, and CourseMarkList, a List<String>, are two separate fields;
         * setting one leaves the other unchanged.
         */
        private Object CourseMarks;
        private String LessonStatus;
        private int LessonStatusId;
        /**
         * ID and teacherID are ints, so an absent value reads 0, which cannot be told apart from a
         * real 0 here.
         */
        private int ID;
        private String Title;
        /**
         * ImgUrl, OssImgUrl and DataImgUrl are three independent strings with separate accessors,
         * and none falls back to another when empty.
         */
        private String ImgUrl;
        private String OssImgUrl;
        private String DataImgUrl;
        private int type;
        private String Description;
        /**
         * StartTime, StartTimeStr and StartTimeFormat are separate strings, none derived from
         * another, so updating one does not update the rest.
         */
        private String StartTime;
        private String StartTimeStr;
        private String StartTimeFormat;
        /**
         * SystemTime is stored as given, and this class never compares it with StartTime.
         */
        private String SystemTime;
        private boolean IsOrder;
        private boolean IsEnabled;
        private int UserCount;
        /**
         * Read through isWGJ_State, keeping the underscore; renaming the field or accessor changes
         * the property name that reflection-based tools derive.
         */
        private boolean WGJ_State;
        private int teacherID;
        private String TeacherImg;
        private String OssTeacherImg;
        private int TeacherType;
        private String TeacherWechatId;
        private String TeacherWechatUrl;
        private String SuitCrowds;
        private String LearningTarget;
        private String PublicLessonInfo;
        private List<String> CourseMarkList;

        public String getPublicLessonInfo() {
            return PublicLessonInfo;
        }

        /**
         * The parameter differs from the field only in case, so the bare assignment reaches the
         * field. Renaming the parameter to PublicLessonInfo would make the line assign the
         * parameter to itself and leave the field unchanged; the same holds for the other setters
         * written this way.
         */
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

        public boolean isWGJ_State() {
            return WGJ_State;
        }

        public void setWGJ_State(boolean WGJ_State) {
            this.WGJ_State = WGJ_State;
        }

        public String getOssImgUrl() {
            return OssImgUrl;
        }

        public void setOssImgUrl(String ossImgUrl) {
            OssImgUrl = ossImgUrl;
        }

        public String getOssTeacherImg() {
            return OssTeacherImg;
        }

        public void setOssTeacherImg(String ossTeacherImg) {
            OssTeacherImg = ossTeacherImg;
        }

        public int getTeacherType() {
            return TeacherType;
        }

        public void setTeacherType(int TeacherType) {
            this.TeacherType = TeacherType;
        }

        public String getSuitCrowds() {
            return SuitCrowds;
        }

        public void setSuitCrowds(String SuitCrowds) {
            this.SuitCrowds = SuitCrowds;
        }

        public String getLearningTarget() {
            return LearningTarget;
        }

        public void setLearningTarget(String LearningTarget) {
            this.LearningTarget = LearningTarget;
        }

        public String getActiveDesc() {
            return ActiveDesc;
        }

        public void setActiveDesc(String ActiveDesc) {
            this.ActiveDesc = ActiveDesc;
        }

        public int getCoursePlatform() {
            return CoursePlatform;
        }

        public void setCoursePlatform(int CoursePlatform) {
            this.CoursePlatform = CoursePlatform;
        }

        public String getRoomKey() {
            return RoomKey;
        }

        public void setRoomKey(String RoomKey) {
            this.RoomKey = RoomKey;
        }

        public String getSpecialty() {
            return Specialty;
        }

        public void setSpecialty(String Specialty) {
            this.Specialty = Specialty;
        }

        /**
         * courseHour and CostHours are separate fields, and nothing here links the two counts.
         */
        public int getCourseHour() {
            return courseHour;
        }

        public void setCourseHour(int courseHour) {
            this.courseHour = courseHour;
        }

        public int getIsPast() {
            return IsPast;
        }

        public void setIsPast(int IsPast) {
            this.IsPast = IsPast;
        }

        public Object getVideoReviewURL() {
            return VideoReviewURL;
        }

        public void setVideoReviewURL(Object VideoReviewURL) {
            this.VideoReviewURL = VideoReviewURL;
        }

        public int getCostHours() {
            return CostHours;
        }

        public void setCostHours(int CostHours) {
            this.CostHours = CostHours;
        }

        public Object getCourseMarks() {
            return CourseMarks;
        }

        public void setCourseMarks(Object CourseMarks) {
            this.CourseMarks = CourseMarks;
        }

        public String getLessonStatus() {
            return LessonStatus;
        }

        public void setLessonStatus(String LessonStatus) {
            this.LessonStatus = LessonStatus;
        }

        public int getLessonStatusId() {
            return LessonStatusId;
        }

        public void setLessonStatusId(int LessonStatusId) {
            this.LessonStatusId = LessonStatusId;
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

        /**
         * IsOrder and IsEnabled are booleans read through isIsOrder and isIsEnabled, which join
         * the is prefix to the capitalized field name.
         */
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

        /**
         * UserCount is a plain int with no lower bound enforced here.
         */
        public int getUserCount() {
            return UserCount;
        }

        public void setUserCount(int UserCount) {
            this.UserCount = UserCount;
        }



        /**
         * Name sits apart from the other fields, below its accessors; Java resolves fields
         * regardless of declaration order, so its position has no effect.
         */
        private String Name;

        /**
         * Returns the stored list itself, and setCourseMarkList keeps the caller's list by
         * reference, so changes made through either side are shared.
         */
        public List<String> getCourseMarkList() {
            return CourseMarkList;
        }

        public void setCourseMarkList(List<String> CourseMarkList) {
            this.CourseMarkList = CourseMarkList;
        }

    }
}
