/*
 * Carries a response envelope whose Data is a list of question entries. Each entry holds word
 * text, a right/wrong flag and a list of answer options with per-option flags. All three nested
 * levels are Serializable, so the whole tree can go through Java serialization together. No
 * serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or retyping a field changes it and makes earlier serialized forms unreadable. Getters
 * return the stored list references, so changing a returned list changes the bean.
 */
package com.caldevia.word.battle.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalPracticeBean implements Serializable {

    private int Status;
    private String DataType;
    private Object ErrorCode;
    private Object Msg;
    private Object ErrorSource;
    /**
     * Null until set, so an unset response differs from an empty one only by null versus an empty
     * list.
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        private String Pseudonym;
        private String Define;

        private int WordId;
        private String Question;
        private int WordTag;
        private String WordName;
        /**
         * Lowercase, unlike its siblings. Its accessors are isRight() and setRight(), so the bean
         * property name is right while the field name is isRight.
         */
        private boolean isRight;
        private List<OptionsBean> Options;

        public String getWordName() {
            return WordName;
        }

        public void setWordName(String wordName) {
            WordName = wordName;
        }

        public String getPseudonym() {
            return Pseudonym;
        }

        public void setPseudonym(String pseudonym) {
            Pseudonym = pseudonym;
        }

        public String getDefine() {
            return Define;
        }

        public void setDefine(String define) {
            Define = define;
        }

        public boolean isRight() {
            return isRight;
        }

        public void setRight(boolean right) {
            isRight = right;
        }

        public int getWordId() {
            return WordId;
        }

        public void setWordId(int WordId) {
            this.WordId = WordId;
        }

        public String getQuestion() {
            return Question;
        }

        public void setQuestion(String Question) {
            this.Question = Question;
        }

        public int getWordTag() {
            return WordTag;
        }

        public void setWordTag(int WordTag) {
            this.WordTag = WordTag;
        }

        public List<OptionsBean> getOptions() {
            return Options;
        }

        public void setOptions(List<OptionsBean> Options) {
            this.Options = Options;
        }

        /**
         * Options are plain flag holders. Nothing here allows only one option to be selected or
         * right, so any such rule must be kept by the code that sets the flags.
         */
        public static class OptionsBean implements Serializable {

            private String OptName;
            private boolean IsDone;
            private boolean IsSelected;
            private boolean IsRight;

            public boolean isDone() {
                return IsDone;
            }

            public void setDone(boolean done) {
                IsDone = done;
            }

            public boolean isSelected() {
                return IsSelected;
            }

            public void setSelected(boolean selected) {
                IsSelected = selected;
            }

            public String getOptName() {
                return OptName;
            }

            public void setOptName(String OptName) {
                this.OptName = OptName;
            }

            /**
             * Named isIsRight because the field itself is IsRight, unlike isDone and isSelected
             * above, which drop the prefix.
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
