/*
 * Holds a word list as a process index, a word type code and per-word status entries, inside the
 * same status envelope. Every class implements Serializable and only stores and returns values.
 * Any rule about how the fields relate is left to the callers.
 */
package com.caldevia.word.scene.bean;

import java.io.Serializable;
import java.util.List;

public class WordLearningListBean implements Serializable {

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

    public static class DataBean implements Serializable{

        /**
         * ProcessIndex and WordType are plain ints defaulting to 0. No accessor checks them
         * against the size of Words or against a set of allowed codes.
         */
        private int ProcessIndex;
        private int WordType;
        private List<WordsBean> Words;

        public int getWordType() {
            return WordType;
        }

        public void setWordType(int WordType) {
            this.WordType = WordType;
        }

        public int getProcessIndex() {
            return ProcessIndex;
        }

        public void setProcessIndex(int ProcessIndex) {
            this.ProcessIndex = ProcessIndex;
        }

        public List<WordsBean> getWords() {
            return Words;
        }

        public void setWords(List<WordsBean> Words) {
            this.Words = Words;
        }

        public static class WordsBean implements Serializable{

            private String WordId;
            private boolean IsAdd;
            private boolean IsCompleted;
            /**
             * AddNum is separate from IsAdd, and neither setter updates the other. A caller can
             * therefore hold an AddNum of 3 while isAdd() still returns false.
             */
            private int AddNum;

            public int getAddNum() {
                return AddNum;
            }

            public void setAddNum(int addNum) {
                AddNum = addNum;
            }

            /**
             * isAdd and setAdd give the bean property "add", while the field is IsAdd. A mapper
             * working by properties and one working by fields see different names.
             */
            public boolean isAdd() {
                return IsAdd;
            }

            public void setAdd(boolean add) {
                IsAdd = add;
            }

            public String getWordId() {
                return WordId;
            }

            public void setWordId(String WordId) {
                this.WordId = WordId;
            }

            public boolean isIsCompleted() {
                return IsCompleted;
            }

            public void setIsCompleted(boolean IsCompleted) {
                this.IsCompleted = IsCompleted;
            }
        }
    }
}
