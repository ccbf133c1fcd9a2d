/*
 * Holds a response envelope (status, data, data type and three untyped error fields) whose Data
 * pairs one MyStudyWordCountRank entry with a list of StudyWordCountRankList entries. Both entry
 * classes have the same six fields and accessors but are separate types, so one cannot be assigned
 * to the other, and code that treats them alike must copy field by field. Nothing here orders,
 * counts or validates entries: rank numbers and word counts are stored exactly as set.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 背诵排行榜实体类
 */

public class RecitationListBean {

    /**
     * Status is a primitive int, so an unset value reads as 0 rather than as missing.
     */
    private int Status;
    /**
     * Data stays null until set, so callers must check it before reading the single entry or the
     * list.
     */
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are typed Object, so they hold whatever value was set, and a
     * reader must check the runtime type before casting to a String or a number.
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
        private MyStudyWordCountRankBean MyStudyWordCountRank;
        /**
         * The getter returns this same list reference, not a copy, so adding to or sorting the
         * returned list changes what the bean holds; it stays null until setStudyWordCountRankList
         * runs.
         */
        private List<StudyWordCountRankListBean> StudyWordCountRankList;

        public MyStudyWordCountRankBean getMyStudyWordCountRank() {
            return MyStudyWordCountRank;
        }

        public void setMyStudyWordCountRank(MyStudyWordCountRankBean MyStudyWordCountRank) {
            this.MyStudyWordCountRank = MyStudyWordCountRank;
        }

        public List<StudyWordCountRankListBean> getStudyWordCountRankList() {
            return StudyWordCountRankList;
        }

        public void setStudyWordCountRankList(List<StudyWordCountRankListBean> StudyWordCountRankList) {
            this.StudyWordCountRankList = StudyWordCountRankList;
        }

        /**
         * Has the same six fields as StudyWordCountRankListBean but is kept as its own nested type
         * for the single entry.
         */
        public static class MyStudyWordCountRankBean {

            private String ImgUrl;
            private String NickName;
            private int UserInfoId;
            /**
             * LastTime is kept as an unparsed String; any date handling is left to the caller.
             */
            private String LastTime;
            /**
             * WordCount and RankNum default to 0, so an entry built without them shows rank 0 and
             * count 0 instead of failing.
             */
            private int WordCount;
            private int RankNum;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public int getUserInfoId() {
                return UserInfoId;
            }

            public void setUserInfoId(int UserInfoId) {
                this.UserInfoId = UserInfoId;
            }

            public String getLastTime() {
                return LastTime;
            }

            public void setLastTime(String LastTime) {
                this.LastTime = LastTime;
            }

            public int getWordCount() {
                return WordCount;
            }

            public void setWordCount(int WordCount) {
                this.WordCount = WordCount;
            }

            public int getRankNum() {
                return RankNum;
            }

            public void setRankNum(int RankNum) {
                this.RankNum = RankNum;
            }
        }

        public static class StudyWordCountRankListBean {

            private String ImgUrl;
            private String NickName;
            private int UserInfoId;
            private String LastTime;
            private int WordCount;
            private int RankNum;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public int getUserInfoId() {
                return UserInfoId;
            }

            public void setUserInfoId(int UserInfoId) {
                this.UserInfoId = UserInfoId;
            }

            public String getLastTime() {
                return LastTime;
            }

            public void setLastTime(String LastTime) {
                this.LastTime = LastTime;
            }

            public int getWordCount() {
                return WordCount;
            }

            public void setWordCount(int WordCount) {
                this.WordCount = WordCount;
            }

            public int getRankNum() {
                return RankNum;
            }

            public void setRankNum(int RankNum) {
                this.RankNum = RankNum;
            }
        }
    }
}
