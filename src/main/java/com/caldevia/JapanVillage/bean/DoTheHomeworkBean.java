/*
 * Holds an after-class exercise response as a tree of Serializable beans. The outer class carries
 * the status fields and a list of DataBean; each DataBean holds a list of QuestionListBean, and
 * each question can hold its own OptionsBean list and a list of SubQuestionsBean, whose options
 * are OptionsBeanX. Besides the received values, some fields (Indexes, isChoice, isUsSelected,
 * IsSelected, IsOnSelected) are extra positions or flags kept on the same objects, so any state
 * written there travels with the tree. Java serialization of the tree requires every reachable
 * object, including values in Object-typed fields and the list implementations, to be Serializable
 * as well. No class declares a serialVersionUID, so the JVM computes one from each class's shape;
 * adding, removing or retyping a field makes previously serialized instances fail to deserialize.
 */
package com.caldevia.JapanVillage.bean;

import java.io.Serializable;
import java.util.List;

/*
 * 做课后练习题
 */
public class DoTheHomeworkBean implements Serializable{

    /**
     * Status	响应码
     * Data	返回数据
     * DataType	返回数据类型
     * ErrorCode	错误代码
     * Msg	异常描述
     * ErrorSource	来源标记
     */

    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * Here Data is a List<DataBean> rather than a single bean; it is null until set and stored
     * without copying, so a caller that mutates the list also changes this instance.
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
     * 这个里面是所有的测试题集合
     */

    public static class DataBean implements Serializable{

        /**
         * Plain ints defaulting to 0; this QuestionType is separate from the one in each
         * QuestionListBean, and nothing keeps the two equal.
         */
        private int AfterClass_CourseWareId;
        private int QuestionType;

        public int getQuestionType() {
            return QuestionType;
        }

        public void setQuestionType(int QuestionType) {
            this.QuestionType = QuestionType;
        }

        public int getAfterClass_CourseWareId() {
            return AfterClass_CourseWareId;
        }

        public void setAfterClass_CourseWareId(int AfterClass_CourseWareId) {
            this.AfterClass_CourseWareId = AfterClass_CourseWareId;
        }

        /**
         * list集合，里面包括各个测试题的类型和具体内容
         */
        private List<QuestionListBean> QuestionList;

        /**
         * Returns the stored reference itself, which is null before setQuestionList runs, so
         * callers iterating it must check for null first.
         */
        public List<QuestionListBean> getQuestionList() {
            return QuestionList;
        }

        public void setQuestionList(List<QuestionListBean> QuestionList) {
            this.QuestionList = QuestionList;
        }

        /**
         * One question; its Options and SubQuestions lists are independent, so either can be null,
         * empty or filled, and nothing here requires one to be empty when the other is set.
         */
        public static class QuestionListBean implements Serializable {

            private int Id;
            private String QuestionStem;
            private String QuestionStemUnchanged;
            private int QuestionType;
            private int OrderNumber;
            /**
             * RightAnswer, Analysis and Answer are Object, so each stored value comes back uncast;
             * serializing the tree succeeds only if each stored value is itself Serializable,
             * otherwise writeObject throws NotSerializableException.
             */
            private Object RightAnswer;
            private Object Analysis;
            private Object Answer;
            /**
             * Defaults to false and is never computed from Answer and RightAnswer here; it only
             * reflects whatever was last set.
             */
            private boolean AnswerIsRight;
            private int VolumeID;

            /**
             * Separate from Id and OrderNumber and not kept in step with either; its setter
             * assigns without "this." because the parameter name differs from the field only in
             * case.
             */
            private int Indexes;

            public int getIndexes() {
                return Indexes;
            }

