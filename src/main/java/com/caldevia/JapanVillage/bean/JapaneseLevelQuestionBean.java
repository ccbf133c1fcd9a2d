/*
 * Holds a response with a status, four text fields about type and errors, and one DataBean made of
 * seven int-and-string pairs, in which each int such as n1 sits next to a string such as n1code.
 * All accessors only store or return their field. There are no checks and no links between a
 * number and its code, so either can be set without the other. Unset ints read 0 and unset strings
 * read null.
 */
package com.caldevia.JapanVillage.bean;

public class JapaneseLevelQuestionBean {

    private int Status;
    /**
     * Data stays null until setData runs, so reading any pair through getData on a fresh instance
     * throws NullPointerException.
     */
    private DataBean Data;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;

    /**
     * Returns Status as stored; this class assigns no meaning to its values.
     */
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

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(String ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    /**
     * Static nested, so a DataBean can be created without an outer instance.
     */
    public static class DataBean {

        /**
         * Each number and its code are independent fields: setN1 does not touch n1code. A pair
         * with n1 at 0 and n1code null looks the same as one that was never set.
         */
        private int n1;
        private String n1code;
        private int n2;
        private String n2code;
        private int n3;
        private String n3code;
        private int n4;
        private String n4code;
        private int n5;
        private String n5code;
        /**
         * z1 and z2 follow the same number-plus-code layout as n1 through n5, each with its own
         * separate accessors.
         */
        private int z1;
        private String z1code;
        private int z2;
        private String z2code;

        public int getN1() {
            return n1;
        }

        public void setN1(int n1) {
            this.n1 = n1;
        }

        public String getN1code() {
            return n1code;
        }

        public void setN1code(String n1code) {
            this.n1code = n1code;
        }

        public int getN2() {
            return n2;
        }

        public void setN2(int n2) {
            this.n2 = n2;
        }

        public String getN2code() {
            return n2code;
        }

        public void setN2code(String n2code) {
            this.n2code = n2code;
        }

        public int getN3() {
            return n3;
        }

        public void setN3(int n3) {
            this.n3 = n3;
        }

        public String getN3code() {
            return n3code;
        }

        public void setN3code(String n3code) {
            this.n3code = n3code;
        }

        public int getN4() {
            return n4;
        }

        public void setN4(int n4) {
            this.n4 = n4;
        }

        public String getN4code() {
            return n4code;
        }

        public void setN4code(String n4code) {
            this.n4code = n4code;
        }

        public int getN5() {
            return n5;
        }

        public void setN5(int n5) {
            this.n5 = n5;
        }

        public String getN5code() {
            return n5code;
        }

        public void setN5code(String n5code) {
            this.n5code = n5code;
        }

        public int getZ1() {
            return z1;
        }

        public void setZ1(int z1) {
            this.z1 = z1;
        }

        public String getZ1code() {
            return z1code;
        }

        public void setZ1code(String z1code) {
            this.z1code = z1code;
        }

        public int getZ2() {
            return z2;
        }

        public void setZ2(int z2) {
            this.z2 = z2;
        }

        public String getZ2code() {
            return z2code;
        }

        public void setZ2code(String z2code) {
            this.z2code = z2code;
        }
    }
}
