/*
 * Wraps a status, error fields and one DataBean that holds the MyRank and MyFriendCount figures
 * plus a list of StudentTitlesBean entries. Values pass in and out of plain fields unchanged, and
 * nothing here ranks, sorts or counts. MyRank and MyFriendCount are whatever was set, and they
 * need not match the list.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class RankListBean {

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

    /**
     * Title here is a String, while the nested StudentTitlesBean has a field of the same name that
     * is an int; code moving between the two levels must not treat them as one type.
     */
    public static class DataBean {

        private String Title;
        /**
         * MyRank and MyFriendCount default to 0 when unset, so a 0 cannot tell a missing value
         * from a real zero.
         */
        private int MyRank;
        private int MyFriendCount;
        private List<StudentTitlesBean> StudentTitles;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public int getMyFriendCount() {
            return MyFriendCount;
        }

        public void setMyFriendCount(int myFriendCount) {
            MyFriendCount = myFriendCount;
        }

        public int getMyRank() {
            return MyRank;
        }

        public void setMyRank(int MyRank) {
            this.MyRank = MyRank;
        }

        /**
         * Returns the stored list reference, not a copy; changes made through it alter this bean,
         * and it is null until setStudentTitles runs.
         */
        public List<StudentTitlesBean> getStudentTitles() {
            return StudentTitles;
        }

        public void setStudentTitles(List<StudentTitlesBean> StudentTitles) {
            this.StudentTitles = StudentTitles;
        }

        /**
         * One list entry with an id, nickname, icon and a title given as a number and as text,
         * plus its own FriendCount, which has no link to the outer MyFriendCount.
         */
        public static class StudentTitlesBean {

            private int StudentId;
            private String StudentNickName;
            private String StudentIcon;
            private int Title;
            private String TitleDesc;
            /**
             * TitleTime is kept as a raw String with no parsing here.
             */
            private String TitleTime;
            private int FriendCount;

            public int getFriendCount() {
                return FriendCount;
            }

            public void setFriendCount(int friendCount) {
                FriendCount = friendCount;
            }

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

            public int getTitle() {
                return Title;
            }

            public void setTitle(int Title) {
                this.Title = Title;
            }

            public String getTitleDesc() {
                return TitleDesc;
            }

            public void setTitleDesc(String TitleDesc) {
                this.TitleDesc = TitleDesc;
            }

            public String getTitleTime() {
                return TitleTime;
            }

            public void setTitleTime(String TitleTime) {
                this.TitleTime = TitleTime;
            }
        }
    }
}
