/*
 * Holds a response envelope with status, type, error and message fields plus a list of package
 * entries, each a flat record of int counts, flags and prices beside two String fields. No method
 * computes, validates or converts anything: each setter stores its argument as given and each
 * getter returns the stored value. Any rule about valid ranges or combinations must therefore be
 * kept by whatever fills and reads these objects. Until set, int fields read 0 and the String
 * fields and the list read null, so a caller cannot tell an absent number from a zero one.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class XinGouMaiTaoCanBean {

    /**
     * Primitive int, so it reads 0 both when set to 0 and when never set.
     */
    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * Stored by reference: setData keeps the caller's list and getData hands back that same list,
     * so a change made through either side is seen by both. It is null until set and may also be
     * empty.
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so entries can be created without an outer instance. Every field is a
     * primitive int except PackageType and PackageTitle.
     */
    public static class DataBean {

        private int PackageId;
        private String PackageType;
        private String PackageTitle;
        private int ClassHour;
        private int SalonClass;
        /**
         * Held as int, so amounts are whole numbers within the int range, and no unit or scale is
         * applied here.
         */
        private int Price;
        private int Month;
        private int GrammarClassHour;
        private int GrammarValidMonth;
        private int GrammarMaxAging;
        private int ProductID;
        /**
         * Flag-like fields such as this one, IsBuyXingQu and IsOneConstShow are int rather than
         * boolean, so any int value is stored. Nothing here limits them to 0 and 1.
         */
        private int IsBuyYuFa;
        private int IsBuyXingQu;
        /**
         * Stored as given. Nothing here counts, increments or checks it against any other field.
         */
        private int SaleCount;
        private int IsOneConstShow;
        private int ConstShow;
        private int KaoQianChongCiKeShi;

        public int getKaoQianChongCiKeShi() {
            return KaoQianChongCiKeShi;
        }

        public void setKaoQianChongCiKeShi(int KaoQianChongCiKeShi) {
            this.KaoQianChongCiKeShi = KaoQianChongCiKeShi;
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
