/*
 * Holds a question-practice response three levels deep. The envelope's Data is a DataBeanX, which
 * pairs a finishTotal count with an inner DataBean, and that DataBean holds one QuestionRedisBean,
 * PreId, NextId and a list of SonQuestListBean items, each with its own list of QuestionOptionBean
 * options. Every class only stores values through plain setters and getters, and anything unset
 * keeps Java's defaults (0, false, null). SonQuestListBean and QuestionOptionBean also carry
 * boolean flags (isDo, isSelect, answerIsRight) with setters. Because every list is held by
 * reference, setting those flags on items obtained through the getters changes the objects inside
 * this same tree.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * Unlike the other two envelopes, DataType, Msg and ErrorSource are typed Object here, so a caller
 * reading them must check the runtime type; ErrorCode is still a String.
 */
public class ListenPracticeItemBean {

    /**
     * Defaults to 0 until set.
     */
    private int Status;
    /**
     * Typed DataBeanX rather than DataBean, so reaching the question takes two steps:
     * getData().getData().
     */
    private DataBeanX Data;
    private Object DataType;
    private String ErrorCode;
    private Object Msg;
    private Object ErrorSource;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }

    public Object getDataType() {
        return DataType;
    }

    public void setDataType(Object DataType) {
        this.DataType = DataType;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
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
     * A wrapper level whose two fields are lower-case, unlike the capitalised fields elsewhere in
     * this file.
     */
    public static class DataBeanX {

        /**
         * Null until setData is called; until then getData().getData() on the envelope returns
         * null.
         */
        private DataBean data;

        /**
         * An int that defaults to 0. Nothing in this file computes it from SonQuestList or from
         * the isDo flags, so it stays at whatever value was last set.
         */
        private int finishTotal;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public int getFinishTotal() {
            return finishTotal;
        }

        public void setFinishTotal(int finishTotal) {
            this.finishTotal = finishTotal;
        }

        /**
         * Static nested class that holds one question next to its sub-question list; the class
         * stores them side by side and never checks that they belong together.
         */
        public static class DataBean {

            private QuestionRedisBean QuestionRedis;
            /**
             * PreId and NextId are plain ints, so a value of 0 looks the same whether it was never
             * set or was set to 0.
             */
            private int PreId;
            private int NextId;
            /**
             * Stored by reference and may be null or empty; flags set on its items through
             * getSonQuestList() stay on these same objects.
             */
            private List<SonQuestListBean> SonQuestList;

            public QuestionRedisBean getQuestionRedis() {
                return QuestionRedis;
            }

            public void setQuestionRedis(QuestionRedisBean QuestionRedis) {
                this.QuestionRedis = QuestionRedis;
            }

            public int getPreId() {
                return PreId;
            }

            public void setPreId(int PreId) {
                this.PreId = PreId;
            }

            public int getNextId() {
                return NextId;
            }

            public void setNextId(int NextId) {
                this.NextId = NextId;
            }

            public List<SonQuestListBean> getSonQuestList() {
                return SonQuestList;
            }

            public void setSonQuestList(List<SonQuestListBean> SonQuestList) {
                this.SonQuestList = SonQuestList;
            }

            /**
             * Has the same ID, QuestionStem, HearUrl, RightAnswer, PatentID, Answer, IsPractice
             * and AnswerIsRight fields as SonQuestListBean, but types QuestionOption as Object
             * instead of List<QuestionOptionBean>, and Analysis as String instead of Object.
             */
            public static class QuestionRedisBean {

                private int ID;
                private String QuestionStem;
                private String HearUrl;
                private String Analysis;
                private String RightAnswer;
                private int PatentID;
                /**
                 * Typed Object, so whatever the setter was given is kept as is; it is not the
                 * typed QuestionOptionBean list that the sub-questions use.
                 */
                private Object QuestionOption;
                private Object Answer;
                /**
                 * An int with no values interpreted in this class; it is 0 when unset.
                 */
                private int IsPractice;
                /**
                 * An Object here, while QuestionOptionBean's answerIsRight is a boolean; the two
                 * are separate values and nothing keeps them in step.
                 */
                private Object AnswerIsRight;

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public String getQuestionStem() {
                    return QuestionStem;
                }

                public void setQuestionStem(String QuestionStem) {
                    this.QuestionStem = QuestionStem;
                }

                public String getHearUrl() {
                    return HearUrl;
                }

                public void setHearUrl(String HearUrl) {
                    this.HearUrl = HearUrl;
                }

                public String getAnalysis() {
                    return Analysis;
                }

                public void setAnalysis(String Analysis) {
                    this.Analysis = Analysis;
                }

                public String getRightAnswer() {
                    return RightAnswer;
                }

                public void setRightAnswer(String RightAnswer) {
                    this.RightAnswer = RightAnswer;
                }

                public int getPatentID() {
                    return PatentID;
                }

                public void setPatentID(int PatentID) {
                    this.PatentID = PatentID;
                }

                public Object getQuestionOption() {
                    return QuestionOption;
                }

                public void setQuestionOption(Object QuestionOption) {
                    this.QuestionOption = QuestionOption;
                }

                public Object getAnswer() {
                    return Answer;
                }

                public void setAnswer(Object Answer) {
                    this.Answer = Answer;
                }

                public int getIsPractice() {
                    return IsPractice;
                }

                public void setIsPractice(int IsPractice) {
                    this.IsPractice = IsPractice;
                }

                public Object getAnswerIsRight() {
                    return AnswerIsRight;
                }

                public void setAnswerIsRight(Object AnswerIsRight) {
                    this.AnswerIsRight = AnswerIsRight;
                }
            }

            /**
             * One sub-question. Analysis, Answer and AnswerIsRight are typed Object, unlike the
             * String fields beside them, so their runtime types must be checked before casting.
             */
            public static class SonQuestListBean {

                private int ID;
                private String QuestionStem;
                private String HearUrl;
                private Object Analysis;
                private String RightAnswer;
                private int PatentID;
                private Object Answer;
                private int IsPractice;
                private Object AnswerIsRight;
                /**
                 * Options are stored by reference, and the class does not check that their
                 * QuestionID equals this ID.
                 */
                private List<QuestionOptionBean> QuestionOption;
                /**
                 * Starts false on a new instance, and setDo is the only thing in this class that
                 * changes it.
                 */
                private boolean isDo;//判断是否做过
                public boolean isDo() {
                    return isDo;
                }

                public void setDo(boolean aDo) {
                    isDo = aDo;
                }

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public String getQuestionStem() {
                    return QuestionStem;
                }

                public void setQuestionStem(String QuestionStem) {
                    this.QuestionStem = QuestionStem;
                }

                public String getHearUrl() {
                    return HearUrl;
                }

                public void setHearUrl(String HearUrl) {
                    this.HearUrl = HearUrl;
                }

                public Object getAnalysis() {
                    return Analysis;
                }

                public void setAnalysis(Object Analysis) {
                    this.Analysis = Analysis;
                }

                public String getRightAnswer() {
                    return RightAnswer;
                }

                public void setRightAnswer(String RightAnswer) {
                    this.RightAnswer = RightAnswer;
                }

                public int getPatentID() {
                    return PatentID;
                }

                public void setPatentID(int PatentID) {
                    this.PatentID = PatentID;
                }

                public Object getAnswer() {
                    return Answer;
                }

                public void setAnswer(Object Answer) {
                    this.Answer = Answer;
                }

                public int getIsPractice() {
                    return IsPractice;
                }

                public void setIsPractice(int IsPractice) {
                    this.IsPractice = IsPractice;
                }

                public Object getAnswerIsRight() {
                    return AnswerIsRight;
                }

                public void setAnswerIsRight(Object AnswerIsRight) {
                    this.AnswerIsRight = AnswerIsRight;
                }

                public List<QuestionOptionBean> getQuestionOption() {
                    return QuestionOption;
                }

                public void setQuestionOption(List<QuestionOptionBean> QuestionOption) {
                    this.QuestionOption = QuestionOption;
                }

                /**
                 * One answer option. Its booleans and the Answer, RightAnswer and IsPractice
                 * fields can all be set at any time, and no method derives one from another; for
                 * example, setSelect(true) leaves isAnswerIsRight() false until setAnswerIsRight
                 * is called.
                 */
                public static class QuestionOptionBean {

                    private int Id;
                    private int QuestionID;
                    private String Option;
                    private String OptionName;
                    /**
                     * An int, not a boolean, and nothing here keeps it consistent with
                     * answerIsRight; an option given setIsRight(1) still reports isAnswerIsRight()
                     * as false until that flag is set separately.
                     */
                    private int IsRight;
                    private String Answer;

                    private int IsPractice;

                    /**
                     * isSelect and answerIsRight both start false on every new option.
                     */
                    private boolean isSelect;

                    private boolean answerIsRight;

                    /**
                     * The option's RightAnswer and Answer are Strings that are independent of the
                     * same-named fields on SonQuestListBean, where Answer is an Object.
                     */
                    private String RightAnswer;

                    public String getRightAnswer() {
                        return RightAnswer;
                    }

                    /**
                     * These setters give their parameters lower-case names and assign without
                     * this., which works only because Java names are case-sensitive. Renaming a
                     * parameter to match its field exactly would turn the line into a
                     * self-assignment and leave the field unchanged.
                     */
                    public void setRightAnswer(String rightAnswer) {
                        RightAnswer = rightAnswer;
                    }

                    public boolean isAnswerIsRight() {
                        return answerIsRight;
                    }

                    public void setAnswerIsRight(boolean answerIsRight) {
                        this.answerIsRight = answerIsRight;
                    }

                    public boolean isSelect() {
                        return isSelect;
                    }

                    public void setSelect(boolean select) {
                        isSelect = select;
                    }

                    public int getIsPractice() {
                        return IsPractice;
                    }

                    public void setIsPractice(int isPractice) {
                        IsPractice = isPractice;
                    }

                    public String getAnswer() {
                        return Answer;
                    }

                    public void setAnswer(String answer) {
                        Answer = answer;
                    }

                    public int getId() {
                        return Id;
                    }

                    public void setId(int Id) {
                        this.Id = Id;
                    }

                    public int getQuestionID() {
                        return QuestionID;
                    }

                    public void setQuestionID(int QuestionID) {
                        this.QuestionID = QuestionID;
                    }

                    public String getOption() {
                        return Option;
                    }

                    public void setOption(String Option) {
                        this.Option = Option;
                    }

                    public String getOptionName() {
                        return OptionName;
                    }

                    public void setOptionName(String OptionName) {
                        this.OptionName = OptionName;
                    }

                    public int getIsRight() {
                        return IsRight;
                    }

                    public void setIsRight(int IsRight) {
                        this.IsRight = IsRight;
                    }
                }
            }
        }
    }
}
