/*
 * Holds a word-practice result as plain data: the same outer Status, DataType, ErrorCode, Msg and
 * ErrorSource fields as the listen practice bean wrap a DataBean with one typed
 * QuestionAnsDetailBean and an untyped SonQuestionAnsList. The detail carries its options as a
 * list of QuestionOptionBean, so answer and option data for the single question sit together.
 * Accessors only read and write fields, and unset fields keep 0, false or null.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * A new instance has Data null, so callers must check it before reading the question detail.
 */
public class WrongWordPracticeBean {

    private int Status;
    private DataBean Data;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    /**
     * The four string fields start null; nothing here checks or defaults them.
     */
    private String ErrorSource;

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

    public static class DataBean {

        /**
         * Null until set; the DataBean never builds a detail object itself.
         */
        private QuestionAnsDetailBean QuestionAnsDetail;
        /**
         * Typed Object, so callers must check its runtime type before use; it is null until set.
         */
        private Object SonQuestionAnsList;

        public QuestionAnsDetailBean getQuestionAnsDetail() {
            return QuestionAnsDetail;
        }

        public void setQuestionAnsDetail(QuestionAnsDetailBean QuestionAnsDetail) {
            this.QuestionAnsDetail = QuestionAnsDetail;
        }

        public Object getSonQuestionAnsList() {
            return SonQuestionAnsList;
        }

        public void setSonQuestionAnsList(Object SonQuestionAnsList) {
            this.SonQuestionAnsList = SonQuestionAnsList;
        }

        /**
         * Unlike the listen bean's detail, the answer fields here are typed: Answer and
         * RightAnswer are strings, AnswerIsRight is boolean and options are a list.
         */
        public static class QuestionAnsDetailBean {

            private int ID;
            private int QuestionID;
            private String QuestionStem;
            private String HearUrl;
            private int QuestionType;
            private Object Analysis;
            private String Answer;
            /**
             * Primitive boolean, so an unset answer reads as false, the same as a wrong one.
             */
            private boolean AnswerIsRight;
            private String RightAnswer;
            private int PatentID;
            private String QuestionSource;
            private int PracticeNum;
            /**
             * Kept as a String, not a number, so any rate arithmetic needs parsing by the caller.
             */
            private String RightRate;
            private int Nlevel;
            private int VolumeID;
            private int VolumerAnswerID;
            /**
             * Stays Object even though Answer is a String, so reading it needs a type check.
             */
            private Object LatelyAnswer;
            private boolean IsReTrain;
            /**
             * Separate from AnswerIsRight; setting either one never updates the other.
             */
            private boolean LatelyAnswerIsRight;
            /**
             * Null until set; the getter returns this same list, so callers iterating it must
             * check for null, and any change they make shows up here.
             */
            private List<QuestionOptionBean> QuestionOption;

            public boolean isLatelyAnswerIsRight() {
                return LatelyAnswerIsRight;
            }

            public void setLatelyAnswerIsRight(boolean latelyAnswerIsRight) {
                LatelyAnswerIsRight = latelyAnswerIsRight;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getQuestionID() {
                return QuestionID;
            }

            public void setQuestionID(int QuestionID) {
                this.QuestionID = QuestionID;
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

            public int getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }

            public Object getAnalysis() {
                return Analysis;
            }

            public void setAnalysis(Object Analysis) {
                this.Analysis = Analysis;
            }

            public String getAnswer() {
                return Answer;
            }

            public void setAnswer(String Answer) {
                this.Answer = Answer;
            }

            public boolean isAnswerIsRight() {
                return AnswerIsRight;
            }

            public void setAnswerIsRight(boolean AnswerIsRight) {
                this.AnswerIsRight = AnswerIsRight;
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

            public String getQuestionSource() {
                return QuestionSource;
            }

            public void setQuestionSource(String QuestionSource) {
                this.QuestionSource = QuestionSource;
            }

            public int getPracticeNum() {
                return PracticeNum;
            }

            public void setPracticeNum(int PracticeNum) {
                this.PracticeNum = PracticeNum;
            }

            public String getRightRate() {
                return RightRate;
            }

            public void setRightRate(String RightRate) {
                this.RightRate = RightRate;
            }

            public int getNlevel() {
                return Nlevel;
            }

            public void setNlevel(int Nlevel) {
                this.Nlevel = Nlevel;
            }

            public int getVolumeID() {
                return VolumeID;
            }

            public void setVolumeID(int VolumeID) {
                this.VolumeID = VolumeID;
            }

            public int getVolumerAnswerID() {
                return VolumerAnswerID;
            }

            public void setVolumerAnswerID(int VolumerAnswerID) {
                this.VolumerAnswerID = VolumerAnswerID;
            }

            public Object getLatelyAnswer() {
                return LatelyAnswer;
            }

            public void setLatelyAnswer(Object LatelyAnswer) {
                this.LatelyAnswer = LatelyAnswer;
            }

            /**
             * Read through isIsReTrain, the is prefix added to the full field name IsReTrain.
             */
            public boolean isIsReTrain() {
                return IsReTrain;
            }

            public void setIsReTrain(boolean IsReTrain) {
                this.IsReTrain = IsReTrain;
            }

            public List<QuestionOptionBean> getQuestionOption() {
                return QuestionOption;
            }

            public void setQuestionOption(List<QuestionOptionBean> QuestionOption) {
                this.QuestionOption = QuestionOption;
            }

            /**
             * A single choice for the word question, with its own Answer text; it lacks the
             * selection, practice and boolean correctness fields of the listen bean's option
             * class.
             */
            public static class QuestionOptionBean {

                private int Id;
                private int QuestionID;
                private String Option;
                private String OptionName;
                /**
                 * Int marker of correctness; no particular value is given a meaning here.
                 */
                private int IsRight;

                public String getAnswer() {
                    return Answer;
                }

                public void setAnswer(String answer) {
                    Answer = answer;
                }

                /**
                 * Declared after its accessors, which Java allows because field order does not
                 * affect access from methods, so it behaves like the other fields.
                 */
                private String Answer;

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
