/*
 * Holds a paged response: a status and message envelope around one DataBean with paging numbers,
 * an untyped TeacherList and a list of DataListBean entries. Each entry holds a name, a double
 * cost, start times, a PayState code, image fields and loosely typed Description and Type values.
 * The types only store and return what they are given, so every value is whatever the caller last
 * set. Fields are declared between methods in places, but none has an initializer, so their order
 * has no effect.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class RecordYuFaZhuXiuKeKeShiBean {

    private int Status;
    /**
     * Null until setData is called, so readers must check it before reaching paging values or
     * DataList.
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
        /**
         * These paging ints are not tied to each other or to DataList's size, and each is 0 until
         * set.
         */
        private int TotolCount;
        private int Pageindex;
        private int PageSize;
        /**
         * Declared as Object, so callers must test its runtime type before casting.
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

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * A distinct type from the same-named entry classes in the other Record beans. Here
         * Description and Type are Object and LessonType is a String, the reverse of
         * RecordFeiZhengShiKeShiBean.
         */
        public static class DataListBean {
            private int ID;
            private String Name;
            /**
             * A double, so a cost such as 12.5 is kept whole, and it reads 0.0 when never set.
             */
            private double CostLesson;
            private String StartTime;
            /**
             * Declared as Object rather than String, so any text read from it must be checked and
             * cast first.
             */
            private Object Description;
            /**
             * An int that reads 0 when never set, so an unset PayState cannot be told apart from
             * an explicit 0.
             */
            private int PayState;

            /**
             * Independent of TeacherImg, and setting one leaves the other untouched.
             */
            private String OssTeacherImg;

            /**
             * A String here, unlike the Object-typed LessonType in RecordFeiZhengShiKeShiBean.
             */
            private String LessonType;

            public String getOssTeacherImg() {
                return OssTeacherImg;
            }

            public void setOssTeacherImg(String ossTeacherImg) {
                OssTeacherImg = ossTeacherImg;
            }

            private String Nickname;
            private String TeacherImg;
            /**
             * Declared as Object, so callers must check its runtime type before use.
             */
            private Object Type;
            private String CreateTime;

            public String getCreateTime() {
                return CreateTime;
            }

            /**
             * The bare assignment reaches the field only because the parameter is spelled in lower
             * case. Renaming the parameter to CreateTime would shadow the field and need this. in
             * front of the field.
             */
            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public int getPayState() {
                return PayState;
            }

            public void setPayState(int payState) {
                PayState = payState;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getNickname() {
                return Nickname;
            }

            public void setNickname(String Nickname) {
                this.Nickname = Nickname;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            /**
             * Independent of StartTime. Neither setter updates the other field, so callers must
             * keep the two consistent themselves.
             */
            private String StartTimeStr;

            public String getStartTimeStr() {
                return StartTimeStr;
            }

            public void setStartTimeStr(String startTimeStr) {
                StartTimeStr = startTimeStr;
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

            public Object getType() {
                return Type;
            }

            public void setType(Object Type) {
                this.Type = Type;
            }

            public double getCostLesson() {
                return CostLesson;
            }

            public void setCostLesson(double CostLesson) {
                this.CostLesson = CostLesson;
            }

            public Object getDescription() {
                return Description;
            }

            public void setDescription(Object Description) {
                this.Description = Description;
            }

            public String getLessonType() {
                return LessonType;
            }

            public void setLessonType(String LessonType) {
                this.LessonType = LessonType;
            }
        }
    }
}
