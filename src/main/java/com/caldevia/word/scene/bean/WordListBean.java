/*
 * Holds a total count and a list of words inside the same status envelope. Each word has a title,
 * pronunciation, interpretation, image and audio URLs, learned and emphasis flags, two
 * Object-typed ids and a play flag. Accessors only store and return values, and no field is
 * derived from another.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

public class WordListBean {

    private int Status;
    private DataBean Data;
    private String DataType;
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

    public static class DataBean {

        /**
         * Stored as received and never recomputed from DataList, so it can differ from
         * getDataList().size(). Code that sizes a loop or a display must choose which of the two
         * it relies on.
         */
        private int TotalCount;
        private List<DataListBean> DataList;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        /**
         * Returns the stored list itself, null until set. Entries added or removed through it
         * change this bean.
         */
        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            /**
             * A long that reads 0 when unset, so a missing id and an id of 0 look the same.
             */
            private long Id;
            private String Title;
            private String Pronunciation;
            private String Interpretation;
            private String ImgUrl;
            private String AudioUrl;
            private boolean IsLearned;
            private boolean IsEmphasisWord;
            /**
             * Both ids are typed Object, so each holds whatever was assigned, whether a number, a
             * string or null. Every reader has to check the runtime type before casting.
             */
            private Object UserWordSubrecordId;
            private Object EmphasisWordId;
            /**
             * The only field here whose name starts in lowercase. Its accessors isPlay() and
             * setPlay() give the bean property "play", and it defaults to false.
             */
            private boolean isPlay;

            public boolean isPlay() {
                return isPlay;
            }

            public void setPlay(boolean play) {
                isPlay = play;
            }

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getPronunciation() {
                return Pronunciation;
            }

            public void setPronunciation(String Pronunciation) {
                this.Pronunciation = Pronunciation;
            }

            public String getInterpretation() {
                return Interpretation;
            }

            public void setInterpretation(String Interpretation) {
                this.Interpretation = Interpretation;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getAudioUrl() {
                return AudioUrl;
            }

            public void setAudioUrl(String AudioUrl) {
                this.AudioUrl = AudioUrl;
            }

            public boolean isIsLearned() {
                return IsLearned;
            }

            public void setIsLearned(boolean IsLearned) {
                this.IsLearned = IsLearned;
            }

            public boolean isIsEmphasisWord() {
                return IsEmphasisWord;
            }

            public void setIsEmphasisWord(boolean IsEmphasisWord) {
                this.IsEmphasisWord = IsEmphasisWord;
            }

            public Object getUserWordSubrecordId() {
                return UserWordSubrecordId;
            }

            public void setUserWordSubrecordId(Object UserWordSubrecordId) {
                this.UserWordSubrecordId = UserWordSubrecordId;
            }

            public Object getEmphasisWordId() {
                return EmphasisWordId;
            }

            public void setEmphasisWordId(Object EmphasisWordId) {
                this.EmphasisWordId = EmphasisWordId;
            }
        }
    }
}
