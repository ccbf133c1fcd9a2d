/*
 * Holds one scene selection — an id, a title and an integer LearningPath — inside the same status
 * envelope of status, type and three Object-typed error fields. Each getter returns the stored
 * value and each setter replaces it, with no checks.
 */
package com.caldevia.word.scene.bean;

public class WordMainFastBean {

    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * Typed Object, so the error fields accept any value, null included. Readers must check the
     * type before casting.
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

    public static class DataBean {

        private String SceneId;
        private String SceneTitle;
        /**
         * An int with no range check. Unset, it reads as 0, so a 0 from the data and a missing
         * value look the same.
         */
        private int LearningPath;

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

        public int getLearningPath() {
            return LearningPath;
        }

        public void setLearningPath(int LearningPath) {
            this.LearningPath = LearningPath;
        }
    }
}
