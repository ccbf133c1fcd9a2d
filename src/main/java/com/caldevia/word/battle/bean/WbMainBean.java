/*
 * Describes a response envelope whose single Data object combines the caller's battle totals,
 * several image URLs, a card count, the current and next rank, and a group of alert fields about
 * cards. Every class only stores values: each getter returns exactly what its setter stored, and
 * lists and nested rank objects are handed back by reference, not copied. Unset ints read 0,
 * booleans false and references null, so CurrentRank, NextRank and AlertCardIdList all need null
 * checks before use. Fields keep their capitalised spelling, so renaming one changes the name that
 * any field-name-based mapper reads or writes.
 */
package com.caldevia.word.battle.bean;

import java.util.List;

public class WbMainBean {

    private int Status;
    /**
     * Null until set, and every read of the nested rank and alert data goes through this reference
     * first.
     */
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are typed Object here but are public String in
     * SimpleResponse, so values cannot move between the two without a conversion.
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
     * Static nested class sharing the DataBean name with other beans in this package; outside this
     * file, refer to it as WbMainBean.DataBean.
     */
    public static class DataBean {

        private int MyBattleNum;
        private int MyWinNum;
        private int MyKillNum;
        private String ImgUrl;
        /**
         * CardCount is an int held apart from AlertCardNum and AlertCardIdList, and nothing here
         * derives one from another.
         */
        private int CardCount;
        private String PKImgUrl;
        private String PracticeImgUrl;
        private String BattleImgUrl;
        /**
         * CurrentRank and NextRank use two separate classes with the same seven fields, so one
         * cannot be assigned to the other. Copying between them means setting each field by hand.
         */
        private CurrentRankBean CurrentRank;
        private NextRankBean NextRank;
        /**
         * Stored independently of NextRank. Nothing here nulls NextRank when this flag is true, so
         * readers choose which to trust.
         */
        private boolean IsHighestRank;
        private boolean IsAlertCard;
        /**
         * AlertCardNum is kept apart from AlertCardIdList, so it may differ from that list's size;
         * read the list itself when the ids are needed.
         */
        private int AlertCardNum;
        private int AlertInviterNum;
        /**
         * Stored by reference: the list passed to the setter is the one later returned, so edits
         * through either handle show in the bean.
         */
        private List<String> AlertCardIdList;
        /**
         * Its setter assigns without this. because the parameter name alertCardImgUrl differs in
         * case from the field.
         */
        private String AlertCardImgUrl;

        public String getAlertCardImgUrl() {
            return AlertCardImgUrl;
        }

        public void setAlertCardImgUrl(String alertCardImgUrl) {
            AlertCardImgUrl = alertCardImgUrl;
        }

        public int getMyBattleNum() {
            return MyBattleNum;
        }

        public void setMyBattleNum(int MyBattleNum) {
            this.MyBattleNum = MyBattleNum;
        }

        public int getMyWinNum() {
            return MyWinNum;
        }

        public void setMyWinNum(int MyWinNum) {
            this.MyWinNum = MyWinNum;
        }

        public int getMyKillNum() {
            return MyKillNum;
        }

