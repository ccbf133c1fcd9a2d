/*
 * Holds a response envelope whose payload is a list of entries, each with an image URL string, a
 * nickname and a description. The class only stores and returns these values. It neither validates
 * the URL nor removes duplicate entries, and an unset list stays null.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class ExchangeInformationBean {

    private int Status;
    private String DataType;
    /**
     * ErrorCode is typed Object, so its runtime type depends on how the bean is filled, and
     * readers must check or cast it.
     */
    private Object ErrorCode;
    private Object Msg;
    private Object ErrorSource;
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Each entry is independent of the envelope and of the other entries. Its three strings are
     * kept exactly as given, and any that is never set reads null.
     */
    public static class DataBean {

        private String ImgUrl;
        private String NickName;
        private String Description;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }
    }
}
