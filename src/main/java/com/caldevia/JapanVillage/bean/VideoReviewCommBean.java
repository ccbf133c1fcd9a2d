/*
 * Holds a paged response envelope whose DataBean carries page numbers, a total count and a list of
 * DataListBean rows. Each row holds one lesson's teacher, time, courseware and link fields. The
 * outer object, its DataBean and each row are plain mutable holders: getters return stored fields
 * and setters overwrite them, with no checks, copying or derived values, so they can be filled in
 * any order. Unset fields read as 0 or null, except StudentNum and AfterClassSate, which start
 * with explicit values.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * Has the same envelope fields as VideoPlayBean, but Data is this file's own nested DataBean type,
 * so the two envelopes are not interchangeable. Data is null until setData is called.
 */
public class VideoReviewCommBean {

    /**
     * Status is a primitive int, so a missing value reads as 0, the same as an explicit 0.
     */
    private int Status;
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
     * Static nested page holder, built on its own and attached through setData.
     */
    public static class DataBean {

        /**
         * Pageindex, PageSize and TotolCount are stored independently. Nothing computes a page
         * count or checks Pageindex against TotolCount, so with TotolCount 45 and PageSize 10 a
         * caller must work out the five pages itself.
         */
        private int Pageindex;
        private int PageSize;
        private int TotolCount;
        /**
         * TeacherList is an untyped Object, so its content is kept as given and callers must check
         * its runtime type.
         */
        private Object TeacherList;
        /**
         * setDataList keeps the given list reference and getDataList returns it. The list is null
         * until set, and edits made through the returned list are seen here.
         */
        private List<DataListBean> DataList;

        public int getPageindex() {
            return Pageindex;
        }

        public void setPageindex(int Pageindex) {
            this.Pageindex = Pageindex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }

        public Object getTeacherList() {
            return TeacherList;
        }

