/*
 * Holds a response whose Data wraps a finishTotal count and one question record, with PreId and
 * NextId beside it and the question's options in a list. Values nest in levels:
 * WordPracticeItemBean, DataBeanX, DataBean, QuestionRedisBean, then QuestionOptionBean list
 * entries. Each level is reached only through its parent's getter, so any missing level ends the
 * chain with null. No class here computes or checks anything; getters return fields as stored and
 * setters overwrite them.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class WordPracticeItemBean {

    private int Status;
    private DataBeanX Data;
    /**
     * DataType, Msg and ErrorSource are typed Object here, so whatever was stored comes back
     * uncast, and a reader must check its type before use.
     */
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
     * Sits between the outer Data and the nested DataBean. Its own field is the lowercase data, a
     * different field from the outer Data.
     */
    public static class DataBeanX {

        private DataBean data;
        /**
         * finishTotal is stored as given, not derived from the question data, and it defaults to
         * 0.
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
         * Holds one question record plus PreId and NextId, two ints that default to 0 and are not
         * checked against the record's ID.
         */
        public static class DataBean {

            private QuestionRedisBean QuestionRedis;
            /**
             * SonQuestList is typed Object, so the class fixes no element type or structure for
             * it.
             */
            private Object SonQuestList;
            private int PreId;
            private int NextId;

            public QuestionRedisBean getQuestionRedis() {
                return QuestionRedis;
            }

            public void setQuestionRedis(QuestionRedisBean QuestionRedis) {
                this.QuestionRedis = QuestionRedis;
            }

            public Object getSonQuestList() {
                return SonQuestList;
            }

            public void setSonQuestList(Object SonQuestList) {
                this.SonQuestList = SonQuestList;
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

            /**
             * One question record: its stem, HearUrl, RightAnswer and a list of options, alongside
             * several Object-typed fields whose types are left open.
             */
            public static class QuestionRedisBean {

                private int ID;
                private String QuestionStem;
                private String HearUrl;
                private Object Analysis;
                /**
                 * RightAnswer is a String, while each option's IsRight is an int. Nothing here
                 * ties the two together, so they can disagree if set inconsistently.
                 */
                private String RightAnswer;
                private int PatentID;
                private Object Answer;
                /**
                 * IsPractice is kept as an int flag with no range check, so any int value is
                 * accepted.
                 */
                private int IsPractice;
                private Object AnswerIsRight;
                private List<QuestionOptionBean> QuestionOption;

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

                /**
                 * Returns the Object as stored, with no conversion to boolean, so a caller testing
                 * it must handle null and check its type.
                 */
                public Object isAnswerIsRight() {
                    return AnswerIsRight;
                }

                public void setAnswerIsRight(Object AnswerIsRight) {
                    this.AnswerIsRight = AnswerIsRight;
                }

                /**
                 * Returns the list instance that was set, not a copy, and returns null until
                 * setQuestionOption runs.
                 */
                public List<QuestionOptionBean> getQuestionOption() {
                    return QuestionOption;
                }

                public void setQuestionOption(List<QuestionOptionBean> QuestionOption) {
                    this.QuestionOption = QuestionOption;
                }

                /**
                 * Each entry is a static nested class, so it holds no reference to the question
                 * that lists it; its only link back is the QuestionID value.
                 */
                public static class QuestionOptionBean {
                    /**
                     * This Answer is a String, separate from the Object-typed Answer of the
                     * enclosing question record despite the shared name.
                     */
                    private String Answer ;

                    public String getAnswer() {
                        return Answer;
                    }

                    /**
                     * Because the parameter is lowercase, the bare Answer on the left names the
                     * field, so no "this." is needed here.
                     */
                    public void setAnswer(String answer) {
                        Answer = answer;
                    }

                    private int Id;

                    private String Option;
                    private String OptionName;
                    private int IsRight;

                    public int getId() {
                        return Id;
                    }

                    public void setId(int Id) {
                        this.Id = Id;
                    }

                    private int QuestionID;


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
