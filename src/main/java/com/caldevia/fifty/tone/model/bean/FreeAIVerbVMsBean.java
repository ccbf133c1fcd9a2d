/*
 * Holds a response envelope with a list of entries, each pairing an id, hiragana and romanized
 * text, an audio URL and an overall string. Beside these five strings each entry carries a
 * primitive boolean, PlayOrNot, which changes only through its setter. Nothing in the class reads
 * or derives that flag from the other fields.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class FreeAIVerbVMsBean {

    private int Status;
    private String DataType;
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

    public static class DataBean {

        private String Id;
        private String Hiragana;
        private String Roman;
        private String AudioUrl;
        /**
         * Only this field is spelled in lower case, so anything binding by field name sees
         * overall, not Overall. Its accessors expose the JavaBeans property overall.
         */
        private String overall;
        /**
         * As a primitive boolean it reads false until set. With the accessors isPlayOrNot and
         * setPlayOrNot, the JavaBeans property name is playOrNot.
         */
        private boolean PlayOrNot;

        public boolean isPlayOrNot() {
            return PlayOrNot;
        }

        public void setPlayOrNot(boolean playOrNot) {
            PlayOrNot = playOrNot;
        }

        public String getOverall() {
            return overall;
        }

        public void setOverall(String overall) {
            this.overall = overall;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getHiragana() {
            return Hiragana;
        }

        public void setHiragana(String Hiragana) {
            this.Hiragana = Hiragana;
        }

        public String getRoman() {
            return Roman;
        }

        public void setRoman(String Roman) {
            this.Roman = Roman;
        }

        public String getAudioUrl() {
            return AudioUrl;
        }

        public void setAudioUrl(String AudioUrl) {
            this.AudioUrl = AudioUrl;
        }

    }
}