        public void setTeacherList(Object TeacherList) {
            this.TeacherList = TeacherList;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Static nested row type, reached as VideoReviewCommBean.DataBean.DataListBean. ArrangeID,
         * ParentID and TransferParentID are declared lower down, after their accessors, which Java
         * treats the same as fields at the top.
         */
        public static class DataListBean {
            /**
             * StudentNum is set to 0 explicitly, which matches the int default, so a fresh row
             * reports 0 until setStudentNum changes it.
             */
            private int StudentNum = 0;
            private int ID;
            private int CourseWareId;
            private String CourseTitle;
            private String ClassInfo;
            private String ClassroomAddress;
            private int Type;
            /**
             * StartTime, StartTimeStr, EndTime and BeginTime are separate strings that are never
             * parsed or compared here, so a caller must keep them consistent.
             */
            private String StartTime;
            private String StartTimeStr;
            private String EndTime;
            private String BeginTime;
            private String Name;
            private String TeacherImg;
            private String OssTeacherImg;
            private int RecordId;
            private int CoursePlatform;
            /**
             * ChatUrl is a String, while ReviewUrl and CourseWareUrl below are typed Object. A
             * caller reading those two as links needs a type check or toString on a non-null
             * value.
             */
            private String ChatUrl;

            private Object ReviewUrl;
            private Object CourseWareUrl;

            private String LessonType;
            /**
             * LessonType and RealLessonType are two separate strings. Setting one has no effect on
             * the other.
             */
            private String RealLessonType;
            /**
             * AfterClassSate starts as the string "-1" rather than null, so a row read before any
             * set returns that string. Calling setAfterClassSate(null) replaces it with null.
             */
            private String AfterClassSate ="-1";
            private int TeacherId;
            /**
             * AfterClass_CourseWareId is a separate int from CourseWareId, and each has its own
             * accessors, so setting one leaves the other at its own value.
             */
            private int AfterClass_CourseWareId;
            private String TeacherName;
            private String OssPublicLessImg;
            /**
             * CourseArrangeID and ArrangeID are distinct ints with distinct accessors. Setting one
             * leaves the other at 0 until it is set too.
             */
            private int CourseArrangeID;


            public int getStudentNum() {
                return StudentNum;
            }

            public void setStudentNum(int studentNum) {
                StudentNum = studentNum;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String endTime) {
                EndTime = endTime;
            }

            public String getBeginTime() {
                return BeginTime;
            }

            public void setBeginTime(String beginTime) {
                BeginTime = beginTime;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String teacherName) {
                TeacherName = teacherName;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getCourseTitle() {
                return CourseTitle;
            }

            public void setCourseTitle(String CourseTitle) {
                this.CourseTitle = CourseTitle;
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


            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getTeacherImg() {
                return TeacherImg;
            }

            public void setTeacherImg(String TeacherImg) {
                this.TeacherImg = TeacherImg;
            }

            public String getOssTeacherImg() {
                return OssTeacherImg;
            }

            public void setOssTeacherImg(String OssTeacherImg) {
                this.OssTeacherImg = OssTeacherImg;
            }

            public int getRecordId() {
                return RecordId;
            }

            public void setRecordId(int RecordId) {
                this.RecordId = RecordId;
            }

            public int getCoursePlatform() {
                return CoursePlatform;
            }

            public void setCoursePlatform(int CoursePlatform) {
                this.CoursePlatform = CoursePlatform;
            }

            public String getChatUrl() {
                return ChatUrl;
            }

            public void setChatUrl(String ChatUrl) {
                this.ChatUrl = ChatUrl;
            }

            public String getClassroomAddress() {
                return ClassroomAddress;
            }

            public void setClassroomAddress(String ClassroomAddress) {
                this.ClassroomAddress = ClassroomAddress;
            }

            public Object getReviewUrl() {
                return ReviewUrl;
            }

            public void setReviewUrl(Object ReviewUrl) {
                this.ReviewUrl = ReviewUrl;
            }

            public int getType() {
                return Type;
            }

            public void setType(int type) {
                Type = type;
            }

            public Object getCourseWareUrl() {
                return CourseWareUrl;
            }

            public void setCourseWareUrl(Object courseWareUrl) {
                CourseWareUrl = courseWareUrl;
            }

            public String getLessonType() {
                return LessonType;
            }

            public void setLessonType(String lessonType) {
                LessonType = lessonType;
            }

            public String getRealLessonType() {
                return RealLessonType;
            }

            public void setRealLessonType(String realLessonType) {
                RealLessonType = realLessonType;
            }

            public String getAfterClassSate() {
                return AfterClassSate;
            }

            public void setAfterClassSate(String afterClassSate) {
                AfterClassSate = afterClassSate;
            }

            public int getCourseWareId() {
                return CourseWareId;
            }

            public void setCourseWareId(int courseWareId) {
                CourseWareId = courseWareId;
            }

            public int getTeacherId() {
                return TeacherId;
            }

            public void setTeacherId(int teacherId) {
                TeacherId = teacherId;
            }

            public int getAfterClass_CourseWareId() {
                return AfterClass_CourseWareId;
            }

            public void setAfterClass_CourseWareId(int afterClass_CourseWareId) {
                AfterClass_CourseWareId = afterClass_CourseWareId;
            }

            public String getOssPublicLessImg() {
                return OssPublicLessImg;
            }

            public void setOssPublicLessImg(String ossPublicLessImg) {
                OssPublicLessImg = ossPublicLessImg;
            }

            public String getClassInfo() {
                return ClassInfo;
            }

            public void setClassInfo(String classInfo) {
                ClassInfo = classInfo;
            }



            /**
             * Reads ArrangeID, which is declared just below; field order inside the class does not
             * matter in Java.
             */
            public int getArrangeID() {
                return ArrangeID;
            }

            public void setArrangeID(int arrangeID) {
                ArrangeID = arrangeID;
            }

            private int ArrangeID;

            public int getParentID() {
                return ParentID;
            }

            public void setParentID(int parentID) {
                ParentID = parentID;
            }

            public int getTransferParentID() {
                return TransferParentID;
            }

            public void setTransferParentID(int transferParentID) {
                TransferParentID = transferParentID;
            }



            public int getCourseArrangeID() {
                return CourseArrangeID;
            }

            public void setCourseArrangeID(int courseArrangeID) {
                CourseArrangeID = courseArrangeID;
            }

            /**
             * ParentID and TransferParentID are declared after their accessors and default to 0
             * like the other int fields.
             */
            private int ParentID;
            private int TransferParentID;
        }
    }
}
