/*
 * Holds a package-list result: the usual status and message envelope, with Data as a list of
 * DataBean entries rather than one object. Each entry carries a package's title, type, price and
 * many int counts and flags. Callers go from getData to each entry's getters. The list is null
 * until setData runs and is returned without copying. No field is validated, computed from another
 * or kept consistent with any other.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class BuyPackageBean {

    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * Data is declared after the strings here, unlike the other envelopes. Field order has no
     * effect on the accessors.
     */
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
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
     * Returns the stored list reference, not a copy. A caller that sorts or filters it in place
     * changes this bean's contents.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * The counts and flags below are plain ints, not booleans, so fields such as IsBuyYuFa or
         * IsOneConstShow can hold any int. What each number means rests with the caller.
         */
        private int ClassHour;
        private String PackageTitle;
        private int SalonClass;
        /**
         * Price is an int, so it holds whole numbers only. Values are stored unchecked and
         * unrounded, in whatever unit the code that fills it uses.
         */
        private int Price;
        private int Month;
        private int PackageId;
        private String PackageType;
        private int GrammarClassHour;
        private int GrammarValidMonth;
        private int GrammarMaxAging;
        /**
         * ProductID and PackageId are separate ints, and nothing here keeps them linked.
         */
        private int ProductID;
        private int IsBuyYuFa;
        private int IsBuyXingQu;
        private int SaleCount;
        private int IsOneConstShow;
        private int ConstShow;
        private int KaoQianChongCiKeShi;

        /**
         * Remark's accessors sit above its field declaration. Java resolves fields wherever they
         * are declared, so moving the declaration changes nothing.
         */
        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            // The parameter is named remark in lowercase, which lets the bare assignment reach the
            // field Remark. If it were named Remark, it would shadow the field and the assignment
            // would change nothing.
            Remark = remark;
        }

        private String Remark;

        public int getKaoQianChongCiKeShi() {
            return KaoQianChongCiKeShi;
        }

        public void setKaoQianChongCiKeShi(int kaoQianChongCiKeShi) {
            // Like setRemark, this setter relies on the lowercase parameter name to reach the
            // field without this.
            KaoQianChongCiKeShi = kaoQianChongCiKeShi;
        }

        public int getConstShow() {
            return ConstShow;
        }

        public void setConstShow(int ConstShow) {
            this.ConstShow = ConstShow;
        }

        public int getPackageId() {
            return PackageId;
        }

        public void setPackageId(int PackageId) {
            this.PackageId = PackageId;
        }

        public String getPackageType() {
            return PackageType;
        }

        public void setPackageType(String PackageType) {
            this.PackageType = PackageType;
        }

        public String getPackageTitle() {
            return PackageTitle;
        }

        public void setPackageTitle(String PackageTitle) {
            this.PackageTitle = PackageTitle;
        }

        public int getClassHour() {
            return ClassHour;
        }

        public void setClassHour(int ClassHour) {
            this.ClassHour = ClassHour;
        }

        public int getSalonClass() {
            return SalonClass;
        }

        public void setSalonClass(int SalonClass) {
            this.SalonClass = SalonClass;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public int getMonth() {
            return Month;
        }

        public void setMonth(int Month) {
            this.Month = Month;
        }

        public int getGrammarClassHour() {
            return GrammarClassHour;
        }

        public void setGrammarClassHour(int GrammarClassHour) {
            this.GrammarClassHour = GrammarClassHour;
        }

        public int getGrammarValidMonth() {
            return GrammarValidMonth;
        }

        public void setGrammarValidMonth(int GrammarValidMonth) {
            this.GrammarValidMonth = GrammarValidMonth;
        }

        public int getGrammarMaxAging() {
            return GrammarMaxAging;
        }

        public void setGrammarMaxAging(int GrammarMaxAging) {
            this.GrammarMaxAging = GrammarMaxAging;
        }

        public int getProductID() {
            return ProductID;
        }

        public void setProductID(int ProductID) {
            this.ProductID = ProductID;
        }

        public int getIsBuyYuFa() {
            return IsBuyYuFa;
        }

        public void setIsBuyYuFa(int IsBuyYuFa) {
            this.IsBuyYuFa = IsBuyYuFa;
        }

        public int getIsBuyXingQu() {
            return IsBuyXingQu;
        }

        public void setIsBuyXingQu(int IsBuyXingQu) {
            this.IsBuyXingQu = IsBuyXingQu;
        }

        public int getSaleCount() {
            return SaleCount;
        }

        public void setSaleCount(int SaleCount) {
            this.SaleCount = SaleCount;
        }

        public int getIsOneConstShow() {
            return IsOneConstShow;
        }

        public void setIsOneConstShow(int IsOneConstShow) {
            this.IsOneConstShow = IsOneConstShow;
        }
    }
}
