/*
 * Models three card groups, Basics, Sentences and Vocabularies, under one DataBean. The three card
 * classes have the same six fields but are separate types, so a list of one can't be passed where
 * another is expected, and an edit to one class leaves the other two unchanged. Only the card
 * classes implement Serializable. DataBean and the outer class do not, so the cards can be
 * serialized on their own, apart from their container.
 */
package com.caldevia.fifty.tone.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * AI 纠音首页（FreeIndexVM）：基础、句子、词汇三组卡片。
 * The cards are passed to SoundCorrectionActivity as Intent extras, so they are Serializable.
 */
public class FreeIndexVMBean {

    /**
     * Not Serializable itself, so to hand the groups on, a caller passes the card objects or lists
     * of them, not this holder.
     */
    public static class DataBean {

        private List<BasicsBean> Basics;
        private List<SentencesBean> Sentences;
        /**
         * A list of lists: each inner list is one group of vocabulary cards, unlike the flat
         * Basics and Sentences lists. Either level may be null or empty, so check both before
         * indexing into them.
         */
        private List<List<VocabulariesBean>> Vocabularies;

        public List<BasicsBean> getBasics() {
            return Basics;
        }

        public void setBasics(List<BasicsBean> Basics) {
            this.Basics = Basics;
        }

        public List<SentencesBean> getSentences() {
            return Sentences;
        }

        public void setSentences(List<SentencesBean> Sentences) {
            this.Sentences = Sentences;
        }

        public List<List<VocabulariesBean>> getVocabularies() {
            return Vocabularies;
        }

        public void setVocabularies(List<List<VocabulariesBean>> Vocabularies) {
            this.Vocabularies = Vocabularies;
        }

        /**
         * As a static nested class it can be serialized even though neither FreeIndexVMBean nor
         * DataBean is Serializable. Its fields are Strings and ints, which Java serializes
         * directly.
         */
        public static class BasicsBean implements Serializable {

            /**
             * Id is a String while Type and Num are ints, so ids are compared with equals, not ==.
             */
            private String Id;
            /**
             * Reads 0 when never set. No Type values are given a meaning inside this class.
             */
            private int Type;
            private String Title;
            private String ImgUrl;
            /**
             * A second image address kept beside ImgUrl; this class never chooses between the two.
             */
            private String GreyImgUrl;
            /**
             * 0 until set, and nothing here bounds it.
             */
            private int Num;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getGreyImgUrl() {
                return GreyImgUrl;
            }

            public void setGreyImgUrl(String GreyImgUrl) {
                this.GreyImgUrl = GreyImgUrl;
            }

            public int getNum() {
                return Num;
            }

            public void setNum(int Num) {
                this.Num = Num;
            }
        }

        /**
         * Same shape as BasicsBean but its own type. If the two are meant to stay alike, an edit
         * to one has to be copied to the other by hand.
         */
        public static class SentencesBean implements Serializable {

            private String Id;
            private int Type;
            private String Title;
            private String ImgUrl;
            private String GreyImgUrl;
            private int Num;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getGreyImgUrl() {
                return GreyImgUrl;
            }

            public void setGreyImgUrl(String GreyImgUrl) {
                this.GreyImgUrl = GreyImgUrl;
            }

            public int getNum() {
                return Num;
            }

            public void setNum(int Num) {
                this.Num = Num;
            }
        }

        /**
         * A third copy of the card shape. Its items sit inside the nested lists of Vocabularies,
         * not in a flat list.
         */
        public static class VocabulariesBean implements Serializable {

            private String Id;
            private int Type;
            private String Title;
            private String ImgUrl;
            private String GreyImgUrl;
            private int Num;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getGreyImgUrl() {
                return GreyImgUrl;
            }

            public void setGreyImgUrl(String GreyImgUrl) {
                this.GreyImgUrl = GreyImgUrl;
            }

            public int getNum() {
                return Num;
            }

            public void setNum(int Num) {
                this.Num = Num;
            }
        }
    }
}
