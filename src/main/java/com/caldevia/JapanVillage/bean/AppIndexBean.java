/*
 * Models a response envelope and its nested payload as a tree of mutable, Serializable value
 * objects that carry no logic beyond field access. The outer class holds a numeric status, three
 * error strings, a message and one DataBean payload. DataBean in turn holds one lesson record, one
 * daily-words block with its own entry list, four lists of record types and a list of plain
 * strings. Every accessor reads or writes exactly one field, so the objects can be filled and read
 * in any order. A field that is never set keeps its Java default of 0, false or null. Nothing here
 * validates values, copies them, or links one field to another.
 */
package com.caldevia.JapanVillage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization relies entirely on the default Java mechanism. No serialVersionUID is declared, so
 * the runtime derives one from the class shape. Adding, removing or retyping a field changes that
 * value, and bytes serialized before the change then fail to load with InvalidClassException.
 */
public class AppIndexBean implements Serializable {

    /**
     * Defaults to 0 when never set. A caller reading only this field therefore cannot tell an
     * absent status from a status that really is 0.
     */
    private int Status;
    /**
     * Typed as DataBean whatever DataType holds. getData returns whatever was last stored,
     * including null, so code that walks into the nested lists needs to check this first.
     */
    private DataBean Data;
    /**
     * A free string kept beside Data. Nothing in this class reads it, and it has no effect on how
     * Data is typed or filled.
     */
    private String DataType;
    /**
     * ErrorCode, Msg and ErrorSource are plain strings that are set independently of Status. No
     * code here sets or clears them together, so keeping them consistent with one another is up to
     * whoever fills the object.
     */
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;

    public int getStatus() {
        return Status;
    }

    /**
     * Each parameter in this file's setters has the same name as its field, so the this. qualifier
     * is what makes the assignment reach the field. Without it, the parameter would be assigned to
     * itself and the field would stay unchanged.
     */
    public void setStatus(int Status) {
        this.Status = Status;
    }

    public DataBean getData() {
        return Data;
    }

    /**
     * Stores the reference it is given without copying it. The DataBean stays shared with the
     * caller, so later changes made through either reference show through the other.
     */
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
     * Being a static nested class, it needs no enclosing AppIndexBean instance and can be built or
     * serialized on its own. Because the outer class holds it as a serialized field, it must
     * itself be Serializable, and so must each record type it holds.
     */
    public static class DataBean implements Serializable {

        /**
         * A single lesson record rather than a list. It is null until set.
         */
        private FreePubLessonBean FreePubLesson;
        /**
         * One block wrapping a count and a list of entries. Both are set through
         * EveryDayWordsBean's own setters, not from here.
         */
        private EveryDayWordsBean EveryDayWords;
        /**
         * An int that defaults to 0 when the payload never sets it, so 0 cannot be told apart from
         * an absent id.
         */
        private int LoginUserId;
        private String InviteCode;
        /**
         * Stored as an int, while the next field is a boolean. The two are independent fields with
         * no code relating them, so either can be set or read without the other.
         */
        private int isRecieveGift;
        private boolean isCanRecieveGift;
        /**
         * A plain int with no range check. Negative or very large values are stored as given.
         */
        private int courseHour;
        /**
         * Defaults to false, so a payload that omits this value reads the same as one that sets it
         * to false.
         */
        private boolean isShowAnniver;
        /**
         * The five lists below are null until set, not empty, so any loop over them needs a null
         * check first. java.util.List is not Serializable as a type, so serializing a DataBean
         * succeeds only when each concrete list class stored here is serializable.
         */
        private List<BannerListBean> BannerList;
        private List<SpecialRecommendsBean> SpecialRecommends;
        private List<SelectedArticlesBean> SelectedArticles;
        /**
         * Holds plain strings with no record type, so each entry is read as-is with no further
         * structure.
         */
        private List<String> CourseCharac;
        /**
         * This record type shares its first seventeen field names with FreePubLessonBean but is a
         * separate class. A value cannot be passed from one type to the other without copying
         * field by field.
         */
        private List<IntestThemeCourseBean> IntestThemeCourse;

        public FreePubLessonBean getFreePubLesson() {
            return FreePubLesson;
        }

        public void setFreePubLesson(FreePubLessonBean FreePubLesson) {
            this.FreePubLesson = FreePubLesson;
        }

        public EveryDayWordsBean getEveryDayWords() {
            return EveryDayWords;
        }

        public void setEveryDayWords(EveryDayWordsBean EveryDayWords) {
            this.EveryDayWords = EveryDayWords;
        }

