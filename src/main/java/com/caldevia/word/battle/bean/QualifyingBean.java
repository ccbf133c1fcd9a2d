/*
 * Holds a list of battle questions. Each question has a word id, a tag, a question text and its
 * answer options. Every level implements Serializable, so the whole list can travel in one Intent
 * extra. That includes the answer state written onto it.
 */
package com.caldevia.word.battle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 对战题目（socket 消息），经 Intent 传给复盘页。Right and Choice are set while answering.
 */
public class QualifyingBean implements Serializable {

    /**
     * Null until set; an empty list means no questions.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        private String WordId;
        private int WordTag;
        private String Question;
        private List<OptionsBean> Options;
        /**
         * Defaults to false, so a question that is never marked reads as answered wrong.
         */
        private boolean Right;

        public String getWordId() {
            return WordId;
        }

        public void setWordId(String WordId) {
            this.WordId = WordId;
        }

        public int getWordTag() {
            return WordTag;
        }

        public void setWordTag(int WordTag) {
            this.WordTag = WordTag;
        }

        public String getQuestion() {
            return Question;
        }

        public void setQuestion(String Question) {
            this.Question = Question;
        }

        public List<OptionsBean> getOptions() {
            return Options;
        }

        public void setOptions(List<OptionsBean> Options) {
            this.Options = Options;
        }

        public boolean isRight() {
            return Right;
        }

        public void setRight(boolean Right) {
            this.Right = Right;
        }

        /**
         * One answer option. Its display text sits beside two flags: whether it is the correct
         * option and whether it was picked.
         */
        public static class OptionsBean implements Serializable {

            private String OptName;
            /**
             * IsRight marks the correct option and Choice marks the picked one. Comparing the two
             * flags on each option tells a right pick, a wrong pick and a missed correct answer
             * apart.
             */
            private boolean IsRight;
            private boolean Choice;

            public String getOptName() {
                return OptName;
            }

            public void setOptName(String OptName) {
                this.OptName = OptName;
            }

            /**
             * The accessor is named isIsRight because the field name already starts with Is.
             */
            public boolean isIsRight() {
                return IsRight;
            }

            public void setIsRight(boolean IsRight) {
                this.IsRight = IsRight;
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
