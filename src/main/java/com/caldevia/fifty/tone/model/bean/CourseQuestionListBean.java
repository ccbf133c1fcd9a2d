/*
 * Holds a question set response: an envelope wraps a DataBean with an int Progress and a list of
 * QuestionListBean entries. Each question has stem text, picture and sound strings, a RightAnswer
 * string, an int FiftysoundTestType and two lists of option beans. The options list uses
 * FiftysoundTestOptionsBean, which adds flags for page, selection and right or wrong marking; the
 * right-answer list uses the slimmer FiftysoundTestRightAnswerBean. Every class in the tree
 * implements Serializable, so the whole graph can pass through Java object serialization as one
 * piece.
 */
package com.caldevia.fifty.tone.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding or
 * renaming a member changes that id, and instances written with the earlier shape then fail to
 * deserialize.
 */
public class CourseQuestionListBean implements Serializable {


    /**
     * Status : 0
     * Data : {"Progress":4,"QuestionList":[{"FiftysoundTestStemContent":"这个单词的发音是？","FiftysoundTestStemPicture":"","FiftysoundTestStemSound":"","RightAnswer":"answer","FiftysoundTestType":2,"FiftysoundTestOptions":[{"OptionContent":"问题1","Sort":1,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题2","Sort":2,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题3","Sort":3,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题4","Sort":4,"OptionSound":"","OptionIsRightAnswer":false}],"FiftysoundTestRightAnswer":[]},{"FiftysoundTestStemContent":"这个单词的发音是？","FiftysoundTestStemPicture":"","FiftysoundTestStemSound":"","RightAnswer":"answer","FiftysoundTestType":4,"FiftysoundTestOptions":[{"OptionContent":"问题1","Sort":1,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题2","Sort":2,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题3","Sort":3,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题4","Sort":4,"OptionSound":"","OptionIsRightAnswer":false}],"FiftysoundTestRightAnswer":[{"OptionContent":"A","Sort":1,"OptionIsRightAnswer":false,"OptionSound":"","OptionType":1},{"OptionContent":"B","Sort":2,"OptionIsRightAnswer":true,"OptionSound":"","OptionType":1},{"OptionContent":"C","Sort":3,"OptionIsRightAnswer":false,"OptionSound":"","OptionType":1},{"OptionContent":"D","Sort":4,"OptionIsRightAnswer":false,"OptionSound":"","OptionType":1}]},{"FiftysoundTestStemContent":"这个单词的发音是？","FiftysoundTestStemPicture":"","FiftysoundTestStemSound":"","RightAnswer":"answer","FiftysoundTestType":2,"FiftysoundTestOptions":[{"OptionContent":"问题1","Sort":1,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题2","Sort":2,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题3","Sort":3,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题4","Sort":4,"OptionSound":"","OptionIsRightAnswer":false}],"FiftysoundTestRightAnswer":[]},{"FiftysoundTestStemContent":"这个单词的发音是？","FiftysoundTestStemPicture":"","FiftysoundTestStemSound":"","RightAnswer":"answer","FiftysoundTestType":2,"FiftysoundTestOptions":[{"OptionContent":"问题1","Sort":1,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题2","Sort":2,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题3","Sort":3,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题4","Sort":4,"OptionSound":"","OptionIsRightAnswer":false}],"FiftysoundTestRightAnswer":[]}]}
     * DataType : FiftysoundTestModel
     * ErrorCode : 0
     * Msg : null
     * ErrorSource : null
     */

    private int Status;
    private DataBean Data;
    private String DataType;
    private int ErrorCode;
    /**
     * Java serialization also writes Msg and ErrorSource. Since they are typed Object, it succeeds
     * only while each holds null or a Serializable value; otherwise it throws
     * NotSerializableException.
     */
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

