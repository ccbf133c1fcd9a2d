/*
 * Holds a response in two layers: an outer envelope with status and error fields whose Data field
 * carries one DataBean, which in turn holds a list of MP3AuditionBean entries. Every class here
 * only stores values. Each setter writes its field as given and each getter hands it back, with no
 * checks and no derived values, and anything never set keeps Java's defaults (0, false, null). A
 * caller fills the objects through the setters, then reads them by walking getData() down to
 * getMP3Audition(), where either step can return null if its level was never set.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * Status and the three String error fields sit beside Data as independent fields, so they can be
 * read even when Data is null.
 */
public class KeQianYuXiBean {

    /**
     * A plain int with no meanings attached in this class; an instance that never had setStatus
     * called reports 0.
     */
    private int Status;
    /**
     * Stays null until setData is called, so code that chains calls onto getData() must handle
     * that case.
     */
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are Strings here, whereas ListenPracticeItemBean types
     * DataType, Msg and ErrorSource as Object.
     */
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
     * Static nested, so it can be created on its own with new KeQianYuXiBean.DataBean() and holds
     * no link to an envelope instance.
     */
    public static class DataBean {

        private String Level;
        private String StageType;
        private String Title;
        /**
         * Four Oss-prefixed URL fields sit alongside four unprefixed ones (Url, AssistUrl,
         * VideoUrl, VideoUrlFull); the class keeps each one separately and never fills one from
         * another.
         */
        private String OssUrl;
        /**
         * Starts false for a new instance.
         */
        private boolean IsLearned;
        private String OssAssistUrl;
        private String OssVideoUrl;
        private String OssVideoUrlFull;
        /**
         * SerialNum, CourseTypeId and Sort are ints that default to 0; nothing in this class
         * orders or compares items by them.
         */
        private int SerialNum;
        private int CourseTypeId;
        private int Sort;
        private String Url;
        private String VideoUrl;
        private String AssistUrl;
        private String VideoUrlFull;
        /**
         * The list reference is kept exactly as passed in, so it may be null or empty, and changes
         * made through getMP3Audition() act on that same list.
         */
        private List<MP3AuditionBean> MP3Audition;

        /**
         * This accessor pair is named isLearned/setLearned, dropping the Is that starts the field
         * name, while most other accessors here repeat their field names exactly; keep that in
         * mind when matching accessors to fields by name.
         */
        public boolean isLearned() {
            return IsLearned;
        }

        public void setLearned(boolean learned) {
            IsLearned = learned;
        }

        public String getOssVideoUrlFull() {
            return OssVideoUrlFull;
        }

        public void setOssVideoUrlFull(String ossVideoUrlFull) {
            OssVideoUrlFull = ossVideoUrlFull;
        }

        public String getOssUrl() {
            return OssUrl;
        }

        public void setOssUrl(String ossUrl) {
            OssUrl = ossUrl;
        }

        public String getOssAssistUrl() {
            return OssAssistUrl;
        }

        public void setOssAssistUrl(String ossAssistUrl) {
            OssAssistUrl = ossAssistUrl;
        }

        public String getOssVideoUrl() {
            return OssVideoUrl;
        }

        public void setOssVideoUrl(String ossVideoUrl) {
            OssVideoUrl = ossVideoUrl;
        }

        public int getCourseTypeId() {
            return CourseTypeId;
        }

        public void setCourseTypeId(int CourseTypeId) {
            this.CourseTypeId = CourseTypeId;
        }

        public int getSerialNum() {
            return SerialNum;
        }

        public void setSerialNum(int SerialNum) {
            this.SerialNum = SerialNum;
        }

        public String getStageType() {
            return StageType;
        }

        public void setStageType(String StageType) {
            this.StageType = StageType;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getAssistUrl() {
            return AssistUrl;
        }

        public void setAssistUrl(String AssistUrl) {
            this.AssistUrl = AssistUrl;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }

        public String getLevel() {
            return Level;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public String getVideoUrlFull() {
            return VideoUrlFull;
        }

        public void setVideoUrlFull(String VideoUrlFull) {
            this.VideoUrlFull = VideoUrlFull;
        }

        /**
         * Returns the stored list itself, not a copy, and null when no list was set.
         */
        public List<MP3AuditionBean> getMP3Audition() {
            return MP3Audition;
        }

        public void setMP3Audition(List<MP3AuditionBean> MP3Audition) {
            this.MP3Audition = MP3Audition;
        }

        /**
         * One entry of MP3Audition. It does not override equals or hashCode, so two entries with
         * the same Id are still different objects to List.contains or List.remove.
         */
        public static class MP3AuditionBean {

            /**
             * An int rather than a boolean, so setIsDelete accepts any int value; this class gives
             * no meaning to any of them.
             */
            private int IsDelete;
            /**
             * CreateTime, UpdateTime and ModificationTime are kept as raw Strings; no parsing or
             * format check happens here.
             */
            private String CreateTime;
            private int CreaterId;
            private int CreaterType;
            private String CreaterName;
            private String UpdateTime;
            private int ModifierId;
            private int ModifierType;
            private String ModifierName;
            private String Content;
            /**
             * A plain int; nothing in this class links it to DataBean's CourseTypeId or to any
             * other id.
             */
            private int CourseWareId;
            private String ModificationTime;
            private String Name;
            private String AudioUrl;
            private String AudioScriptTitle;
            private int Id;
            private String OssAudioUrl;
            /**
             * Typed Object here while DataBean.Level is a String, so a reader must check the
             * runtime type before casting.
             */
            private Object Level;

            public String getOssAudioUrl() {
                return OssAudioUrl;
            }

            public void setOssAudioUrl(String ossAudioUrl) {
                OssAudioUrl = ossAudioUrl;
            }

            public int getCourseWareId() {
                return CourseWareId;
            }

            public void setCourseWareId(int CourseWareId) {
                this.CourseWareId = CourseWareId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getAudioUrl() {
                return AudioUrl;
            }

            public void setAudioUrl(String AudioUrl) {
                this.AudioUrl = AudioUrl;
            }

            public String getAudioScriptTitle() {
                return AudioScriptTitle;
            }

            public void setAudioScriptTitle(String AudioScriptTitle) {
                this.AudioScriptTitle = AudioScriptTitle;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public Object getLevel() {
                return Level;
            }

            /**
             * Accepts any object, including null, and stores it unchanged.
             */
            public void setLevel(Object Level) {
                this.Level = Level;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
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
        }
    }
}
