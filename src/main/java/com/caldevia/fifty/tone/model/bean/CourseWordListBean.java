/*
 * Holds one course's word content, where Type says which of three shapes is in use: a list of
 * words, a single verb with hiragana and katakana images, or a greeting. All three parts sit side
 * by side in DataBean as plain fields with getters and setters, and nothing here links Type to
 * which part is filled, so readers must check Type before using a part. Because DataBean travels
 * through fragment arguments, every nested class implements Serializable as well; any new field
 * type added inside must also be Serializable, or serializing the arguments fails.
 */
package com.caldevia.fifty.tone.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程单词列表（CourseWordList）：Type 决定用哪一页（单词 / 动词 / 问候）。
 * DataBean goes into the practice fragments' arguments, so it and its parts are Serializable.
 */
public class CourseWordListBean {

    /**
     * Type and Id sit beside the three content parts; any part that was never set stays null.
     */
    public static class DataBean implements Serializable {

        /**
         * A plain int that is 0 when never set; which values select which page is decided by the
         * code that reads it.
         */
        private int Type;
        private String Id;
        /**
         * Word entries in list order; null rather than empty when never set.
         */
        private List<WordListBean> WordList;
        private VerbBean Verb;
        private GreetBean Greet;

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public List<WordListBean> getWordList() {
            return WordList;
        }

        public void setWordList(List<WordListBean> WordList) {
            this.WordList = WordList;
        }

        public VerbBean getVerb() {
            return Verb;
        }

        public void setVerb(VerbBean Verb) {
            this.Verb = Verb;
        }

        public GreetBean getGreet() {
            return Greet;
        }

        public void setGreet(GreetBean Greet) {
            this.Greet = Greet;
        }

        /**
         * Greeting content: an image, its audio, a title and an explanation.
         */
        public static class GreetBean implements Serializable {

            private String ImgUrl;
            private String AudioUrl;
            private String Title;
            private String Explain;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getAudioUrl() {
                return AudioUrl;
            }

            public void setAudioUrl(String AudioUrl) {
                this.AudioUrl = AudioUrl;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getExplain() {
                return Explain;
            }

            public void setExplain(String Explain) {
                this.Explain = Explain;
            }
        }

        /**
         * Verb content: audio, a romanization, and a pair of image strings for each of hiragana
         * and katakana.
         */
        public static class VerbBean implements Serializable {

            private String AudioUrl;
            private String Roman;
            private String HiraganaImg;
            private String HiraganaWriteImg;
            private String KatakanaImg;
            private String KatakanaWriteImg;

            public String getAudioUrl() {
                return AudioUrl;
            }

            public void setAudioUrl(String AudioUrl) {
                this.AudioUrl = AudioUrl;
            }

            public String getRoman() {
                return Roman;
            }

            public void setRoman(String Roman) {
                this.Roman = Roman;
            }

            public String getHiraganaImg() {
                return HiraganaImg;
            }

            public void setHiraganaImg(String HiraganaImg) {
                this.HiraganaImg = HiraganaImg;
            }

            public String getHiraganaWriteImg() {
                return HiraganaWriteImg;
            }

            public void setHiraganaWriteImg(String HiraganaWriteImg) {
                this.HiraganaWriteImg = HiraganaWriteImg;
            }

            public String getKatakanaImg() {
                return KatakanaImg;
            }

            public void setKatakanaImg(String KatakanaImg) {
                this.KatakanaImg = KatakanaImg;
            }

            public String getKatakanaWriteImg() {
                return KatakanaWriteImg;
            }

            public void setKatakanaWriteImg(String KatakanaWriteImg) {
                this.KatakanaWriteImg = KatakanaWriteImg;
            }
        }

        /**
         * One word: title, romanization, explanation, image and audio strings, plus a Choice flag.
         */
        public static class WordListBean implements Serializable {

            private String AudioUrl;
            private String Explain;
            private String ImgUrl;
            private String Roman;
            private String Title;
            /**
             * The only boolean in the word entry; false unless set, and it is carried along when
             * the bean is serialized into arguments.
             */
            private boolean Choice;

            public String getAudioUrl() {
                return AudioUrl;
            }

            public void setAudioUrl(String AudioUrl) {
                this.AudioUrl = AudioUrl;
            }

            public String getExplain() {
                return Explain;
            }

            public void setExplain(String Explain) {
                this.Explain = Explain;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getRoman() {
                return Roman;
            }

            public void setRoman(String Roman) {
                this.Roman = Roman;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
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
