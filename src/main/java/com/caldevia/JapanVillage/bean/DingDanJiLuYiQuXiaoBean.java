/*
 * Holds one page of a list response in plain mutable objects: the outer class has a status, four
 * strings and a DataBean, and the DataBean carries the paging numbers plus a list of DataListBean
 * rows. No method computes, filters or checks anything, each getter returns exactly what its
 * setter stored, and with no constructors every int starts at 0, the boolean at false and each
 * reference at null.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class DingDanJiLuYiQuXiaoBean {

    private int Status;
    /**
     * Null until setData runs, so reading getData().getDataList() on an instance whose Data was
     * never set throws NullPointerException.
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
     * The paging numbers are stored as given and never cross-checked: nothing ensures
     * DataList.size() is at most PageSize or that Pageindex is in range.
     */
    public static class DataBean {

        /**
         * A caller deriving a page count must guard against 0, the default: with PageSize 10 and
         * TotolCount 25, ceiling division gives 3 pages, but PageSize 0 makes integer division
         * throw ArithmeticException.
         */
        private int PageSize;
        private int Pageindex;
        private int TotolCount;
        /**
         * Typed as Object, so the stored value comes back uncast and callers must check its
         * runtime type before using it.
         */
        private Object TeacherList;
        /**
         * setDataList keeps the caller's list reference without copying, so changes through either
         * reference are shared; null and an empty list are different states.
         */
        private List<DataListBean> DataList;

        public int getPageindex() {
            return Pageindex;
        }

        public void setPageindex(int pageindex) {
            Pageindex = pageindex;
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

        public static class DataListBean {
            private int ID;
            private String PackageType;
            /**
             * An int, so no fractional amount can be held here.
             */
            private int Price;
            private int ModeId;
            /**
             * LessonHour is an int while GrammarClassHour and SalonClass below are Strings, so
             * adding hours together requires parsing those two first.
             */
            private int LessonHour;
            private String CreateTime;
            /**
             * Object like TeacherList; the stored value comes back uncast.
             */
            private Object PayName;
            private String StaticName;
            /**
             * Starts false until set, and its getter is isIsActive rather than isActive.
             */
            private boolean IsActive;
            private String GrammarClassHour;
            private String SalonClass;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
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

            public int getModeId() {
                return ModeId;
            }

            public void setModeId(int ModeId) {
                this.ModeId = ModeId;
            }

            public int getLessonHour() {
                return LessonHour;
            }

            public void setLessonHour(int LessonHour) {
                this.LessonHour = LessonHour;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public Object getPayName() {
                return PayName;
            }

            public void setPayName(Object PayName) {
                this.PayName = PayName;
            }

            public String getStaticName() {
                return StaticName;
            }

            public void setStaticName(String StaticName) {
                this.StaticName = StaticName;
            }

            public boolean isIsActive() {
                return IsActive;
            }

            public void setIsActive(boolean IsActive) {
                this.IsActive = IsActive;
            }

            public String getGrammarClassHour() {
                return GrammarClassHour;
            }

            public void setGrammarClassHour(String GrammarClassHour) {
                this.GrammarClassHour = GrammarClassHour;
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