        public int getLoginUserId() {
            return LoginUserId;
        }

        public void setLoginUserId(int LoginUserId) {
            this.LoginUserId = LoginUserId;
        }

        public String getInviteCode() {
            return InviteCode;
        }

        public void setInviteCode(String InviteCode) {
            this.InviteCode = InviteCode;
        }

        public int getIsRecieveGift() {
            return isRecieveGift;
        }

        public void setIsRecieveGift(int isRecieveGift) {
            this.isRecieveGift = isRecieveGift;
        }

        /**
         * The field name already starts with is, so the boolean getter takes the form isIs. Tools
         * that derive property names from accessor names follow this method name, while tools that
         * read fields follow the field name. Renaming either one can change which of the two a
         * tool binds to.
         */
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

        public List<BannerListBean> getBannerList() {
            return BannerList;
        }

        public void setBannerList(List<BannerListBean> BannerList) {
            this.BannerList = BannerList;
        }

        public List<SpecialRecommendsBean> getSpecialRecommends() {
            return SpecialRecommends;
        }

        public void setSpecialRecommends(List<SpecialRecommendsBean> SpecialRecommends) {
            this.SpecialRecommends = SpecialRecommends;
        }

        public List<SelectedArticlesBean> getSelectedArticles() {
            return SelectedArticles;
        }

        public void setSelectedArticles(List<SelectedArticlesBean> SelectedArticles) {
            this.SelectedArticles = SelectedArticles;
        }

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

        /**
         * Holds one lesson record as flat fields with no derived values. Every time-related value
         * is an unparsed string, so any ordering or comparison of times requires the caller to
         * parse them.
         */
        public static class FreePubLessonBean implements Serializable {
            private int ID;
            private String Title;
            private String ImgUrl;
            private String OssImgUrl;
            /**
             * Lowercase, unlike most fields here. Any tool that matches by field name sees it as
             * type, not Type.
             */
            private int type;
            private String Description;
            /**
             * StartTime, StartTimeStr and StartTimeFormat are three separate strings. None is
             * computed from another here, so updating one leaves the other two as they were.
             */
            private String StartTime;
            private String StartTimeStr;
            private String StartTimeFormat;
            private int teacherID;
            private String TeacherImg;
            private String Name;
            /**
             * Stored as text like the start-time fields. This class never compares it with
             * StartTime.
             */
            private String SystemTime;
            private boolean IsOrder;
            private boolean IsEnabled;
            private int UserCount;
            private String OssTeacherImg;
            /**
             * An int, not a boolean, so any number is accepted. Callers testing it must decide for
             * themselves which values count.
             */
            private int IsPast;
            /**
             * LessonStatus and LessonStatusId are set independently. No code keeps the text and
             * the number in agreement.
             */
            private String LessonStatus;
            private int LessonStatusId;
            private int CostHours;
            /**
             * Typed as Object, so it accepts any value. Callers must check its runtime type before
             * treating it as text, and serializing this record fails if the stored object is not
             * serializable.
             */
            private Object VideoReviewURL;
            /**
             * Also typed as Object, with the same runtime type check and serialization requirement
             * as VideoReviewURL.
             */
            private Object CourseMarks;
            /**
             * The wildcard lets a list of any element type be stored here. Reading yields elements
             * only as Object, and through the returned reference nothing but null can be added
             * without a cast.
             */
            private List<?> CourseMarkList;

            public int getIsPast() {
                return IsPast;
            }

            public void setIsPast(int IsPast) {
                this.IsPast = IsPast;
            }


            /**
             * Returns the stored Object unchanged. A caller expecting a String needs an instanceof
             * check to avoid a ClassCastException.
             */
            public Object getVideoReviewURL() {
                return VideoReviewURL;
            }

            public void setVideoReviewURL(Object VideoReviewURL) {
                this.VideoReviewURL = VideoReviewURL;
            }

            /**
             * CostHours is an int independent of DataBean's courseHour. Nothing here adds or
             * compares the two.
             */
            public int getCostHours() {
                return CostHours;
            }

            public void setCostHours(int CostHours) {
                this.CostHours = CostHours;
            }

            public Object getCourseMarks() {
                return CourseMarks;
            }

            public void setCourseMarks(Object CourseMarks) {
                this.CourseMarks = CourseMarks;
            }

            public String getLessonStatus() {
                return LessonStatus;
            }

            public void setLessonStatus(String LessonStatus) {
                this.LessonStatus = LessonStatus;
            }

            public int getLessonStatusId() {
                return LessonStatusId;
            }

