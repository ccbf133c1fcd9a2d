/*
 * Models an envelope with a status int, a Data object, a DataType string and three Object-typed
 * fields. Data carries a progress int, an avatar string and a list of game-level entries.
 * Accessors only store and return, so unset fields read 0, false or null.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class LevelListBean {

    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * Object rather than String as in HomePageBean, so reading these as text needs a type check or
     * String.valueOf, which turns null into the text "null".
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

        private int Progress;
        private String Avatar;
        /**
         * Null until setGameLevels runs; the getter returns this same list, so entries added
         * through it change the bean.
         */
        private List<GameLevelsBean> GameLevels;

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public int getProgress() {
            return Progress;
        }

        public void setProgress(int Progress) {
            this.Progress = Progress;
        }

        public List<GameLevelsBean> getGameLevels() {
            return GameLevels;
        }

        public void setGameLevels(List<GameLevelsBean> GameLevels) {
            this.GameLevels = GameLevels;
        }

        public static class GameLevelsBean {

            private int Level;
            private String Title;
            /**
             * Id is a String here, while the Level beside it and the other beans' ids are ints, so
             * ids cannot be compared across them without conversion.
             */
            private String Id;
            private int StarCount;
            /**
             * Read through isIsPlayed, which gives JavaBeans property "isPlayed"; it is false when
             * unset.
             */
            private boolean IsPlayed;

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

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            public int getStarCount() {
                return StarCount;
            }

            public void setStarCount(int StarCount) {
                this.StarCount = StarCount;
            }

            public boolean isIsPlayed() {
                return IsPlayed;
            }

            public void setIsPlayed(boolean IsPlayed) {
                this.IsPlayed = IsPlayed;
            }
        }
    }
}
