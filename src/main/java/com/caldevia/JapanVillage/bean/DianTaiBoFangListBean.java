/*
 * Holds a parsed radio playlist response as plain mutable objects. The outer class carries a
 * numeric status, four strings and one DataBean, which in turn pairs a single StationInfoBean with
 * a list of RadioListBean entries. Nothing here fetches, parses or validates data: each setter
 * stores its argument and the matching getter returns it unchanged. With no constructors declared,
 * an instance starts with its ints at 0, its boolean at false and every String, list and nested
 * bean at null until a setter runs.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * 电台播放列表的Bean
 */

public class DianTaiBoFangListBean {

    /**
     * Stays 0 until set; nothing in this class maps a value to success or failure, so callers
     * decide what each number means.
     */
    private int Status;
    /**
     * Null until setData is called, so a chain such as getData().getRadioList() throws
     * NullPointerException on an instance whose Data was never set.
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

    /**
     * Groups the station header with its programme list; both start null and are set
     * independently, so one can be present while the other is still null.
     */
    public static class DataBean {

        private StationInfoBean StationInfo;
        /**
         * setRadioList stores the caller's list reference without copying, so later adds, removes
         * or isPlaying changes made through either reference are seen by both; null and an empty
         * list are distinct states callers must each handle.
         */
        private List<RadioListBean> RadioList;

        public StationInfoBean getStationInfo() {
            return StationInfo;
        }

        public void setStationInfo(StationInfoBean StationInfo) {
            this.StationInfo = StationInfo;
        }

        public List<RadioListBean> getRadioList() {
            return RadioList;
        }

        public void setRadioList(List<RadioListBean> RadioList) {
            this.RadioList = RadioList;
        }

        /**
         * Plain holder for the station's descriptive and audit fields; no method compares, formats
         * or cross-checks them.
         */
        public static class StationInfoBean {

            /**
             * All times in this class (SetTopTime, ModificationTime, CreateTime) are raw Strings
             * that are never parsed here, so sorting or comparing them by time is left to callers.
             */
            private String SetTopTime;
            private String Descrition;
            private String Picture;
            private String Title;
            private int Id;
            /**
             * Stored as an int rather than a boolean, like IsDelete below; this class gives no
             * meaning to particular values.
             */
            private int IsActive;
            private int CreaterId;
            private int CreaterType;
            private String CreaterName;
            private int ModifierId;
            private int ModifierType;
            private String ModifierName;
            private String ModificationTime;
            private int IsDelete;
            /**
             * OssPicture and OssChannelImage are separate from Picture; their setters assign
             * without "this." because the lowercase parameter name differs from the capitalized
             * field only in case.
             */
            private String OssPicture;
            private String OssChannelImage;
            private String CreateTime;
            /**
             * Independent of Id; nothing here keeps the two in step.
             */
            private int ChannelId;

            public String getOssPicture() {
                return OssPicture;
            }

            public void setOssPicture(String ossPicture) {
                OssPicture = ossPicture;
            }

            public String getOssChannelImage() {
                return OssChannelImage;
            }

            public void setOssChannelImage(String ossChannelImage) {
                OssChannelImage = ossChannelImage;
            }

            public int getChannelId() {
                return ChannelId;
            }

            public void setChannelId(int channelId) {
                ChannelId = channelId;
            }

            public String getSetTopTime() {
                return SetTopTime;
            }

            public void setSetTopTime(String SetTopTime) {
                this.SetTopTime = SetTopTime;
            }

            public String getDescrition() {
                return Descrition;
            }

            public void setDescrition(String Descrition) {
                this.Descrition = Descrition;
            }

            public String getPicture() {
                return Picture;
            }

            public void setPicture(String Picture) {
                this.Picture = Picture;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getIsActive() {
                return IsActive;
            }

            public void setIsActive(int IsActive) {
                this.IsActive = IsActive;
            }

            public int getCreaterId() {
                return CreaterId;
            }

            public void setCreaterId(int CreaterId) {
                this.CreaterId = CreaterId;
            }

            public int getCreaterType() {
                return CreaterType;
            }

            public void setCreaterType(int CreaterType) {
                this.CreaterType = CreaterType;
            }

            public String getCreaterName() {
                return CreaterName;
            }

            public void setCreaterName(String CreaterName) {
                this.CreaterName = CreaterName;
            }

            public int getModifierId() {
                return ModifierId;
            }

            public void setModifierId(int ModifierId) {
                this.ModifierId = ModifierId;
            }

            public int getModifierType() {
                return ModifierType;
            }

            public void setModifierType(int ModifierType) {
                this.ModifierType = ModifierType;
            }

            public String getModifierName() {
                return ModifierName;
            }

            public void setModifierName(String ModifierName) {
                this.ModifierName = ModifierName;
            }

            public String getModificationTime() {
                return ModificationTime;
            }

            public void setModificationTime(String ModificationTime) {
                this.ModificationTime = ModificationTime;
            }

            public int getIsDelete() {
                return IsDelete;
            }

            public void setIsDelete(int IsDelete) {
                this.IsDelete = IsDelete;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }
        }

        /**
         * One playlist entry; every field except isPlaying is a value set from outside, while
         * isPlaying starts false and changes only through setIsPlaying.
         */
        public static class RadioListBean {

            private int Id;
            private String ProgramName;
            /**
             * Kept as a String exactly as given with no URL check, so an empty or malformed value
             * passes through unchanged.
             */
            private String Mp3Url;
            /**
             * A String, not a number, so any duration arithmetic requires the caller to parse it
             * first.
             */
            private String TimeLength;
            /**
             * Unlike StationInfoBean.IsActive, which is an int, this IsActive is a String, so the
             * two cannot be compared directly.
             */
            private String IsActive;
            private String CreateTime;
            /**
             * Holds whatever count was set; nothing in this class increments it.
             */
            private int PlaybackNum;
            /**
             * The only lowercase field here; its getter is isIsPlaying rather than isPlaying, so
             * callers must use that exact accessor name.
             */
            private boolean isPlaying;

            public boolean isIsPlaying() {
                return isPlaying;
            }

            public void setIsPlaying(boolean playing) {
                isPlaying = playing;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getProgramName() {
                return ProgramName;
            }

            public void setProgramName(String ProgramName) {
                this.ProgramName = ProgramName;
            }

            public String getMp3Url() {
                return Mp3Url;
            }

            public void setMp3Url(String Mp3Url) {
                this.Mp3Url = Mp3Url;
            }

            public String getTimeLength() {
                return TimeLength;
            }

            public void setTimeLength(String TimeLength) {
                this.TimeLength = TimeLength;
            }

            public String getIsActive() {
                return IsActive;
            }

            public void setIsActive(String IsActive) {
                this.IsActive = IsActive;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getPlaybackNum() {
                return PlaybackNum;
            }

            public void setPlaybackNum(int PlaybackNum) {
                this.PlaybackNum = PlaybackNum;
            }
        }
    }

}
