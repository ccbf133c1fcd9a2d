/*
 * Models a paged record made of an ErrorCode string and a Data object that holds DataList entries
 * and a TotolCount. Each entry carries an id, creation and start time strings, a lesson type, a
 * double cost, and string Type, Name and OssTeacherImg values. Reading an entry means getData(),
 * then getDataList(), then an index, with null possible at each of the first two steps.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class RecoredZhengShiKeShiBean {
    /**
     * Held as text, so checks against it need equals rather than ==, which compares references.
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

        private List<DataBean.DataListBean> DataList;
        /**
         * Stored apart from DataList and not derived from it; nothing ties the two, so a list of
         * 10 entries may sit beside a count of 57.
         */
        private int TotolCount;

        public List<DataBean.DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataBean.DataListBean> DataList) {
            this.DataList = DataList;
        }

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }

        public static class DataListBean {

            private int ID;
            /**
             * CreateTime and StartTime stay raw strings; no date parsing happens here, so format
             * handling falls to whoever reads them.
             */
            private String CreateTime;
            private String StartTime;
            private String LessonType;
            private double CostLesson;
            /**
             * These are Strings rather than untyped Objects, so getType(), getName() and
             * getOssTeacherImg() can be used directly and return null when unset.
             */
            private String Type;
            private String Name;
            private String OssTeacherImg;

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

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getOssTeacherImg() {
                return OssTeacherImg;
            }

            public void setOssTeacherImg(String OssTeacherImg) {
                this.OssTeacherImg = OssTeacherImg;
            }
        }
    }
}
