/*
 * Holds a list response: an envelope wraps a DataBean with a VideoShow flag and a list of ListBean
 * entries. Each entry has string id, title, image url, verb and roman text, four ints plus
 * VerbType, and three booleans. Every value is taken as supplied and changes only through its
 * setter. Getters return the stored references, so a caller holding the list shares it with the
 * bean.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class CourseListBean {

    /**
     * Status : 0
     * DataType : 无
     * ErrorCode : null
     * Msg : null
     * ErrorSource : null
     */

    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode is Object here, so it can be null, as in the sample, and numeric use needs a cast.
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
        /**
         * VideoShow : false
         */

        private boolean VideoShow;
        /**
         * A field named List beside the imported java.util.List still compiles, because Java keeps
         * type names and variable names apart; inside List<ListBean> the word means the type, not
         * this field.
         */
        private List<ListBean> List;

        public boolean isVideoShow() {
            return VideoShow;
        }

        public void setVideoShow(boolean VideoShow) {
            this.VideoShow = VideoShow;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * Static entry class. Its ints default to 0 and its booleans to false, so an entry with no
         * setters called reads Rate 0, Start 0, and UnLockWord, UnLockQuestion and isClick all
         * false.
         */
        public static class ListBean {
            /**
             * Id : 5afbf7791acf7a1e8c38b95a
             * Title : 有什么困难，先下完，下完在说
             * Verb :
             * Roman :
             * Rate : 0
             * Start : 20
             * Sort : 0
             * Type : 1
             * UnLockWord
             * UnLockQuestion : true
             * VerbType
             */

            private String Id;
            private String Title;
            /**
             * ImgUrl has no key in the sample above and stays null until set.
             */
            private String ImgUrl;
            private String Verb;
            private String Roman;
            private int Rate;
            private int Start;
            private int Sort;
            private int Type;
            /**
             * The setters for UnLockWord and UnLockQuestion take lower-case parameter names, so
             * the plain assignment reaches the capitalised field without this.
             */
            private boolean UnLockWord;
            private boolean UnLockQuestion;
            /**
             * The sample lists VerbType with no value, so its int form reads 0 while unset.
             */
            private int VerbType;
            /**
             * Named isClick, so its accessors are isClick() and setClick(boolean), which under
             * JavaBean naming form a property called click rather than isClick.
             */
            private boolean isClick;

            public int getVerbType() {
                return VerbType;
            }

            public void setVerbType(int verbType) {
                VerbType = verbType;
            }

            public boolean isClick() {
                return isClick;
            }

            public void setClick(boolean click) {
                isClick = click;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getVerb() {
                return Verb;
            }

            public void setVerb(String Verb) {
                this.Verb = Verb;
            }

            public String getRoman() {
                return Roman;
            }

            public void setRoman(String Roman) {
                this.Roman = Roman;
            }

            public int getRate() {
                return Rate;
            }

            public void setRate(int Rate) {
                this.Rate = Rate;
            }

            public int getStart() {
                return Start;
            }

            public void setStart(int Start) {
                this.Start = Start;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public boolean isUnLockWord() {
                return UnLockWord;
            }

            public void setUnLockWord(boolean unLockWord) {
                UnLockWord = unLockWord;
            }

            public boolean isUnLockQuestion() {
                return UnLockQuestion;
            }

            public void setUnLockQuestion(boolean unLockQuestion) {
                UnLockQuestion = unLockQuestion;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }
        }
    }
}