    /**
     * Implements Serializable itself, because a nested class does not inherit the interface from
     * its enclosing class; without it, serializing the envelope would fail on Data.
     */
    public static class DataBean implements Serializable {
        /**
         * Progress : 4
         * QuestionList : [{"FiftysoundTestStemContent":"这个单词的发音是？","FiftysoundTestStemPicture":"","FiftysoundTestStemSound":"","RightAnswer":"answer","FiftysoundTestType":2,"FiftysoundTestOptions":[{"OptionContent":"问题1","Sort":1,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题2","Sort":2,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题3","Sort":3,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题4","Sort":4,"OptionSound":"","OptionIsRightAnswer":false}],"FiftysoundTestRightAnswer":[]},{"FiftysoundTestStemContent":"这个单词的发音是？","FiftysoundTestStemPicture":"","FiftysoundTestStemSound":"","RightAnswer":"answer","FiftysoundTestType":4,"FiftysoundTestOptions":[{"OptionContent":"问题1","Sort":1,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题2","Sort":2,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题3","Sort":3,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题4","Sort":4,"OptionSound":"","OptionIsRightAnswer":false}],"FiftysoundTestRightAnswer":[{"OptionContent":"A","Sort":1,"OptionIsRightAnswer":false,"OptionSound":"","OptionType":1},{"OptionContent":"B","Sort":2,"OptionIsRightAnswer":true,"OptionSound":"","OptionType":1},{"OptionContent":"C","Sort":3,"OptionIsRightAnswer":false,"OptionSound":"","OptionType":1},{"OptionContent":"D","Sort":4,"OptionIsRightAnswer":false,"OptionSound":"","OptionType":1}]},{"FiftysoundTestStemContent":"这个单词的发音是？","FiftysoundTestStemPicture":"","FiftysoundTestStemSound":"","RightAnswer":"answer","FiftysoundTestType":2,"FiftysoundTestOptions":[{"OptionContent":"问题1","Sort":1,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题2","Sort":2,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题3","Sort":3,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题4","Sort":4,"OptionSound":"","OptionIsRightAnswer":false}],"FiftysoundTestRightAnswer":[]},{"FiftysoundTestStemContent":"这个单词的发音是？","FiftysoundTestStemPicture":"","FiftysoundTestStemSound":"","RightAnswer":"answer","FiftysoundTestType":2,"FiftysoundTestOptions":[{"OptionContent":"问题1","Sort":1,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题2","Sort":2,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题3","Sort":3,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题4","Sort":4,"OptionSound":"","OptionIsRightAnswer":false}],"FiftysoundTestRightAnswer":[]}]
         */

        private int Progress;
        /**
         * Serialized as whatever List implementation it holds, so that list must be serializable
         * too. In the sample it holds four questions while Progress is 4.
         */
        private List<QuestionListBean> QuestionList;

        public int getProgress() {
            return Progress;
        }

        public void setProgress(int Progress) {
            this.Progress = Progress;
        }

        public List<QuestionListBean> getQuestionList() {
            return QuestionList;
        }

        public void setQuestionList(List<QuestionListBean> QuestionList) {
            this.QuestionList = QuestionList;
        }

        /**
         * In the sample, entries with FiftysoundTestType 2 carry an empty
         * FiftysoundTestRightAnswer list and the one with type 4 carries four entries; the bean
         * itself ties no rule to the type.
         */
        public static class QuestionListBean implements Serializable {
            /**
             * Declared before the sample doc comment, so that comment attaches to
             * FiftysoundTestStemContent, not Id. Id has no key in the sample and stays null until
             * set.
             */
            private String Id;
            /**
             * FiftysoundTestStemContent : 这个单词的发音是？
             * FiftysoundTestStemPicture :
             * FiftysoundTestStemSound :
             * RightAnswer : answer
             * FiftysoundTestType : 2
             * FiftysoundTestOptions : [{"OptionContent":"问题1","Sort":1,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题2","Sort":2,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题3","Sort":3,"OptionSound":"","OptionIsRightAnswer":false},{"OptionContent":"问题4","Sort":4,"OptionSound":"","OptionIsRightAnswer":false}]
             * FiftysoundTestRightAnswer : []
             */

            private String FiftysoundTestStemContent;
            /**
             * The sample gives empty strings for picture and sound, so a presence check should
             * test for empty as well as null.
             */
            private String FiftysoundTestStemPicture;
            private String FiftysoundTestStemSound;
            /**
             * A single string kept apart from the option lists (sample value answer). The options
             * carry their own OptionIsRightAnswer flags, and nothing here keeps the two in
             * agreement.
             */
            private String RightAnswer;
            private int FiftysoundTestType;
            /**
             * Returns the stored list, so flags set on its elements, such as AnswerSelected,
             * persist in this question.
             */
            private List<FiftysoundTestOptionsBean> FiftysoundTestOptions;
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

