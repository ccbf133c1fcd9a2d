/*
 * Holds a response envelope whose Data nests a ReqBean with one int BringType beside an int
 * UserInfoId. In the sample, BringType 1 is reached as Data.Req.BringType. All parts are plain
 * getters and setters with no checks.
 */
package com.caldevia.fifty.tone.model.bean;

public class BringRecordBean {


    /**
     * Status : 0
     * Data : {"Req":{"BringType":1},"UserInfoId":1616022}
     * DataType : 提醒类型
     * ErrorCode : 0
     * Msg : null
     * ErrorSource : null
     */

    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode is an int here, unlike the Object-typed Msg and ErrorSource, so an unset code
     * reads 0 rather than null, the same as the sample's value.
     */
    private int ErrorCode;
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

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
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
     * Static holder that can be created without an envelope; Req stays null until set.
     */
    public static class DataBean {
        /**
         * Req : {"BringType":1}
         * UserInfoId : 1616022
         */

        private ReqBean Req;
        private int UserInfoId;

        public ReqBean getReq() {
            return Req;
        }

        public void setReq(ReqBean Req) {
            this.Req = Req;
        }

        public int getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(int UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        /**
         * Wraps the single BringType one level deeper, so a reader goes through
         * getData().getReq().getBringType() and must null-check both Data and Req.
         */
        public static class ReqBean {
            /**
             * BringType : 1
             */

            private int BringType;

            public int getBringType() {
                return BringType;
            }

            public void setBringType(int BringType) {
                this.BringType = BringType;
            }
        }
    }
}
