/*
 * Holds the outcome of a contest between two sides. An envelope wraps a DataBean with one info
 * block per side, an int result code, a battle power change, the current battle power and a record
 * id string. The two info blocks, MyInfoBean and OtherPlayerInfoBean, carry the same five int
 * fields but are separate types. Every member is a plain getter or setter and nothing is computed,
 * so any relation between the numbers comes from whoever fills the bean.
 */
package com.caldevia.fifty.tone.model.bean;

public class ChallengePlayerBean {


    /**
     * Status : 0
     * Data : {"MyInfo":{"Rank":68880,"FullStartCount":5,"BattlePower":1,"SingleLevelMinimumTime":1004,"SingleLevelMaximumTime":0},"OtherPlayerInfo":{"Rank":65654,"FullStartCount":1,"BattlePower":29,"SingleLevelMinimumTime":686,"SingleLevelMaximumTime":0},"ChallengeResult":-1,"BattlePowerChange":1,"CurrentBattlePower":30,"BattleRecordId":"5afa54b148e2620c38d29312"}
     * DataType : 一个人的战份池数据
     * ErrorCode :
     * Msg : 优质回复
     * ErrorSource :
     */

    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are Object, so they accept null or any type. The sample has
     * Status 0 with ErrorCode and ErrorSource blank and Msg holding text, so a reader should not
     * treat a non-null Msg as a failure.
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

    /**
     * Static, so it can be created without an envelope; MyInfo and OtherPlayerInfo stay null until
     * set.
     */
    public static class DataBean {
        /**
         * MyInfo : {"Rank":68880,"FullStartCount":5,"BattlePower":1,"SingleLevelMinimumTime":1004,"SingleLevelMaximumTime":0}
         * OtherPlayerInfo : {"Rank":65654,"FullStartCount":1,"BattlePower":29,"SingleLevelMinimumTime":686,"SingleLevelMaximumTime":0}
         * ChallengeResult : -1
         * BattlePowerChange : 1
         * CurrentBattlePower : 30
         * BattleRecordId : 5afa54b148e2620c38d29312
         */

        private MyInfoBean MyInfo;
        private OtherPlayerInfoBean OtherPlayerInfo;
        /**
         * Signed int; the sample holds -1, so negative values occur and code that maps it must not
         * use it as an index or a count.
         */
        private int ChallengeResult;
        /**
         * Sample: BattlePowerChange 1 with CurrentBattlePower 30. Both are stored as given, and
         * nothing here adds the change to an earlier value.
         */
        private int BattlePowerChange;
        private int CurrentBattlePower;
        /**
         * Kept as a String, so the id is passed through as text and never parsed.
         */
        private String BattleRecordId;

        /**
         * Returns the stored MyInfoBean reference, so setters called on it change what this
         * DataBean holds.
         */
        public MyInfoBean getMyInfo() {
            return MyInfo;
        }

        public void setMyInfo(MyInfoBean MyInfo) {
            this.MyInfo = MyInfo;
        }

        public OtherPlayerInfoBean getOtherPlayerInfo() {
            return OtherPlayerInfo;
        }

        public void setOtherPlayerInfo(OtherPlayerInfoBean OtherPlayerInfo) {
            this.OtherPlayerInfo = OtherPlayerInfo;
        }

        public int getChallengeResult() {
            return ChallengeResult;
        }

        public void setChallengeResult(int ChallengeResult) {
            this.ChallengeResult = ChallengeResult;
        }

        public int getBattlePowerChange() {
            return BattlePowerChange;
        }

        public void setBattlePowerChange(int BattlePowerChange) {
            this.BattlePowerChange = BattlePowerChange;
        }

        public int getCurrentBattlePower() {
            return CurrentBattlePower;
        }

        public void setCurrentBattlePower(int CurrentBattlePower) {
            this.CurrentBattlePower = CurrentBattlePower;
        }

        public String getBattleRecordId() {
            return BattleRecordId;
        }

        public void setBattleRecordId(String BattleRecordId) {
            this.BattleRecordId = BattleRecordId;
        }

        /**
         * Info block for the caller's own side, with five ints that default to 0. The sample has
         * SingleLevelMinimumTime 1004 with SingleLevelMaximumTime 0, so a zero maximum can sit
         * beside a nonzero minimum and code must not assume minimum is at most maximum.
         */
        public static class MyInfoBean {
            /**
             * Rank : 68880
             * FullStartCount : 5
             * BattlePower : 1
             * SingleLevelMinimumTime : 1004
             * SingleLevelMaximumTime : 0
             */

            private int Rank;
            private int FullStartCount;
            private int BattlePower;
            private int SingleLevelMinimumTime;
            private int SingleLevelMaximumTime;

            public int getRank() {
                return Rank;
            }

            public void setRank(int Rank) {
                this.Rank = Rank;
            }

            public int getFullStartCount() {
                return FullStartCount;
            }

            public void setFullStartCount(int FullStartCount) {
                this.FullStartCount = FullStartCount;
            }

            public int getBattlePower() {
                return BattlePower;
            }

            public void setBattlePower(int BattlePower) {
                this.BattlePower = BattlePower;
            }

            public int getSingleLevelMinimumTime() {
                return SingleLevelMinimumTime;
            }

            public void setSingleLevelMinimumTime(int SingleLevelMinimumTime) {
                this.SingleLevelMinimumTime = SingleLevelMinimumTime;
            }

            public int getSingleLevelMaximumTime() {
                return SingleLevelMaximumTime;
            }

            public void setSingleLevelMaximumTime(int SingleLevelMaximumTime) {
                this.SingleLevelMaximumTime = SingleLevelMaximumTime;
            }
        }

        /**
         * Has the same five fields as MyInfoBean but is a distinct class, so an instance of one
         * cannot be passed where the other is expected. Copying between them means calling each
         * setter with the matching getter.
         */
        public static class OtherPlayerInfoBean {
            /**
             * Rank : 65654
             * FullStartCount : 1
             * BattlePower : 29
             * SingleLevelMinimumTime : 686
             * SingleLevelMaximumTime : 0
             */

            private int Rank;
            private int FullStartCount;
            private int BattlePower;
            private int SingleLevelMinimumTime;
            private int SingleLevelMaximumTime;

            public int getRank() {
                return Rank;
            }

            public void setRank(int Rank) {
                this.Rank = Rank;
            }

            public int getFullStartCount() {
                return FullStartCount;
            }

            public void setFullStartCount(int FullStartCount) {
                this.FullStartCount = FullStartCount;
            }

            public int getBattlePower() {
                return BattlePower;
            }

            public void setBattlePower(int BattlePower) {
                this.BattlePower = BattlePower;
            }

            public int getSingleLevelMinimumTime() {
                return SingleLevelMinimumTime;
            }

            public void setSingleLevelMinimumTime(int SingleLevelMinimumTime) {
                this.SingleLevelMinimumTime = SingleLevelMinimumTime;
            }

            public int getSingleLevelMaximumTime() {
                return SingleLevelMaximumTime;
            }

            public void setSingleLevelMaximumTime(int SingleLevelMaximumTime) {
                this.SingleLevelMaximumTime = SingleLevelMaximumTime;
            }
        }
    }
}