            /**
             * One selectable option. Besides the sample keys OptionContent, Sort, OptionSound and
             * OptionIsRightAnswer, it holds page, AnswerSelected, isQuiteRight, isQuiteError,
             * isSecond, OptionMatchId, OptionIsSelect, OptionId and OptionType. Each starts at
             * null, 0 or false and changes only through its setter.
             */
            public static class FiftysoundTestOptionsBean implements Serializable {
                private String OptionContent;
                /**
                 * Sort runs 1 to 4 across the four options of each sample question; nothing here
                 * orders the list by it, so list order stays as stored unless a caller sorts.
                 */
                private int Sort;
                private String OptionSound;
                /**
                 * In the sample every options-list flag is false, even for the question whose
                 * right-answer list marks Sort 2 true. The two lists can disagree, so code must
                 * read the one it needs.
                 */
                private boolean OptionIsRightAnswer;
                /**
                 * page is the one field here whose setter needs this.page, because its parameter
                 * has the same name; without this. the assignment would only set the parameter to
                 * itself.
                 */
                private int page;
                /**
                 * AnswerSelected and OptionIsSelect are separate booleans, so setting one leaves
                 * the other untouched.
                 */
                private boolean AnswerSelected;

                /**
                 * The field isQuiteRight yields accessors isQuiteRight() and
                 * setQuiteRight(boolean), so the JavaBean property is quiteRight. isQuiteError and
                 * isSecond follow the same pattern, as quiteError and second.
                 */
                private boolean isQuiteRight;

                private boolean isQuiteError;

                private boolean isSecond;

                /**
                 * OptionMatchId and OptionId are strings that both option classes carry, so
                 * matching one option to another must compare them with equals rather than ==.
                 */
                private String OptionMatchId;

                private boolean OptionIsSelect;

                private String OptionId;
                /**
                 * Defaults to 0 when unset; the right-answer entries in the sample carry 1.
                 */
                private int OptionType;


                public String getOptionMatchId() {
                    return OptionMatchId;
                }

                public void setOptionMatchId(String optionMatchId) {
                    OptionMatchId = optionMatchId;
                }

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

                public int getSort() {
                    return Sort;
                }

                public void setSort(int Sort) {
                    this.Sort = Sort;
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

                public void setOptionType(int optionType) {
                    OptionType = optionType;
                }

                public String getOptionSound() {
                    return OptionSound;
                }

                public void setOptionSound(String OptionSound) {
                    this.OptionSound = OptionSound;
                }
            }

            /**
             * Holds one entry of the right-answer list. It shares OptionId, OptionMatchId,
             * OptionContent, Sort, OptionIsRightAnswer, OptionSound and OptionType with
             * FiftysoundTestOptionsBean but has none of its selection or marking flags. Neither
             * class extends the other, so converting between them means copying field by field. In
             * the sample's type 4 question, entries A to D have Sort 1 to 4 and only Sort 2 has
             * OptionIsRightAnswer true.
             */
            public static class FiftysoundTestRightAnswerBean implements Serializable {
                /**
                 * OptionContent : A
                 * Sort : 1
                 * OptionIsRightAnswer : false
                 * OptionSound :
                 * OptionType : 1
                 */
                private String OptionId;
                private String OptionMatchId;

                private String OptionContent;
                private int Sort;
                /**
                 * To find the right entry, a caller scans for OptionIsRightAnswer true; nothing
                 * here limits how many entries may have it.
                 */
                private boolean OptionIsRightAnswer;
                private String OptionSound;
                private int OptionType;

                public String getOptionId() {
                    return OptionId;
                }

                /**
                 * The parameter optionId differs in case from the field, so the plain assignment
                 * reaches the field without this.
                 */
                public void setOptionId(String optionId) {
                    OptionId = optionId;
                }

                public String getOptionMatchId() {
                    return OptionMatchId;
                }

                public void setOptionMatchId(String optionMatchId) {
                    OptionMatchId = optionMatchId;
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

                public boolean isOptionIsRightAnswer() {
                    return OptionIsRightAnswer;
                }

                public void setOptionIsRightAnswer(boolean OptionIsRightAnswer) {
                    this.OptionIsRightAnswer = OptionIsRightAnswer;
                }

                public int getOptionType() {
                    return OptionType;
                }

                /**
                 * Unlike the matching setter in the options bean, this one takes a capitalised
                 * parameter, so it needs this. to reach the field.
                 */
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
}
