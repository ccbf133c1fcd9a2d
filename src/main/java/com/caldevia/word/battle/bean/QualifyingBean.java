package com.caldevia.word.battle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 对战题目集合（对战消息 MessageType 10），随 Intent 传给本局回顾
 */
public class QualifyingBean implements Serializable {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {

        private String WordId;
        private String Question;
        private int WordTag;
        private boolean isRight;
        private List<OptionsBean> Options;

        public String getWordId() {
            return WordId;
        }

        public String getQuestion() {
            return Question;
        }

        public int getWordTag() {
            return WordTag;
        }

        public boolean isRight() {
            return isRight;
        }

        public void setRight(boolean isRight) {
            this.isRight = isRight;
        }

        public List<OptionsBean> getOptions() {
            return Options;
        }

        public static class OptionsBean implements Serializable {

            private String OptName;
            private boolean IsRight;
            private boolean Choice;

            public String getOptName() {
                return OptName;
            }

            public boolean isIsRight() {
                return IsRight;
            }

            public boolean isChoice() {
                return Choice;
            }

            public void setChoice(boolean Choice) {
                this.Choice = Choice;
            }
        }
    }
}
