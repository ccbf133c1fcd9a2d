/*
 * Models a response envelope whose Data carries a total count and a list of word entries. Each
 * entry has word text, an int Num and two lowercase boolean flags, isCheck and isOpen. Values are
 * only stored and returned. The list comes back as the same reference the setter received, so
 * toggling an entry's flags through a returned list changes the bean. Unset ints read 0, booleans
 * false and references null.
 */
package com.caldevia.word.battle.bean;

import java.util.List;

public class WrongBookBean {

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

        /**
         * TotalCount is independent of DataList's size. A response may hold a TotalCount of 40
         * with a DataList of 20 entries, and nothing here checks either way.
         */
        private int TotalCount;
        private List<DataListBean> DataList;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            /**
             * Id is a String while WordId is an int. They are separate values, so lookups must say
             * which one they use.
             */
            private String Id;
            private int WordId;
            private String WordCode;

            private String WordName;
            private String Pseudonym;
            private String Define;
            /**
             * Plain int, 0 when unset. Its setter assigns without this. because the parameter is
             * the lowercase num.
             */
            private int Num;
            /**
             * isCheck and isOpen are plain flags with lowercase names, accessed through
             * isCheck/setCheck and isOpen/setOpen. Both start false on each new entry.
             */
            private boolean isCheck;
            private boolean isOpen;

            public boolean isOpen() {
                return isOpen;
            }

            public void setOpen(boolean open) {
                isOpen = open;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public int getWordId() {
                return WordId;
            }

            public void setWordId(int WordId) {
                this.WordId = WordId;
            }

            public String getWordCode() {
                return WordCode;
            }

            public void setWordCode(String wordCode) {
                WordCode = wordCode;
            }

            public String getWordName() {
                return WordName;
            }

            public void setWordName(String WordName) {
                this.WordName = WordName;
            }

            public String getPseudonym() {
                return Pseudonym;
            }

            public void setPseudonym(String Pseudonym) {
                this.Pseudonym = Pseudonym;
            }

            public String getDefine() {
                return Define;
            }

            public void setDefine(String Define) {
                this.Define = Define;
            }

            public int getNum() {
                return Num;
            }

            public void setNum(int num) {
                Num = num;
            }
        }
    }
}
