/*
 * Holds a paged response: a status and message envelope around one DataBean with paging numbers,
 * an untyped TeacherList and a list of DataListBean entries. Each entry holds a name, a double
 * cost value, a start time kept in two strings, two image fields and an untyped LessonType. The
 * types only store what their setters receive and hand it back from their getters. No value is
 * derived from another, and no check runs.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class RecordFeiZhengShiKeShiBean {

    private int Status;
    /**
     * Null until setData is called, so callers must check it before reading paging values or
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
         * These paging ints are not cross-checked against each other or against the size of
         * DataList, and each is 0 until set.
         */
        private int TotolCount;
        private int Pageindex;
        private int PageSize;
        /**
         * Declared as Object, so callers must check its runtime type before casting.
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
         * Has the same simple name as the entry types in the other Record beans but is a distinct
         * type, and its fields differ: Description and Type are Strings here.
         */
        public static class DataListBean {
            private int ID;
            private String Name;
            /**
             * Held as a double, so a value such as 12.5 is kept whole, while
             * RecordYanChangKeShiBean stores its cost as an int. A cost that was never set reads
             * 0.0.
             */
            private double CostLesson;
            /**
             * StartTime and StartTimeStr are independent strings. Setting one does not update the
             * other, so callers that change one must set the other themselves.
             */
            private String StartTime;
            private String Description;
            private String Nickname;
            private String TeacherImg;
            private String Type;
            private String StartTimeStr;

            /**
             * Declared between methods, which has no effect because it has no initializer. It is
             * independent of TeacherImg, and either may be null while the other is set.
             */
            private String OssTeacherImg;
            public String getOssTeacherImg() {
                return OssTeacherImg;
            }

            public void setOssTeacherImg(String ossTeacherImg) {
                OssTeacherImg = ossTeacherImg;
            }

            /**
             * Declared as Object here, while the same-named field in RecordYuFaZhuXiuKeKeShiBean
             * is a String, so code shared between the two cannot treat them alike without a cast.
             */
            private Object LessonType;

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

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public double getCostLesson() {
                return CostLesson;
            }

            public void setCostLesson(double CostLesson) {
                this.CostLesson = CostLesson;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public Object getLessonType() {
                return LessonType;
            }

            public void setLessonType(Object LessonType) {
                this.LessonType = LessonType;
            }
        }
    }
}