            public void setLessonStatusId(int LessonStatusId) {
                this.LessonStatusId = LessonStatusId;
            }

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

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getOssImgUrl() {
                return OssImgUrl;
            }

            public void setOssImgUrl(String OssImgUrl) {
                this.OssImgUrl = OssImgUrl;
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

            /**
             * Follows the same isIs naming as the other boolean getters in this file, because the
             * field itself begins with Is.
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

            public String getOssTeacherImg() {
                return OssTeacherImg;
            }

            public void setOssTeacherImg(String OssTeacherImg) {
                this.OssTeacherImg = OssTeacherImg;
            }

            /**
             * Hands back the stored list itself, so changes a caller makes to it also change this
             * record.
             */
            public List<?> getCourseMarkList() {
                return CourseMarkList;
            }

            public void setCourseMarkList(List<?> CourseMarkList) {
                this.CourseMarkList = CourseMarkList;
            }
        }

        /**
         * Pairs a count with a list of daily entries. The two are set through separate setters.
         */
        public static class EveryDayWordsBean implements Serializable {

            /**
             * Kept apart from dslist. No code here keeps it equal to dslist.size(), so, for
             * example, total can read 30 while dslist holds 10 entries if those are the values
             * that were set.
             */
            private int total;
            private List<DslistBean> dslist;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * Returns the stored reference, which is null until set and is not copied.
             */
            public List<DslistBean> getDslist() {
                return dslist;
            }

            public void setDslist(List<DslistBean> dslist) {
                this.dslist = dslist;
            }

            /**
             * One daily entry, made of text, image references, counts and time strings. Its fields
             * are not derived from one another.
             */
            public static class DslistBean implements Serializable {

                private int Id;
                private String Sentence;
                private String Source;
                private String Img;
                private String Thumbnail;
                private String ShareImg;
                /**
                 * CreateTime, DisplayDate and DateTimeNow are all unparsed strings. This class
                 * does not order or compare them.
                 */
                private String CreateTime;
                private String DisplayDate;
                /**
                 * ThumbsUpNum, CommentNum and ShareNum are plain ints that are stored as given.
                 * Nothing here increments them or ties them to IsThumbsUp.
                 */
                private int ThumbsUpNum;
                private int CommentNum;
                private int ShareNum;
                /**
                 * A per-entry boolean that defaults to false, so an entry built without it reads
                 * as not set.
                 */
                private boolean IsThumbsUp;
                private String DateTimeNow;
                /**
                 * Img, Thumbnail and ShareImg each have an Oss counterpart stored as a separate
                 * field. Setting one does not fill the other, so a caller choosing between the
                 * pair must handle either being null.
                 */
                private String OssImg;
                private String OssThumbnail;
                private String OssShareImg;

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public String getSentence() {
                    return Sentence;
                }

                public void setSentence(String Sentence) {
                    this.Sentence = Sentence;
                }

                public String getSource() {
                    return Source;
                }

                public void setSource(String Source) {
                    this.Source = Source;
                }

                public String getImg() {
                    return Img;
                }

                public void setImg(String Img) {
                    this.Img = Img;
                }

                public String getThumbnail() {
                    return Thumbnail;
                }

                public void setThumbnail(String Thumbnail) {
                    this.Thumbnail = Thumbnail;
                }

                public String getShareImg() {
                    return ShareImg;
                }

                public void setShareImg(String ShareImg) {
                    this.ShareImg = ShareImg;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public String getDisplayDate() {
                    return DisplayDate;
                }

                public void setDisplayDate(String DisplayDate) {
                    this.DisplayDate = DisplayDate;
                }

                public int getThumbsUpNum() {
                    return ThumbsUpNum;
                }

                public void setThumbsUpNum(int ThumbsUpNum) {
                    this.ThumbsUpNum = ThumbsUpNum;
                }

                public int getCommentNum() {
                    return CommentNum;
                }

                public void setCommentNum(int CommentNum) {
                    this.CommentNum = CommentNum;
                }

                public int getShareNum() {
                    return ShareNum;
                }

                public void setShareNum(int ShareNum) {
                    this.ShareNum = ShareNum;
                }

                public boolean isIsThumbsUp() {
                    return IsThumbsUp;
                }

                public void setIsThumbsUp(boolean IsThumbsUp) {
                    this.IsThumbsUp = IsThumbsUp;
                }

                public String getDateTimeNow() {
                    return DateTimeNow;
                }

                public void setDateTimeNow(String DateTimeNow) {
                    this.DateTimeNow = DateTimeNow;
                }

                public String getOssImg() {
                    return OssImg;
                }

                public void setOssImg(String OssImg) {
                    this.OssImg = OssImg;
                }

                public String getOssThumbnail() {
                    return OssThumbnail;
                }

                public void setOssThumbnail(String OssThumbnail) {
                    this.OssThumbnail = OssThumbnail;
                }

                public String getOssShareImg() {
                    return OssShareImg;
                }

                public void setOssShareImg(String OssShareImg) {
                    this.OssShareImg = OssShareImg;
                }
            }
        }

