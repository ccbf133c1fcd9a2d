/*
 * Holds a reply envelope whose Data part describes one kana item: hiragana, katakana and roman
 * forms, an audio URL, two Object-typed source fields, and a word with a title, an explanation and
 * its own audio URL. Every accessor only reads or writes one field, with no checks or derived
 * values, so unset strings and Object fields read as null.
 */
package com.caldevia.fifty.tone.model.bean;

public class UnvoicedBean {

    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * Typed as Object, like Msg and ErrorSource, so each needs a type check before use.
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

    /**
     * Unlike UnvoicedListBean, which keeps a list of entries, this Data is one object, so the
     * whole reply describes a single item.
     */
    public static class DataBean {

        private String Hiragana;
        private String Katakana;
        private String Roman;
        /**
         * AudioUrl and WordAudioUrl are separate fields; setting one leaves the other null if
         * never set.
         */
        private String AudioUrl;
        /**
         * Both source fields are typed as Object, so a caller must check the runtime type before
         * using them.
         */
        private Object HiraganaSource;
        private Object KatakanaSource;
        private String WordTitle;
        private String WordExplain;
        private String WordAudioUrl;

        public String getHiragana() {
            return Hiragana;
        }

        public void setHiragana(String Hiragana) {
            this.Hiragana = Hiragana;
        }

        public String getKatakana() {
            return Katakana;
        }

        public void setKatakana(String Katakana) {
            this.Katakana = Katakana;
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

        public Object getHiraganaSource() {
            return HiraganaSource;
        }

        public void setHiraganaSource(Object HiraganaSource) {
            this.HiraganaSource = HiraganaSource;
        }

        public Object getKatakanaSource() {
            return KatakanaSource;
        }

        public void setKatakanaSource(Object KatakanaSource) {
            this.KatakanaSource = KatakanaSource;
        }

        public String getWordTitle() {
            return WordTitle;
        }

        public void setWordTitle(String WordTitle) {
            this.WordTitle = WordTitle;
        }

        public String getWordExplain() {
            return WordExplain;
        }

        public void setWordExplain(String WordExplain) {
            this.WordExplain = WordExplain;
        }

        public String getWordAudioUrl() {
            return WordAudioUrl;
        }

        public void setWordAudioUrl(String WordAudioUrl) {
            this.WordAudioUrl = WordAudioUrl;
        }
    }
}
