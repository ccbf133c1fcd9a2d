/*
 * Holds a question message: a text MessageType, Question in the sample, wrapping a MessageBean
 * with a HomeId and an int QuestionType.
 */
package com.caldevia.word.battle.bean;

public class InitiativeQuestionsBean {


    /**
     * Message : {"HomeId":"ahWR0H4u","QuestionType":2}
     * MessageType : Question
     */

    private MessageBean Message;
    private String MessageType;

    public MessageBean getMessage() {
        return Message;
    }

    public void setMessage(MessageBean Message) {
        this.Message = Message;
    }

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String MessageType) {
        this.MessageType = MessageType;
    }

    public static class MessageBean {
        /**
         * HomeId : ahWR0H4u
         * QuestionType : 2
         */

        private String HomeId;
        /**
         * Reads 0 until set; the sample uses 2.
         */
        private int QuestionType;

        public int getQuestionType() {
            return QuestionType;
        }

        /**
         * The parameter is lower-case, so the bare QuestionType on the left is the field and needs
         * no this prefix.
         */
        public void setQuestionType(int questionType) {
            QuestionType = questionType;
        }

        public String getHomeId() {
            return HomeId;
        }

        public void setHomeId(String HomeId) {
            this.HomeId = HomeId;
        }
    }
}
