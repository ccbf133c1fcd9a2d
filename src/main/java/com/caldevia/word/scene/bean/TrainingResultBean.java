/*
 * Holds a training result: status fields wrap one DataBean, which carries a rate string and a list
 * of per-word result entries. Every class here only stores values. Each getter returns the stored
 * field, and each setter overwrites it, with no checks and nothing derived. Values go in through
 * the setters and come back out unchanged through the getters.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

public class TrainingResultBean {

    /**
     * Starts at 0, and nothing here limits its range. What a given value means is left to the code
     * that reads it.
     */
    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are typed Object, so they hold whatever was assigned,
     * including null. Readers must check the runtime type before casting.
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
         * Kept as a String, not a number. Any arithmetic on the rate needs parsing by the caller,
         * which must also handle null or non-numeric text.
         */
        private String RightRate;
        private List<AppTrainingResultWordListBean> AppTrainingResultWordList;

        public String getRightRate() {
            return RightRate;
        }

        public void setRightRate(String RightRate) {
            this.RightRate = RightRate;
        }

        public List<AppTrainingResultWordListBean> getAppTrainingResultWordList() {
            // Returns the stored list itself, not a copy, so adding or removing entries through it
            // changes this bean. It is null until set.
            return AppTrainingResultWordList;
        }

        public void setAppTrainingResultWordList(List<AppTrainingResultWordListBean> AppTrainingResultWordList) {
            this.AppTrainingResultWordList = AppTrainingResultWordList;
        }

        public static class AppTrainingResultWordListBean {

            private String Id;
            private String Content;
            private String Kana;
            private String AudioPath;
            /**
             * The booleans in each entry default to false. An entry never given values therefore
             * reads as not right, not open and not playing.
             */
            private boolean IsRight;
            private String Explan;
            private boolean IsOpen;
            private boolean Isplay;
            private String DislayWord;

            /**
             * Under JavaBeans naming, isOpen/setOpen give the property "open" and
             * isIsplay/setIsplay give "isplay", while the fields are IsOpen and Isplay. A
             * property-based mapper and a field-based one therefore see different names.
             */
            public boolean isOpen() {
                return IsOpen;
            }

            public void setOpen(boolean open) {
                IsOpen = open;
            }

            public String getExplan() {
                return Explan;
            }

            public void setExplan(String explan) {
                Explan = explan;
            }

            public boolean isIsplay() {
                return Isplay;
            }

            public void setIsplay(boolean isplay) {
                Isplay = isplay;
            }


            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getKana() {
                return Kana;
            }

            public void setKana(String Kana) {
                this.Kana = Kana;
            }

            public String getAudioPath() {
                return AudioPath;
            }

            public void setAudioPath(String AudioPath) {
                this.AudioPath = AudioPath;
            }

            public boolean isIsRight() {
                return IsRight;
            }

            public void setIsRight(boolean IsRight) {
                this.IsRight = IsRight;
            }

            public String getDislayWord() {
                return DislayWord;
            }

            public void setDislayWord(String DislayWord) {
                this.DislayWord = DislayWord;
            }
        }
    }
}
