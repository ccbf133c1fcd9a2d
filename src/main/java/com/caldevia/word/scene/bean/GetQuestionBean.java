/*
 * Holds a response whose Data describes one question. It carries a word id, a test category,
 * subject and subtitle text, spelling data as both a string and a list, an example translation, an
 * audio URL with an auto-play flag, and a list of answer options. Each option records its word id,
 * its value, whether it is right, and a Choice flag that setters can flip. Like the preview bean
 * it is not Serializable, and nothing keeps its fields consistent with one another.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

public class GetQuestionBean {

    /**
     * The top level matches the other response beans: Status is 0 and Data is null until set, and
     * the error fields are untyped Object.
     */
    private int Status;
    private DataBean Data;
    private String DataType;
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

        private String WordId;
        /**
         * TestCategory is an int with no range enforced here, and it reads 0 when the field was
         * never set.
         */
        private int TestCategory;
        private String Subject;
        private String SubTitle;
        /**
         * SpellWordStr and SpellWords are stored separately, and setting one does not update the
         * other, so a writer must keep both in step.
         */
        private String SpellWordStr;
        private String TransExemple;
        private String AudioUrl;
        /**
         * IsAutoPlay defaults to false. Its accessor isIsAutoPlay keeps the Is prefix, so its
         * JavaBeans property name is isAutoPlay.
         */
        private boolean IsAutoPlay;
        private List<String> SpellWords;
        /**
         * The getter returns the stored list, not a copy, so changing an option's Choice through
         * it changes this bean's state.
         */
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

        public List<OptionListBean> getOptionList() {
            return OptionList;
        }

        public void setOptionList(List<OptionListBean> OptionList) {
            this.OptionList = OptionList;
        }

        /**
         * OptionListBean declares only a four-argument constructor, so Java gives it no
         * no-argument constructor, and every instance must be built with all four values.
         */
        public static class OptionListBean {

            private String WordId;
            private String OptionVal;
            /**
             * IsRight and Choice are independent: the constructor sets both, and setChoice changes
             * only Choice.
             */
            private boolean IsRight;
            private boolean Choice;

            /**
             * For example, new OptionListBean(id, value, true, false) yields an option marked
             * right but not chosen until setChoice(true) is called.
             */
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