        /**
         * A banner record with content, counters and creator and modifier fields. Each field is
         * set independently, and the class holds no behaviour beyond access.
         */
        public static class BannerListBean implements Serializable {

            private int Id;
            private String Title;
            private String CoverPicture;
            private String Content;
            private String VideoUrl;
            private int Hits;
            private int Diggs;
            private boolean IsActive;
            private int UserId;
            /**
             * Typed as Object, while the creator and modifier names below are Strings. A caller
             * must check its runtime type before using it as text.
             */
            private Object UserName;
            private int ChannelId;
            private String UpdateTime;
            /**
             * Stored as a double, so a whole-number size such as 12 reads back as 12.0.
             */
            private double FileSize;
            /**
             * A boolean field whose name does not begin with Is, so its getter is isStick rather
             * than the isIs form used elsewhere.
             */
            private boolean Stick;
            private String KeyWords;
            private String PageDesc;
            private int CommentNum;
            /**
             * The creator and modifier id, type and name fields are six independent values.
             * Nothing links an id to its name.
             */
            private int CreaterId;
            private int CreaterType;
            private String CreaterName;
            private int ModifierId;
            private int ModifierType;
            private String ModifierName;
            private String ModificationTime;
            /**
             * An int flag rather than a boolean. Every value is accepted, and this class does not
             * filter records on it.
             */
            private int IsDelete;
            private String CreateTime;
            /**
             * A separate field from CoverPicture, with nothing copying one into the other.
             */
            private String OssCoverPicture;

            public String getOssCoverPicture() {
                return OssCoverPicture;
            }

            public void setOssCoverPicture(String OssCoverPicture) {
                this.OssCoverPicture = OssCoverPicture;
            }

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

            public String getCoverPicture() {
                return CoverPicture;
            }

