/*
 * Models a reply made of a text error code and a Data object that wraps one list of lessons. Each
 * lesson carries a title, an image address, a description, a start time as text, a teacher id, a
 * name, an order flag, its own id and an integer type. Reaching a lesson takes two steps that can
 * each return null, getData and then getThisWeekPublicLessonListVO, before the list can be walked.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class CourseAppGongKaiKeBean {

    private DataBean Data;
    /**
     * ErrorCode is text, not a number, so any check against it has to be a string comparison.
     */
    private String ErrorCode;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    /**
     * Inside this class the name DataBean means this nested type, not the top-level DataBean in
     * the same package. Code here that needs the other one has to use its full name.
     */
    public static class DataBean {

        private List<DataBean.ThisWeekPublicLessonListVOBean> ThisWeekPublicLessonListVO;

        public List<DataBean.ThisWeekPublicLessonListVOBean> getThisWeekPublicLessonListVO() {
            return ThisWeekPublicLessonListVO;
        }

        public void setThisWeekPublicLessonListVO(List<DataBean.ThisWeekPublicLessonListVOBean> ThisWeekPublicLessonListVO) {
            this.ThisWeekPublicLessonListVO = ThisWeekPublicLessonListVO;
        }

        public static class ThisWeekPublicLessonListVOBean {

            private String Title;
            private String ImgUrl;
            private String Description;
            /**
             * StartTime is stored exactly as received, and no date parsing happens here.
             */
            private String StartTime;
            private int TeacherID;
            private String Name;
            /**
             * IsOrder defaults to false, so an unset value and an explicit false look the same.
             * Its getter is named isIsOrder.
             */
            private boolean IsOrder;
            /**
             * ID and TeacherID are ints that read 0 when never set.
             */
            private int ID;
            private int Type;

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

            public int getTeacherID() {
                return TeacherID;
            }

            public void setTeacherID(int TeacherID) {
                this.TeacherID = TeacherID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isIsOrder() {
                return IsOrder;
            }

            public void setIsOrder(boolean IsOrder) {
                this.IsOrder = IsOrder;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }
    }
}
