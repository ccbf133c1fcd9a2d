/*
 * Holds a live lesson list as a nested data tree with no logic of its own. The outer class is a
 * status envelope with the same six fields as LzyResponse. Its Data is a DataBean carrying a
 * total, a course hour count and a list of ListBean entries, one per lesson. No constructors are
 * declared, so every field starts at zero, false or null until its setter runs. Nothing here
 * checks that Data or the list is present, or that total matches the list size, so callers must
 * handle null at each level.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class LiveBroadcastBean {

    /**
     * Primitive int, so an instance whose setter never ran reports 0, and that cannot be told
     * apart from an explicit 0.
     */
    private int Status;
    /**
     * Null until setData runs, so getData().getList() throws NullPointerException on an instance
     * that was never filled in.
     */
    private DataBean Data;
    /**
     * ErrorCode, Msg and ErrorSource below are plain Strings here, while some sibling beans type
     * the same envelope fields as Object.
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
     * Static nested class, so a DataBean can be created and filled without an outer
     * LiveBroadcastBean instance.
     */
    public static class DataBean {

        /**
         * Stored independently of list; nothing keeps total equal to list.size(), so it may count
         * more entries than one list holds.
         */
        private int total;
        private int courseHour;
        /**
         * The setter stores the caller's reference, so later changes to that list show through
         * getList; the field is null if never set.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCourseHour() {
            return courseHour;
        }

        public void setCourseHour(int courseHour) {
            this.courseHour = courseHour;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One lesson entry; its fields are declared in three groups between accessor blocks, and
         * Java does not care about declaration order.
         */
        public static class ListBean {

            private int PayAmt;

            public int getPayAmt() {
                return PayAmt;
            }

            /**
             * The parameter is lower-case, so the bare assignment reaches the field without
             * needing this.
             */
            public void setPayAmt(int payAmt) {
                PayAmt = payAmt;
            }

            private int MaxPerson;
            private int PayNum;

            public int getMaxPerson() {
                return MaxPerson;
            }

            public void setMaxPerson(int maxPerson) {
                MaxPerson = maxPerson;
            }

            public int getPayNum() {
                return PayNum;
            }

            public void setPayNum(int payNum) {
                PayNum = payNum;
            }

            private String SuitCrowds;
            /**
             * An int flag rather than a boolean, unlike IsOrder and IsEnabled below, so any
             * integer value can be stored.
             */
            private int IsPast;
            /**
             * Typed Object, so any value shape can be held and callers must check its runtime type
             * before casting.
             */
            private Object VideoReviewURL;
            private int CostHours;
            /**
             * Holds an untyped value that is separate from CourseMarkList at the end of the class;
             * neither setter updates the other.
             */
            private Object CourseMarks;
            private String LessonStatus;
            private int LessonStatusId;
            private int ID;
            private String Title;
            private String ImgUrl;
            private String OssImgUrl;
            /**
             * Lower-case field behind getType and setType; the accessor names do not match the
             * field's case.
             */
            private int type;
            private String Description;
            /**
             * StartTime, StartTimeStr and StartTimeFormat are three independent strings; nothing
             * parses them or keeps them consistent with each other or with SystemTime.
             */
            private String StartTime;
            private String StartTimeStr;
            private String StartTimeFormat;
            /**
             * Lower-case like type, while the neighbouring TeacherImg and OssTeacherImg fields are
             * capitalised.
             */
            private int teacherID;
            private String TeacherImg;
            private String OssTeacherImg;
            private String Name;
            private String SystemTime;
            /**
             * The boolean accessors below are named isIsOrder and isIsEnabled, formed by prefixing
             * "is" to the field name.
             */
            private boolean IsOrder;
            private boolean IsEnabled;
            private int UserCount;

            public String getSuitCrowds() {
                return SuitCrowds;
            }

            public void setSuitCrowds(String suitCrowds) {
                SuitCrowds = suitCrowds;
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

            public String getOssImgUrl() {
                return OssImgUrl;
            }

            public void setOssImgUrl(String OssImgUrl) {
                this.OssImgUrl = OssImgUrl;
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
             * Returns false by default when setIsOrder was never called.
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

            public int getUserCount() {
                return UserCount;
            }

            public void setUserCount(int UserCount) {
                this.UserCount = UserCount;
            }

            public String getOssTeacherImg() {
                return OssTeacherImg;
            }

            public void setOssTeacherImg(String ossTeacherImg) {
                OssTeacherImg = ossTeacherImg;
            }

            /**
             * A typed list of strings declared apart from the Object-typed CourseMarks; it is null
             * unless its setter runs.
             */
            private List<String> CourseMarkList;

            public List<String> getCourseMarkList() {
                return CourseMarkList;
            }

            public void setCourseMarkList(List<String> courseMarkList) {
                CourseMarkList = courseMarkList;
            }

        }
    }
}