            public void setCoverPicture(String CoverPicture) {
                this.CoverPicture = CoverPicture;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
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

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public Object getUserName() {
                return UserName;
            }

            public void setUserName(Object UserName) {
                this.UserName = UserName;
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

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public double getFileSize() {
                return FileSize;
            }

            public void setFileSize(double FileSize) {
                this.FileSize = FileSize;
            }

            /**
             * Follows the plain is-prefix pattern because the field name does not already start
             * with Is.
             */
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

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }

        /**
         * A recommendation record. In this class IsActive is an int and ModificationTime is an
         * Object, whereas BannerListBean stores a boolean and a String under those names. The
         * records cannot be treated interchangeably by field type.
         */
        public static class SpecialRecommendsBean implements Serializable {

            private String Title;
            private String Descrition;
            private String Picture;
            /**
             * An int here, so getIsActive returns a number and not a boolean. Callers must decide
             * which values mean active.
             */
            private int IsActive;
            private int Id;
            private String CreateTime;
            private int CreaterId;
            private int CreaterType;
            private String CreaterName;
            private int ModifierId;
            private int ModifierType;
            private String ModifierName;
            /**
             * Typed as Object, so any value is stored as given. Serializing this record requires
             * that value to be serializable.
             */
            private Object ModificationTime;
            private int IsDelete;
            /**
             * A stored count that is not computed from any list in this record.
             */
            private int VideoCount;
            private String OssPicture;

            public int getVideoCount() {
                return VideoCount;
            }

            public void setVideoCount(int VideoCount) {
                this.VideoCount = VideoCount;
            }

            public String getOssPicture() {
                return OssPicture;
            }

            public void setOssPicture(String OssPicture) {
                this.OssPicture = OssPicture;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getDescrition() {
                return Descrition;
            }

            public void setDescrition(String Descrition) {
                this.Descrition = Descrition;
            }

            public String getPicture() {
                return Picture;
            }

            public void setPicture(String Picture) {
                this.Picture = Picture;
            }

            /**
             * Uses a get prefix because the field is an int. The same name in BannerListBean and
             * SelectedArticlesBean is read through isIsActive instead.
             */
            public int getIsActive() {
                return IsActive;
            }

            public void setIsActive(int IsActive) {
                this.IsActive = IsActive;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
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

            /**
             * Returns the raw Object, so callers need an instanceof check before reading it as a
             * date string.
             */
            public Object getModificationTime() {
                return ModificationTime;
            }

            public void setModificationTime(Object ModificationTime) {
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
         * An article record whose id field is ID, not Id as in BannerListBean. Code that handles
         * both kinds must call getID on one and getId on the other.
         */
        public static class SelectedArticlesBean implements Serializable {

            private int ID;
            private String Title;
            private String CoverPicture;
            private String OssCoverPicture;
            private String Content;
            private String VideoUrl;
            private int Hits;
            private int Diggs;
            private boolean IsActive;
            private int UserId;
            /**
             * Typed as Object, as in BannerListBean, and carries the same runtime type check
             * requirement.
             */
            private Object UserName;
            private int ChannelId;
            private String UpdateTime;
            private String IntroContent;
            private int CommentNum;
            /**
             * A plain boolean that defaults to false when unset.
             */
            private boolean IsFire;
            /**
             * A time stored as text, with nothing here comparing it with UpdateTime.
             */
            private String NowTime;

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

            public String getCoverPicture() {
                return CoverPicture;
            }

            public void setCoverPicture(String CoverPicture) {
                this.CoverPicture = CoverPicture;
            }

            public String getOssCoverPicture() {
                return OssCoverPicture;
            }

            public void setOssCoverPicture(String OssCoverPicture) {
                this.OssCoverPicture = OssCoverPicture;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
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

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public Object getUserName() {
                return UserName;
            }

            public void setUserName(Object UserName) {
                this.UserName = UserName;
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

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public String getIntroContent() {
                return IntroContent;
            }

            public void setIntroContent(String IntroContent) {
                this.IntroContent = IntroContent;
            }

            public int getCommentNum() {
                return CommentNum;
            }

            public void setCommentNum(int CommentNum) {
                this.CommentNum = CommentNum;
            }

            public boolean isIsFire() {
                return IsFire;
            }

            public void setIsFire(boolean IsFire) {
                this.IsFire = IsFire;
            }

            public String getNowTime() {
                return NowTime;
            }

            public void setNowTime(String NowTime) {
                this.NowTime = NowTime;
            }
        }

        /**
         * Holds the same seventeen fields as FreePubLessonBean plus LessonStatus. It lacks IsPast,
         * LessonStatusId, CostHours, VideoReviewURL, CourseMarks and CourseMarkList, so code
         * written against FreePubLessonBean cannot read those values from this type.
         */
        public static class IntestThemeCourseBean implements Serializable {

            private int ID;
            private String Title;
            private String ImgUrl;
            private String OssImgUrl;
            private int type;
            private String Description;
            private String StartTime;
            private String StartTimeStr;
            private String StartTimeFormat;
            /**
             * Lowercase teacherID, matching the casing in FreePubLessonBean. The getter is still
             * getTeacherID.
             */
            private int teacherID;
            private String TeacherImg;
            private String Name;
            private String SystemTime;
            private boolean IsOrder;
            private boolean IsEnabled;
            private int UserCount;
            private String OssTeacherImg;

            /**
             * Reads a field that is declared after this method. Java resolves field references in
             * method bodies regardless of where the field is declared, so this order compiles and
             * behaves the same as any other.
             */
            public String getLessonStatus() {
                return LessonStatus;
            }

            /**
             * The parameter is lowercase while the field starts with a capital, so no shadowing
             * occurs and the bare assignment reaches the field. Renaming the parameter to match
             * the field would require adding this. to keep the assignment working.
             */
            public void setLessonStatus(String lessonStatus) {
                LessonStatus = lessonStatus;
            }

            /**
             * Declared among the methods rather than with the other fields. Its placement does not
             * affect access, and it still defaults to null until set.
             */
            private  String LessonStatus;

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

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getOssImgUrl() {
                return OssImgUrl;
            }

            public void setOssImgUrl(String OssImgUrl) {
                this.OssImgUrl = OssImgUrl;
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

            /**
             * Follows the isIs getter pattern. It reads a field that is separate from IsEnabled,
             * with no code linking the two.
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

            public String getOssTeacherImg() {
                return OssTeacherImg;
            }

            /**
             * The last setter in the file. Like the others, it stores the given reference
             * unchanged and is the only way this class writes that field.
             */
            public void setOssTeacherImg(String OssTeacherImg) {
                this.OssTeacherImg = OssTeacherImg;
            }
        }
    }
}
