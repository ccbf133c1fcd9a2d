/*
 * Wraps a status, error fields and a DataBean with two separate lists. CurrentTitleList entries
 * carry a level, a name, a got-flag and an image address. StudentTitleList entries carry a level,
 * a name, a description, progress counts and two flags. Both entry types have TitleLevel and
 * TitleName, but nothing in the class links or matches the two lists, so any pairing by level is
 * left to the caller. The accessors only store and return values, and both lists read null until
 * set.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class RankTitleBean {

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
     * The getters hand back the stored lists themselves, so changes made through them alter this
     * bean; the setters keep the caller's lists without copying.
     */
    public static class DataBean {
        private List<CurrentTitleListBean> CurrentTitleList;
        private List<StudentTitleListBean> StudentTitleList;

        public List<StudentTitleListBean> getStudentTitleList() {
            return StudentTitleList;
        }

        public void setStudentTitleList(List<StudentTitleListBean> studentTitleList) {
            StudentTitleList = studentTitleList;
        }

        public List<CurrentTitleListBean> getCurrentTitleList() {
            return CurrentTitleList;
        }

        public void setCurrentTitleList(List<CurrentTitleListBean> currentTitleList) {
            CurrentTitleList = currentTitleList;
        }
        /**
         * Entry of the current-title list; IsGeted reads false and ImgUrl reads null unless set,
         * and the accessor keeps the doubled prefix isIsGeted.
         */
        public static class CurrentTitleListBean {

            private int TitleLevel;
            private String TitleName;
            private boolean IsGeted;
            private String ImgUrl;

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
        }
        /**
         * Entry of the student-title list; its TitleLevel has the same int field name as in
         * CurrentTitleListBean, but the two classes are unrelated types.
         */
        public static class StudentTitleListBean {

            private int TitleLevel;
            private String TitleName;
            private String TitleDesc;
            /**
             * Nothing keeps CurrentProgress within 0..TotalProgress. A ratio such as 3 of 10 must
             * guard against a TotalProgress of 0, its value when unset, to avoid dividing by zero.
             * Integer division of 3 by 10 also gives 0, so compute in floating point or scale by
             * 100 first to get 30.
             */
            private int CurrentProgress;
            private int TotalProgress;
            /**
             * LightEmblem and IsSuccess are independent flags that both read false unless set;
             * neither is derived from the other.
             */
            private boolean LightEmblem;
            private boolean IsSuccess;
            private String LevelImgUrl;

            public String getLevelImgUrl() {
                return LevelImgUrl;
            }

            public void setLevelImgUrl(String levelImgUrl) {
                LevelImgUrl = levelImgUrl;
            }

            public int getTitleLevel() {
                return TitleLevel;
            }

            public void setTitleLevel(int TitleLevel) {
                this.TitleLevel = TitleLevel;
            }

            public String getTitleDesc() {
                return TitleDesc;
            }

            public void setTitleDesc(String TitleDesc) {
                this.TitleDesc = TitleDesc;
            }

            public String getTitleName() {
                return TitleName;
            }

            public void setTitleName(String TitleName) {
                this.TitleName = TitleName;
            }

            public int getTotalProgress() {
                return TotalProgress;
            }

            public void setTotalProgress(int TotalProgress) {
                this.TotalProgress = TotalProgress;
            }

            public int getCurrentProgress() {
                return CurrentProgress;
            }

            public void setCurrentProgress(int CurrentProgress) {
                this.CurrentProgress = CurrentProgress;
            }

            public boolean isLightEmblem() {
                return LightEmblem;
            }

            public void setLightEmblem(boolean LightEmblem) {
                this.LightEmblem = LightEmblem;
            }

            public boolean isIsSuccess() {
                return IsSuccess;
            }

            public void setIsSuccess(boolean IsSuccess) {
                this.IsSuccess = IsSuccess;
            }
        }
    }
}
