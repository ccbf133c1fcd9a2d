/*
 * Holds a practice result as plain data: an outer object with a numeric Status and string
 * DataType, ErrorCode, Msg and ErrorSource wraps a DataBean. The DataBean pairs one
 * QuestionAnsDetailBean with a list of SonQuestionAnsListBean entries, and each entry carries its
 * own list of QuestionOptionBean choices. No method computes or checks anything: each getter
 * returns its stored field and each setter overwrites it, so data only moves in by setters and out
 * by getters. No call order is required, and unset fields keep Java defaults of 0, false or null.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

/**
 * A fresh instance has Data null and Status 0, and nothing here creates a DataBean, so callers
 * must check getData() for null before reaching the nested beans.
 */
public class WrongListenPracticeItemBean {

    /**
     * Plain int, so an unset value cannot be told apart from an explicit 0.
     */
    private int Status;
    private DataBean Data;
    /**
     * The four string fields start null; nothing here trims, checks or defaults them.
     */
    private String DataType;
    private String ErrorCode;
    private String Msg;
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

    /**
     * Pairs the main question detail with its sub-question entries; both references start null, so
     * callers must treat an absent list and an empty list as different states.
     */
    public static class DataBean {

        /**
         * Null until set; the DataBean never builds a detail object itself.
         */
        private QuestionAnsDetailBean QuestionAnsDetail;
        /**
         * The setter stores the caller's list reference and the getter hands back that same
         * reference, so edits made through either side show up in the bean.
         */
        private List<SonQuestionAnsListBean> SonQuestionAnsList;

        public QuestionAnsDetailBean getQuestionAnsDetail() {
            return QuestionAnsDetail;
        }

        public void setQuestionAnsDetail(QuestionAnsDetailBean QuestionAnsDetail) {
            this.QuestionAnsDetail = QuestionAnsDetail;
        }

        public List<SonQuestionAnsListBean> getSonQuestionAnsList() {
            return SonQuestionAnsList;
        }

        public void setSonQuestionAnsList(List<SonQuestionAnsListBean> SonQuestionAnsList) {
            this.SonQuestionAnsList = SonQuestionAnsList;
        }

        /**
         * Describes the main question; unlike the sub-question entries, many fields here are typed
         * Object, so readers must check the runtime type before casting or get a
         * ClassCastException on a wrong guess.
         */
        public static class QuestionAnsDetailBean {

            private int ID;
            private int QuestionID;
            private String QuestionStem;
            /**
             * Kept as a plain string with no format check; it is null until set.
             */
            private String HearUrl;
            private int QuestionType;
            private Object Analysis;
            private Object Answer;
            /**
             * Object here, whereas SonQuestionAnsListBean keeps the same name as a boolean, so
             * code copying between the two must convert explicitly.
             */
            private Object AnswerIsRight;
            private Object RightAnswer;
            private int PatentID;
            /**
             * Object rather than a typed list, so the main question's options are untyped here,
             * while the sub-question entries carry a typed QuestionOptionBean list.
             */
            private Object QuestionOption;
            private Object QuestionSource;
            /**
             * Int counter with no bounds kept by this class; it starts at 0.
             */
            private int PracticeNum;
            /**
             * Object here but String in the sub-question entries; neither form is numeric, so
             * arithmetic needs conversion by the caller.
             */
            private Object RightRate;
            private int Nlevel;
            private int VolumeID;
            private int VolumerAnswerID;
            private Object LatelyAnswer;
            /**
             * Read through isIsReTrain, the is prefix added to the full field name IsReTrain; it
             * starts false.
             */
            private boolean IsReTrain;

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

            public Object getAnswer() {
                return Answer;
            }

            public void setAnswer(Object Answer) {
                this.Answer = Answer;
            }

            public Object getAnswerIsRight() {
                return AnswerIsRight;
            }

            public void setAnswerIsRight(Object AnswerIsRight) {
                this.AnswerIsRight = AnswerIsRight;
            }

            public Object getRightAnswer() {
                return RightAnswer;
            }