        public void setMyKillNum(int MyKillNum) {
            this.MyKillNum = MyKillNum;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getCardCount() {
            return CardCount;
        }

        public void setCardCount(int CardCount) {
            this.CardCount = CardCount;
        }

        public String getPKImgUrl() {
            return PKImgUrl;
        }

        public void setPKImgUrl(String PKImgUrl) {
            this.PKImgUrl = PKImgUrl;
        }

        public String getPracticeImgUrl() {
            return PracticeImgUrl;
        }

        public void setPracticeImgUrl(String PracticeImgUrl) {
            this.PracticeImgUrl = PracticeImgUrl;
        }

        public String getBattleImgUrl() {
            return BattleImgUrl;
        }

        public void setBattleImgUrl(String BattleImgUrl) {
            this.BattleImgUrl = BattleImgUrl;
        }

        public CurrentRankBean getCurrentRank() {
            return CurrentRank;
        }

        public void setCurrentRank(CurrentRankBean CurrentRank) {
            this.CurrentRank = CurrentRank;
        }

        public NextRankBean getNextRank() {
            return NextRank;
        }

        public void setNextRank(NextRankBean NextRank) {
            this.NextRank = NextRank;
        }

        public boolean isIsHighestRank() {
            return IsHighestRank;
        }

        public void setIsHighestRank(boolean IsHighestRank) {
            this.IsHighestRank = IsHighestRank;
        }

        public boolean isIsAlertCard() {
            return IsAlertCard;
        }

        public void setIsAlertCard(boolean IsAlertCard) {
            this.IsAlertCard = IsAlertCard;
        }

        public int getAlertCardNum() {
            return AlertCardNum;
        }

        public void setAlertCardNum(int AlertCardNum) {
            this.AlertCardNum = AlertCardNum;
        }

        public int getAlertInviterNum() {
            return AlertInviterNum;
        }

        public void setAlertInviterNum(int AlertInviterNum) {
            this.AlertInviterNum = AlertInviterNum;
        }

        public List<String> getAlertCardIdList() {
            return AlertCardIdList;
        }

        public void setAlertCardIdList(List<String> AlertCardIdList) {
            this.AlertCardIdList = AlertCardIdList;
        }

        /**
         * Has the same seven fields as HomeRankListBean in QualifyingEntranceBean, without
         * RankType and IsShowQuestMark, but it is a distinct type, so instances are not
         * interchangeable.
         */
        public static class CurrentRankBean {

            private String RankId;
            private String Name;
            private String ImgUrl;
            private String ColorImgUrl;
            private int DiamondNum;
            /**
             * No gap between DiamondNum and MyDiamondNum is computed here, so any difference must
             * be worked out by the caller. For example, DiamondNum 10 and MyDiamondNum 7 give 10 −
             * 7 = 3.
             */
            private int MyDiamondNum;
            private boolean IsCurrentRank;

            public String getRankId() {
                return RankId;
            }

            public void setRankId(String rankId) {
                RankId = rankId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getColorImgUrl() {
                return ColorImgUrl;
            }

            public void setColorImgUrl(String ColorImgUrl) {
                this.ColorImgUrl = ColorImgUrl;
            }

            public int getDiamondNum() {
                return DiamondNum;
            }

            public void setDiamondNum(int DiamondNum) {
                this.DiamondNum = DiamondNum;
            }

            public int getMyDiamondNum() {
                return MyDiamondNum;
            }

            public void setMyDiamondNum(int MyDiamondNum) {
                this.MyDiamondNum = MyDiamondNum;
            }

            public boolean isIsCurrentRank() {
                return IsCurrentRank;
            }

            public void setIsCurrentRank(boolean IsCurrentRank) {
                this.IsCurrentRank = IsCurrentRank;
            }
        }

        /**
         * Has the same fields and accessors as CurrentRankBean, but a change to one class is not
         * reflected in the other, so edits must go into both if they are to stay alike.
         */
        public static class NextRankBean {

            private String RankId;
            private String Name;
            private String ImgUrl;
            private String ColorImgUrl;
            private int DiamondNum;
            private int MyDiamondNum;
            /**
             * NextRankBean has IsCurrentRank too, and nothing here forces it to false for the next
             * rank.
             */
            private boolean IsCurrentRank;

            public String getRankId() {
                return RankId;
            }

            public void setRankId(String rankId) {
                RankId = rankId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getColorImgUrl() {
                return ColorImgUrl;
            }

            public void setColorImgUrl(String ColorImgUrl) {
                this.ColorImgUrl = ColorImgUrl;
            }

            public int getDiamondNum() {
                return DiamondNum;
            }

            public void setDiamondNum(int DiamondNum) {
                this.DiamondNum = DiamondNum;
            }

            public int getMyDiamondNum() {
                return MyDiamondNum;
            }

            public void setMyDiamondNum(int MyDiamondNum) {
                this.MyDiamondNum = MyDiamondNum;
            }

            public boolean isIsCurrentRank() {
                return IsCurrentRank;
            }

            public void setIsCurrentRank(boolean IsCurrentRank) {
                this.IsCurrentRank = IsCurrentRank;
            }
        }
    }
}
