/*
 * Models a paged result made of an error code string and a Data object holding a total count and a
 * list of entries. Each entry has an integer id, creation and start time strings, a lesson type
 * string, a double cost and three untyped values. Reaching an entry goes through getData() and
 * then getDataList(), and either step yields null when unset.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class RecordJingXuanXiaoBanKeBean {
    /**
     * Kept as a String, not a number, so any check against a code must use string equality.
     */
    private String ErrorCode;

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }


    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * An int stored apart from DataList; nothing here keeps it equal to the list size, so it
         * can describe more entries than the current list holds.
         */
        private int TotolCount;

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }


        private List<DataBean.DataListBean> DataList;

        public List<DataBean.DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataBean.DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            private int ID;
            private String CreateTime;
            private String StartTime;
            private String LessonType;
            /**
             * A double, so a fractional cost such as 1.5 keeps its fraction; it reads 0.0 when
             * unset.
             */
            private double CostLesson;
            /**
             * Type, Name and TeacherImg are declared as Object, so callers get no compile-time
             * type and must test the runtime type before casting.
             */
            private Object Type;
            private Object Name;
            private Object TeacherImg;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getLessonType() {
                return LessonType;
            }

            public void setLessonType(String LessonType) {
                this.LessonType = LessonType;
            }

            public double getCostLesson() {
                return CostLesson;
            }

            public void setCostLesson(double CostLesson) {
                this.CostLesson = CostLesson;
            }

            public Object getType() {
                return Type;
            }

            public void setType(Object Type) {
                this.Type = Type;
            }

            public Object getName() {
                return Name;
            }

            public void setName(Object Name) {
                this.Name = Name;
            }

            public Object getTeacherImg() {
                return TeacherImg;
            }

            public void setTeacherImg(Object TeacherImg) {
                this.TeacherImg = TeacherImg;
            }
        }
    }
}
