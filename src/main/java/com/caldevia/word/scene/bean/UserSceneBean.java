/*
 * Holds a list of scene records inside the same status envelope. Each record pairs scene id, title
 * and image fields with learned and total counts for words and questions. No method computes
 * anything: each getter returns the stored value and each setter replaces it. The one public field
 * can be read and written directly without any accessor.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

public class UserSceneBean {

    private int Status;
    private String DataType;
    private Object ErrorCode;
    private Object Msg;
    private Object ErrorSource;
    /**
     * This is null until setData is called. The getter hands back the same list instance, so
     * changes made through it are seen by this bean.
     */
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
        /**
         * Public and initialised to false, so each new record starts with it off until a caller
         * sets it. As a plain field, it has no getter or setter.
         */
        public boolean showTop=false;

        public int getWordLearnedPercent() {
            return WordLearnedPercent;
        }

        public void setWordLearnedPercent(int wordLearnedPercent) {
            WordLearnedPercent = wordLearnedPercent;
        }

        public int getQuesLearnedPercent() {
            return QuesLearnedPercent;
        }

        public void setQuesLearnedPercent(int quesLearnedPercent) {
            QuesLearnedPercent = quesLearnedPercent;
        }

        /**
         * The percent fields are stored as given and never derived from the counts below, so they
         * can disagree. With WordCount 20 and WordLearnedCount 5, getWordLearnedPercent still
         * returns whatever was last set, not 25.
         */
        private int WordLearnedPercent;
        private int QuesLearnedPercent;

        private String SceneId;
        private String SceneTitle;
        private String SceneBgImageUrl;
        /**
         * isIsLearning and isIsCompleted give the bean property names "isLearning" and
         * "isCompleted", while the fields themselves are capitalised. Property-based and
         * field-based mappers see different names.
         */
        private boolean IsLearning;
        private boolean IsCompleted;
        private int WordCount;
        private int WordLearnedCount;
        private int QuesCount;
        private int QuesLearnedCount;

        public String getSceneId() {
            return SceneId;
        }

        public void setSceneId(String SceneId) {
            this.SceneId = SceneId;
        }

        public String getSceneTitle() {
            return SceneTitle;
        }

        public void setSceneTitle(String SceneTitle) {
            this.SceneTitle = SceneTitle;
        }

        public String getSceneBgImageUrl() {
            return SceneBgImageUrl;
        }

        public void setSceneBgImageUrl(String SceneBgImageUrl) {
            this.SceneBgImageUrl = SceneBgImageUrl;
        }

        public boolean isIsLearning() {
            return IsLearning;
        }

        public void setIsLearning(boolean IsLearning) {
            this.IsLearning = IsLearning;
        }

        public boolean isIsCompleted() {
            return IsCompleted;
        }

        public void setIsCompleted(boolean IsCompleted) {
            this.IsCompleted = IsCompleted;
        }

        public int getWordCount() {
            return WordCount;
        }

        public void setWordCount(int WordCount) {
            this.WordCount = WordCount;
        }

        public int getWordLearnedCount() {
            return WordLearnedCount;
        }

        public void setWordLearnedCount(int WordLearnedCount) {
            this.WordLearnedCount = WordLearnedCount;
        }

        public int getQuesCount() {
            return QuesCount;
        }

        public void setQuesCount(int QuesCount) {
            this.QuesCount = QuesCount;
        }

        public int getQuesLearnedCount() {
            return QuesLearnedCount;
        }

        public void setQuesLearnedCount(int QuesLearnedCount) {
            this.QuesLearnedCount = QuesLearnedCount;
        }
    }
}
