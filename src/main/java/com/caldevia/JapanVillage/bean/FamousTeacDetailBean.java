/*
 * Holds one response envelope as plain mutable state: an int Status, a nested DataBean payload,
 * and message and error fields, each read and written only through its own getter and setter with
 * no checks or conversion. DataBean carries course fields plus two nested types:
 * BeforeClassReadyBean as a single object and FamousLessonDetailsBean as a list. It also holds a
 * second list whose element type, TeacherDetailsBean, is imported from another package. The outer
 * class and the three nested classes implement Serializable, so Java object serialization of a
 * whole instance succeeds only if every value reached through the Object and List fields is
 * serializable too. No call order is required, and an unset field keeps its Java default.
 */
package com.caldevia.JapanVillage.bean;

import com.caldevia.fifty.tone.model.bean.newhome.TeacherDetailsBean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves Status at 0 and Data plus the
 * four other reference fields null until their setters run.
 */
public class FamousTeacDetailBean implements Serializable{

    /**
     * Status is a primitive int, so a value that was never set reads as 0 and cannot be told apart
     * from a real 0.
     */
    private int Status;
    private DataBean Data;
    /**
     * DataType and ErrorSource are declared Object, so readers must check the runtime type with
     * instanceof before casting, and for serialization the held value must itself be serializable.
     */
    private Object DataType;
    private String ErrorCode;
    private String Msg;
    private Object ErrorSource;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Returns the stored DataBean reference, not a copy, so changes made through it show up in
     * this envelope; it is null until setData is called.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public Object getDataType() {
        return DataType;
    }

