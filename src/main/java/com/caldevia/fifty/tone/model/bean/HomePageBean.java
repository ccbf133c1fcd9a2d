/*
 * Models a nested response as a tree of mutable objects whose accessors only store and return
 * fields, with no validation or derived values. The outer object carries a status int, a Data
 * object and four strings. Data carries scalar flags and counts, a string list, and four lists of
 * nested element types. Each nested type is a static class that can be built without an outer
 * instance. Whatever code fills the tree decides its contents, and anything never set stays at the
 * Java default of 0, false or null, so readers null-check Data and every list before walking them.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

public class HomePageBean {

    /**
     * Primitive int, so a value never set and an explicit 0 read the same. This holds for every
     * int, double and boolean field below; only reference fields can signal absence with null.
     */
    private int Status;
    /**
     * Null until setData runs, and getData returns this same reference, so a chained call such as
     * getData().getBannerList() throws NullPointerException on an envelope whose Data was never
     * set.
     */
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are Strings here but Object in LevelListBean, so code that
     * moves these values between the two envelopes has to convert or cast.
     */
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;

    /**
     * By JavaBeans naming the pair getStatus/setStatus defines property "status", while the field
     * is "Status". A tool that binds by field name and one that binds by accessor therefore expect
     * differently cased keys. The same split applies to the other capitalised fields, except ID.
     */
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

    public String getErrorSource() {
        return ErrorSource;
    }

    public void setErrorSource(String ErrorSource) {
        this.ErrorSource = ErrorSource;
    }

    /**
     * Static, so it holds no link to an enclosing HomePageBean and can be built on its own. Its
     * fields are declared in two groups, with the list fields after the scalar accessors;
     * declaration order has no effect in Java.
     */
    public static class DataBean {
        private int HappyTestCount;
        /**
         * The accessors isCache/setCache define JavaBeans property "cache", and isAssesReport
         * below gives "assesReport", so the leading "is" of these field names drops out of their
         * property names. By contrast, isIsCanRecieveGift and isIsShowAnniver keep it as
         * "isCanRecieveGift" and "isShowAnniver".
         */
        private boolean isCache;
        private boolean isAssesReport;
        private int LoginUserId;
        private String InviteCode;
        /**
         * Despite its prefix this is an int, read through getIsRecieveGift rather than a boolean
         * accessor. No range is enforced, so any int is stored unchanged, while the similarly
         * named isCanRecieveGift next to it is a real boolean.
         */
        private int isRecieveGift;
        private boolean isCanRecieveGift;
        private int courseHour;
        private boolean isShowAnniver;
        private int TestEvaluateRegionState;
        private int TotalTestEvaPersonal;
        private List<BannerListBean> BannerList;

        public int getHappyTestCount() {
            return HappyTestCount;
        }

        /**
         * Assigns without this. only because the parameter differs from the field in case.
         * Renaming the parameter to HappyTestCount would make the line assign the parameter to
         * itself and leave the field untouched; the same applies to every other setter written
         * this way.
         */
        public void setHappyTestCount(int happyTestCount) {
            HappyTestCount = happyTestCount;
        }

        public boolean isCache() {
            return isCache;
        }

        public void setCache(boolean cache) {
            isCache = cache;
        }

        public boolean isAssesReport() {
            return isAssesReport;
        }

        public void setAssesReport(boolean assesReport) {
            isAssesReport = assesReport;
        }

        public int getLoginUserId() {
            return LoginUserId;
        }

        public void setLoginUserId(int loginUserId) {
            LoginUserId = loginUserId;
        }

        public String getInviteCode() {
            return InviteCode;
        }

        public void setInviteCode(String inviteCode) {
            InviteCode = inviteCode;
        }

        public int getIsRecieveGift() {
            return isRecieveGift;
        }

        public void setIsRecieveGift(int isRecieveGift) {
            this.isRecieveGift = isRecieveGift;
        }

        public boolean isIsCanRecieveGift() {
            return isCanRecieveGift;
        }

        public void setIsCanRecieveGift(boolean isCanRecieveGift) {
            this.isCanRecieveGift = isCanRecieveGift;
        }

        public int getCourseHour() {
            return courseHour;
        }

        public void setCourseHour(int courseHour) {
            this.courseHour = courseHour;
        }

        public boolean isIsShowAnniver() {
            return isShowAnniver;
        }

        public void setIsShowAnniver(boolean isShowAnniver) {
            this.isShowAnniver = isShowAnniver;
        }

        public int getTotalTestEvaPersonal() {
            return TotalTestEvaPersonal;
        }

        public void setTotalTestEvaPersonal(int totalTestEvaPersonal) {
            TotalTestEvaPersonal = totalTestEvaPersonal;
        }

        /**
         * An int with no range check; whatever the caller passes, including a negative value, is
         * kept and returned unchanged.
         */
        public int getTestEvaluateRegionState() {
            return TestEvaluateRegionState;
        }

        public void setTestEvaluateRegionState(int testEvaluateRegionState) {
            TestEvaluateRegionState = testEvaluateRegionState;
        }

        /**
         * These lists stay null until their setters run, and nothing substitutes an empty list, so
         * an absent list and an empty one are different states that callers must both handle.
         */
        private List<FreePubLessonBean> FreePubLesson;
        private List<String> CourseCharac;
        private List<IntestThemeCourseBean> IntestThemeCourse;
        private List<GoodTeacherBean> GoodTeacher;

        /**
         * Returns the stored reference rather than a copy, and the setter keeps the caller's list
         * as given, so changes made through either reference show up both in this bean and in the
         * caller's list.
         */
        public List<BannerListBean> getBannerList() {
            return BannerList;
        }

        public void setBannerList(List<BannerListBean> BannerList) {
            this.BannerList = BannerList;
        }

        public List<FreePubLessonBean> getFreePubLesson() {
            return FreePubLesson;
        }

        public void setFreePubLesson(List<FreePubLessonBean> FreePubLesson) {
            this.FreePubLesson = FreePubLesson;
        }

        /**
         * A plain List<String>, unlike its siblings, which hold nested bean types; null elements
         * are not filtered out.
         */
        public List<String> getCourseCharac() {
            return CourseCharac;
        }

        public void setCourseCharac(List<String> CourseCharac) {
            this.CourseCharac = CourseCharac;
        }

        public List<IntestThemeCourseBean> getIntestThemeCourse() {
            return IntestThemeCourse;
        }

        public void setIntestThemeCourse(List<IntestThemeCourseBean> IntestThemeCourse) {
            this.IntestThemeCourse = IntestThemeCourse;
        }

        public List<GoodTeacherBean> getGoodTeacher() {
            return GoodTeacher;
        }

        public void setGoodTeacher(List<GoodTeacherBean> GoodTeacher) {
            this.GoodTeacher = GoodTeacher;
        }

        /**
         * One entry of BannerList, a flat record of ints, strings, booleans, a double and one
         * Object. Its time fields are kept as raw strings with no parsing or format check, so
         * ordering or comparing them requires parsing elsewhere.
         */
        public static class BannerListBean {

            private String VideoUrl;
            private int Hits;
            private int Diggs;
            private int UserId;
            /**
             * Typed Object, so it holds whatever was set. Callers have to test its runtime type
             * before casting, because a mismatched cast throws ClassCastException.
             */
            private Object UserName;
            private boolean Stick;
            private int ChannelId;
            /**
             * Read through isIsActive, which gives JavaBeans property "isActive", while Stick
             * above is read through isStick and gives "stick". Both default to false when unset.
             */
            private boolean IsActive;
            private int Id;
            private String Title;
            private String CoverPicture;
            private String Content;
            private String KeyWords;
            private String PageDesc;
            private int CommentNum;
            /**
             * UpdateTime and ModificationTime are separate string fields; setting one leaves the
             * other unchanged, and neither is derived from CreateTime.
             */
            private String CreateTime;
            private int CreaterId;
            private int CreaterType;
            private String CreaterName;
            private int ModifierId;
            private int ModifierType;
            private String ModifierName;
            private String ModificationTime;
            private int IsDelete;
            private String UpdateTime;
            /**
             * A double, so fractional values are kept here, unlike the int Mp4Size in MpDownBean,
             * which holds at most 2,147,483,647.
             */
            private double FileSize;
            private String OssCoverPicture;
            private int IsOld;

            public int getIsOld() {
                return IsOld;
            }

            public void setIsOld(int isOld) {
                IsOld = isOld;
            }

            public String getOssCoverPicture() {
                return OssCoverPicture;
            }

            public void setOssCoverPicture(String ossCoverPicture) {
                OssCoverPicture = ossCoverPicture;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getCoverPicture() {
                return CoverPicture;
            }

            public void setCoverPicture(String coverPicture) {
                CoverPicture = coverPicture;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            public String getVideoUrl() {
                return VideoUrl;
            }

            public void setVideoUrl(String VideoUrl) {
                this.VideoUrl = VideoUrl;
            }

            public int getHits() {
                return Hits;
            }

            public void setHits(int Hits) {
                this.Hits = Hits;
            }

            public int getDiggs() {
                return Diggs;
            }

            public void setDiggs(int Diggs) {
                this.Diggs = Diggs;
            }

            public boolean isIsActive() {
                return IsActive;
            }

            public void setIsActive(boolean IsActive) {
                this.IsActive = IsActive;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int userId) {
                UserId = userId;
            }

            public Object getUserName() {
                return UserName;
            }

            public void setUserName(Object userName) {
                UserName = userName;
            }

            public int getChannelId() {
                return ChannelId;
            }

            public void setChannelId(int ChannelId) {
                this.ChannelId = ChannelId;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String updateTime) {
                UpdateTime = updateTime;
            }

            public double getFileSize() {
                return FileSize;
            }

            public void setFileSize(double fileSize) {
                FileSize = fileSize;
            }

            public boolean isStick() {
                return Stick;
            }

            public void setStick(boolean Stick) {
                this.Stick = Stick;
            }

            public String getKeyWords() {
                return KeyWords;
            }

            public void setKeyWords(String KeyWords) {
                this.KeyWords = KeyWords;
            }

            public String getPageDesc() {
                return PageDesc;
            }

            public void setPageDesc(String PageDesc) {
                this.PageDesc = PageDesc;
            }

            public int getCommentNum() {
                return CommentNum;
            }

            public void setCommentNum(int CommentNum) {
                this.CommentNum = CommentNum;
            }

            public int getId() {
                return Id;
            }

            /**
             * This bare assignment relies on the case difference between id and Id to reach the
             * field.
             */
            public void setId(int id) {
                Id = id;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getCreaterId() {
                return CreaterId;
            }

            public void setCreaterId(int CreaterId) {
                this.CreaterId = CreaterId;
            }

            public int getCreaterType() {
                return CreaterType;
            }

            public void setCreaterType(int CreaterType) {
                this.CreaterType = CreaterType;
            }

            public String getCreaterName() {
                return CreaterName;
            }

            public void setCreaterName(String CreaterName) {
                this.CreaterName = CreaterName;
            }

            public int getModifierId() {
                return ModifierId;
            }

            public void setModifierId(int ModifierId) {
                this.ModifierId = ModifierId;
            }

            public int getModifierType() {
                return ModifierType;
            }

            public void setModifierType(int ModifierType) {
                this.ModifierType = ModifierType;
            }

            public String getModifierName() {
                return ModifierName;
            }

            public void setModifierName(String ModifierName) {
                this.ModifierName = ModifierName;
            }

            public String getModificationTime() {
                return ModificationTime;
            }

            public void setModificationTime(String ModificationTime) {
                this.ModificationTime = ModificationTime;
            }

            public int getIsDelete() {
                return IsDelete;
            }

            public void setIsDelete(int IsDelete) {
                this.IsDelete = IsDelete;
            }
        }

        /**
         * One FreePubLesson entry. It repeats every field of IntestThemeCourseBean and adds
         * VideoReviewURL, CostHours, CourseMarks, LessonStatus, LessonStatusId, CourseMarkList and
         * IsPast. The two classes share no supertype, so a List<FreePubLessonBean> cannot be
         * passed where a List<IntestThemeCourseBean> is expected, and code serving both must
         * convert.
         */
        public static class FreePubLessonBean {

            /**
             * Lower-case, unlike its siblings. The accessor pair getTeacherID/setTeacherID yields
             * JavaBeans property "teacherID", so here the field and property names agree.
             */
            private int teacherID;
            private String SuitCrowds;
            private String OssTeacherImg;
            /**
             * VideoReviewURL and CourseMarks are Object-typed, so their runtime type depends on
             * whatever set them, and reads need a type check before any cast.
             */
            private Object VideoReviewURL;
            private String TeacherImg;
            private String Name;
            private String SystemTime;
            private boolean IsOrder;
            private boolean IsEnabled;
            private String ImgUrl;
            private String OssImgUrl;
            private String Description;
            /**
             * StartTime, StartTimeStr and StartTimeFormat are three independent strings. Setting
             * one never updates the others, so nothing keeps them consistent unless the caller
             * does.
             */
            private String StartTime;
            private String StartTimeStr;
            private String StartTimeFormat;
            /**
             * A lower-case int read with getType; no set of allowed values is enforced, so any int
             * passes through.
             */
            private int type;
            private String Title;
            private int ID;
            private int CostHours;
            private Object CourseMarks;
            private String LessonStatus;
            private int LessonStatusId;
            /**
             * Through List<?>, elements come out as Object and only null can be added, so callers
             * wanting typed elements need their own cast. The setter accepts a list of any element
             * type.
             */
            private List<?> CourseMarkList;
            private int IsPast;

            public int getIsPast() {
                return IsPast;
            }

            public void setIsPast(int isPast) {
                IsPast = isPast;
            }

            public Object getVideoReviewURL() {
                return VideoReviewURL;
            }

            public void setVideoReviewURL(Object videoReviewURL) {
                VideoReviewURL = videoReviewURL;
            }

            public int getCostHours() {
                return CostHours;
            }

            public void setCostHours(int costHours) {
                this.CostHours = costHours;
            }

            public Object getCourseMarks() {
                return CourseMarks;
            }

            public void setCourseMarks(Object courseMarks) {
                this.CourseMarks = courseMarks;
            }

            public String getLessonStatus() {
                return LessonStatus;
            }

            public void setLessonStatus(String lessonStatus) {
                this.LessonStatus = lessonStatus;
            }

            public int getLessonStatusId() {
                return LessonStatusId;
            }

            public void setLessonStatusId(int lessonStatusId) {
                this.LessonStatusId = lessonStatusId;
            }

            /**
             * JavaBeans keeps the name "ID" in upper case because its first two letters are
             * capitals, so here the property name matches the field exactly.
             */
            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            public String getOssImgUrl() {
                return OssImgUrl;
            }

            public void setOssImgUrl(String ossImgUrl) {
                OssImgUrl = ossImgUrl;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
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

            public String getStartTimeFormat() {
                return StartTimeFormat;
            }

            public void setStartTimeFormat(String StartTimeFormat) {
                this.StartTimeFormat = StartTimeFormat;
            }

            public int getTeacherID() {
                return teacherID;
            }

            public void setTeacherID(int teacherID) {
                this.teacherID = teacherID;
            }

            public String getTeacherImg() {
                return TeacherImg;
            }

            public void setTeacherImg(String TeacherImg) {
                this.TeacherImg = TeacherImg;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getSystemTime() {
                return SystemTime;
            }

            public void setSystemTime(String SystemTime) {
                this.SystemTime = SystemTime;
            }

            public boolean isIsOrder() {
                return IsOrder;
            }

            public void setIsOrder(boolean isOrder) {
                IsOrder = isOrder;
            }

            public boolean isIsEnabled() {
                return IsEnabled;
            }

            public void setIsEnabled(boolean IsEnabled) {
                this.IsEnabled = IsEnabled;
            }

            /**
             * UserCount's accessors precede its field declaration below; Java resolves the field
             * wherever in the class it is declared.
             */
            public int getUserCount() {
                return UserCount;
            }

            public void setUserCount(int userCount) {
                UserCount = userCount;
            }

            private int UserCount;

            public String getOssTeacherImg() {
                return OssTeacherImg;
            }

            public void setOssTeacherImg(String ossTeacherImg) {
                OssTeacherImg = ossTeacherImg;
            }

            public String getSuitCrowds() {
                return SuitCrowds;
            }

            public void setSuitCrowds(String suitCrowds) {
                SuitCrowds = suitCrowds;
            }

            public List<?> getCourseMarkList() {
                return CourseMarkList;
            }

            public void setCourseMarkList(List<?> courseMarkList) {
                CourseMarkList = courseMarkList;
            }
        }

        /**
         * Holds the same eighteen fields as FreePubLessonBean minus its seven extra ones. Most
         * setters here qualify with this. instead of relying on a case difference, which stores
         * the same value.
         */
        public static class IntestThemeCourseBean {

            private int teacherID;
            private String SuitCrowds;
            private String OssTeacherImg;
            private String TeacherImg;
            private String Name;
            private String SystemTime;
            private boolean IsOrder;
            private boolean IsEnabled;
            private String ImgUrl;
            private String OssImgUrl;
            private String Description;
            private String StartTime;
            private String StartTimeStr;
            private String StartTimeFormat;
            private int type;
            private String Title;
            private int ID;
            private int UserCount;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            /**
             * The parameter has the field's exact name, so this. is what reaches the field;
             * dropping it would turn the line into a self-assignment that leaves ImgUrl unset.
             */
            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getOssImgUrl() {
                return OssImgUrl;
            }

            public void setOssImgUrl(String ossImgUrl) {
                OssImgUrl = ossImgUrl;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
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

            public String getStartTimeFormat() {
                return StartTimeFormat;
            }

            public void setStartTimeFormat(String StartTimeFormat) {
                this.StartTimeFormat = StartTimeFormat;
            }

            public int getTeacherID() {
                return teacherID;
            }

            public void setTeacherID(int teacherID) {
                this.teacherID = teacherID;
            }

            public String getTeacherImg() {
                return TeacherImg;
            }

            public void setTeacherImg(String TeacherImg) {
                this.TeacherImg = TeacherImg;
            }

            public String getOssTeacherImg() {
                return OssTeacherImg;
            }

            public void setOssTeacherImg(String OssTeacherImg) {
                this.OssTeacherImg = OssTeacherImg;
            }

            public String getSuitCrowds() {
                return SuitCrowds;
            }

            public void setSuitCrowds(String SuitCrowds) {
                this.SuitCrowds = SuitCrowds;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getSystemTime() {
                return SystemTime;
            }

            public void setSystemTime(String SystemTime) {
                this.SystemTime = SystemTime;
            }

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

            public void setUserCount(int userCount) {
                UserCount = userCount;
            }
        }

        /**
         * One GoodTeacher entry. Unlike the other element classes, it types ImgUrl and OssImgUrl
         * as Object rather than String, so the same String-typed code cannot read image values
         * from both kinds.
         */
        public static class GoodTeacherBean {

            private String Name;
            private int Id;
            private String Specialty;
            private Object ImgUrl;
            /**
             * A boolean read through isSex, which gives JavaBeans property "sex"; when unset it
             * reads false, so false alone does not show that a value was supplied.
             */
            private boolean Sex;
            private String Description;
            private Object OssImgUrl;
            private String Nationality;
            /**
             * Null until set, and getTagList hands back the stored list itself, not a copy.
             */
            private List<String> TagList;

            public String getNationality() {
                return Nationality;
            }

            public void setNationality(String nationality) {
                Nationality = nationality;
            }

            public List<String> getTagList() {
                return TagList;
            }

            public void setTagList(List<String> tagList) {
                TagList = tagList;
            }

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public Object getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(Object ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public boolean isSex() {
                return Sex;
            }

            public void setSex(boolean Sex) {
                this.Sex = Sex;
            }

            public String getSpecialty() {
                return Specialty;
            }

            public void setSpecialty(String Specialty) {
                this.Specialty = Specialty;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public Object getOssImgUrl() {
                return OssImgUrl;
            }

            public void setOssImgUrl(Object OssImgUrl) {
                this.OssImgUrl = OssImgUrl;
            }
        }
    }
}
