/*
 * Holds a set of learning words and a progress integer inside the same status envelope. Each word
 * carries text, pronunciation, interpretation, image and audio URLs, learned and emphasis flags,
 * and an example sentence with its translation and audio. The outer class and both nested classes
 * implement Serializable, so the whole object graph can go through Java serialization. Accessors
 * only store and return values, and nothing validates or links fields.
 */
package com.caldevia.word.scene.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance works only when every reachable value is serializable too. That includes
 * the runtime type of the Words list and whatever objects sit in the three Object fields; null
 * values are fine.
 */
public class WordLearningBean implements Serializable {

    private int Status;
    private DataBean Data;
    private String DataType;
    private Object ErrorCode;
    private Object Msg;
    private Object ErrorSource;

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

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public Object getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(Object ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object Msg) {
        this.Msg = Msg;
    }

    public Object getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(Object ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    public static class DataBean implements Serializable{

        /**
         * Stored with no bounds check and not tied to Words. Any caller that treats it as a
         * position in the list has to check it against the list size first.
         */
        private int Process;
        private List<WordsBean> Words;

        public int getProcess() {
            return Process;
        }

        public void setProcess(int Process) {
            this.Process = Process;
        }

        public List<WordsBean> getWords() {
            return Words;
        }

        public void setWords(List<WordsBean> Words) {
            this.Words = Words;
        }

        /**
         * Static and Serializable in its own right. A non-static inner class would carry a
         * reference to its outer instance into the stream, and a non-serializable element would
         * make writing the list fail.
         */
        public static class WordsBean implements Serializable{

            /**
             * A long, so ids beyond the int range fit. An id never set reads as 0, which cannot be
             * told apart from a real 0.
             */
            private long Id;
            private String Title;
            private String Pronunciation;
            private String Interpretation;
            private String ImgUrl;
            private String AudioUrl;
            private boolean IsLearned;
            private boolean IsEmphasisWord;

            /**
             * The three example-sentence fields are independent Strings that stay null unless set.
             * Readers must check each one separately rather than assume they are filled together.
             */
            private String ExSentence;
            private String ExSentenceTr;
            private String ExSentenceAudioUrl;

            public String getExSentence() {
                return ExSentence;
            }

            public void setExSentence(String exSentence) {
                ExSentence = exSentence;
            }

            public String getExSentenceTr() {
                return ExSentenceTr;
            }

            public void setExSentenceTr(String exSentenceTr) {
                ExSentenceTr = exSentenceTr;
            }

            public String getExSentenceAudioUrl() {
                return ExSentenceAudioUrl;
            }

            public void setExSentenceAudioUrl(String exSentenceAudioUrl) {
                ExSentenceAudioUrl = exSentenceAudioUrl;
            }

            public long getId() {
                return Id;
            }

            public void setId(long id) {
                Id = id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getPronunciation() {
                return Pronunciation;
            }

            public void setPronunciation(String Pronunciation) {
                this.Pronunciation = Pronunciation;
            }

            public String getInterpretation() {
                return Interpretation;
            }

            public void setInterpretation(String Interpretation) {
                this.Interpretation = Interpretation;
            }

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

            public boolean isIsLearned() {
                return IsLearned;
            }

            public void setIsLearned(boolean IsLearned) {
                this.IsLearned = IsLearned;
            }

            public boolean isIsEmphasisWord() {
                return IsEmphasisWord;
            }

            public void setIsEmphasisWord(boolean IsEmphasisWord) {
                this.IsEmphasisWord = IsEmphasisWord;
            }
        }
    }
}
