/*
 * Holds the same status, error and message fields as the neighbouring package bean, with a list of
 * DataBean package entries. Besides id, type, title, class hours, salon and price, each entry adds
 * a Month count and three Grammar limits. Each class only stores and returns values. Its DataBean
 * is a separate type from the other bean's DataBean, so a field added to one is not seen in the
 * other.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class GouMaiTaoCanCiKaBean {

    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * The list reference is stored as given and is null until setData runs, so callers iterating
     * it need a null check.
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
     * Every int field starts at 0 and every String at null, and no setter rejects negative or
     * out-of-range values.
     */
    public static class DataBean {

        private int PackageId;
        private String PackageType;
        private String PackageTitle;
        private int ClassHour;
        private int SalonClass;
        private int Price;
        /**
         * Month, GrammarClassHour, GrammarValidMonth and GrammarMaxAging are independent ints.
         * Nothing here ties GrammarValidMonth to Month or checks GrammarClassHour against
         * ClassHour.
         */
        private int Month;
        private int GrammarClassHour;
        private int GrammarValidMonth;
        /**
         * GrammarMaxAging has no unit set by this class, so its meaning rests with whoever fills
         * and reads it.
         */
        private int GrammarMaxAging;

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
    }
}
