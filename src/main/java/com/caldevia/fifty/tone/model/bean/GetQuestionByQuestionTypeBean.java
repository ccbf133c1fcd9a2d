/*
 * Models a response envelope whose payload is a level time, a time stamp string and a list of
 * questions, each with its own list of options. Data nests from the top down: the outer object
 * holds one DataBean, DataBean holds the MouseQuesionResListBean list, and each question holds its
 * OptionListBean list. Nothing is validated or derived. Setters store references as passed and
 * getters return them unchanged, so unset references read null and unset numbers read 0.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class GetQuestionByQuestionTypeBean {

    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode is typed Object here rather than int, so any value fits and readers must check its
     * type before treating it as a number.
     */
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

        private int LevelTime;
        /**
         * Kept as a String; nothing here parses it, so its format is whatever the setter received.
         */
        private String TimeStamp;
        /**
         * Stored by reference without copying, so edits made through any holder of this list are
         * seen by all of them.
         */
        private List<MouseQuesionResListBean> MouseQuesionResList;

        public int getLevelTime() {
            return LevelTime;
        }

        public void setLevelTime(int levelTime) {
            this.LevelTime = levelTime;
        }

        public String getTimeStamp() {
            return TimeStamp;
        }

        public void setTimeStamp(String TimeStamp) {
            this.TimeStamp = TimeStamp;
        }

        public List<MouseQuesionResListBean> getMouseQuesionResList() {
            return MouseQuesionResList;
        }

        public void setMouseQuesionResList(List<MouseQuesionResListBean> MouseQuesionResList) {
            this.MouseQuesionResList = MouseQuesionResList;
        }

        public static class MouseQuesionResListBean {

            private String QuestionId;
            private String LevelId;
            /**
             * QuestionType and QuestType are two separate int fields with no link between them;
             * each stays 0 until its own setter runs.
             */
            private int QuestionType;
            private int QuestType;
            /**
             * Sort is only stored; the class never orders the question list by it, so any ordering
             * by Sort is left to the caller.
             */
            private int Sort;
            private String Question;
            private int OptionType;
            private List<OptionListBean> OptionList;

            public String getQuestionId() {
                return QuestionId;
            }

            public void setQuestionId(String questionId) {
                QuestionId = questionId;
            }

            public String getLevelId() {
                return LevelId;
            }

            public void setLevelId(String LevelId) {
                this.LevelId = LevelId;
            }

            public int getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(int QuestionType) {
                this.QuestionType = QuestionType;
            }

            public int getQuestType() {
                return QuestType;
            }

            public void setQuestType(int QuestType) {
                this.QuestType = QuestType;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public String getQuestion() {
                return Question;
            }

            public void setQuestion(String Question) {
                this.Question = Question;
            }

            public int getOptionType() {
                return OptionType;
            }

            public void setOptionType(int OptionType) {
                this.OptionType = OptionType;
            }

            public List<OptionListBean> getOptionList() {
                return OptionList;
            }

            public void setOptionList(List<OptionListBean> OptionList) {
                this.OptionList = OptionList;
            }

            public static class OptionListBean {

                private String OptionId;
                private String OptionValue;
                /**
                 * Under JavaBeans naming, isIsRight() and setIsRight() describe a property called
                 * isRight. The field defaults to false, so an option read before setIsRight runs
                 * counts as not right.
                 */
                private boolean IsRight;

                public String getOptionId() {
                    return OptionId;
                }

                public void setOptionId(String optionId) {
                    OptionId = optionId;
                }

                public String getOptionValue() {
                    return OptionValue;
                }

                public void setOptionValue(String OptionValue) {
                    this.OptionValue = OptionValue;
                }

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
