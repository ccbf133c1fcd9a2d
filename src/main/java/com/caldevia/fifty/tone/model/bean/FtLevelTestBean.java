/*
 * Holds a response envelope for a test: a list of questions, each with a type number, stem text,
 * picture and sound strings, a list of options and a list of right answers. Every class here
 * implements Serializable, so a whole envelope with its questions and options can go through Java
 * serialization. The option class also carries state fields: a selected flag, a page, a match id
 * and four more booleans, each changed only through its setter. Right-answer entries hold only the
 * five fields the two classes share.
 */
package com.caldevia.fifty.tone.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and instances serialized earlier then fail to deserialize with
 * InvalidClassException.
 */
public class FtLevelTestBean implements Serializable {

    private int Status;
    private String DataType;
    /**
     * Unlike most sibling envelopes, ErrorCode, Msg and ErrorSource are Strings here rather than
     * Object, so they can always be serialized.
     */
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * Serialization writes the list through its runtime class, so that class must be serializable.
     * The declared List type does not guarantee this.
     */
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String DataType) {
        this.DataType = DataType;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(String ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Each nested class must implement Serializable itself. If one dropped it, serializing an
     * envelope holding an instance of it would throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private int ID;
        /**
         * FiftysoundTestType is a bare int with no constants defined here, so its meaning rests
         * with the code that sets and checks it. It reads 0 when unset.
         */
        private int FiftysoundTestType;
        private String FiftysoundTestStemContent;
        private String FiftysoundTestStemPicture;
        private String FiftysoundTestStemSound;
        /**
         * The option and right-answer lists hold two unrelated classes, so an entry can't be moved
         * from one list to the other without copying its fields. Both lists are stored and
         * returned by reference.
         */
        private List<FiftysoundTestOptionsBean> FiftysoundTestOptions;
        private List<FiftysoundTestRightAnswerBean> FiftysoundTestRightAnswer;


        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getFiftysoundTestType() {
            return FiftysoundTestType;
        }

        public void setFiftysoundTestType(int FiftysoundTestType) {
            this.FiftysoundTestType = FiftysoundTestType;
        }

        public String getFiftysoundTestStemContent() {
            return FiftysoundTestStemContent;
        }

        public void setFiftysoundTestStemContent(String FiftysoundTestStemContent) {
            this.FiftysoundTestStemContent = FiftysoundTestStemContent;
        }

        public String getFiftysoundTestStemPicture() {
            return FiftysoundTestStemPicture;
        }

        public void setFiftysoundTestStemPicture(String FiftysoundTestStemPicture) {
            this.FiftysoundTestStemPicture = FiftysoundTestStemPicture;
        }

        public String getFiftysoundTestStemSound() {
            return FiftysoundTestStemSound;
        }

        public void setFiftysoundTestStemSound(String FiftysoundTestStemSound) {
            this.FiftysoundTestStemSound = FiftysoundTestStemSound;
        }

        public List<FiftysoundTestOptionsBean> getFiftysoundTestOptions() {
            return FiftysoundTestOptions;
        }

        public void setFiftysoundTestOptions(List<FiftysoundTestOptionsBean> FiftysoundTestOptions) {
            this.FiftysoundTestOptions = FiftysoundTestOptions;
        }

        public List<FiftysoundTestRightAnswerBean> getFiftysoundTestRightAnswer() {
            return FiftysoundTestRightAnswer;
        }

        public void setFiftysoundTestRightAnswer(List<FiftysoundTestRightAnswerBean> FiftysoundTestRightAnswer) {
            this.FiftysoundTestRightAnswer = FiftysoundTestRightAnswer;
        }


        public static class FiftysoundTestOptionsBean implements Serializable {

            private int OptionId;
            private String OptionContent;
            private int OptionType;
            private String OptionSound;
            /**
             * Each option carries its own OptionIsRightAnswer flag, so correctness can be read
             * from an option as well as from the right-answer list. Nothing keeps the two in
             * agreement.
             */
            private boolean OptionIsRightAnswer;
            //是否点击
            private boolean OptionIsSelect;
            //页码
            private int page;
            //匹配正确选项
            private int OptionMatchId;
            /**
             * These four booleans start false and change only through their setters. The class
             * does not keep them exclusive, so isQuiteRight and isQuiteError can both be true at
             * once.
             */
            private boolean isQuiteRight;
            private boolean isQuiteError;
            private boolean isSecond;
            private boolean AnswerSelected;

            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public int getOptionMatchId() {
                return OptionMatchId;
            }

            public void setOptionMatchId(int optionMatchId) {
                OptionMatchId = optionMatchId;
            }


            public boolean isAnswerSelected() {
                return AnswerSelected;
            }

            public void setAnswerSelected(boolean answerSelected) {
                AnswerSelected = answerSelected;
            }

            /**
             * Because these field names start with "is", the accessors drop it.
             * isSecond/setSecond, isQuiteError/setQuiteError and isQuiteRight/setQuiteRight expose
             * the JavaBeans properties second, quiteError and quiteRight, while binding by field
             * name sees isSecond, isQuiteError and isQuiteRight.
             */
            public boolean isSecond() {
                return isSecond;
            }

            public void setSecond(boolean second) {
                isSecond = second;
            }

            public boolean isQuiteError() {
                return isQuiteError;
            }

            public void setQuiteError(boolean quiteError) {
                isQuiteError = quiteError;
            }

            public boolean isQuiteRight() {
                return isQuiteRight;
            }

            public void setQuiteRight(boolean quiteRight) {
                isQuiteRight = quiteRight;
            }

            public boolean isOptionIsSelect() {
                return OptionIsSelect;
            }

            public void setOptionIsSelect(boolean optionIsSelect) {
                OptionIsSelect = optionIsSelect;
            }


            public int getOptionId() {
                return OptionId;
            }

            public void setOptionId(int OptionId) {
                this.OptionId = OptionId;
            }

            public String getOptionContent() {
                return OptionContent;
            }

            public void setOptionContent(String OptionContent) {
                this.OptionContent = OptionContent;
            }

            public int getOptionType() {
                return OptionType;
            }

            public void setOptionType(int OptionType) {
                this.OptionType = OptionType;
            }

            public String getOptionSound() {
                return OptionSound;
            }

            public void setOptionSound(String OptionSound) {
                this.OptionSound = OptionSound;
            }

            public boolean isOptionIsRightAnswer() {
                return OptionIsRightAnswer;
            }

            public void setOptionIsRightAnswer(boolean OptionIsRightAnswer) {
                this.OptionIsRightAnswer = OptionIsRightAnswer;
            }
        }

        /**
         * Has the same five fields as the option class but none of its state fields, and shares no
         * supertype with it. Code handling both types must treat them separately.
         */
        public static class FiftysoundTestRightAnswerBean implements Serializable {
            private int OptionId;
            private String OptionContent;
            private int OptionType;
            private String OptionSound;
            private boolean OptionIsRightAnswer;

            public int getOptionId() {
                return OptionId;
            }

            public void setOptionId(int OptionId) {
                this.OptionId = OptionId;
            }

            public String getOptionContent() {
                return OptionContent;
            }

            public void setOptionContent(String OptionContent) {
                this.OptionContent = OptionContent;
            }

            public int getOptionType() {
                return OptionType;
            }

            public void setOptionType(int OptionType) {
                this.OptionType = OptionType;
            }

            public String getOptionSound() {
                return OptionSound;
            }

            public void setOptionSound(String OptionSound) {
                this.OptionSound = OptionSound;
            }

            public boolean isOptionIsRightAnswer() {
                return OptionIsRightAnswer;
            }

            public void setOptionIsRightAnswer(boolean OptionIsRightAnswer) {
                this.OptionIsRightAnswer = OptionIsRightAnswer;
            }
        }
    }
}
