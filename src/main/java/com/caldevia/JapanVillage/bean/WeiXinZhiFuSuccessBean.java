/*
 * Holds a result with Status, Data, DataType, ErrorCode, Msg and ErrorSource, where Data carries
 * SeriNum, Batch, Trade_date and Price. It has only stored fields with plain getters and setters,
 * with no validation or conversion.
 */
package com.caldevia.JapanVillage.bean;

public class WeiXinZhiFuSuccessBean {

    private int Status;
    /**
     * Data is null until setData runs, so getData().getPrice() throws a NullPointerException on an
     * instance whose Data was never set.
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


    public static class DataBean {

        private String SeriNum;
        private String Batch;
        /**
         * Trade_date is kept as a String; the class neither parses it nor checks its format.
         */
        private String Trade_date;
        /**
         * Price is an int, so it holds whole numbers only and reads 0 when never set; this class
         * does not fix its unit.
         */
        private int Price;

        public String getSeriNum() {
            return SeriNum;
        }

        public void setSeriNum(String SeriNum) {
            this.SeriNum = SeriNum;
        }

        public String getBatch() {
            return Batch;
        }

        public void setBatch(String Batch) {
            this.Batch = Batch;
        }

        public String getTrade_date() {
            return Trade_date;
        }

        public void setTrade_date(String Trade_date) {
            this.Trade_date = Trade_date;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }
    }
}
