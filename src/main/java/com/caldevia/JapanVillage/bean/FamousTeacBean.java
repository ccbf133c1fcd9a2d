/*
 * Holds one response with the same outer layout as EvaluationCenterBean: a status int, message
 * strings and a DataBean of three paging ints, an Object slot and a row list. The rows here are
 * their own DataListBean type, with ids, a title, a double amount, several text times, teacher
 * fields, two capacity ints and flags. Each accessor stores or returns its field as given, with no
 * validation or copying, and a new instance has 0, false or null in every field. None of its three
 * classes implements Serializable.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * Only the compiler's default no-argument constructor exists, so every field is filled in through
 * setters.
 */
public class FamousTeacBean {

    private int Status;
    /**
     * Null until setData is called, so callers must check getData() before reading the paging
     * fields or the row list.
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
     * Although its fields match EvaluationCenterBean.DataBean, it is a separate type, so neither
     * class nor their row lists can be assigned to the other without copying field by field.
     */
    public static class DataBean {

        private int Pageindex;
        private int PageSize;
        private int TotolCount;
        private Object TeacherList;
        /**
         * Null, not an empty list, until setDataList is called.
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

        /**
         * Hands back the very list stored by setDataList, so changes made through either reference
         * are shared.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * Unlike the evaluation row class, this one is not Serializable, so writing it with
         * ObjectOutputStream throws NotSerializableException.
         */
        public static class DataListBean {

            /**
             * Id and PublicLessonId are separate ints set independently; nothing here links or
             * checks them.
             */
            private int Id;
            private int PublicLessonId;
            private String Title;
            private String CourseMarks;
            /**
             * PayAmt is a binary double, so sums can pick up rounding error (0.1 + 0.2 gives
             * 0.30000000000000004); round before displaying or comparing amounts.
             */
            private double PayAmt;
            /**
             * StartTime, StartTimeStr, WeekStr, LatelyTime and MaxStartTime are all plain Strings,
             * so no parsing is done, no order between them is checked, and comparisons are by
             * text.
             */
            private String StartTime;
            private String StartTimeStr;
            private String WeekStr;
            /**
             * A String here, whereas the field with the same name in the evaluation row is typed
             * as Object.
             */
            private String ImgUrl;
            private String TeacherName;
            private String TeacherImgUrl;
            /**
             * MaxPerson and UserCount are independent ints; no setter checks one against the
             * other, so MaxPerson 10 with UserCount 12 is stored exactly as given.
             */
            private int MaxPerson;
            private int UserCount;
            /**
             * Type, LessonStatusId and CoursePlatform accept any int; no constants or range checks
             * are defined here.
             */
            private int Type;
            private String TeacherDesc;
            /**
             * IsOrder and IsEnabled are primitive booleans that default to false; their getters
             * use the is prefix, as in isIsOrder.
             */
            private boolean IsOrder;
            private String LatelyTime;
            private String MaxStartTime;
            private int LessonStatusId;
            private int CoursePlatform;
            /**
             * AppletUrl and GroupQRCode are stored as given, with no format check, and are null
             * until set.
             */
            private String AppletUrl;
            private String GroupQRCode;
            private boolean IsEnabled;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getPublicLessonId() {
                return PublicLessonId;
            }

            public void setPublicLessonId(int PublicLessonId) {
                this.PublicLessonId = PublicLessonId;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getCourseMarks() {
                return CourseMarks;
            }

            public void setCourseMarks(String CourseMarks) {
                this.CourseMarks = CourseMarks;
            }

            public double getPayAmt() {
                return PayAmt;
            }

            public void setPayAmt(double PayAmt) {
                this.PayAmt = PayAmt;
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

            public String getWeekStr() {
                return WeekStr;
            }

            public void setWeekStr(String WeekStr) {
                this.WeekStr = WeekStr;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String TeacherName) {
                this.TeacherName = TeacherName;
            }

            public String getTeacherImgUrl() {
                return TeacherImgUrl;
            }

            public void setTeacherImgUrl(String TeacherImgUrl) {
                this.TeacherImgUrl = TeacherImgUrl;
            }

            public int getMaxPerson() {
                return MaxPerson;
            }

            public void setMaxPerson(int MaxPerson) {
                this.MaxPerson = MaxPerson;
            }

            public int getUserCount() {
                return UserCount;
            }

            public void setUserCount(int UserCount) {
                this.UserCount = UserCount;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getTeacherDesc() {
                return TeacherDesc;
            }

            public void setTeacherDesc(String TeacherDesc) {
                this.TeacherDesc = TeacherDesc;
            }

            public boolean isIsOrder() {
                return IsOrder;
            }

            public void setIsOrder(boolean IsOrder) {
                this.IsOrder = IsOrder;
            }

            public String getLatelyTime() {
                return LatelyTime;
            }

            public void setLatelyTime(String LatelyTime) {
                this.LatelyTime = LatelyTime;
            }

            public String getMaxStartTime() {
                return MaxStartTime;
            }

            public void setMaxStartTime(String MaxStartTime) {
                this.MaxStartTime = MaxStartTime;
            }

            public int getLessonStatusId() {
                return LessonStatusId;
            }

            public void setLessonStatusId(int LessonStatusId) {
                this.LessonStatusId = LessonStatusId;
            }

            public int getCoursePlatform() {
                return CoursePlatform;
            }

            public void setCoursePlatform(int CoursePlatform) {
                this.CoursePlatform = CoursePlatform;
            }

            public boolean isIsEnabled() {
                return IsEnabled;
            }

            public void setIsEnabled(boolean IsEnabled) {
                this.IsEnabled = IsEnabled;
            }

            public String getAppletUrl() {
                return AppletUrl;
            }

            public void setAppletUrl(String AppletUrl) {
                this.AppletUrl = AppletUrl;
            }

            public String getGroupQRCode() {
                return GroupQRCode;
            }

            public void setGroupQRCode(String GroupQRCode) {
                this.GroupQRCode = GroupQRCode;
            }
        }
    }
}
