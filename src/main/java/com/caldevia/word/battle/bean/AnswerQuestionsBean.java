/*
 * Holds a reply with a numeric Status and MessageType plus a DataBean with the word id, selected
 * index and score. Msg and HomeId are typed Object, and the sample shows both as null.
 */
package com.caldevia.word.battle.bean;

public class AnswerQuestionsBean {

    /**
     * Status : 1
     * Data : {"WordId":1,"SelectIndex":1,"Score":10}
     * Msg : null
     * MessageType : 4
     * HomeId : null
     */

    private int Status;
    /**
     * Null until set, so callers of getData must expect null when no Data was given.
     */
    private DataBean Data;
    private Object Msg;
    /**
     * Numeric, 4 in the sample, whereas AnswerBean carries its MessageType as text.
     */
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

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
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
         * WordId : 1
         * SelectIndex : 1
         * Score : 10
         */

        private String WordId;
        private int SelectIndex;
        /**
         * An int that reads 0 until set, like the other int fields here; the sample shows 10.
         */
        private int Score;

        public String getWordId() {
            return WordId;
        }

        public void setWordId(String WordId) {
            this.WordId = WordId;
        }

        public int getSelectIndex() {
            return SelectIndex;
        }

        public void setSelectIndex(int SelectIndex) {
            this.SelectIndex = SelectIndex;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }
    }
}
