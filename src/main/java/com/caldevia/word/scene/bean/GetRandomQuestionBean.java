/*
 * Plain mutable holder for a question response: an outer object with a status, a data-type string,
 * three untyped message and error fields and one nested DataBean, which holds the question text
 * fields, audio settings, spelling pieces and a list of OptionListBean answers. Each accessor only
 * reads or writes its field, so no value is checked, defaulted or copied; callers decide what is
 * valid.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

public class GetRandomQuestionBean {

    /**
     * Primitive int, so if nothing sets it the value stays 0, and an unset status cannot be told
     * apart from a status of 0.
     */
    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * Declared as Object, so code reading ErrorCode, Msg or ErrorSource must check the runtime
     * type before casting and must allow for null.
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

    /**
     * Static nested class, so it can be created without an outer instance and holds no reference
     * back to GetRandomQuestionBean.
     */
    public static class DataBean {

        private String WordId;
        private int TestCategory;
        private String Subject;
        private String SubTitle;
        private String TransExemple;
        private String AudioUrl;
        private boolean IsAutoPlay;
        private String SpellWordStr;
        /**
         * Null until setSpellWords is called; no empty list is created by default.
         */
        private List<String> SpellWords;
        private List<OptionListBean> OptionList;

        public String getWordId() {
            return WordId;
        }

        public void setWordId(String WordId) {
            this.WordId = WordId;
        }

        public String getSubject() {
            return Subject;
        }

        public void setSubject(String Subject) {
            this.Subject = Subject;
        }

        public String getSubTitle() {
            return SubTitle;
        }

        public void setSubTitle(String SubTitle) {
            this.SubTitle = SubTitle;
        }

        public String getSpellWordStr() {
            return SpellWordStr;
        }

        public void setSpellWordStr(String SpellWordStr) {
            this.SpellWordStr = SpellWordStr;
        }

        public String getAudioUrl() {
            return AudioUrl;
        }

        public void setAudioUrl(String AudioUrl) {
            this.AudioUrl = AudioUrl;
        }

        public String getTransExemple() {
            return TransExemple;
        }

        public void setTransExemple(String TransExemple) {
            this.TransExemple = TransExemple;
        }

        public int getTestCategory() {
            return TestCategory;
        }

        public void setTestCategory(int TestCategory) {
            this.TestCategory = TestCategory;
        }

        public boolean isIsAutoPlay() {
            return IsAutoPlay;
        }

        public void setIsAutoPlay(boolean IsAutoPlay) {
            this.IsAutoPlay = IsAutoPlay;
        }

        public List<String> getSpellWords() {
            return SpellWords;
        }

        public void setSpellWords(List<String> SpellWords) {
            this.SpellWords = SpellWords;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds, removes or changes
         * options changes this bean for every other holder too.
         */
        public List<OptionListBean> getOptionList() {
            return OptionList;
        }

        public void setOptionList(List<OptionListBean> OptionList) {
            this.OptionList = OptionList;
        }

        /**
         * Declares only a four-argument constructor, so Java adds no no-arg constructor; each new
         * instance must supply the word id, option text, right-answer flag and choice flag in that
         * order.
         */
        public static class OptionListBean {

            /**
             * Kept as its own mutable flag with a plain setter, so it can change after
             * construction independently of IsRight.
             */
            private boolean Choice;

            private String WordId;
            private String OptionVal;
            private boolean IsRight;

            public OptionListBean(String wordId, String optionVal, boolean isRight, boolean choice) {
                WordId = wordId;
                OptionVal = optionVal;
                IsRight = isRight;
                Choice = choice;
            }

            public boolean isChoice() {
                return Choice;
            }

            public void setChoice(boolean choice) {
                Choice = choice;
            }

            public String getWordId() {
                return WordId;
            }

            public void setWordId(String WordId) {
                this.WordId = WordId;
            }

            public String getOptionVal() {
                return OptionVal;
            }

            public void setOptionVal(String OptionVal) {
                this.OptionVal = OptionVal;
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
