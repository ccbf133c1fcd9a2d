/*
 * Represents a response whose payload is a list of test items. Each item carries stem text,
 * picture and sound strings, a type code, its option list and a separate list of right answers.
 * The outer class and all three nested classes implement Serializable, so a whole tree can go
 * through Java object serialization as long as every value it holds, including the Object-typed
 * Msg and ErrorSource, is serializable too. Option entries pair the fields that describe an option
 * with mutable selection flags and a page number, while right-answer entries carry only the
 * descriptive fields. Every member simply stores or returns what it is given, with no validation
 * or derived values.
 */
package com.caldevia.fifty.tone.model.bean;

import java.io.Serializable;
import java.util.List;

public class GetStandardTestBean implements Serializable {

    private int Status;
    private String DataType;
    private int ErrorCode;
    private Object Msg;
    private Object ErrorSource;
    /**
     * Unlike the other envelopes, Data here is a list of items rather than one object; it is null
     * until setData runs and is shared, not copied.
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

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean  implements Serializable{

        private String Id;
        private String FiftysoundTestStemContent;
        private String FiftysoundTestStemPicture;
        private String FiftysoundTestStemSound;
        /**
         * RightAnswer is a single string kept apart from the FiftysoundTestRightAnswer list.
         * Neither setter updates the other, so nothing here keeps the two in step.
         */
        private String RightAnswer;
        /**
         * The type code is stored as given; the class attaches no meaning to any of its values.
         */
        private int FiftysoundTestType;
        private List<FiftysoundTestOptionsBean> FiftysoundTestOptions;
        /**
         * Holds FiftysoundTestRightAnswerBean entries, a different class from the option entries,
         * so an option cannot be added here directly and its fields would have to be copied
         * across.
         */
        private List<FiftysoundTestRightAnswerBean> FiftysoundTestRightAnswer;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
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

        public String getRightAnswer() {
            return RightAnswer;
        }

        public void setRightAnswer(String RightAnswer) {
            this.RightAnswer = RightAnswer;
        }

        public int getFiftysoundTestType() {
            return FiftysoundTestType;
        }

        public void setFiftysoundTestType(int FiftysoundTestType) {
            this.FiftysoundTestType = FiftysoundTestType;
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

        public static class FiftysoundTestOptionsBean implements Serializable{

            private String OptionId;
            /**
             * OptionIsSelect, the quite-right, quite-error and second flags, and AnswerSelected
             * are plain independent booleans, all false by default. No setter resets another, so
             * any mix of them can be true together.
             */
            private boolean OptionIsSelect;
            private String OptionContent;
            private int Sort;
            private String OptionMatchId;
            /**
             * OptionIsRightAnswer is stored next to the selection flags but is never compared with
             * them here, so judging whether a selection is correct is left to callers.
             */
            private boolean OptionIsRightAnswer;
            private int OptionType;
            private String OptionSound;
            private boolean isQuiteRight;
            private boolean isQuiteError;
            private boolean isSecond;
            private boolean AnswerSelected;
            /**
             * Defaults to 0 and is only stored and returned. Its lower-case name differs from its
             * neighbours, and getPage/setPage map to it by that name.
             */
            private int page;


            public String getOptionId() {
                return OptionId;
            }

            public void setOptionId(String optionId) {
                OptionId = optionId;
            }

            public boolean isOptionIsSelect() {
                return OptionIsSelect;
            }

            public void setOptionIsSelect(boolean optionIsSelect) {
                OptionIsSelect = optionIsSelect;
            }

            /**
             * The getter and setter follow the JavaBeans boolean pattern, so tools see a property
             * named quiteRight while the field keeps the is prefix; isQuiteError and isSecond work
             * the same way.
             */
            public boolean isQuiteRight() {
                return isQuiteRight;
            }

            public void setQuiteRight(boolean quiteRight) {
                isQuiteRight = quiteRight;
            }

            public boolean isQuiteError() {
                return isQuiteError;
            }

            public void setQuiteError(boolean quiteError) {
                isQuiteError = quiteError;
            }

            public boolean isSecond() {
                return isSecond;
            }

            public void setSecond(boolean second) {
                isSecond = second;
            }

            public boolean isAnswerSelected() {
                return AnswerSelected;
            }

            public void setAnswerSelected(boolean answerSelected) {
                AnswerSelected = answerSelected;
            }

            public int getPage() {
                return page;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public String getOptionContent() {
                return OptionContent;
            }

            public void setOptionContent(String OptionContent) {
                this.OptionContent = OptionContent;
            }

            /**
             * Sort is never applied to the option list here, so options keep whatever order the
             * list was given in.
             */
            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            /**
             * OptionMatchId is a plain string; nothing in these classes resolves it to another
             * option.
             */
            public String getOptionMatchId() {
                return OptionMatchId;
            }

            public void setOptionMatchId(String optionMatchId) {
                OptionMatchId = optionMatchId;
            }

            public boolean isOptionIsRightAnswer() {
                return OptionIsRightAnswer;
            }

            public void setOptionIsRightAnswer(boolean OptionIsRightAnswer) {
                this.OptionIsRightAnswer = OptionIsRightAnswer;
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
        }

        /**
         * Shares the descriptive fields of FiftysoundTestOptionsBean but not its flags or page. It
         * has no common supertype with that class besides Object and Serializable, so converting
         * between the two means copying field by field.
         */
        public static class FiftysoundTestRightAnswerBean  implements Serializable{

            private String OptionId;
            private String OptionContent;
            private int Sort;
            private String OptionMatchId;
            private boolean OptionIsRightAnswer;
            private int OptionType;
            private String OptionSound;



            public String getOptionId() {
                return OptionId;
            }

            public void setOptionId(String optionId) {
                OptionId = optionId;
            }

            public String getOptionContent() {
                return OptionContent;
            }

            public void setOptionContent(String OptionContent) {
                this.OptionContent = OptionContent;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public String getOptionMatchId() {
                return OptionMatchId;
            }

            public void setOptionMatchId(String optionMatchId) {
                OptionMatchId = optionMatchId;
            }

            public boolean isOptionIsRightAnswer() {
                return OptionIsRightAnswer;
            }

            public void setOptionIsRightAnswer(boolean OptionIsRightAnswer) {
                this.OptionIsRightAnswer = OptionIsRightAnswer;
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
        }
    }

}
