/*
 * Holds a fight result reply: an envelope with an int Status, a DataType label and Object-typed
 * error code, message and error source. It wraps a DataBean with the player's and opponent's ids,
 * names, icons and scores, plus the match outcome, diamond and rank figures, cue card details and
 * a share URL. Only DataBean overrides toString, so logging the outer object shows the default
 * Object form, while logging getData() prints every field.
 */
package com.caldevia.word.battle.bean;

public class GetFightResultBean {

    /**
     * An int that reads 0 until set.
     */
    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are typed Object, so they take any value and read null until
     * set; LzyResponse holds the same three as Strings.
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
     * Per-fight figures for both sides. Until set, int fields read 0, booleans false, and String
     * and Object fields null, which toString shows as 0, false and null.
     */
    public static class DataBean {

        private int UserInfoId;
        private String HeaderIcon;
        private String NickName;
        /**
         * MatchResult is an int code; this class stores and prints it without giving any value a
         * meaning.
         */
        private int MatchResult;
        private boolean IsLastKillGoal;
        private int Score;
        /**
         * Victorys, Tip, CueCardTip and NextRankName are typed Object, so any value fits, and
         * toString prints each through its own toString, or as null.
         */
        private Object Victorys;
        private int DiamondNum;
        /**
         * The opponent fields mirror the player's own UserInfoId, Score, HeaderIcon and NickName,
         * plus an OpponentRealName that has no counterpart on the player side.
         */
        private int OpponentUserInfoId;
        private int OpponentScore;
        private String OpponentHeaderIcon;
        private String OpponentNickName;
        private String OpponentRealName;
        private Object Tip;
        private boolean IsGiveCueCard;
        private Object CueCardTip;
        private String ShareUrl;
        /**
         * PrevRankId is a String while the other id fields are ints, so toString prints it in
         * quotes.
         */
        private String PrevRankId;
        /**
         * PrevDiamondNum and NeedDiamondNum are separate ints next to DiamondNum; nothing here
         * derives one from another, so each is read exactly as set.
         */
        private int PrevDiamondNum;
        private int NeedDiamondNum;
        private Object NextRankName;
        /**
         * RankChangeType and DiamondChangeType are plain int codes set from outside; this class
         * gives no meaning to any value.
         */
        private int RankChangeType;
        private int DiamondChangeType;
        private String CueCardImgUrl;

        public String getCueCardImgUrl() {
            return CueCardImgUrl;
        }

        /**
         * The parameter is lower-case, so the bare CueCardImgUrl on the left names the field and
         * needs no this prefix; the other setters reuse the field's name and must write this.
         */
        public void setCueCardImgUrl(String cueCardImgUrl) {
            CueCardImgUrl = cueCardImgUrl;
        }

        @Override
        public String toString() {
            // Lists all 24 fields in declaration order. String fields are wrapped in single quotes
            // and the rest are not, so a null HeaderIcon prints as HeaderIcon='null' while a null
            // Tip prints as Tip=null. For example, a bean with only UserInfoId 7 set begins
            // DataBean{UserInfoId=7, HeaderIcon='null', NickName='null', MatchResult=0,
            // IsLastKillGoal=false.
            return "DataBean{" +
                    "UserInfoId=" + UserInfoId +
                    ", HeaderIcon='" + HeaderIcon + '\'' +
                    ", NickName='" + NickName + '\'' +
                    ", MatchResult=" + MatchResult +
                    ", IsLastKillGoal=" + IsLastKillGoal +
                    ", Score=" + Score +
                    ", Victorys=" + Victorys +
                    ", DiamondNum=" + DiamondNum +
                    ", OpponentUserInfoId=" + OpponentUserInfoId +
                    ", OpponentScore=" + OpponentScore +
                    ", OpponentHeaderIcon='" + OpponentHeaderIcon + '\'' +
                    ", OpponentNickName='" + OpponentNickName + '\'' +
                    ", OpponentRealName='" + OpponentRealName + '\'' +
                    ", Tip=" + Tip +
                    ", IsGiveCueCard=" + IsGiveCueCard +
                    ", CueCardTip=" + CueCardTip +
                    ", ShareUrl='" + ShareUrl + '\'' +
                    ", PrevRankId='" + PrevRankId + '\'' +
                    ", PrevDiamondNum=" + PrevDiamondNum +
                    ", NeedDiamondNum=" + NeedDiamondNum +
                    ", NextRankName=" + NextRankName +
                    ", RankChangeType=" + RankChangeType +
                    ", DiamondChangeType=" + DiamondChangeType +
                    ", CueCardImgUrl='" + CueCardImgUrl + '\'' +
                    '}';
        }

