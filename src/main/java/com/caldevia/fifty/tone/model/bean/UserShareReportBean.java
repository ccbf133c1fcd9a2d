/*
 * Holds a reply envelope whose Data part is one person's report: id, nickname, icon, friend count,
 * top title id and URL, study start and end times as strings, counts of finished courses and
 * three-star results, a rank and the total ranked, an invite code URL, a background image URL and
 * a list of earned or pending titles. Each title entry in StudentTitlesBean holds a level, name,
 * obtained flag, image URL and creation time. Every accessor only reads or writes one field, with
 * no parsing, range checks or copying, so the bean holds exactly what was put in.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class UserShareReportBean {

    private int Status;
    private DataBean Data;
    private String DataType;
    /**
     * Typed as Object, as are Msg and ErrorSource, so each needs a type check before use.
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

        /**
         * An int here, while the id fields in the other beans are Strings.
         */
        private int StudentId;
        private String StudentNickName;
        private String StudentIcon;
        private int FriendNum;
        /**
         * TopTitleId is a String with no link kept to StudentTitles; nothing here checks that it
         * names one of those entries.
         */
        private String TopTitleId;
        private String TopTitleActiveUrl;
        /**
         * Both times are stored as Strings and never parsed here, so no order between start and
         * end is enforced.
         */
        private String StudyStartTime;
        private String StudyEndTime;
        /**
         * FinishedCourseNum and ThreeStarNum are independent counts; nothing checks that the
         * second does not exceed the first.
         */
        private int FinishedCourseNum;
        private int ThreeStarNum;
        /**
         * Rank and TotalRankNum are separate ints, and no code here keeps Rank within 1 to
         * TotalRankNum; both read 0 when unset.
         */
        private int TotalRankNum;
        private int Rank;
        private String BackgroundImgUrl;
        /**
         * Null until set; getStudentTitles returns this same list, so edits through it change the
         * bean.
         */
        private List<StudentTitlesBean> StudentTitles;

        public int getStudentId() {
            return StudentId;
        }

        public void setStudentId(int StudentId) {
            this.StudentId = StudentId;
        }

        public String getStudentNickName() {
            return StudentNickName;
        }

        public void setStudentNickName(String StudentNickName) {
            this.StudentNickName = StudentNickName;
        }

        public String getStudentIcon() {
            return StudentIcon;
        }

        public void setStudentIcon(String StudentIcon) {
            this.StudentIcon = StudentIcon;
        }

        public int getFriendNum() {
            return FriendNum;
        }

        public void setFriendNum(int FriendNum) {
            this.FriendNum = FriendNum;
        }

        public String getTopTitleId() {
            return TopTitleId;
        }

        public void setTopTitleId(String TopTitleId) {
            this.TopTitleId = TopTitleId;
        }

        public String getTopTitleActiveUrl() {
            return TopTitleActiveUrl;
        }

        public void setTopTitleActiveUrl(String TopTitleActiveUrl) {
            this.TopTitleActiveUrl = TopTitleActiveUrl;
        }

        public String getStudyStartTime() {
            return StudyStartTime;
        }

        public void setStudyStartTime(String StudyStartTime) {
            this.StudyStartTime = StudyStartTime;
        }

        public String getStudyEndTime() {
            return StudyEndTime;
        }

        public void setStudyEndTime(String StudyEndTime) {
            this.StudyEndTime = StudyEndTime;
        }

        public int getFinishedCourseNum() {
            return FinishedCourseNum;
        }

        public void setFinishedCourseNum(int FinishedCourseNum) {
            this.FinishedCourseNum = FinishedCourseNum;
        }

        public int getThreeStarNum() {
            return ThreeStarNum;
        }

        public void setThreeStarNum(int ThreeStarNum) {
            this.ThreeStarNum = ThreeStarNum;
        }

        public int getTotalRankNum() {
            return TotalRankNum;
        }

        public void setTotalRankNum(int TotalRankNum) {
            this.TotalRankNum = TotalRankNum;
        }

        public int getRank() {
            return Rank;
        }

        public void setRank(int Rank) {
            this.Rank = Rank;
        }

        public String getInviteCodeUrl() {
            return InviteCodeUrl;
        }

        public void setInviteCodeUrl(String InviteCodeUrl) {
            this.InviteCodeUrl = InviteCodeUrl;
        }

        /**
         * Declared after its accessors; Java resolves fields regardless of their position in the
         * class, so the accessors above still read and write it.
         */
        private String InviteCodeUrl;

        public String getBackgroundImgUrl() {
            return BackgroundImgUrl;
        }

        public void setBackgroundImgUrl(String BackgroundImgUrl) {
            this.BackgroundImgUrl = BackgroundImgUrl;
        }

        public List<StudentTitlesBean> getStudentTitles() {
            return StudentTitles;
        }

        public void setStudentTitles(List<StudentTitlesBean> StudentTitles) {
            this.StudentTitles = StudentTitles;
        }

        /**
         * One entry of StudentTitles; its fields are independent and read as 0, false or null when
         * unset.
         */
        public static class StudentTitlesBean {

            private int TitleLevel;
            private String TitleName;
            /**
             * Its getter is named isIsGeted because the field is IsGeted; reads false when never
             * set.
             */
            private boolean IsGeted;
            private String ImgUrl;
            /**
             * Kept as a String and never parsed here, so any date format passes through unchanged.
             */
            private String TitleCreateTime;

            public int getTitleLevel() {
                return TitleLevel;
            }

            public void setTitleLevel(int TitleLevel) {
                this.TitleLevel = TitleLevel;
            }

            public String getTitleName() {
                return TitleName;
            }

            public void setTitleName(String TitleName) {
                this.TitleName = TitleName;
            }

            public boolean isIsGeted() {
                return IsGeted;
            }

            public void setIsGeted(boolean IsGeted) {
                this.IsGeted = IsGeted;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getTitleCreateTime() {
                return TitleCreateTime;
            }

            public void setTitleCreateTime(String TitleCreateTime) {
                this.TitleCreateTime = TitleCreateTime;
            }
        }
    }
}