            public void setRightAnswer(Object RightAnswer) {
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

            public Object getQuestionSource() {
                return QuestionSource;
            }

            public void setQuestionSource(Object QuestionSource) {
                this.QuestionSource = QuestionSource;
            }

            public int getPracticeNum() {
                return PracticeNum;
            }

            public void setPracticeNum(int PracticeNum) {
                this.PracticeNum = PracticeNum;
            }

            public Object getRightRate() {
                return RightRate;
            }

            public void setRightRate(Object RightRate) {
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

            public boolean isIsReTrain() {
                return IsReTrain;
            }

            public void setIsReTrain(boolean IsReTrain) {
                this.IsReTrain = IsReTrain;
            }
        }

        /**
         * One sub-question under the main detail; beyond the detail's fields it adds the flags
         * IsPractice, isDo, IsRemove and LatelyAnswerIsRight, and nothing here sets any of them
         * automatically.
         */
        public static class SonQuestionAnsListBean {

            private int ID;
            private int QuestionID;
            private String QuestionStem;
            private String HearUrl;
            private int QuestionType;
            private Object Analysis;
            private Object Answer;
            /**
             * Primitive boolean, so an unset value reads as false and cannot be told apart from a
             * wrong answer.
             */
            private boolean AnswerIsRight;
            private Object RightAnswer;
            private int PatentID;
            /**
             * String here, whereas the main detail holds QuestionSource as Object.
             */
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
             * Stored as an int while the neighbouring flags are booleans; no particular value is
             * given a meaning here.
             */
            private int IsPractice;
            private boolean IsReTrain;
            /**
             * Still typed Object even though this entry's other answer fields are typed, so
             * reading it needs a type check.
             */
            private Object LatelyAnswer;
            /**
             * Because the field name itself starts with is, its accessors are isDo and setDo
             * rather than isIsDo.
             */
            private boolean isDo;
            private List<QuestionOptionBean> QuestionOption;
            /**
             * Exposed through isRemove and setRemove, dropping the Is prefix, unlike isIsReTrain
             * for IsReTrain.
             */
            private boolean IsRemove;
            /**
             * Separate from AnswerIsRight; setting either one never updates the other.
             */
            private boolean LatelyAnswerIsRight;

            public boolean isRemove() {
                return IsRemove;
            }

            public void setRemove(boolean remove) {
                IsRemove = remove;
            }

            public boolean isLatelyAnswerIsRight() {
                return LatelyAnswerIsRight;
            }

            public void setLatelyAnswerIsRight(boolean latelyAnswerIsRight) {
                LatelyAnswerIsRight = latelyAnswerIsRight;
            }

            public int getIsPractice() {
                return IsPractice;
            }

            public void setIsPractice(int isPractice) {
                IsPractice = isPractice;
            }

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

            public Object getRightAnswer() {
                return RightAnswer;
            }

            public void setRightAnswer(Object RightAnswer) {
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

            public boolean isIsReTrain() {
                return IsReTrain;
            }

            public void setIsReTrain(boolean IsReTrain) {
                this.IsReTrain = IsReTrain;
            }

            /**
             * Returns the stored option list itself, which is null until set, so callers iterating
             * it must check for null, and any change they make to the list shows up in this entry.
             */
            public List<QuestionOptionBean> getQuestionOption() {
                return QuestionOption;
            }

            public void setQuestionOption(List<QuestionOptionBean> QuestionOption) {
                this.QuestionOption = QuestionOption;
            }

            /**
             * One answer choice of a sub-question, holding both option data and per-option answer
             * state (Answer, RightAnswer, answerIsRight, isSelect, IsPractice), each set
             * independently.
             */
            public static class QuestionOptionBean {

                private int Id;
                private int QuestionID;
                /**
                 * Option and OptionName are two separate strings; nothing here links or validates
                 * them.
                 */
                private String Option;
                private String OptionName;
                /**
                 * Int marker of correctness, distinct from the boolean answerIsRight below; this
                 * class never keeps the two in step.
                 */
                private int IsRight;
                private int IsPractice;
                /**
                 * Answer and RightAnswer are plain strings here, so comparing them is left to the
                 * caller.
                 */
                private String Answer;
                private String RightAnswer;
                private boolean answerIsRight;
                /**
                 * Starts false for each new option and changes only through setSelect, exposed as
                 * isSelect because the field name already begins with is.
                 */
                private boolean isSelect;

                public boolean isSelect() {
                    return isSelect;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }

                public String getRightAnswer() {
                    return RightAnswer;
                }

                public void setRightAnswer(String rightAnswer) {
                    RightAnswer = rightAnswer;
                }

                /**
                 * Reads the lower-case boolean answerIsRight, not the int IsRight.
                 */
                public boolean isAnswerIsRight() {
                    return answerIsRight;
                }

                public void setAnswerIsRight(boolean answerIsRight) {
                    this.answerIsRight = answerIsRight;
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
