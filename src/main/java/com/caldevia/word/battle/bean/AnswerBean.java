/*
 * Holds an answer message as in the class sample. An outer envelope with a UserInfoId and a text
 * MessageType wraps a MessageBean carrying the answer's Millisecond timing, WordId, cue card flag,
 * HomeId and selected index.
 */
package com.caldevia.word.battle.bean;

public class AnswerBean {

    /**
     * Message : {"Millisecond":321,"WordId":1,"IsUseCueCard":true,"HomeId":"ahWR0H4u","SelectIndex":1}
     * UserInfoId : 0
     * MessageType : Answer
     */

    private MessageBean Message;
    /**
     * Typed as String, so the sample's 0 is set as the text "0".
     */
    private String UserInfoId;
    /**
     * A text label here, such as Answer in the sample, unlike the numeric MessageType of the reply
     * beans.
     */
    private String MessageType;

    public MessageBean getMessage() {
        return Message;
    }

    public void setMessage(MessageBean Message) {
        this.Message = Message;
    }

    public String getUserInfoId() {
        return UserInfoId;
    }

    public void setUserInfoId(String UserInfoId) {
        this.UserInfoId = UserInfoId;
    }

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String MessageType) {
        this.MessageType = MessageType;
    }

    public static class MessageBean {
        /**
         * Millisecond : 321
         * WordId : 1
         * IsUseCueCard : true
         * HomeId : ahWR0H4u
         * SelectIndex : 1
         */

        private int Millisecond;
        /**
         * Text like the outer UserInfoId, so the sample's 1 is set as "1".
         */
        private String WordId;
        private boolean IsUseCueCard;
        private String HomeId;
        /**
         * An int that reads 0 until set; the sample uses 1.
         */
        private int SelectIndex;

        public int getMillisecond() {
            return Millisecond;
        }

        public void setMillisecond(int Millisecond) {
            this.Millisecond = Millisecond;
        }

        public String getWordId() {
            return WordId;
        }

        public void setWordId(String WordId) {
            this.WordId = WordId;
        }

        /**
         * The getter is named by prefixing is to the field name, giving isIsUseCueCard; the flag
         * is false until set.
         */
        public boolean isIsUseCueCard() {
            return IsUseCueCard;
        }

        public void setIsUseCueCard(boolean IsUseCueCard) {
            this.IsUseCueCard = IsUseCueCard;
        }

        public String getHomeId() {
            return HomeId;
        }

        public void setHomeId(String HomeId) {
            this.HomeId = HomeId;
        }

        public int getSelectIndex() {
            return SelectIndex;
        }

        public void setSelectIndex(int SelectIndex) {
            this.SelectIndex = SelectIndex;
        }
    }
}