            public void setIndexes(int indexes) {
                Indexes = indexes;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getQuestionStem() {
                return QuestionStem;
            }

            public void setQuestionStem(String QuestionStem) {
                this.QuestionStem = QuestionStem;
            }

            public String getQuestionStemUnchanged() {
                return QuestionStemUnchanged;
            }

            public void setQuestionStemUnchanged(String QuestionStemUnchanged) {
                this.QuestionStemUnchanged = QuestionStemUnchanged;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }

            public int getOrderNumber() {
                return OrderNumber;
            }

            public void setOrderNumber(int OrderNumber) {
                this.OrderNumber = OrderNumber;
            }

            public Object getRightAnswer() {
                return RightAnswer;
            }

            public void setRightAnswer(Object RightAnswer) {
                this.RightAnswer = RightAnswer;
            }

            public Object getAnalysis() {
                return Analysis;
            }

            public void setAnalysis(Object Analysis) {
                this.Analysis = Analysis;
            }

            public Object getAnswer() {
                return Answer;
            }

            public void setAnswer(Object Answer) {
                this.Answer = Answer;
            }

            public boolean isAnswerIsRight() {
                return AnswerIsRight;
            }

            public void setAnswerIsRight(boolean AnswerIsRight) {
                this.AnswerIsRight = AnswerIsRight;
            }

            public int getVolumeID() {
                return VolumeID;
            }

            public void setVolumeID(int VolumeID) {
                this.VolumeID = VolumeID;
            }

            /**
             * Although declared after the accessors above, these fields behave like any other;
             * both lists are held by reference without copying.
             */
            private List<OptionsBean> Options;
            private List<SubQuestionsBean> SubQuestions;

            public List<OptionsBean> getOptions() {
                return Options;
            }

            public void setOptions(List<OptionsBean> Options) {
                this.Options = Options;
            }

            public List<SubQuestionsBean> getSubQuestions() {
                return SubQuestions;
            }

            public void setSubQuestions(List<SubQuestionsBean> SubQuestions) {
                this.SubQuestions = SubQuestions;
            }

            /**
             * Repeats most QuestionListBean fields for a child question, but its options are
             * OptionsBeanX and it adds isChoice, so the two levels are not interchangeable types.
             */
            public static class SubQuestionsBean implements Serializable {

                private int Id;
                private String QuestionStem;
                private String QuestionStemUnchanged;
                private int QuestionType;
                private int OrderNumber;
                /**
                 * Typed as Object rather than a list, so nesting below one level has no bean type
                 * here; any value stored must still be Serializable for the tree to serialize.
                 */
                private Object SubQuestions;
                private Object RightAnswer;
                private Object Analysis;
                private Object Answer;
                private boolean AnswerIsRight;
                private int VolumeID;
                private List<OptionsBeanX> Options;

                /**
                 * Defaults to false; its accessors are isChoice and setChoice, dropping the "is"
                 * prefix that the field name carries.
                 */
                private boolean isChoice;

                public boolean isChoice() {
                    return isChoice;
                }

                public void setChoice(boolean choice) {
                    isChoice = choice;
                }

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public String getQuestionStem() {
                    return QuestionStem;
                }

                public void setQuestionStem(String QuestionStem) {
                    this.QuestionStem = QuestionStem;
                }

                public String getQuestionStemUnchanged() {
                    return QuestionStemUnchanged;
                }

                public void setQuestionStemUnchanged(String QuestionStemUnchanged) {
                    this.QuestionStemUnchanged = QuestionStemUnchanged;
                }

                public int getQuestionType() {
                    return QuestionType;
                }

                public void setQuestionType(int QuestionType) {
                    this.QuestionType = QuestionType;
                }

                public int getOrderNumber() {
                    return OrderNumber;
                }

                public void setOrderNumber(int OrderNumber) {
                    this.OrderNumber = OrderNumber;
                }

                public Object getSubQuestions() {
                    return SubQuestions;
                }

                public void setSubQuestions(Object SubQuestions) {
                    this.SubQuestions = SubQuestions;
                }

                public Object getRightAnswer() {
                    return RightAnswer;
                }

                public void setRightAnswer(Object RightAnswer) {
                    this.RightAnswer = RightAnswer;
                }

                public Object getAnalysis() {
                    return Analysis;
                }

                public void setAnalysis(Object Analysis) {
                    this.Analysis = Analysis;
                }

                public Object getAnswer() {
                    return Answer;
                }

                public void setAnswer(Object Answer) {
                    this.Answer = Answer;
                }

                public boolean isAnswerIsRight() {
                    return AnswerIsRight;
                }

                public void setAnswerIsRight(boolean AnswerIsRight) {
                    this.AnswerIsRight = AnswerIsRight;
                }

                public int getVolumeID() {
                    return VolumeID;
                }

                public void setVolumeID(int VolumeID) {
                    this.VolumeID = VolumeID;
                }

                public List<OptionsBeanX> getOptions() {
                    return Options;
                }

                public void setOptions(List<OptionsBeanX> Options) {
                    this.Options = Options;
                }

                /**
                 * Option entry for a sub-question: IsRight, IsSelected and IsOnSelected are three
                 * separate booleans, all false by default, and no method keeps them consistent
                 * with each other or with AnswerIsRight on the owning sub-question.
                 */
                public static class OptionsBeanX implements Serializable {

                    private String Option;
                    private String OptionName;
                    private boolean IsRight;
                    private boolean IsSelected;
                    private boolean IsOnSelected;

                    /**
                     * These accessors drop the "Is" prefix (isOnSelected, setOnSelected,
                     * isSelected, setSelected) while IsRight keeps it (isIsRight, setIsRight), so
                     * the derived property names are not uniform.
                     */
                    public boolean isOnSelected() {
                        return IsOnSelected;
                    }

                    public void setOnSelected(boolean onSelected) {
                        IsOnSelected = onSelected;
                    }

                    public boolean isSelected() {
                        return IsSelected;
                    }

                    public void setSelected(boolean selected) {
                        IsSelected = selected;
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

                    public boolean isIsRight() {
                        return IsRight;
                    }

                    public void setIsRight(boolean IsRight) {
                        this.IsRight = IsRight;
                    }
                }
            }

            /**
             * Option entry for a top-level question: it shares Option, OptionName, IsRight and
             * IsSelected with OptionsBeanX but has isUsSelected instead of IsOnSelected, so code
             * handling both kinds must treat them as separate types.
             */
            public static class OptionsBean implements Serializable {
                /**
                 * Declared before the other fields, starts false and changes only through
                 * setUsSelected; nothing here links it to IsSelected.
                 */
                private boolean isUsSelected;

                public boolean isUsSelected() {
                    return isUsSelected;
                }

                public void setUsSelected(boolean usSelected) {
                    isUsSelected = usSelected;
                }

                private String Option;
                private String OptionName;
                private boolean IsRight;
                /**
                 * 用户选择的选项
                 */
                private boolean IsSelected;

                public boolean isSelected() {
                    return IsSelected;
                }

                public void setSelected(boolean selected) {
                    IsSelected = selected;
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

                /**
                 * Like the other booleans here, IsRight starts false, so an option whose
                 * setIsRight was never called reads as not right.
                 */
                public boolean isIsRight() {
                    return IsRight;
                }

                public void setIsRight(boolean IsRight) {
                    this.IsRight = IsRight;
                }
            }
        }
    }
}
