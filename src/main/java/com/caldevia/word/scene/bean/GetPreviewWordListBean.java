/*
 * Holds a response whose Data gives a preview type, an index and a list of preview words. Each
 * word carries text and reading strings, an audio path, course numbers, progress flags and a list
 * of translations, and each translation holds a list of example sentences with their own audio
 * paths. IsOpen, Isplay and each example's Play are booleans that default to false and change
 * through setters. None of these classes implements Serializable, unlike APPQuestionListBean, and
 * nothing here validates or links the fields.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

public class GetPreviewWordListBean {

    /**
     * Status, Data and the three error fields mirror the top level of APPQuestionListBean: Data is
     * null until set, and the error fields are untyped Object.
     */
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

    public static class DataBean {

        private int PreviewType;
        /**
         * PreviewWordIndex is a plain int that reads 0 when unset. Nothing here checks it against
         * the size of PreviewWords, so a caller indexing the list must bound it itself.
         */
        private int PreviewWordIndex;
        /**
         * The getter hands out the stored list itself, so changes made through it are seen by
         * every holder of this bean.
         */
        private List<PreviewWordsBean> PreviewWords;

        public int getPreviewType() {
            return PreviewType;
        }

        public void setPreviewType(int PreviewType) {
            this.PreviewType = PreviewType;
        }

        public int getPreviewWordIndex() {
            return PreviewWordIndex;
        }

        public void setPreviewWordIndex(int PreviewWordIndex) {
            this.PreviewWordIndex = PreviewWordIndex;
        }

        public List<PreviewWordsBean> getPreviewWords() {
            return PreviewWords;
        }

        public void setPreviewWords(List<PreviewWordsBean> PreviewWords) {
            this.PreviewWords = PreviewWords;
        }

        public static class PreviewWordsBean {

            /**
             * Id and RecordId are two separate String fields, and nothing here relates one to the
             * other.
             */
            private String Id;
            private String RecordId;
            private String Content;
            private String Kana;
            private String Romaji;
            private String Property;
            private String AudioPath;
            private int CourseId;
            /**
             * CourseId and CourseType are ints that default to 0, while the word's own Id is a
             * String.
             */
            private int CourseType;
            /**
             * IsPracticed and IsLearned are independent flags, so setting one never changes the
             * other.
             */
            private boolean IsPracticed;
            private boolean IsLearned;
            /**
             * ModificationTime is typed Object, so its form depends on what is assigned, and
             * callers must check its runtime type before using it as a time.
             */
            private Object ModificationTime;
            private List<TransContentsBean> TransContents;
            /**
             * IsOpen and Isplay default to false and change only through their setters.
             */
            private boolean IsOpen;
            private boolean Isplay;
            private String Tone;

            /**
             * These accessors are named isOpen and setOpen without the field's Is prefix, so under
             * JavaBeans naming the property is open. By contrast, Isplay's accessor isIsplay
             * yields the property isplay.
             */
            public boolean isOpen() {
                return IsOpen;
            }

            public void setOpen(boolean open) {
                IsOpen = open;
            }

            public boolean isIsplay() {
                return Isplay;
            }

            public void setIsplay(boolean isplay) {
                Isplay = isplay;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getRecordId() {
                return RecordId;
            }

            public void setRecordId(String RecordId) {
                this.RecordId = RecordId;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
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

            public String getTone() {
                return Tone;
            }

            public void setTone(String Tone) {
                this.Tone = Tone;
            }

            public String getProperty() {
                return Property;
            }

            public void setProperty(String Property) {
                this.Property = Property;
            }

            public String getAudioPath() {
                return AudioPath;
            }

            public void setAudioPath(String AudioPath) {
                this.AudioPath = AudioPath;
            }

            public int getCourseId() {
                return CourseId;
            }

            public void setCourseId(int CourseId) {
                this.CourseId = CourseId;
            }

            public int getCourseType() {
                return CourseType;
            }

            public void setCourseType(int CourseType) {
                this.CourseType = CourseType;
            }

            /**
             * isIsPracticed and isIsLearned keep the Is prefix, so their JavaBeans properties are
             * isPracticed and isLearned.
             */
            public boolean isIsPracticed() {
                return IsPracticed;
            }

            public void setIsPracticed(boolean IsPracticed) {
                this.IsPracticed = IsPracticed;
            }

            public boolean isIsLearned() {
                return IsLearned;
            }

            public void setIsLearned(boolean IsLearned) {
                this.IsLearned = IsLearned;
            }

            public Object getModificationTime() {
                return ModificationTime;
            }

            public void setModificationTime(Object ModificationTime) {
                this.ModificationTime = ModificationTime;
            }

            public List<TransContentsBean> getTransContents() {
                return TransContents;
            }

            public void setTransContents(List<TransContentsBean> TransContents) {
                this.TransContents = TransContents;
            }

            /**
             * Each translation holds its text plus its own list of examples, so one word can carry
             * several translations, each with several examples.
             */
            public static class TransContentsBean {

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

                public static class ExemplesBean {

                    private String Content;
                    private String ContentTrans;
                    /**
                     * Each example keeps its own AudioPath, separate from the word's AudioPath.
                     */
                    private String AudioPath;
                    /**
                     * Play defaults to false and changes only through setPlay. It is separate from
                     * the word-level Isplay flag.
                     */
                    private boolean Play;

                    public boolean isPlay() {
                        return Play;
                    }

                    public void setPlay(boolean play) {
                        Play = play;
                    }

                    public String getContent() {
                        return Content;
                    }

                    public void setContent(String Content) {
                        this.Content = Content;
                    }

                    public String getContentTrans() {
                        return ContentTrans;
                    }

                    public void setContentTrans(String ContentTrans) {
                        this.ContentTrans = ContentTrans;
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
}
