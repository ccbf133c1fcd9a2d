/*
 * Holds a response whose Data carries a progress number, a first-time flag and a list of
 * questions, each with content, a category, its options and its right answers. Every nested level
 * implements Serializable, so the whole tree can be written with Java serialization as long as the
 * lists and the Object-typed fields hold serializable values at run time. All members are plain
 * fields with getters and setters, and nothing validates or links them; for example, marking an
 * option selected does not touch RightAnswers.
 */
package com.caldevia.word.scene.bean;

import java.io.Serializable;
import java.util.List;

public class APPQuestionListBean implements Serializable {

    private int Status;
    /**
     * Data is null until setData is called, so callers must check it before reading the questions.
     */
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are typed Object, so callers must cast them or use toString.
     * For serialization to succeed, each must hold a Serializable value or null.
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
     * DataBean must stay Serializable because it is a field of the outer bean, and serializing a
     * graph that contains a non-serializable object throws NotSerializableException.
     */
    public static class DataBean  implements Serializable{

        private int Progress;
        private boolean IsFirstTime;
        /**
         * The getter returns this same list, not a copy, so edits made through it change the bean.
         */
        private List<QuestionListBean> QuestionList;

        public int getProgress() {
            return Progress;
        }

        public void setProgress(int Progress) {
            this.Progress = Progress;
        }

        /**
         * The accessor keeps the field's Is prefix, giving isIsFirstTime, so under JavaBeans
         * naming its property is isFirstTime.
         */
        public boolean isIsFirstTime() {
            return IsFirstTime;
        }

        public void setIsFirstTime(boolean IsFirstTime) {
            this.IsFirstTime = IsFirstTime;
        }

        public List<QuestionListBean> getQuestionList() {
            return QuestionList;
        }

        public void setQuestionList(List<QuestionListBean> QuestionList) {
            this.QuestionList = QuestionList;
        }

        public static class QuestionListBean  implements Serializable{

            /**
             * Id is a long here, unlike the String Id and WordId of the preview and question
             * beans.
             */
            private long Id;
            private String Content;
            private String ContentDetail;
            private int Category;
            /**
             * Options and RightAnswers are separate lists of separate types, and nothing here
             * checks that they agree with each other.
             */
            private List<OptionsBean> Options;
            private List<RightAnswersBean> RightAnswers;

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getContentDetail() {
                return ContentDetail;
            }

            public void setContentDetail(String ContentDetail) {
                this.ContentDetail = ContentDetail;
            }

            public int getCategory() {
                return Category;
            }

            public void setCategory(int Category) {
                this.Category = Category;
            }

            public List<OptionsBean> getOptions() {
                return Options;
            }

            public void setOptions(List<OptionsBean> Options) {
                this.Options = Options;
            }

            public List<RightAnswersBean> getRightAnswers() {
                return RightAnswers;
            }

            public void setRightAnswers(List<RightAnswersBean> RightAnswers) {
                this.RightAnswers = RightAnswers;
            }

            /**
             * Adds OptionIsSelect and Page to the three fields that RightAnswersBean has, so each
             * option carries two extra values that setters can change at any time.
             */
            public static class OptionsBean  implements Serializable{

                private long OptionId;
                private String OptionContent;
                private boolean OptionIsRightAnswer;
                /**
                 * Starts false on a new instance and changes only through setOptionIsSelect.
                 */
                private boolean OptionIsSelect;
                private int Page;

                public int getPage() {
                    return Page;
                }

                /**
                 * The parameter is the lower-case page, so the plain assignment targets the field
                 * Page without needing this.
                 */
                public void setPage(int page) {
                    Page = page;
                }

                public boolean isOptionIsSelect() {
                    return OptionIsSelect;
                }

                public void setOptionIsSelect(boolean optionIsSelect) {
                    OptionIsSelect = optionIsSelect;
                }

                public long getOptionId() {
                    return OptionId;
                }

                public void setOptionId(long OptionId) {
                    this.OptionId = OptionId;
                }

                public String getOptionContent() {
                    return OptionContent;
                }

                public void setOptionContent(String OptionContent) {
                    this.OptionContent = OptionContent;
                }

                public boolean isOptionIsRightAnswer() {
                    return OptionIsRightAnswer;
                }

                public void setOptionIsRightAnswer(boolean OptionIsRightAnswer) {
                    this.OptionIsRightAnswer = OptionIsRightAnswer;
                }

            }

            /**
             * Has no common supertype with OptionsBean, so an option cannot be passed where a
             * right answer is expected without copying its three fields.
             */
            public static class RightAnswersBean  implements Serializable{

                private long OptionId;
                private String OptionContent;
                private boolean OptionIsRightAnswer;

                public long getOptionId() {
                    return OptionId;
                }

                public void setOptionId(long OptionId) {
                    this.OptionId = OptionId;
                }

                public String getOptionContent() {
                    return OptionContent;
                }

                public void setOptionContent(String OptionContent) {
                    this.OptionContent = OptionContent;
                }

                public boolean isOptionIsRightAnswer() {
                    return OptionIsRightAnswer;
                }

                public void setOptionIsRightAnswer(boolean OptionIsRightAnswer) {
                    this.OptionIsRightAnswer = OptionIsRightAnswer;
                }
            }
        }
    }
}
