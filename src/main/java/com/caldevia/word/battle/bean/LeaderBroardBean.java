package com.caldevia.word.battle.bean;

import java.util.List;

/**
 * 排行榜（总榜 / 周榜）
 */
public class LeaderBroardBean {

    private int Status;
    private DataBean Data;

    public int getStatus() {
        return Status;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int TotalCount;
        private List<DataListBean> DataList;

        public int getTotalCount() {
            return TotalCount;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public static class DataListBean {

            private String HeaderIcon;
            private String NickName;
            private String RankName;
            private int DiamondNum;

            public String getHeaderIcon() {
                return HeaderIcon;
            }

            public String getNickName() {
                return NickName;
            }

            public String getRankName() {
                return RankName;
            }

            public int getDiamondNum() {
                return DiamondNum;
            }
        }
    }
}
