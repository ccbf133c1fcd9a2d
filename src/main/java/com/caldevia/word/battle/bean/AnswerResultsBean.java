/*
 * Holds an answer result reply with a numeric Status and MessageType, a text Msg and an Object
 * HomeId. Its DataBean tells whether the answer was right, the score, and the index of the right
 * choice.
 */
package com.caldevia.word.battle.bean;

public class AnswerResultsBean {

    /**
     * Status : 1
     * Data : {"IsRight":true,"Score":20,"RightSelectIndex":1}
     * Msg : 你真是天才！
     * MessageType : 5
     * HomeId : null
     */

    private int Status;
    private DataBean Data;
    /**
     * Typed String here, unlike the Object Msg of AnswerQuestionsBean.
     */
    private String Msg;
    private int MessageType;
    private Object HomeId;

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

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int MessageType) {
        this.MessageType = MessageType;
    }

    public Object getHomeId() {
        return HomeId;
    }

    public void setHomeId(Object HomeId) {
        this.HomeId = HomeId;
    }

    public static class DataBean {
        /**
         * IsRight : true
         * Score : 20
         * RightSelectIndex : 1
         */

        private boolean IsRight;
        /**
         * The sample pairs IsRight true with a Score of 20; the field reads 0 until set.
         */
        private int Score;
        /**
         * In the samples this and the SelectIndex of AnswerBean both read 1.
         */
        private int RightSelectIndex;

        /**
         * Named isIsRight by prefixing is to the field name; false until set.
         */
        public boolean isIsRight() {
            return IsRight;
        }

        public void setIsRight(boolean IsRight) {
            this.IsRight = IsRight;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public int getRightSelectIndex() {
            return RightSelectIndex;
        }

        public void setRightSelectIndex(int RightSelectIndex) {
            this.RightSelectIndex = RightSelectIndex;
        }
    }
}
