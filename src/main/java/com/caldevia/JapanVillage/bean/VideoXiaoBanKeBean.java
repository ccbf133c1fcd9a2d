/*
 * Mutable holder nested three deep. The outer object has a status and error strings, DataBean has
 * paging numbers and a list, and each DataListBean element describes one course entry with a
 * title, start times, teacher images, ids, links and a room key. Every method just reads or writes
 * one field, with no validation or defensive copying. Readers step through getData(),
 * getDataList() and the elements, checking for null at each level because no field is initialised
 * here.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class VideoXiaoBanKeBean {

    /**
     * Defaults to 0 before setStatus runs, so an untouched bean reports 0.
     */
    private int Status;
    /**
     * Null on a new bean; callers must check it before calling getDataList() on the result.
     */
    private DataBean Data;
    private String DataType;
    private String ErrorCode;
    /**
     * Msg, like the other String fields, is stored as given, with no check against Status or
     * ErrorCode.
     */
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
     * Static nested class, usable without an outer instance; it holds paging values next to the
     * entry list.
     */
    public static class DataBean {

        private int Pageindex;
        private int PageSize;
        /**
         * Kept apart from DataList and not recomputed, so a list of 5 entries can coexist with a
         * TotolCount of 50.
         */
        private int TotolCount;
        /**
         * Declared as Object, so callers need an instanceof check and a cast to use its contents.
         */
        private Object TeacherList;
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

        /**
         * Hands back the stored list, not a copy, so modifying the result modifies this bean; it
         * may be null or empty.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One DataList element. ID, RecordId and CoursePlatform read 0, and each String field
         * reads null, until they are set.
         */
        public static class DataListBean {

            private int ID;
            private String CourseTitle;
            private String StartTime;
            /**
             * Separate from StartTime, and setting either field leaves the other as it was.
             */
            private String StartTimeStr;
            private String Name;
            private String TeacherImg;
            private String OssTeacherImg;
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
             * The lower-case parameter name keeps it distinct from the field RoomKey, so the
             * unqualified assignment writes the field. Matching the field's case would shadow it
             * and turn this into a no-op.
             */
            public void setRoomKey(String roomKey) {
                RoomKey = roomKey;
            }

            public String getOssTeacherImg() {
                return OssTeacherImg;
            }

            /**
             * Uses the same case difference as setRoomKey, so the parameter must keep its
             * lower-case first letter for the assignment to reach the field.
             */
            public void setOssTeacherImg(String ossTeacherImg) {
                OssTeacherImg = ossTeacherImg;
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
