/*
 * Holds a reply envelope (status, data type, error code, message, error source) whose Data part
 * carries a total count and a list of entries, each with an id, a type number, a title, two
 * picture URLs, a release count, a point price as an int and as a string, and a cash price. The
 * nested static classes form the tree ShopListBean, then DataBean, then DataListBean. Every
 * accessor only reads or writes one field, with no checks, copies or derived values, so whatever
 * fills the bean decides what each field holds. Unset ints read as 0, the double as 0.0 and
 * references as null.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class ShopListBean {

    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * Typed as Object, so a caller must check the runtime type before using it; the same key is an
     * int in SubmitStandardTestBean and a String in UnvoicedListBean.
     */
    private Object ErrorCode;
    private Object Msg;
    private Object ErrorSource;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public DataBean getData() {
        // Null until setData is called, so callers must check it before reaching into the nested
        // list.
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

    public Object getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(Object ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    public Object getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(Object ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    public static class DataBean {

        /**
         * Stored apart from DataList, so it need not equal DataList's size; nothing here ties the
         * two together.
         */
        private int TotalCount;
        private List<DataListBean> DataList;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<DataListBean> getDataList() {
            // Returns the held list itself, not a copy, so a caller that edits it changes this
            // bean's data.
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            private String Id;
            private int SubareaType;
            private String Title;
            private String PicUrl;
            private String OSSPicUrl;
            private int ReleaseCount;
            /**
             * PvPrice and PvPriceStr are independent fields with no conversion between them, so
             * setting one leaves the other as it was.
             */
            private int PvPrice;
            private double CashPrice;
            private String PvPriceStr;

            public String getPvPriceStr() {
                return PvPriceStr;
            }

            public void setPvPriceStr(String pvPriceStr) {
                PvPriceStr = pvPriceStr;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public int getSubareaType() {
                return SubareaType;
            }

            public void setSubareaType(int SubareaType) {
                this.SubareaType = SubareaType;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getPicUrl() {
                return PicUrl;
            }

            public void setPicUrl(String PicUrl) {
                this.PicUrl = PicUrl;
            }

            public String getOSSPicUrl() {
                return OSSPicUrl;
            }

            public void setOSSPicUrl(String OSSPicUrl) {
                this.OSSPicUrl = OSSPicUrl;
            }

            public int getReleaseCount() {
                return ReleaseCount;
            }

            public void setReleaseCount(int ReleaseCount) {
                this.ReleaseCount = ReleaseCount;
            }

            public int getPvPrice() {
                return PvPrice;
            }

            public void setPvPrice(int PvPrice) {
                this.PvPrice = PvPrice;
            }

            public double getCashPrice() {
                return CashPrice;
            }

            public void setCashPrice(double CashPrice) {
                this.CashPrice = CashPrice;
            }
        }
    }
}
