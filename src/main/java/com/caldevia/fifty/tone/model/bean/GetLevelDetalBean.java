/*
 * Holds a response envelope whose payload is one time limit plus a list of word entries, and
 * exposes every value through plain getters and setters. The outer object carries Status,
 * ErrorCode and message fields next to one DataBean, and DataBean carries one list of WordBean. No
 * method validates, copies or computes anything. Each setter stores the argument as given, and
 * each getter returns that same reference. Until set, int fields read 0, booleans false and
 * references null.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class GetLevelDetalBean {

    private int Status;
    /**
     * Null until setData runs, so getData().getWord() throws NullPointerException while this is
     * unset.
     */
    private DataBean Data;
    private String DataType;
    private int ErrorCode;
    /**
     * Msg and ErrorSource are typed Object, so any value fits and readers have to cast before
     * using it.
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

    public static class DataBean {

        private int TimeLimit;
        /**
         * Kept by reference: setWord does not copy the list, so later changes to the caller's list
         * show through getWord, and the reverse.
         */
        private List<WordBean> Word;

        public int getTimeLimit() {
            return TimeLimit;
        }

        public void setTimeLimit(int TimeLimit) {
            this.TimeLimit = TimeLimit;
        }

        public List<WordBean> getWord() {
            return Word;
        }

        public void setWord(List<WordBean> Word) {
            this.Word = Word;
        }

        public static class WordBean {

            private String Title;
            private String WordType;
            /**
             * Separate from DataBean's TimeLimit; nothing here copies, checks or compares the two.
             */
            private int TimeLimit;
            private String Id;
            private String VerbId;
            /**
             * These five booleans are independent and no setter clears another, so quite-right and
             * quite-error can both be true at once if callers set both.
             */
            private boolean isQuiteRight;
            private boolean isQuiteError;
            private boolean isSecond;
            private boolean AnswerSelected;
            private boolean OptionIsSelect;

            public boolean isOptionIsSelect() {
                return OptionIsSelect;
            }

            public void setOptionIsSelect(boolean optionIsSelect) {
                OptionIsSelect = optionIsSelect;
            }

            /**
             * By JavaBeans naming, isQuiteRight() and setQuiteRight() form a property called
             * quiteRight while the field keeps the is prefix; isQuiteError and isSecond follow the
             * same pattern.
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

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getWordType() {
                return WordType;
            }

            public void setWordType(String WordType) {
                this.WordType = WordType;
            }

            public int getTimeLimit() {
                return TimeLimit;
            }

            public void setTimeLimit(int TimeLimit) {
                this.TimeLimit = TimeLimit;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getVerbId() {
                return VerbId;
            }

            public void setVerbId(String verbId) {
                VerbId = verbId;
            }
        }
    }
}
