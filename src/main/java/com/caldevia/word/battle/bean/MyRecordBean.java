/*
 * Holds a response envelope (an int status, a type string and three loosely typed error slots)
 * wrapping one nested DataBean of rank, rate and count values. Nothing is computed: each getter
 * returns exactly what its setter last stored. Fields keep their capitalised spelling, so renaming
 * one changes the name that any field-name-based mapper reads or writes. An unset int reads 0 and
 * an unset reference reads null, including Data itself, so callers must null-check Data before
 * reading its members.
 */
package com.caldevia.word.battle.bean;

public class MyRecordBean {

    /**
     * Plain int, so a missing value cannot be told apart from a stored 0.
     */
    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are typed Object. Whatever value is stored comes back
     * unchanged, so a caller must check its runtime type before casting.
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
     * Static nested class, so it can be created without an enclosing MyRecordBean. It shares its
     * simple name with DataBean classes in other beans of this package, so code outside this file
     * should refer to it as MyRecordBean.DataBean.
     */
    public static class DataBean {

        private String RankName;
        private String RankImgUrl;
        /**
         * The three rate fields are strings, not numbers. Any comparison or arithmetic needs
         * parsing first, and the caller must handle a null or non-numeric value.
         */
        private String DefeatRate;
        private String RightRate;
        private String VictoryRate;
        /**
         * The four counts are independent ints. Nothing here keeps AnswerRightNum at or below
         * AnswerNum, or VictoryNum at or below BattleNum.
         */
        private int AnswerNum;
        private int AnswerRightNum;
        private int BattleNum;
        private int VictoryNum;
        private String ShareUrl;
        private String BgShareImgUrl;
        private int UserInfoId;

        public int getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(int UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public String getRankName() {
            return RankName;
        }

        public void setRankName(String RankName) {
            this.RankName = RankName;
        }

        public String getRankImgUrl() {
            return RankImgUrl;
        }

        public void setRankImgUrl(String RankImgUrl) {
            this.RankImgUrl = RankImgUrl;
        }

        public String getDefeatRate() {
            return DefeatRate;
        }

        public void setDefeatRate(String DefeatRate) {
            this.DefeatRate = DefeatRate;
        }

        public String getRightRate() {
            return RightRate;
        }

        public void setRightRate(String RightRate) {
            this.RightRate = RightRate;
        }

        public String getVictoryRate() {
            return VictoryRate;
        }

        public void setVictoryRate(String VictoryRate) {
            this.VictoryRate = VictoryRate;
        }

        public int getAnswerNum() {
            return AnswerNum;
        }

        public void setAnswerNum(int AnswerNum) {
            this.AnswerNum = AnswerNum;
        }

        public int getAnswerRightNum() {
            return AnswerRightNum;
        }

        public void setAnswerRightNum(int AnswerRightNum) {
            this.AnswerRightNum = AnswerRightNum;
        }

        public int getBattleNum() {
            return BattleNum;
        }

        public void setBattleNum(int BattleNum) {
            this.BattleNum = BattleNum;
        }

        public int getVictoryNum() {
            return VictoryNum;
        }

        public void setVictoryNum(int VictoryNum) {
            this.VictoryNum = VictoryNum;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }

        public String getBgShareImgUrl() {
            return BgShareImgUrl;
        }

        public void setBgShareImgUrl(String BgShareImgUrl) {
            this.BgShareImgUrl = BgShareImgUrl;
        }
    }
}
