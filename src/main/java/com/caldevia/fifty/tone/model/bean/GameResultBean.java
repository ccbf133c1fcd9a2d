/*
 * Holds a response envelope with one nested record: a success flag, a play-record id string, ints
 * for stars, level score, PV and best history score, and a next-level id string. Accessors read
 * and write fields directly. Nothing compares LevelScore with BestHistoryScore or derives
 * StarCount, so the record holds whatever values it was given.
 */
package com.caldevia.fifty.tone.model.bean;

public class GameResultBean {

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

        private boolean IsSuccess;
        private String MouseGamePlayRecordId;
        private int StarCount;
        private int LevelScore;
        private int PV;

        /**
         * These accessors sit above the declaration of NextLevelId. Java lets methods refer to
         * fields declared later in the class, so this order has no effect.
         */
        public String getNextLevelId() {
            return NextLevelId;
        }

        public void setNextLevelId(String nextLevelId) {
            NextLevelId = nextLevelId;
        }

        /**
         * BestHistoryScore is set independently of LevelScore, so it can end up lower. For
         * example, a best of 80 alongside a current score of 95 is stored exactly as given.
         */
        private int BestHistoryScore;
        /**
         * NextLevelId is null until set; no accessor substitutes a default.
         */
        private String NextLevelId;


        public boolean isIsSuccess() {
            return IsSuccess;
        }

        public void setIsSuccess(boolean IsSuccess) {
            this.IsSuccess = IsSuccess;
        }


        public int getStarCount() {
            return StarCount;
        }

        public void setStarCount(int StarCount) {
            this.StarCount = StarCount;
        }

        public int getLevelScore() {
            return LevelScore;
        }

        public void setLevelScore(int LevelScore) {
            this.LevelScore = LevelScore;
        }

        public int getPV() {
            return PV;
        }

        public void setPV(int PV) {
            this.PV = PV;
        }

        public int getBestHistoryScore() {
            return BestHistoryScore;
        }

        public void setBestHistoryScore(int BestHistoryScore) {
            this.BestHistoryScore = BestHistoryScore;
        }

        public String getMouseGamePlayRecordId() {
            return MouseGamePlayRecordId;
        }

        public void setMouseGamePlayRecordId(String MouseGamePlayRecordId) {
            this.MouseGamePlayRecordId = MouseGamePlayRecordId;
        }
    }
}
