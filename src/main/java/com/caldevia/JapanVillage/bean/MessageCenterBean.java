/*
 * Holds a list of message categories, each with an int MsgType, an UnReadCounts int and a
 * MsgTypeStr label. Callers iterate getData() and read the label and the count from each entry.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class MessageCenterBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int MsgType;
        /**
         * Defaults to 0 when not set, which reads the same as no unread messages.
         */
        private int UnReadCounts;
        private String MsgTypeStr;

        public int getMsgType() {
            return MsgType;
        }

        public void setMsgType(int MsgType) {
            this.MsgType = MsgType;
        }

        public int getUnReadCounts() {
            return UnReadCounts;
        }

        public void setUnReadCounts(int UnReadCounts) {
            this.UnReadCounts = UnReadCounts;
        }

        public String getMsgTypeStr() {
            return MsgTypeStr;
        }

        public void setMsgTypeStr(String MsgTypeStr) {
            this.MsgTypeStr = MsgTypeStr;
        }
    }
}
