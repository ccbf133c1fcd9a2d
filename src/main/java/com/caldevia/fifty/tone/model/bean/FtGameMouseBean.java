/*
 * Holds a response envelope whose single payload names a game type and lists its levels. Each
 * level carries a string id plus ints for sort, time, three star-score thresholds and the player's
 * stars, and a boolean open flag. The classes only store values: nothing here orders the list by
 * Sort or derives MyStar from the thresholds.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class FtGameMouseBean {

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

        private String GameTypeName;
        /**
         * The level list is stored and returned by reference and stays null until set. Its order
         * is whatever the setter was given, not an order by Sort.
         */
        private List<GameMouseLevelListBean> GameMouseLevelList;

        public String getGameTypeName() {
            return GameTypeName;
        }

        public void setGameTypeName(String gameTypeName) {
            GameTypeName = gameTypeName;
        }

        public List<GameMouseLevelListBean> getGameMouseLevelList() {
            return GameMouseLevelList;
        }

        public void setGameMouseLevelList(List<GameMouseLevelListBean> gameMouseLevelList) {
            GameMouseLevelList = gameMouseLevelList;
        }

        public static class GameMouseLevelListBean {

            private String LevelId;
            /**
             * 排序
             */
            private int Sort;
            /**
             * The int fields default to 0 when unset. A level with no values reads as time 0 with
             * all thresholds 0, which a reader can't tell apart from real zeros.
             */
            private int LevelTime;
            /**
             * Nothing requires OneStarScore <= TwoStarScore <= ThreeStarScore. For example, the
             * values 300, 200 and 100 are stored in that order as given.
             */
            private int OneStarScore;
            private int TwoStarScore;
            private int ThreeStarScore;
            /**
             * MyStar accepts any int; the class puts no bound on it.
             */
            private int MyStar;
            /**
             * With the accessors isIsOpen and setIsOpen, the JavaBeans property name is isOpen
             * while the field is IsOpen. An unset level reads false.
             */
            private boolean IsOpen;

            public String getLevelId() {
                return LevelId;
            }

            public void setLevelId(String LevelId) {
                this.LevelId = LevelId;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int sort) {
                Sort = sort;
            }

            public int getLevelTime() {
                return LevelTime;
            }

            public void setLevelTime(int LevelTime) {
                this.LevelTime = LevelTime;
            }

            public int getOneStarScore() {
                return OneStarScore;
            }

            public void setOneStarScore(int OneStarScore) {
                this.OneStarScore = OneStarScore;
            }

            public int getTwoStarScore() {
                return TwoStarScore;
            }

            public void setTwoStarScore(int TwoStarScore) {
                this.TwoStarScore = TwoStarScore;
            }

            public int getThreeStarScore() {
                return ThreeStarScore;
            }

            public void setThreeStarScore(int ThreeStarScore) {
                this.ThreeStarScore = ThreeStarScore;
            }

            public int getMyStar() {
                return MyStar;
            }

            public void setMyStar(int MyStar) {
                this.MyStar = MyStar;
            }

            public boolean isIsOpen() {
                return IsOpen;
            }

            public void setIsOpen(boolean IsOpen) {
                this.IsOpen = IsOpen;
            }
        }
    }
}
