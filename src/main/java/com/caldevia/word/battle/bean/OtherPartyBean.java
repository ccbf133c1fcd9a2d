package com.caldevia.word.battle.bean;

import java.io.Serializable;

/**
 * 匹配到的对手（对战消息 MessageType 0），随 Intent 传给答题页
 */
public class OtherPartyBean implements Serializable {

    private String HomeId;
    private DataBean Data;

    public String getHomeId() {
        return HomeId;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {

        private String ImgUrl;
        private String NickName;
        private String RankName;
        private String IpInfo;

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public String getRankName() {
            return RankName;
        }

        public String getIpInfo() {
            return IpInfo;
        }
    }
}
