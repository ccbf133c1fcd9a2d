/*
 * Defines a data holder with two levels of nesting: an outer envelope carries a numeric Status,
 * the text fields DataType, ErrorCode, Msg and ErrorSource, and one DataBean payload. DataBean
 * holds three paging numbers, an untyped TeacherList and a list of DataListBean entries, each with
 * ids, titles, URL strings, level text and two flags. Every member is a private field with a
 * public getter and setter that store and return values as given, with no checks, conversion or
 * derived state. Nothing runs in the constructors, so an unset object holds the Java defaults: 0,
 * false or null.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * Outer envelope: a caller reads the status and error fields to judge the result, then goes
 * through getData to reach the payload.
 */
public class JiaoCaiLiuLanRightListBean {

    /**
     * Stored as an int, so an envelope whose status was never set reads 0, the same as one
     * explicitly set to 0.
     */
    private int Status;
    /**
     * Null until setData is called, so getData().getDataList() on a fresh envelope throws
     * NullPointerException at the first dot.
     */
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are independent strings, and nothing here ties them to
     * Status; a caller must decide for itself which of them signals failure.
     */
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
     * Payload of one page: the paging numbers sit next to the list they describe, but each is set
     * separately.
     */
    public static class DataBean {

        private int Pageindex;
        private int PageSize;
        /**
         * Not derived from DataList and never compared with it; for example, TotolCount 45 with
         * PageSize 20 and a five-entry DataList are all stored as given.
         */
        private int TotolCount;
        /**
         * Declared as Object, so it accepts a value of any type, and a reader must check the
         * runtime type before casting.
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
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this DataBean; the result is null if setDataList was never called.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        /**
         * Keeps the caller's reference, so later changes the caller makes to that list show up
         * here too.
         */
        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One list entry: a flat record whose fields are set one at a time, with nothing kept in
         * step between them.
         */
        public static class DataListBean {

            private int Id;
            private int CourseTypeId;
            /**
             * A long here, so serial numbers above the int range of 2147483647 still fit.
             */
            private long SerialNum;
            private String StageType;
            private int Sort;
            private String Title;
            private String Url;
            private String AssistUrl;
            private String VideoUrl;
            private String Level;
            private String ShowLevel;
            private int State;
            private String UpdateTime;
            private String Name;
            private String MP3Audition;
            private String VideoUrlFull;
            private String OssVideoUrlFull;
            private int MP3AuditionId;
            /**
             * A boolean, so an entry that never had it set reads false; IsLearned behaves the same
             * way.
             */
            private boolean IsRelation;
            private String CourseDesc;
            private String OssAssistUrl;
            private String OssUrl;
            private String OssVideoUrl;
            private boolean IsLearned;
            private int CourseTypeChildId;
            private String CourseTypeChildName;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getCourseTypeId() {
                return CourseTypeId;
            }

            public void setCourseTypeId(int CourseTypeId) {
                this.CourseTypeId = CourseTypeId;
            }

            public long getSerialNum() {
                return SerialNum;
            }

            public void setSerialNum(long SerialNum) {
                this.SerialNum = SerialNum;
            }

            public String getStageType() {
                return StageType;
            }

            public void setStageType(String StageType) {
                this.StageType = StageType;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public String getAssistUrl() {
                return AssistUrl;
            }

            public void setAssistUrl(String AssistUrl) {
                this.AssistUrl = AssistUrl;
            }

            public String getVideoUrl() {
                return VideoUrl;
            }

            public void setVideoUrl(String VideoUrl) {
                this.VideoUrl = VideoUrl;
            }

            public String getLevel() {
                return Level;
            }

            public void setLevel(String Level) {
                this.Level = Level;
            }

            public String getShowLevel() {
                return ShowLevel;
            }

            public void setShowLevel(String ShowLevel) {
                this.ShowLevel = ShowLevel;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getMP3Audition() {
                return MP3Audition;
            }

            public void setMP3Audition(String MP3Audition) {
                this.MP3Audition = MP3Audition;
            }

            public String getVideoUrlFull() {
                return VideoUrlFull;
            }

            public void setVideoUrlFull(String VideoUrlFull) {
                this.VideoUrlFull = VideoUrlFull;
            }

            public String getOssVideoUrlFull() {
                return OssVideoUrlFull;
            }

            public void setOssVideoUrlFull(String OssVideoUrlFull) {
                this.OssVideoUrlFull = OssVideoUrlFull;
            }

            public int getMP3AuditionId() {
                return MP3AuditionId;
            }

            public void setMP3AuditionId(int MP3AuditionId) {
                this.MP3AuditionId = MP3AuditionId;
            }

            /**
             * The accessor keeps the field's Is prefix, giving isIsRelation; the list entry in
             * KeJianCenterListBean instead names its flag accessor isLearned.
             */
            public boolean isIsRelation() {
                return IsRelation;
            }

            public void setIsRelation(boolean IsRelation) {
                this.IsRelation = IsRelation;
            }

            public String getCourseDesc() {
                return CourseDesc;
            }

            public void setCourseDesc(String CourseDesc) {
                this.CourseDesc = CourseDesc;
            }

            public String getOssAssistUrl() {
                return OssAssistUrl;
            }

            public void setOssAssistUrl(String OssAssistUrl) {
                this.OssAssistUrl = OssAssistUrl;
            }

            public String getOssUrl() {
                return OssUrl;
            }

            public void setOssUrl(String OssUrl) {
                this.OssUrl = OssUrl;
            }

            public String getOssVideoUrl() {
                return OssVideoUrl;
            }

            public void setOssVideoUrl(String OssVideoUrl) {
                this.OssVideoUrl = OssVideoUrl;
            }

            /**
             * Same Is-prefixed naming as isIsRelation, which differs from KeJianCenterListBean's
             * isLearned and setLearned for a field of the same name.
             */
            public boolean isIsLearned() {
                return IsLearned;
            }

            public void setIsLearned(boolean IsLearned) {
                this.IsLearned = IsLearned;
            }

            public int getCourseTypeChildId() {
                return CourseTypeChildId;
            }

            public void setCourseTypeChildId(int CourseTypeChildId) {
                this.CourseTypeChildId = CourseTypeChildId;
            }

            public String getCourseTypeChildName() {
                return CourseTypeChildName;
            }

            public void setCourseTypeChildName(String CourseTypeChildName) {
                this.CourseTypeChildName = CourseTypeChildName;
            }
        }
    }
}
