/*
 * Mutable, Java-serializable holder for one word's details: the outer response wraps a DataBean
 * with the word, its readings, an audio path and a list of TransItemsBean meanings, and each
 * meaning holds a list of ExemplesBean example sentences with translation, audio path and a play
 * flag. Every class in the chain implements Serializable, so the whole tree can be written as one
 * object graph; accessors only read and write fields.
 */
package com.caldevia.word.scene.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and changing fields
 * can make earlier serialized instances unreadable.
 */
public class GetWordInfoBean implements Serializable {

    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are Object; for serialization to succeed, whatever they hold
     * at runtime must be serializable or null, otherwise writeObject throws
     * NotSerializableException.
     */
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

    public static class DataBean implements Serializable {

        private String WordId;
        private String Word;
        private String Kana;
        private String Romaji;
        /**
         * Tone and WordProperty are untyped, so readers must check the runtime type, and the same
         * serializable-at-runtime rule applies.
         */
        private Object Tone;
        private Object WordProperty;
        private String AudioPath;
        /**
         * Declared as List, so serialization depends on the concrete list implementation being
         * serializable; the getter returns that same list.
         */
        private List<TransItemsBean> TransItems;

        public String getWordId() {
            return WordId;
        }

        public void setWordId(String WordId) {
            this.WordId = WordId;
        }

        public String getWord() {
            return Word;
        }

        public void setWord(String Word) {
            this.Word = Word;
        }

        public String getKana() {
            return Kana;
        }

        public void setKana(String Kana) {
            this.Kana = Kana;
        }

        public String getRomaji() {
            return Romaji;
        }

        public void setRomaji(String Romaji) {
            this.Romaji = Romaji;
        }

        public Object getTone() {
            return Tone;
        }

        public void setTone(Object Tone) {
            this.Tone = Tone;
        }

        public Object getWordProperty() {
            return WordProperty;
        }

        public void setWordProperty(Object WordProperty) {
            this.WordProperty = WordProperty;
        }

        public String getAudioPath() {
            return AudioPath;
        }

        public void setAudioPath(String AudioPath) {
            this.AudioPath = AudioPath;
        }

        public List<TransItemsBean> getTransItems() {
            return TransItems;
        }

        public void setTransItems(List<TransItemsBean> TransItems) {
            this.TransItems = TransItems;
        }

        /**
         * Static nested, so instances need no outer object and serialize without pulling in a
         * DataBean.
         */
        public static class TransItemsBean implements Serializable {

            private String Content;
            private List<ExemplesBean> Exemples;

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public List<ExemplesBean> getExemples() {
                return Exemples;
            }

            public void setExemples(List<ExemplesBean> Exemples) {
                this.Exemples = Exemples;
            }

            /**
             * Also static and Serializable, so a single example can be serialized on its own.
             */
            public static class ExemplesBean implements Serializable {
                /**
                 * Lowercase field, false by default and independent of the other fields; its
                 * accessors are isPlay and setPlay.
                 */
                private boolean isPlay;
                private String Content;
                private String TransContent;
                private String AudioPath;

                public boolean isPlay() {
                    return isPlay;
                }

                public void setPlay(boolean play) {
                    isPlay = play;
                }
                public String getContent() {
                    return Content;
                }

                public void setContent(String Content) {
                    this.Content = Content;
                }

                public String getTransContent() {
                    return TransContent;
                }

                public void setTransContent(String transContent) {
                    TransContent = transContent;
                }

                public String getAudioPath() {
                    return AudioPath;
                }

                public void setAudioPath(String AudioPath) {
                    this.AudioPath = AudioPath;
                }
            }
        }
    }
}