        public int getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(int UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public String getHeaderIcon() {
            return HeaderIcon;
        }

        public void setHeaderIcon(String HeaderIcon) {
            this.HeaderIcon = HeaderIcon;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public int getMatchResult() {
            return MatchResult;
        }

        public void setMatchResult(int MatchResult) {
            this.MatchResult = MatchResult;
        }

        /**
         * Boolean getters prefix is to the field name, giving isIsLastKillGoal and
         * isIsGiveCueCard.
         */
        public boolean isIsLastKillGoal() {
            return IsLastKillGoal;
        }

        public void setIsLastKillGoal(boolean IsLastKillGoal) {
            this.IsLastKillGoal = IsLastKillGoal;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public Object getVictorys() {
            return Victorys;
        }

        public void setVictorys(Object Victorys) {
            this.Victorys = Victorys;
        }

        public int getDiamondNum() {
            return DiamondNum;
        }

        public void setDiamondNum(int DiamondNum) {
            this.DiamondNum = DiamondNum;
        }

        public int getOpponentUserInfoId() {
            return OpponentUserInfoId;
        }

        public void setOpponentUserInfoId(int OpponentUserInfoId) {
            this.OpponentUserInfoId = OpponentUserInfoId;
        }

        public int getOpponentScore() {
            return OpponentScore;
        }

        public void setOpponentScore(int OpponentScore) {
            this.OpponentScore = OpponentScore;
        }

        public String getOpponentHeaderIcon() {
            return OpponentHeaderIcon;
        }

        public void setOpponentHeaderIcon(String OpponentHeaderIcon) {
            this.OpponentHeaderIcon = OpponentHeaderIcon;
        }

        public String getOpponentNickName() {
            return OpponentNickName;
        }

        public void setOpponentNickName(String OpponentNickName) {
            this.OpponentNickName = OpponentNickName;
        }

        public String getOpponentRealName() {
            return OpponentRealName;
        }

        public void setOpponentRealName(String OpponentRealName) {
            this.OpponentRealName = OpponentRealName;
        }

        public Object getTip() {
            return Tip;
        }

        public void setTip(Object Tip) {
            this.Tip = Tip;
        }

        public boolean isIsGiveCueCard() {
            return IsGiveCueCard;
        }

        public void setIsGiveCueCard(boolean IsGiveCueCard) {
            this.IsGiveCueCard = IsGiveCueCard;
        }

        public Object getCueCardTip() {
            return CueCardTip;
        }

        public void setCueCardTip(Object CueCardTip) {
            this.CueCardTip = CueCardTip;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }

        public String getPrevRankId() {
            return PrevRankId;
        }

        public void setPrevRankId(String PrevRankId) {
            this.PrevRankId = PrevRankId;
        }

        public int getPrevDiamondNum() {
            return PrevDiamondNum;
        }

        public void setPrevDiamondNum(int PrevDiamondNum) {
            this.PrevDiamondNum = PrevDiamondNum;
        }

        public int getNeedDiamondNum() {
            return NeedDiamondNum;
        }

        public void setNeedDiamondNum(int NeedDiamondNum) {
            this.NeedDiamondNum = NeedDiamondNum;
        }

        public Object getNextRankName() {
            return NextRankName;
        }

        public void setNextRankName(Object NextRankName) {
            this.NextRankName = NextRankName;
        }

        public int getRankChangeType() {
            return RankChangeType;
        }

        public void setRankChangeType(int RankChangeType) {
            this.RankChangeType = RankChangeType;
        }

        public int getDiamondChangeType() {
            return DiamondChangeType;
        }

        public void setDiamondChangeType(int DiamondChangeType) {
            this.DiamondChangeType = DiamondChangeType;
        }
    }
}
