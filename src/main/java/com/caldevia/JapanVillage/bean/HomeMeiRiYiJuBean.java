/*
 * Holds a response whose single DataBean carries a total count and a list of DslistBean entries,
 * each with an id and four text fields. All members are plain getters and setters with no checks
 * or copying, and unset fields keep Java defaults. Unlike the response holder with the list of
 * records, none of these classes implement Serializable, and the four descriptive top-level fields
 * are typed Object rather than String.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class HomeMeiRiYiJuBean {

    private int Status;
    private DataBean Data;
    /**
     * DataType, ErrorCode, Msg and ErrorSource are Object, so callers get back whatever value was
     * set and must check its type before treating it as text.
     */
    private Object DataType;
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
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public Object getDataType() {
        return DataType;
    }

    public void setDataType(Object DataType) {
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
         * total is stored independently of dslist, and nothing here keeps it equal to the list
         * size, so a total of 10 with a 3-entry dslist is a valid state.
         */
        private int total;
        private List<DslistBean> dslist;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DslistBean> getDslist() {
            return dslist;
        }

        public void setDslist(List<DslistBean> dslist) {
            this.dslist = dslist;
        }

        public static class DslistBean {

            private int Id;
            private String Sentence;
            private String Source;
            private String Img;
            private String Thumbnail;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getSentence() {
                return Sentence;
            }

            public void setSentence(String Sentence) {
                this.Sentence = Sentence;
            }

            public String getSource() {
                return Source;
            }

            public void setSource(String Source) {
                this.Source = Source;
            }

            public String getImg() {
                return Img;
            }

            public void setImg(String Img) {
                this.Img = Img;
            }

            public String getThumbnail() {
                return Thumbnail;
            }

            public void setThumbnail(String Thumbnail) {
                this.Thumbnail = Thumbnail;
            }
        }
    }
}
