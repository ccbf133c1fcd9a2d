/*
 * Holds one paged list response. An outer envelope carries status and error fields, and a DataBean
 * carries page numbers, a total count, an Object-typed TeacherList and a List of DataListBean
 * rows. Each row is a course entry with an id, times, a name, image links, a record id, a platform
 * int and several URL and key strings. All members are private fields whose getters and setters
 * pass values straight through, so the list given to setDataList is the same object getDataList
 * later returns. Nothing checks that the page fields agree with the list; a reader takes Data,
 * then walks DataList, checking each level for null first.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class VideoJinJiKeBean {

    /**
     * Status defaults to 0 when never set; nothing here maps it to an outcome or ties it to
     * ErrorCode or Msg.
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

    public static class DataBean {

        /**
         * Pageindex, PageSize and TotolCount are stored as given and never compared with DataList.
         * For example, PageSize 10 with TotolCount 25 implies (25 + 10 - 1) / 10 = 3 pages, but
         * that arithmetic, and guarding against a PageSize of 0, is left to callers.
         */
        private int Pageindex;
        private int PageSize;
        private int TotolCount;
        /**
         * TeacherList is typed Object, so its content has no declared shape here and must be
         * checked before a cast.
         */
        private Object TeacherList;
        /**
         * DataList stays null until set, which is not the same as an empty list; iterate only
         * after a null check.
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

        /**
         * Stores the caller's list reference without copying, so later edits to that list are
         * visible through getDataList.
         */
        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Static nested type with the same fields as
         * VideoOneToFourClassBean.DataBean.DataListBean, yet a separate class, so an instance of
         * one cannot be passed where the other is expected.
         */
        public static class DataListBean {

            private int ID;
            private String CourseTitle;
            /**
             * StartTime and StartTimeStr are independent strings; neither is parsed from or kept
             * in step with the other.
             */
            private String StartTime;
            private String StartTimeStr;
            private String Name;
            private String TeacherImg;
            private String OssTeacherImg;
            /**
             * RecordId and ID are separate ints, both 0 until set, so 0 cannot be told apart from
             * a missing value.
             */
            private int RecordId;
            private int CoursePlatform;
            private String ChatUrl;
            private String ClassroomAddress;
            private String ReviewUrl;
            private String RoomKey;

            public String getRoomKey() {
                return RoomKey;
            }

            /**
             * The parameter is the lowercase roomKey, so the bare RoomKey on the left can only
             * mean the field and the assignment needs no this.
             */
            public void setRoomKey(String roomKey) {
                RoomKey = roomKey;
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

            public String getReviewUrl() {
                return ReviewUrl;
            }

            public void setReviewUrl(String ReviewUrl) {
                this.ReviewUrl = ReviewUrl;
            }
        }
    }
}
