/*
 * Holds a list of sentence entries inside the six-field status envelope, where DataBean gives a
 * total and a dslist of DslistBean items. All three classes implement Serializable, so a whole
 * response tree can go through Java serialization. None declares serialVersionUID, so the runtime
 * derives it from the class shape, and adding or removing a field breaks reading instances
 * serialized before the change. Unlike LiveBroadcastBean, ErrorCode and Msg are typed Object here.
 */
package com.caldevia.JapanVillage.bean;

import java.io.Serializable;
import java.util.List;

public class MeiRiYiJuBean implements Serializable{

    /**
     * Primitive int that reports 0 when never set.
     */
    private int Status;
    private DataBean Data;
    private Object DataType;
    /**
     * Object rather than String, so any value shape fits and callers must check its type before
     * using it as text.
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
     * Static and Serializable, so a DataBean can be serialized on its own without an outer
     * instance.
     */
    public static class DataBean implements Serializable{

        /**
         * Stored separately from dslist; nothing keeps total equal to the list size.
         */
        private int total;
        /**
         * The setter stores the caller's list reference, so this field is serialized only if that
         * list implementation is Serializable.
         */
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

        /**
         * One sentence entry; its fields are scattered between accessor blocks, which Java allows
         * in any order.
         */
        public static class DslistBean implements Serializable{

            private int Id;
            private String Sentence;
            private String Source;
            private String Img;
            private String Thumbnail;
            private String ShareImg;
            private String CreateTime;
            /**
             * DisplayDate, CreateTime and DateTimeNow are plain strings that are never parsed or
             * compared here.
             */
            private String DisplayDate;
            /**
             * The counts are independent ints; setIsThumbsUp does not change ThumbsUpNum, so
             * callers must update both together.
             */
            private int ThumbsUpNum;
            private int CommentNum;
            private int ShareNum;
            private boolean IsThumbsUp;
            private String DateTimeNow;

            /**
             * The Oss variants are separate from Img, ShareImg and Thumbnail; no getter falls back
             * from one to the other.
             */
            private String OssImg;
            private String OssShareImg;
            private String OssThumbnail;

            private String AudioFileURL;

            /**
             * Returns the field declared just below; the name is used as it stands.
             */
            public String getOssRealSahare() {
                return OssRealSahare;
            }

            public void setOssRealSahare(String ossRealSahare) {
                OssRealSahare = ossRealSahare;
            }

            private String OssRealSahare;

            /**
             * A boolean flag with its own accessor pair, named isPlay and setPlay because the
             * field already starts with "is".
             */
            private boolean isPlay;
            public boolean isPlay() {
                return isPlay;
            }

            public void setPlay(boolean play) {
                isPlay = play;
            }

            public String getAudioFileURL() {
                return AudioFileURL;
            }

            public void setAudioFileURL(String audioFileURL) {
                AudioFileURL = audioFileURL;
            }

            public String getOssImg() {
                return OssImg;
            }

            public void setOssImg(String ossImg) {
                OssImg = ossImg;
            }

            public String getOssThumbnail() {
                return OssThumbnail;
            }

            public void setOssThumbnail(String ossThumbnail) {
                OssThumbnail = ossThumbnail;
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

            public String getThumbnail() {
                return Thumbnail;
            }

            public void setThumbnail(String Thumbnail) {
                this.Thumbnail = Thumbnail;
            }

            public String getShareImg() {
                return ShareImg;
            }

            public void setShareImg(String ShareImg) {
                this.ShareImg = ShareImg;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getDisplayDate() {
                return DisplayDate;
            }

            public void setDisplayDate(String DisplayDate) {
                this.DisplayDate = DisplayDate;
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
             * Named with an Is prefix, so the boolean accessor reads isIsThumbsUp.
             */
            public boolean isIsThumbsUp() {
                return IsThumbsUp;
            }

            public void setIsThumbsUp(boolean IsThumbsUp) {
                this.IsThumbsUp = IsThumbsUp;
            }

            public String getDateTimeNow() {
                return DateTimeNow;
            }

            public void setDateTimeNow(String DateTimeNow) {
                this.DateTimeNow = DateTimeNow;
            }
        }
    }
}
