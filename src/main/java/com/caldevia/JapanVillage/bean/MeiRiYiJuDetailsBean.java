/*
 * Holds a single sentence entry inside the six-field status envelope. Its DataBean carries a
 * subset of the fields of MeiRiYiJuBean's DslistBean, without the thumbnail, date, share-link and
 * play fields. Unlike MeiRiYiJuBean it does not implement Serializable, so a MeiRiYiJuDetailsBean
 * cannot go through Java serialization unless that is added.
 */
package com.caldevia.JapanVillage.bean;

public class MeiRiYiJuDetailsBean {

    /**
     * Primitive int that reports 0 when never set.
     */
    private int Status;
    /**
     * Null until setData runs; callers must check it before reading the entry.
     */
    private DataBean Data;
    private Object DataType;
    /**
     * ErrorCode, Msg and ErrorSource are typed Object, matching MeiRiYiJuBean rather than
     * LiveBroadcastBean.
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

    /**
     * Static nested holder for the entry, usable without an outer instance.
     */
    public static class DataBean {

        private int Id;
        private String Sentence;
        private String Source;
        private String Img;
        private String ShareImg;
        /**
         * The three counts are plain ints that nothing updates when IsThumbsUp changes.
         */
        private int ThumbsUpNum;
        private int CommentNum;
        private int ShareNum;
        private boolean IsThumbsUp;

        /**
         * Separate from Img and ShareImg; no getter falls back from one to the other.
         */
        private String OssImg;
        private String OssShareImg;
        private String AudioFileURL;

        public String getAudioFileURL() {
            return AudioFileURL;
        }

        /**
         * The parameter is lower-case, so the bare assignment reaches the field without this.
         */
        public void setAudioFileURL(String audioFileURL) {
            AudioFileURL = audioFileURL;
        }

        public String getOssImg() {
            return OssImg;
        }

        public void setOssImg(String ossImg) {
            OssImg = ossImg;
        }

        public String getOssShareImg() {
            return OssShareImg;
        }

        public void setOssShareImg(String ossShareImg) {
            OssShareImg = ossShareImg;
        }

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

        public String getShareImg() {
            return ShareImg;
        }

        public void setShareImg(String ShareImg) {
            this.ShareImg = ShareImg;
        }

        public int getThumbsUpNum() {
            return ThumbsUpNum;
        }

        public void setThumbsUpNum(int ThumbsUpNum) {
            this.ThumbsUpNum = ThumbsUpNum;
        }

        public int getCommentNum() {
            return CommentNum;
        }

        public void setCommentNum(int CommentNum) {
            this.CommentNum = CommentNum;
        }

        public int getShareNum() {
            return ShareNum;
        }

        public void setShareNum(int ShareNum) {
            this.ShareNum = ShareNum;
        }

        /**
         * Named with an Is prefix, so the accessor reads isIsThumbsUp and returns false when never
         * set.
         */
        public boolean isIsThumbsUp() {
            return IsThumbsUp;
        }

        public void setIsThumbsUp(boolean IsThumbsUp) {
            this.IsThumbsUp = IsThumbsUp;
        }
    }

}
