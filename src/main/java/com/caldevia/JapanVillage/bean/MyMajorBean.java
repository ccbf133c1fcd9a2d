/*
 * Holds a paged response whose DataBean carries paging numbers, an untyped TeacherList and a list
 * of DataListBean rows. Each row describes one item with teacher, date, score and attachment
 * fields. Unlike the other response beans here, the outer ErrorCode, Msg and ErrorSource are all
 * Strings, and none of these classes is Serializable. DataListBean declares its fields in several
 * blocks between its methods. Java lets a method use an instance field declared after it, so the
 * order has no effect on behavior. All members are plain stored values with no validation or
 * derivation.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class MyMajorBean {

    private int Status;
    private DataBean Data;
    private String DataType;
    private String ErrorCode;
    /**
     * Msg is a String here, so it can be read without the type check that Object-typed Msg fields
     * elsewhere need.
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

    public static class DataBean {

        /**
         * Pageindex, PageSize and TotolCount are stored as given. Nothing here computes pages from
         * them or checks that Pageindex lies in range.
         */
        private int Pageindex;
        private int PageSize;
        private int TotolCount;
        /**
         * TeacherList is Object, not a typed list like DataList, so a reader must test its runtime
         * type before use.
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
         * Returns the stored list itself, or null. Changes made through it show up in this bean.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            private String TeacherName;
            /**
             * Dates come as raw strings and as Str-suffixed strings side by side. The bean neither
             * parses either form nor keeps each pair in step.
             */
            private String StartDate;
            private String StartDateStr;
            private String EndDate;
            private String EndDateStr;
            private String Title;
            private int CourseArrangeID;
            private String CourseArrangeType;
            /**
             * Spelled AfterClassSate, and its accessors use the same spelling, so anything keyed
             * on the name must use it as written.
             */
            private String AfterClassSate;
            /**
             * The underscore carries into getAfterClass_CourseWareId. This value is kept apart
             * from CourseWareId below, and setting one does not change the other.
             */
            private int AfterClass_CourseWareId;
            private int BankCount;

            /**
             * TeacherImg and TeacherImgOss are two separate strings, and no code here picks
             * between them.
             */
            private String TeacherImg;
            private String TeacherImgOss;

            public String getTeacherImg() {
                return TeacherImg;
            }

            public void setTeacherImg(String teacherImg) {
                TeacherImg = teacherImg;
            }

            public String getTeacherImgOss() {
                return TeacherImgOss;
            }

            public void setTeacherImgOss(String teacherImgOss) {
                TeacherImgOss = teacherImgOss;
            }

            public int getBankCount() {
                return BankCount;
            }

            public void setBankCount(int bankCount) {
                BankCount = bankCount;
            }

            /**
             * These fields sit after some methods. The placement is only textual, and their
             * accessors behave like the others.
             */
            private String AttachId;
            private int PurposeType;
            private int CourseType;
            private int MaxScore;

            public String getAttachId() {
                return AttachId;
            }

            public void setAttachId(String attachId) {
                AttachId = attachId;
            }

            public int getPurposeType() {
                return PurposeType;
            }

            public void setPurposeType(int purposeType) {
                PurposeType = purposeType;
            }

            public int getCourseType() {
                return CourseType;
            }

            public void setCourseType(int courseType) {
                CourseType = courseType;
            }

            /**
             * MaxScore, TotalScoe and MyScore are stored independently. Nothing here checks that
             * MyScore lies within MaxScore or TotalScoe.
             */
            public int getMaxScore() {
                return MaxScore;
            }

            public void setMaxScore(int maxScore) {
                MaxScore = maxScore;
            }

            public int getTotalScoe() {
                return TotalScoe;
            }

            public void setTotalScoe(int totalScoe) {
                TotalScoe = totalScoe;
            }

            public int getMyScore() {
                return MyScore;
            }

            public void setMyScore(int myScore) {
                MyScore = myScore;
            }

            public int getTotalDealSysCount() {
                return TotalDealSysCount;
            }

            public void setTotalDealSysCount(int totalDealSysCount) {
                TotalDealSysCount = totalDealSysCount;
            }

            public int getRankNum() {
                return RankNum;
            }

            public void setRankNum(int rankNum) {
                RankNum = rankNum;
            }

            public int getDealAttchCount() {
                return DealAttchCount;
            }

            public void setDealAttchCount(int dealAttchCount) {
                DealAttchCount = dealAttchCount;
            }

            /**
             * Boolean fields whose names start with Is get is-prefixed getters, giving
             * isIsAttachTask, isIsDealAttach and isIsShowScore. Under JavaBeans rules the property
             * names become isAttachTask, isDealAttach and isShowScore, not the field names.
             */
            public boolean isIsAttachTask() {
                return IsAttachTask;
            }

            public void setIsAttachTask(boolean isAttachTask) {
                IsAttachTask = isAttachTask;
            }

            public boolean isIsDealAttach() {
                return IsDealAttach;
            }

            public void setIsDealAttach(boolean isDealAttach) {
                IsDealAttach = isDealAttach;
            }

            public boolean isIsShowScore() {
                return IsShowScore;
            }

            public void setIsShowScore(boolean isShowScore) {
                IsShowScore = isShowScore;
            }

            /**
             * All of these default to 0 or false when never set, so an unset score reads the same
             * as a score of 0.
             */
            private int TotalScoe;
            private int MyScore;
            private int TotalDealSysCount;
            private int RankNum;
            private int DealAttchCount;
            private boolean IsAttachTask;
            private boolean IsDealAttach;
            private boolean IsShowScore;


            /**
             * CourseWareId and TeacherId default to 0 until set, and neither is linked to
             * AfterClass_CourseWareId or TeacherName.
             */
            private int CourseWareId;
            private int TeacherId;

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String TeacherName) {
                this.TeacherName = TeacherName;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public String getStartDateStr() {
                return StartDateStr;
            }

            public void setStartDateStr(String StartDateStr) {
                this.StartDateStr = StartDateStr;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
            }

            public String getEndDateStr() {
                return EndDateStr;
            }

            public void setEndDateStr(String EndDateStr) {
                this.EndDateStr = EndDateStr;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getCourseArrangeID() {
                return CourseArrangeID;
            }

            public void setCourseArrangeID(int CourseArrangeID) {
                this.CourseArrangeID = CourseArrangeID;
            }

            public String getCourseArrangeType() {
                return CourseArrangeType;
            }

            public void setCourseArrangeType(String CourseArrangeType) {
                this.CourseArrangeType = CourseArrangeType;
            }

            /**
             * UserInfoId is declared among the accessors. It is an int that defaults to 0.
             */
            private int UserInfoId;

            public int getUserInfoId() {
                return UserInfoId;
            }

            public void setUserInfoId(int userInfoId) {
                UserInfoId = userInfoId;
            }

            public String getAfterClassSate() {
                return AfterClassSate;
            }

            public void setAfterClassSate(String afterClassSate) {
                AfterClassSate = afterClassSate;
            }

            public int getAfterClass_CourseWareId() {
                return AfterClass_CourseWareId;
            }

            public void setAfterClass_CourseWareId(int afterClass_CourseWareId) {
                AfterClass_CourseWareId = afterClass_CourseWareId;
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

        }
    }
}
