/*
 * Holds a fight review reply whose Data is a list of DataBean words, each with a WordId, WordCode,
 * WordName, Pseudonym and Define as in the class sample. Each word also has two flags, isChoice
 * and IsRight, that the sample does not show and that read false until set.
 */
package com.caldevia.word.battle.bean;

import java.util.List;

public class GetFightReviewBean {

    /**
     * Status : 1
     * DataType : FightReview
     * ErrorCode : null
     * Msg : null
     * ErrorSource : null
     * Data : [{"WordId":1,"WordCode":"初冬","WordName":"初冬","Pseudonym":"初冬只剩下凌冽","Define":"初冬的定义"}]
     */

    private int Status;
    private String DataType;
    private Object ErrorCode;
    private Object Msg;
    private Object ErrorSource;
    /**
     * A list because the sample Data is an array; it is null until set.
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

    /**
     * Returns the stored list itself, not a copy, so adding, removing or editing items through it
     * changes this bean.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * WordId : 1
         * WordCode : 初冬
         * WordName : 初冬
         * Pseudonym : 初冬只剩下凌冽
         * Define : 初冬的定义
         */

        private boolean isChoice;
        /**
         * IsRight follows the capitalized naming of the sample keys while isChoice does not. So
         * the two flags have differently shaped accessors: isIsRight and setIsRight versus
         * isChoice and setChoice.
         */
        private boolean IsRight;
        /**
         * An int here, while the answer beans hold their WordId as a String.
         */
        private int WordId;
        private String WordCode;
        private String WordName;
        private String Pseudonym;
        private String Define;

        public boolean isChoice() {
            return isChoice;
        }

        /**
         * Takes a lower-case parameter, so the bare isChoice on the left is the field and needs no
         * this prefix.
         */
        public void setChoice(boolean choice) {
            isChoice = choice;
        }

        public boolean isIsRight() {
            return IsRight;
        }

        public void setIsRight(boolean IsRight) {
            this.IsRight = IsRight;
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

        public void setWordCode(String WordCode) {
            this.WordCode = WordCode;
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
    }
}
