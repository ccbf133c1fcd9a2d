/*
 * Holds a ranking reply in three nested levels: status and message at the top, then a page wrapper
 * with a total count and a list, then one entry per ranked player. The classes hold only fields
 * with getters and setters. Nothing here sorts, pages or checks the list, so DataList keeps
 * whatever order it was given.
 */
package com.caldevia.word.battle.bean;

import java.util.List;

/**
 * 对战排行榜（GetRanking / GetWeekRanking）。
 */
public class LeaderBroardBean {

    private int Status;
    private String Msg;
    private DataBean Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * TotalCount is separate from DataList. With paged requests built by
         * ParameterMap.getRankList, it can be larger than the size of the list held.
         */
        private int TotalCount;
        /**
         * Stays null until set, so callers must check it before iterating.
         */
        private List<DataListBean> DataList;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One ranked player: avatar url, nickname, rank name and diamond count.
         */
        public static class DataListBean {

            private String HeaderIcon;
            private String NickName;
            private String RankName;
            /**
             * A plain int, so it reads 0 when never set.
             */
            private int DiamondNum;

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

            public String getRankName() {
                return RankName;
            }

            public void setRankName(String RankName) {
                this.RankName = RankName;
            }

            public int getDiamondNum() {
                return DiamondNum;
            }

            public void setDiamondNum(int DiamondNum) {
                this.DiamondNum = DiamondNum;
            }
        }
    }
}