    public void setDataType(Object DataType) {
        this.DataType = DataType;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public Object getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(Object ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    /**
     * Static nested class, so it can be created without an outer instance; it implements
     * Serializable because serializing the outer object also writes this one, and a
     * non-serializable value reached there would make ObjectOutputStream throw
     * NotSerializableException.
     */
    public static class DataBean  implements Serializable{

        private int Id;
        private int Type;
        private String Title;
        private String Description;
        /**
         * PayAmt is a double and reads 0.0 when never set.
         */
        private double PayAmt;
        private int CoursePlatform;
        private boolean IsEnabled;
        private String ImgUrl;
        private String StartTimeStr;
        /**
         * ProductId is typed Object, so its runtime type is whatever the setter was given; callers
         * must check it before casting.
         */
        private Object ProductId;
        private int MaxPerson;
        private boolean IsShowShare;
        private String AppletUrl;
        private String SystemTime;
        private String MaxStartTime;
        /**
         * Single nested object that stays null until set, so callers of getBeforeClassReady must
         * handle null.
         */
        private BeforeClassReadyBean BeforeClassReady;
        private String TimeInterval;
        private int UserCount;
        private String LatelyTime;
        private int LessonCount;
        private String LearningTarget;
        private String SuitCrowds;
        /**
         * Both lists are stored by reference and handed back unchanged by their getters, so a
         * caller that adds or removes items edits this bean's own list; either list is null until
         * set, which is not the same as an empty list.
         */
        private List<FamousLessonDetailsBean> FamousLessonDetails;
        /**
         * TeacherDetailsBean comes from a different package, and whether it implements
         * Serializable decides whether a filled list can be serialized along with this bean.
         */
        private List<TeacherDetailsBean> FamousTeacherDetails;
        private String ShareAppleUrl;
        private String PublicLessonInfo;//课程介绍
        private String PosterImgUrl;//分享海报图
        private Object ActiveDesc;//标题下面的描述
        private boolean IsOrder;//是否预约
        private int LessonStatusId;//课程状态


        public String getShareAppleUrl() {
            return ShareAppleUrl;
        }

        /**
         * The parameter differs from the field only by its first letter, and since Java names are
         * case-sensitive the plain assignment reaches the field without this.; the setters that
         * reuse the field's exact name need this., or they would assign the parameter to itself.
         */
        public void setShareAppleUrl(String shareAppleUrl) {
            ShareAppleUrl = shareAppleUrl;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public double getPayAmt() {
            return PayAmt;
        }

        public void setPayAmt(double PayAmt) {
            this.PayAmt = PayAmt;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public int getCoursePlatform() {
            return CoursePlatform;
        }

        public void setCoursePlatform(int CoursePlatform) {
            this.CoursePlatform = CoursePlatform;
        }

        public String getSuitCrowds() {
            return SuitCrowds;
        }

        public void setSuitCrowds(String SuitCrowds) {
            this.SuitCrowds = SuitCrowds;
        }

        public String getLearningTarget() {
            return LearningTarget;
        }

        public void setLearningTarget(String LearningTarget) {
            this.LearningTarget = LearningTarget;
        }

        public Object getActiveDesc() {
            return ActiveDesc;
        }

        public void setActiveDesc(Object ActiveDesc) {
            this.ActiveDesc = ActiveDesc;
        }

        /**
         * Boolean getter names join is with the full field name, giving isIsOrder rather than
         * isOrder, so code that looks these accessors up by name must use the doubled form.
         */
        public boolean isIsOrder() {
            return IsOrder;
        }

        public void setIsOrder(boolean IsOrder) {
            this.IsOrder = IsOrder;
        }

        public boolean isIsEnabled() {
            return IsEnabled;
        }

        public void setIsEnabled(boolean IsEnabled) {
            this.IsEnabled = IsEnabled;
        }

        public int getUserCount() {
            return UserCount;
        }

        public void setUserCount(int UserCount) {
            this.UserCount = UserCount;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getPublicLessonInfo() {
            return PublicLessonInfo;
        }

        public void setPublicLessonInfo(String PublicLessonInfo) {
            this.PublicLessonInfo = PublicLessonInfo;
        }

        public String getTimeInterval() {
            return TimeInterval;
        }

        public void setTimeInterval(String TimeInterval) {
            this.TimeInterval = TimeInterval;
        }

        public int getLessonCount() {
            return LessonCount;
        }

        public void setLessonCount(int LessonCount) {
            this.LessonCount = LessonCount;
        }

        public String getSystemTime() {
            return SystemTime;
        }

        public void setSystemTime(String SystemTime) {
            this.SystemTime = SystemTime;
        }

        public String getStartTimeStr() {
            return StartTimeStr;
        }

        public void setStartTimeStr(String StartTimeStr) {
            this.StartTimeStr = StartTimeStr;
        }

        public String getLatelyTime() {
            return LatelyTime;
        }

        public void setLatelyTime(String LatelyTime) {
            this.LatelyTime = LatelyTime;
        }

        public String getMaxStartTime() {
            return MaxStartTime;
        }

        public void setMaxStartTime(String MaxStartTime) {
            this.MaxStartTime = MaxStartTime;
        }

        public int getLessonStatusId() {
            return LessonStatusId;
        }

        public void setLessonStatusId(int LessonStatusId) {
            this.LessonStatusId = LessonStatusId;
        }

        public boolean isIsShowShare() {
            return IsShowShare;
        }

        public void setIsShowShare(boolean IsShowShare) {
            this.IsShowShare = IsShowShare;
        }

        public String getAppletUrl() {
            return AppletUrl;
        }

        public void setAppletUrl(String AppletUrl) {
            this.AppletUrl = AppletUrl;
        }

        public String getPosterImgUrl() {
            return PosterImgUrl;
        }

        public void setPosterImgUrl(String PosterImgUrl) {
            this.PosterImgUrl = PosterImgUrl;
        }

        public Object getProductId() {
            return ProductId;
        }

        public void setProductId(Object ProductId) {
            this.ProductId = ProductId;
        }

        public int getMaxPerson() {
            return MaxPerson;
        }

        public void setMaxPerson(int MaxPerson) {
            this.MaxPerson = MaxPerson;
        }

        public BeforeClassReadyBean getBeforeClassReady() {
            return BeforeClassReady;
        }

        public void setBeforeClassReady(BeforeClassReadyBean BeforeClassReady) {
            this.BeforeClassReady = BeforeClassReady;
        }

        public List<FamousLessonDetailsBean> getFamousLessonDetails() {
            return FamousLessonDetails;
        }

        public void setFamousLessonDetails(List<FamousLessonDetailsBean> FamousLessonDetails) {
            this.FamousLessonDetails = FamousLessonDetails;
        }

        public List<TeacherDetailsBean> getFamousTeacherDetails() {
            return FamousTeacherDetails;
        }

        public void setFamousTeacherDetails(List<TeacherDetailsBean> FamousTeacherDetails) {
            this.FamousTeacherDetails = FamousTeacherDetails;
        }



        /**
         * Nested static class for the one object held in BeforeClassReady; it implements
         * Serializable so it is written along with its parent.
         */
        public static class BeforeClassReadyBean implements Serializable{

            private String WechatPublicNo;
            /**
             * UserId is an int and reads 0 when never set.
             */
            private int UserId;
            private String GroupQRCode;
            private String UserName;
            private String RealName;
            private String QRCodeUrl;


            public String getWechatPublicNo() {
                return WechatPublicNo;
            }

            public void setWechatPublicNo(String wechatPublicNo) {
                WechatPublicNo = wechatPublicNo;
            }

            public String getGroupQRCode() {
                return GroupQRCode;
            }

            public void setGroupQRCode(String GroupQRCode) {
                this.GroupQRCode = GroupQRCode;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getRealName() {
                return RealName;
            }

            public void setRealName(String RealName) {
                this.RealName = RealName;
            }

            public String getQRCodeUrl() {
                return QRCodeUrl;
            }

            public void setQRCodeUrl(String QRCodeUrl) {
                this.QRCodeUrl = QRCodeUrl;
            }
        }

        /**
         * Element type of the FamousLessonDetails list; it implements Serializable so a filled
         * list can be written with its parent.
         */
        public static class FamousLessonDetailsBean implements Serializable{

            private int Id;
            private String Title;
            /**
             * StartTime and StartTimeStr are separate strings set independently; nothing here
             * derives one from the other, so both must be set if both are read.
             */
            private String StartTime;
            private String StartTimeStr;
            private String TeacherName;
            private String TeacherImg;
            /**
             * Sort is stored exactly as given; no method in this class orders the lesson list by
             * it, so any ordering is left to the caller.
             */
            private int Sort;
            private String WeekStr;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String TeacherName) {
                this.TeacherName = TeacherName;
            }

            public String getTeacherImg() {
                return TeacherImg;
            }

            public void setTeacherImg(String TeacherImg) {
                this.TeacherImg = TeacherImg;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getStartTimeStr() {
                return StartTimeStr;
            }

            public void setStartTimeStr(String StartTimeStr) {
                this.StartTimeStr = StartTimeStr;
            }

            public String getWeekStr() {
                return WeekStr;
            }

            public void setWeekStr(String WeekStr) {
                this.WeekStr = WeekStr;
            }
        }


    }
}
