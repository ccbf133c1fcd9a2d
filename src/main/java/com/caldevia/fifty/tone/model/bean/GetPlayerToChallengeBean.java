/*
 * Holds one opponent record in two parts: BasicInfoBean with identity strings, and RecordInfoBean
 * with five int statistics. DataBean only pairs the two, and either part is null until set, so a
 * caller checks RecordInfo before reading a statistic.
 */
package com.caldevia.fifty.tone.model.bean;

/**
 * 锦标赛挑战对象（GetPlayerToChallenge）。
 */
public class GetPlayerToChallengeBean {

    public static class DataBean {

        private BasicInfoBean BasicInfo;
        private RecordInfoBean RecordInfo;

        public BasicInfoBean getBasicInfo() {
            return BasicInfo;
        }

        public void setBasicInfo(BasicInfoBean BasicInfo) {
            this.BasicInfo = BasicInfo;
        }

        public RecordInfoBean getRecordInfo() {
            return RecordInfo;
        }

        public void setRecordInfo(RecordInfoBean RecordInfo) {
            this.RecordInfo = RecordInfo;
        }

        public static class BasicInfoBean {

            private String Id;
            private String Name;
            /**
             * Spelled Avator, and the accessors carry the same spelling, so callers use getAvator
             * and setAvator.
             */
            private String Avator;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getAvator() {
                return Avator;
            }

            public void setAvator(String Avator) {
                this.Avator = Avator;
            }
        }

        public static class RecordInfoBean {

            /**
             * All five statistics are ints that default to 0. A missing value therefore reads as
             * 0, and callers can't tell it apart from a real zero.
             */
            private int Rank;
            /**
             * Spelled FullStartCount, and the accessors keep that spelling.
             */
            private int FullStartCount;
            private int BattlePower;
            /**
             * Minimum and maximum are separate fields; nothing here compares them or orders them.
             */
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
