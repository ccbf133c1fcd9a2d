/*
 * Holds a paged order-history response in the same three levels as OrderHistoryAllBean: outer
 * status and error strings, a DataBean with paging numbers and a row list, and DataListBean rows.
 * Its row class differs in that PayName, content and Remark are typed as Object, and it has no
 * InvoiceStatus or UpdateTime fields. All accessors store or return values as given, and unset
 * fields keep Java defaults, so Data and DataList are null until set.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class OrderHistoryCommBean {

    /**
     * Primitive int, so an unset Status reads 0, which cannot be told apart from a set 0.
     */
    private int Status;
    /**
     * Null until setData is called; check it before reading paging numbers or rows.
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
     * A distinct type from the DataBean classes in the other order-history beans, so an instance
     * of one cannot be assigned to the other without copying field by field.
     */
    public static class DataBean {

        private int Pageindex;
        private int PageSize;
        /**
         * Stored as given; nothing relates it to PageSize or to DataList's size.
         */
        private int TotolCount;
        /**
         * Object-typed, so readers must check or cast whatever value was stored.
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
         * Keeps the caller's list reference, so changes made through that list or through
         * getDataList are seen by this bean.
         */
        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One order row; the plain and New-prefixed versions of price and hours are never
         * converted into each other here.
         */
        public static class DataListBean {

            private int ID;
            private int PackageId;
            private int ProductID;
            private String PackageType;
            /**
             * Price is an int and NewPrice a double, so a value such as 99.5 fits only NewPrice;
             * setPrice would need a cast that truncates it to 99.
             */
            private int Price;
            private double NewPrice;
            private int ModeId;
            private int LessonHour;
            private double NewLessonHour;
            private String CreateTime;
            /**
             * PayName is Object here, unlike the String in the other history row classes, so code
             * moving values between them must check or cast the type.
             */
            private Object PayName;
            private String StaticName;
            /**
             * Its accessor is isIsActive, the boolean is-prefix added to a name already starting
             * with Is; an unset row reads false.
             */
            private boolean IsActive;
            /**
             * GrammarClassHour and SalonClass are Strings while their New-prefixed partners are
             * doubles, and no parsing links them.
             */
            private String GrammarClassHour;
            private double NewGrammarClassHour;
            private String SalonClass;
            private double NewSalonClass;
            private Object SerialNum;
            /**
             * content and Remark are also Object rather than String, so getContent and getRemark
             * return Object and callers must cast before using text methods.
             */
            private Object content;
            private String BtnStatus;
            private Object Remark;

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

            /**
             * Returns Object, not String, matching the field's type.
             */
            public Object getContent() {
                return content;
            }

            public void setContent(Object content) {
                this.content = content;
            }

            public String getBtnStatus() {
                return BtnStatus;
            }

            public void setBtnStatus(String BtnStatus) {
                this.BtnStatus = BtnStatus;
            }

            public Object getRemark() {
                return Remark;
            }

            /**
             * Any object, including null, is stored without a type check.
             */
            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }
        }
    }
}
