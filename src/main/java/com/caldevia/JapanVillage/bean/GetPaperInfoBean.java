/*
 * Holds one paper's question data as a tree of serializable objects. The outer object carries a
 * status, error fields and a list of DataBean sections. Each section holds a list of ListBean
 * questions, and each question holds its own OptionBean choices plus a list of SonQuestionListBean
 * sub-questions that carry OptionBeanX choices. Every class only stores and returns values through
 * getter and setter pairs, with no validation or computation. Setters keep the list references
 * they are given, so later readers see the same list objects the filling code built.
 */
package com.caldevia.JapanVillage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets the whole tree go through Java object serialization, but only if
 * the runtime List instances and whatever sits in the Object-typed fields are serializable too;
 * otherwise writing throws NotSerializableException. No serialVersionUID is declared, so Java
 * derives one from the class shape, and adding, removing or retyping a field changes it and stops
 * earlier serialized copies from being read back.
 */
public class GetPaperInfoBean implements Serializable{

    /**
     * Primitive fields start at 0 or false and reference fields at null until a setter runs, so a
     * freshly built instance reports Status 0 and getData returns null rather than an empty list.
     */
    private int Status;
    /**
     * DataType and ErrorSource are typed Object, so they can hold a value of any type or null;
     * callers must check the runtime type before casting.
     */
    private Object DataType;
    private String ErrorCode;
    private String Msg;
    private Object ErrorSource;
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is needed; without it the
     * assignment would write the parameter to itself and leave the field unchanged.
     */
    public void setStatus(int Status) {
        this.Status = Status;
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

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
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

    /**
     * The list is stored by reference, not copied, so later changes to the caller's list, or to
     * the list returned by getData, show up in this object.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One section of the paper, with an Index, a TypeId, a Name, a TotalScore and its questions;
     * TotalScore is stored as given and is not summed from the questions' QuestionMark values.
     */
    public static class DataBean implements   Serializable{

        private int Index;
        private int TypeId;
        private String Name;
        private int TotalScore;
        /**
         * Starts as null, so code walking the questions of a section must handle a section whose
         * list was never set.
         */
        private List<ListBean> list;

        public int getIndex() {
            return Index;
        }

        public void setIndex(int Index) {
            this.Index = Index;
        }

        public int getTypeId() {
            return TypeId;
        }

        public void setTypeId(int TypeId) {
            this.TypeId = TypeId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(int TotalScore) {
            this.TotalScore = TotalScore;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One question of a section; its choices go in Option and its sub-questions in
         * SonQuestionList, and the two lists use different element types.
         */
        public static class ListBean implements   Serializable {
            /**
             * QuestionID : 问题的ID
             * QuestionType : 问题的类型 单选、多选、判断、填空、大题
             * QuestionStem : 问题的题干信息
             * HearUrl : 听力的地址
             * RightAnswer : 正确答案---填空
             * Analysis : 解析
             * MyAnswer : 我的答案
             * IsMyAnswerRight : 我的答案是否正确
             * QuestionMark : 这道题的题目分数
             * IsChoose : 我输入的
             * Option : 选择题的选项信息
             * SonQuestionList : 大题的 子题列表
             * Indexes : 这道题目的 序号
             */

            private int QuestionID;
            private int QuestionType;
            private String QuestionStem;
            private String HearUrl;
            /**
             * RightAnswer, Analysis and MyAnswer are typed Object, so each may hold a string, a
             * number, a collection or null; nothing here fixes the type, and readers must check it
             * before use.
             */
            private Object RightAnswer;
            private Object Analysis;
            private Object MyAnswer;
            /**
             * IsMyAnswerRight and IsChoose are stored independently; nothing in this class ties
             * either flag to MyAnswer or to the Option entries, so code that changes one must
             * update the others itself.
             */
            private boolean IsMyAnswerRight;
            private int QuestionMark;
            private boolean IsChoose;
            private List<OptionBean> Option;
            private List<SonQuestionListBean> SonQuestionList;
            /**
             * Indexes is a separate field from the section-level Index in DataBean; the two are
             * not linked here, so each must be set on its own.
             */
            private int Indexes;

            public int getIndexes() {
                return Indexes;
            }

            /**
             * The parameter differs from the field in case, so the plain assignment reaches the
             * field without this.
             */
            public void setIndexes(int indexes) {
                Indexes = indexes;
            }

            public String getHearUrl() {
                return HearUrl;
            }

            public void setHearUrl(String hearUrl) {
                HearUrl = hearUrl;
            }

            public Object getRightAnswer() {
                return RightAnswer;
            }

            public void setRightAnswer(Object rightAnswer) {
                RightAnswer = rightAnswer;
            }

            /**
             * Under the Java Beans naming pattern this pair exposes the IsChoose field as the
             * property choose, while isIsMyAnswerRight below exposes its field as isMyAnswerRight;
             * tools that match properties by accessor name see these names.
             */
            public boolean isChoose() {
                return IsChoose;
            }

            public void setChoose(boolean choose) {
                IsChoose = choose;
            }

            public int getQuestionID() {
                return QuestionID;
            }

            public void setQuestionID(int QuestionID) {
                this.QuestionID = QuestionID;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }

            public String getQuestionStem() {
                return QuestionStem;
            }

            public void setQuestionStem(String QuestionStem) {
                this.QuestionStem = QuestionStem;
            }

            public Object getAnalysis() {
                return Analysis;
            }

            public void setAnalysis(Object Analysis) {
                this.Analysis = Analysis;
            }

            public Object getMyAnswer() {
                return MyAnswer;
            }

            public void setMyAnswer(Object MyAnswer) {
                this.MyAnswer = MyAnswer;
            }

            public boolean isIsMyAnswerRight() {
                return IsMyAnswerRight;
            }

            public void setIsMyAnswerRight(boolean IsMyAnswerRight) {
                this.IsMyAnswerRight = IsMyAnswerRight;
            }

            public int getQuestionMark() {
                return QuestionMark;
            }

            public void setQuestionMark(int QuestionMark) {
                this.QuestionMark = QuestionMark;
            }

            public List<OptionBean> getOption() {
                return Option;
            }

            public void setOption(List<OptionBean> Option) {
                this.Option = Option;
            }

            /**
             * Returns the stored list itself, so adding or removing sub-questions through the
             * returned list changes this question directly; it is null when never set.
             */
            public List<SonQuestionListBean> getSonQuestionList() {
                return SonQuestionList;
            }

            public void setSonQuestionList(List<SonQuestionListBean> SonQuestionList) {
                this.SonQuestionList = SonQuestionList;
            }

            /**
             * A sub-question: it repeats the ID, type, stem, right answer, analysis and
             * correctness fields of a question, keeps the student's reply in Answer instead of
             * MyAnswer, and uses OptionBeanX for its options.
             */
            public static class SonQuestionListBean implements   Serializable{

                private int QuestionID;
                private int QuestionType;
                private String QuestionStem;
                private Object Answer;
                private Object RightAnswer;
                private boolean IsMyAnswerRight;
                private Object Analysis;

                public Object getAnalysis() {
                    return Analysis;
                }

                public void setAnalysis(Object analysis) {
                    Analysis = analysis;
                }

                /**
                 * This pair exposes IsMyAnswerRight as the property myAnswerRight, unlike the
                 * isIsMyAnswerRight pair on the parent question, so code moving values between the
                 * two levels must call differently named methods.
                 */
                public boolean isMyAnswerRight() {
                    return IsMyAnswerRight;
                }

                public void setMyAnswerRight(boolean myAnswerRight) {
                    IsMyAnswerRight = myAnswerRight;
                }

                public boolean isChoose() {
                    return isChoose;
                }

                public void setChoose(boolean choose) {
                    isChoose = choose;
                }

                /**
                 * Declared after the methods that use it, which Java allows because fields are
                 * visible throughout the class body; unlike its neighbours its name starts
                 * lower-case, and it defaults to false.
                 */
                private boolean isChoose;

                public Object getRightAnswer() {
                    return RightAnswer;
                }

                public void setRightAnswer(Object rightAnswer) {
                    RightAnswer = rightAnswer;
                }

                public Object getAnswer() {
                    return Answer;
                }

                public void setAnswer(Object answer) {
                    Answer = answer;
                }

                /**
                 * Holds OptionBeanX rather than OptionBean, so an option list cannot be moved
                 * between a question and a sub-question without converting each element.
                 */
                private List<OptionBeanX> Option;

                public int getQuestionID() {
                    return QuestionID;
                }

                public void setQuestionID(int QuestionID) {
                    this.QuestionID = QuestionID;
                }

                public int getQuestionType() {
                    return QuestionType;
                }

                public void setQuestionType(int QuestionType) {
                    this.QuestionType = QuestionType;
                }

                public String getQuestionStem() {
                    return QuestionStem;
                }

                public void setQuestionStem(String QuestionStem) {
                    this.QuestionStem = QuestionStem;
                }

                public List<OptionBeanX> getOption() {
                    return Option;
                }

                public void setOption(List<OptionBeanX> Option) {
                    this.Option = Option;
                }

                /**
                 * A sub-question option: besides the fields OptionBean also has, it carries
                 * PatentID and keeps its selection in OnSelected rather than UsSelected.
                 */
                public static class OptionBeanX implements   Serializable {

                    private int QuestionID;
                    private int PatentID;
                    private String Option;
                    private String OptionName;
                    private boolean IsRight;
                    /**
                     * IsChooseOpt and OnSelected are two separate flags with no link between them
                     * in this class; setting one leaves the other unchanged.
                     */
                    private boolean IsChooseOpt;

                    public boolean isOnSelected() {
                        return OnSelected;
                    }

                    public void setOnSelected(boolean onSelected) {
                        OnSelected = onSelected;
                    }

                    private boolean OnSelected;

                    public int getQuestionID() {
                        return QuestionID;
                    }

                    public void setQuestionID(int QuestionID) {
                        this.QuestionID = QuestionID;
                    }

                    public int getPatentID() {
                        return PatentID;
                    }

                    public void setPatentID(int PatentID) {
                        this.PatentID = PatentID;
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

                    public boolean isIsChooseOpt() {
                        return IsChooseOpt;
                    }

                    public void setIsChooseOpt(boolean IsChooseOpt) {
                        this.IsChooseOpt = IsChooseOpt;
                    }
                }
            }

            /**
             * A choice of a top-level question; IsRight, UsSelected and IsChooseOpt are
             * independent booleans, all false until set, and nothing here enforces how many
             * options of one question carry each flag.
             */
            public static class OptionBean implements   Serializable {

                private int QuestionID;
                private String Option;
                private String OptionName;
                private boolean IsRight;
                private boolean UsSelected;

                public boolean isUsSelected() {
                    return UsSelected;
                }

                public void setUsSelected(boolean usSelected) {
                    UsSelected = usSelected;
                }

                private boolean IsChooseOpt;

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

                public boolean isIsRight() {
                    return IsRight;
                }

                public void setIsRight(boolean IsRight) {
                    this.IsRight = IsRight;
                }

                public boolean isIsChooseOpt() {
                    return IsChooseOpt;
                }

                public void setIsChooseOpt(boolean IsChooseOpt) {
                    this.IsChooseOpt = IsChooseOpt;
                }
            }
        }
    }
}
