/*
 * Holds a response envelope listing entries that each have a title, a code string, an int game
 * status with a matching text, an int progress and a success flag. The classes only store and
 * return values. GameStatus and GameStatusText are set independently, so nothing keeps the text in
 * step with the number.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class GameIndexBean {

    private int Status;
    private String DataType;
    private Object ErrorCode;
    private Object Msg;
    private Object ErrorSource;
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Title;
        private String Code;
        /**
         * GameStatus defaults to 0 when unset, so 0 cannot be told apart from a status that was
         * never set.
         */
        private int GameStatus;
        private String GameStatusText;
        /**
         * Progress is an unchecked int with no range enforced, so negative or very large values
         * are stored as given.
         */
        private int Progress;
        /**
         * The accessors isIsSuccess and setIsSuccess expose the JavaBeans property isSuccess. An
         * unset entry reads false.
         */
        private boolean IsSuccess;

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }



        public int getGameStatus() {
            return GameStatus;
        }

        public void setGameStatus(int GameStatus) {
            this.GameStatus = GameStatus;
        }

        public String getGameStatusText() {
            return GameStatusText;
        }

        public void setGameStatusText(String GameStatusText) {
            this.GameStatusText = GameStatusText;
        }

        public int getProgress() {
            return Progress;
        }

        public void setProgress(int Progress) {
            this.Progress = Progress;
        }

        public boolean isIsSuccess() {
            return IsSuccess;
        }

        public void setIsSuccess(boolean IsSuccess) {
            this.IsSuccess = IsSuccess;
        }
    }
}
