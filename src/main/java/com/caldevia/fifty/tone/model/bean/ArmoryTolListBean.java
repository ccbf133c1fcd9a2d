/*
 * Models nested data as plain mutable holders: an envelope with Status, DataType and three error
 * or message slots wraps one DataBean, which owns the ArmoryListBean list. Each getter returns the
 * stored value or reference and each setter overwrites it. Nothing is checked or derived, so any
 * relation between the numbers comes from whoever fills the bean.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

/**
 * Until assigned, int Status reads 0 and every String and Object field reads null, so a caller
 * must null-check Data before reading into it.
 */
public class ArmoryTolListBean {


    /**
     * Status : 0
     * DataType : PlayerTotalPointInfoModel
     * ErrorCode : null
     * Msg : null
     * ErrorSource : null
     */

    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are typed Object, so any value type fits and a reader must
     * cast or test with instanceof; the sample shows all three null.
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

    /**
     * Returns the stored DataBean itself, so changes made through it show in this envelope.
     */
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
     * Static, so a DataBean holds no link to an enclosing envelope and can be built on its own.
     */
    public static class DataBean {
        /**
         * MyRank : 0
         * MyBattlePower : 30
         * MyPkCount : 15
         * TotolCount : 50
         */

        private int MyRank;
        private int MyBattlePower;
        private int MyPkCount;
        /**
         * In the sample MyPkCount is 15 against TotolCount 50, but nothing here checks one against
         * the other.
         */
        private int TotolCount;
        /**
         * Stays null until set, so loop over it only after a null check; getArmoryList hands back
         * this same list, so sorting or adding to it changes the bean.
         */
        private List<ArmoryListBean> ArmoryList;

        public int getMyRank() {
            return MyRank;
        }

        public void setMyRank(int MyRank) {
            this.MyRank = MyRank;
        }

        public int getMyBattlePower() {
            return MyBattlePower;
        }

        public void setMyBattlePower(int MyBattlePower) {
            this.MyBattlePower = MyBattlePower;
        }

        public int getMyPkCount() {
            return MyPkCount;
        }

        public void setMyPkCount(int MyPkCount) {
            this.MyPkCount = MyPkCount;
        }

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }

        public List<ArmoryListBean> getArmoryList() {
            return ArmoryList;
        }

        public void setArmoryList(List<ArmoryListBean> ArmoryList) {
            this.ArmoryList = ArmoryList;
        }

        /**
         * Carries BattlePower both as an int and as the separate string BattlePowerStr; each is
         * set on its own, so nothing keeps the two in step.
         */
        public static class ArmoryListBean {
            /**
             * Rank : 1
             * BattlePower : 98645
             * BattleCount : 4253
             * GetTime : 20天前
             */

            private int Rank;
            private String Avatar;
            private String Title;
            private int BattlePower;
            private int BattleCount;
            /**
             * GetTime is stored as text, so it cannot be compared or sorted as a time without
             * parsing.
             */
            private String GetTime;
            private String DesignationName;
            private String BattlePowerStr;

            public String getBattlePowerStr() {
                return BattlePowerStr;
            }

            public void setBattlePowerStr(String battlePowerStr) {
                BattlePowerStr = battlePowerStr;
            }

            public String getDesignationName() {
                return DesignationName;
            }

            public void setDesignationName(String designationName) {
                DesignationName = designationName;
            }

            public int getRank() {
                return Rank;
            }

            public void setRank(int Rank) {
                this.Rank = Rank;
            }

            public String getAvatar() {
                return Avatar;
            }

            public void setAvatar(String Avatar) {
                this.Avatar = Avatar;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getBattlePower() {
                return BattlePower;
            }

            public void setBattlePower(int BattlePower) {
                this.BattlePower = BattlePower;
            }

            public int getBattleCount() {
                return BattleCount;
            }

            public void setBattleCount(int BattleCount) {
                this.BattleCount = BattleCount;
            }

            public String getGetTime() {
                return GetTime;
            }

            public void setGetTime(String GetTime) {
                this.GetTime = GetTime;
            }
        }
    }
}
