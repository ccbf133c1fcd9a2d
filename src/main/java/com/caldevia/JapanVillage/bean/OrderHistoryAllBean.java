/*
 * Holds one paged response of order rows in three levels: the outer class carries a numeric Status
 * with message and error strings, its DataBean carries paging numbers and a row list, and each
 * DataListBean is one order row. Every getter and setter returns or stores the value exactly as
 * given, with no checks or conversion, so nothing is validated or computed here. Unset fields keep
 * Java defaults: 0 for ints, 0.0 for doubles, false for the boolean and null for objects, so Data
 * and DataList stay null until set.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * The capitalised field names are kept as written; any tool that binds by field name sees exactly
 * these spellings, so renaming a field changes that binding.
 */
public class OrderHistoryAllBean {

    /**
     * A primitive int, so a bean whose Status was never set reads 0, and a reader cannot tell that
     * apart from a set 0.
     */
    private int Status;
    /**
     * Null until setData is called, so callers must check it before reading the paging numbers or
     * rows.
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
     * Static nested class, so it is created without an outer instance, and it is a separate type
     * from the other order-history beans' DataBean classes even where their fields match.
     */
    public static class DataBean {

        private int Pageindex;
        private int PageSize;
        /**
         * Nothing here ties this count to PageSize or to DataList's size; a DataList of 10 rows
         * with TotolCount 25 is stored exactly as given.
         */
        private int TotolCount;
        /**
         * Typed as Object, so any value can be stored and readers must check or cast its type
         * themselves.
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

        /**
         * Stores the caller's list reference itself, so later changes to that list, or to the one
         * getDataList returns, show up in this bean.
         */
        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One order row. Several quantities appear twice, as a plain field and a New-prefixed
         * double, and the class never converts or compares the two.
         */
        public static class DataListBean {

            private int ID;
            private int PackageId;
            private int ProductID;
            private String PackageType;
            /**
             * Price is an int while NewPrice is a double, so 99.5 fits only NewPrice; passing it
             * to setPrice needs a cast that drops the fraction to 99.
             */
            private int Price;
            private double NewPrice;
            private int ModeId;
            private int LessonHour;
            private double NewLessonHour;
            /**
             * Kept as text; no date parsing or format check happens here.
             */
            private String CreateTime;
            private String PayName;
            private String StaticName;
            /**
             * The accessor is isIsActive, the usual is-prefix for a boolean added to a name that
             * already starts with Is.
             */
            private boolean IsActive;
            /**
             * GrammarClassHour and SalonClass are Strings while their New-prefixed partners are
             * doubles, so text stored here is never parsed into those numbers.
             */
            private String GrammarClassHour;
            private double NewGrammarClassHour;
            private String SalonClass;
            private double NewSalonClass;
            private Object SerialNum;
            private String content;
            private String BtnStatus;
            private String Remark;
            /**
             * InvoiceStatus and UpdateTime are public fields with no getter or setter, so callers
             * read and write them directly while every other field goes through accessors.
             */
            public int InvoiceStatus;
            public String UpdateTime;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getPackageId() {
                return PackageId;
            }

            public void setPackageId(int PackageId) {
                this.PackageId = PackageId;
            }

            public int getProductID() {
                return ProductID;
            }

            public void setProductID(int ProductID) {
                this.ProductID = ProductID;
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

            public double getNewPrice() {
                return NewPrice;
            }

            public void setNewPrice(double NewPrice) {
                this.NewPrice = NewPrice;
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

            public double getNewLessonHour() {
                return NewLessonHour;
            }

            public void setNewLessonHour(double NewLessonHour) {
                this.NewLessonHour = NewLessonHour;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getPayName() {
                return PayName;
            }

            public void setPayName(String PayName) {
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

            public double getNewGrammarClassHour() {
                return NewGrammarClassHour;
            }

            public void setNewGrammarClassHour(double NewGrammarClassHour) {
                this.NewGrammarClassHour = NewGrammarClassHour;
            }

            public String getSalonClass() {
                return SalonClass;
            }

            public void setSalonClass(String SalonClass) {
                this.SalonClass = SalonClass;
            }

            public double getNewSalonClass() {
                return NewSalonClass;
            }

            public void setNewSalonClass(double NewSalonClass) {
                this.NewSalonClass = NewSalonClass;
            }

            public Object getSerialNum() {
                return SerialNum;
            }

            public void setSerialNum(Object SerialNum) {
                this.SerialNum = SerialNum;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getBtnStatus() {
                return BtnStatus;
            }

            public void setBtnStatus(String BtnStatus) {
                this.BtnStatus = BtnStatus;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }
        }
    }
}
