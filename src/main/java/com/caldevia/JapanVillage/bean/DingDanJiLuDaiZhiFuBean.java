/*
 * Holds a status-and-message envelope whose Data is a single paged DataBean, which in turn lists
 * DataListBean rows. Status, Msg, ErrorCode, ErrorSource and DataType sit beside Data at the top
 * level. Each class only stores and returns values, and nothing validates, converts or derives one
 * field from another. Unset fields keep the Java defaults (0, false, null).
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class DingDanJiLuDaiZhiFuBean {

    /**
     * Null until setData is called. Callers reach the rows through two getters, getData and then
     * getDataList, and either may return null.
     */
    private DataBean Data;
    private int Status;
    private String Msg;
    private String ErrorCode;
    private String ErrorSource;
    private String DataType;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(String ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public static class DataBean {

        /**
         * TotolCount, PageSize and Pageindex are stored separately and never checked against each
         * other or against the size of DataList. A caller that needs a page count must work it out
         * itself; for example, 45 rows at 10 per page round up to 5 pages.
         */
        private int TotolCount;
        private int PageSize;
        private int Pageindex;
        /**
         * Typed as Object, so the stored value comes back uncast, and a reader has to check its
         * type before using it.
         */
        private Object TeacherList;
        private List<DataListBean> DataList;

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getPageindex() {
            return Pageindex;
        }

        public void setPageindex(int Pageindex) {
            this.Pageindex = Pageindex;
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
         * Keeps the given list reference without copying it, and getDataList hands back that same
         * list.
         */
        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One row of the paged list. It has the same fields as the row class in
         * DingDanJiLuQuanBuBean, declared in a different order.
         */
        public static class DataListBean {

            private int ID;
            private boolean IsActive;
            private int ModeId;
            private int LessonHour; //课时数
            /**
             * GrammarClassHour is text while LessonHour above it is an int, so the two cannot be
             * compared or added without parsing the string.
             */
            private String GrammarClassHour;
            private String PackageType;
            /**
             * Price is an int, so it holds whole numbers only, and a fractional amount cannot be
             * stored here.
             */
            private int Price;
            /**
             * Unlike the other text-like fields, PayName is typed as Object, so it needs a type
             * check before it is read as a string.
             */
            private Object PayName;
            /**
             * CreateTime is kept as a raw string; no parsing or format check happens here.
             */
            private String CreateTime;
            private String SalonClass;
            private String StaticName;

            public String getStaticName() {
                return StaticName;
            }

            public void setStaticName(String staticName) {
                StaticName = staticName;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public boolean isIsActive() {
                return IsActive;
            }

            public void setIsActive(boolean IsActive) {
                this.IsActive = IsActive;
            }

            public int getModeId() {
                return ModeId;
            }

            public void setModeId(int modeId) {
                ModeId = modeId;
            }

            public int getLessonHour() {
                return LessonHour;
            }

            public void setLessonHour(int lessonHour) {
                LessonHour = lessonHour;
            }

            public String getGrammarClassHour() {
                return GrammarClassHour;
            }

            public void setGrammarClassHour(String GrammarClassHour) {
                this.GrammarClassHour = GrammarClassHour;
            }

            public String getPackageType() {
                return PackageType;
            }

            public void setPackageType(String PackageType) {
                this.PackageType = PackageType;
            }

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
                this.Price = Price;
            }

            public Object getPayName() {
                return PayName;
            }

            public void setPayName(Object PayName) {
                this.PayName = PayName;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getSalonClass() {
                return SalonClass;
            }

            public void setSalonClass(String SalonClass) {
                this.SalonClass = SalonClass;
            }
        }
    }
}
