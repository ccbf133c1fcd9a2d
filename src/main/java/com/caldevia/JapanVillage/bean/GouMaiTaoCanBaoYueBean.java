/*
 * Holds a status int, strings for data type, error code, message and error source, and a list of
 * DataBean entries. Each entry describes one package by id, type, title, class hours, salon class
 * count and price. The classes only store and hand back what their setters receive, with no checks
 * between fields.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class GouMaiTaoCanBaoYueBean {

    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * setData keeps the caller's list reference without copying, so later changes to that list
     * show through getData. Until setData is called the getter returns null.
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

    public static class DataBean {

        /**
         * The int fields default to 0 when never set, so a zero PackageId or Price cannot be told
         * apart from a missing value.
         */
        private int PackageId;
        private String PackageType;
        private String PackageTitle;
        private int ClassHour;
        private int SalonClass;
        /**
         * Price is a plain int with no unit or scale fixed by this class, so callers decide how to
         * read it.
         */
        private int Price;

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
    }
}
