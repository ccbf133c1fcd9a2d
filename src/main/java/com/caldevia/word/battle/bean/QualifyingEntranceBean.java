/*
 * Models a response envelope whose single Data object carries the caller's totals (diamonds,
 * battles, wins, kills and best streak) alongside rank progress values and a list of rank entries.
 * Each level only stores and returns values. Getters hand back the same references they were
 * given, so a caller that edits HomeRankList edits the bean's list. Unset ints read 0, booleans
 * false and references null, so an absent HomeRankList is null rather than empty and must be
 * checked before iteration.
 */
package com.caldevia.word.battle.bean;

import java.util.List;

public class QualifyingEntranceBean {

    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * Object-typed error slots: the stored value comes back unchanged and needs a type check
     * before any cast.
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

        private int MyDiamondNum;
        private int MyBattleNum;
        private int MyWinNum;
        private int MyKillNum;
        private int MyHighestStreakWinNum;
        /**
         * DiamondNeedNum and NextRankName are stored separately from IsHighestRank. Nothing here
         * clears them when IsHighestRank is true, so the reader decides which to show.
         */
        private int DiamondNeedNum;
        private String NextRankName;
        /**
         * The accessor is isIsHighestRank because the field name already starts with Is.
         */
        private boolean IsHighestRank;
        private List<HomeRankListBean> HomeRankList;

        public int getMyDiamondNum() {
            return MyDiamondNum;
        }

        public void setMyDiamondNum(int MyDiamondNum) {
            this.MyDiamondNum = MyDiamondNum;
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

        public int getMyHighestStreakWinNum() {
            return MyHighestStreakWinNum;
        }

        public void setMyHighestStreakWinNum(int MyHighestStreakWinNum) {
            this.MyHighestStreakWinNum = MyHighestStreakWinNum;
        }

        public int getDiamondNeedNum() {
            return DiamondNeedNum;
        }

        public void setDiamondNeedNum(int DiamondNeedNum) {
            this.DiamondNeedNum = DiamondNeedNum;
        }

        public String getNextRankName() {
            return NextRankName;
        }

        public void setNextRankName(String NextRankName) {
            this.NextRankName = NextRankName;
        }

        public boolean isIsHighestRank() {
            return IsHighestRank;
        }

        public void setIsHighestRank(boolean IsHighestRank) {
            this.IsHighestRank = IsHighestRank;
        }

        public List<HomeRankListBean> getHomeRankList() {
            return HomeRankList;
        }

        public void setHomeRankList(List<HomeRankListBean> HomeRankList) {
            this.HomeRankList = HomeRankList;
        }

        /**
         * Each entry has a MyDiamondNum of its own, separate from the outer DataBean's
         * MyDiamondNum. The two are never synchronised here, so changing one leaves the other as
         * it was.
         */
        public static class HomeRankListBean {

            /**
             * RankId is a String while the counts in this file are ints, so ids must be compared
             * with equals, not ==.
             */
            private String RankId;
            private String Name;
            private String ImgUrl;
            private String ColorImgUrl;
            private int DiamondNum;
            private int MyDiamondNum;
            /**
             * No rule here keeps IsCurrentRank true on at most one entry of HomeRankList; the list
             * is stored as given.
             */
            private boolean IsCurrentRank;
            /**
             * Plain int, 0 when unset; the values it may take are not defined in this class.
             */
            private int RankType;
            /**
             * The accessor is isIsShowQuestMark, following the field's Is prefix like the other
             * boolean accessors in this file.
             */
            private boolean IsShowQuestMark;

            public String getRankId() {
                return RankId;
            }

            public void setRankId(String RankId) {
                this.RankId = RankId;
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

            public int getRankType() {
                return RankType;
            }

            public void setRankType(int RankType) {
                this.RankType = RankType;
            }

            public boolean isIsShowQuestMark() {
                return IsShowQuestMark;
            }

            public void setIsShowQuestMark(boolean IsShowQuestMark) {
                this.IsShowQuestMark = IsShowQuestMark;
            }
        }
    }
}
