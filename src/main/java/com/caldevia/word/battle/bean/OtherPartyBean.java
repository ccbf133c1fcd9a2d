/*
 * Carries the matched opponent: a room id plus a nested profile made of image url, nickname, rank
 * name and IP info strings. Both levels implement Serializable, so the whole object can be put
 * into an Intent extra. Any field type added to either class must also be serializable, or writing
 * the extra fails.
 */
package com.caldevia.word.battle.bean;

import java.io.Serializable;

/**
 * 匹配到的对手（socket 消息），经 Intent 传给答题页。
 */
public class OtherPartyBean implements Serializable {

    /**
     * ParameterMap's result and review builders take a HomeId argument and send it under this same
     * key.
     */
    private String HomeId;
    private DataBean Data;

    public String getHomeId() {
        return HomeId;
    }

    public void setHomeId(String HomeId) {
        this.HomeId = HomeId;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String ImgUrl;
        private String NickName;
        private String RankName;
        private String IpInfo;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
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

        public String getIpInfo() {
            return IpInfo;
        }

        public void setIpInfo(String IpInfo) {
            this.IpInfo = IpInfo;
        }
    }
}
