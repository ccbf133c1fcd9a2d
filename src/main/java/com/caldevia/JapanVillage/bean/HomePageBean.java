/*
 * Holds one home-page response as plain data. There is a top-level envelope with an int status and
 * four strings: error code, error source, message and data type. It wraps a DataBean whose lists
 * carry banner, lesson, teacher, welfare, menu, tailor and study-article entries. Callers walk
 * top-down: getData(), then a DataBean list getter, then the nested bean's accessors. Every method
 * only reads or writes its own field, with no checks, conversions or copies, so whatever fills the
 * object decides every value. Until a setter runs, reference fields read null, numbers 0 and
 * booleans false.
 */
package com.caldevia.JapanVillage.bean;

import com.caldevia.fifty.tone.model.bean.newhome.MenuBean;
import com.caldevia.fifty.tone.model.bean.newhome.TailorBean;

import java.util.List;

/**
 * The annotation applies to the class and to everything declared inside it, so all seven nested
 * classes are covered as well. Tools that honour the "unused" token then stop flagging accessors
 * that have no callers.
 */
@SuppressWarnings("unused")
public class HomePageBean {

    /**
     * Any int is accepted and stored as given, negatives included. A reader cannot tell a status
     * explicitly set to 0 from one never set, because both read 0.
     */
    private int Status;
    /**
     * This is the only path to the payload. setData stores the reference passed in, so changes
     * made later through that same DataBean reference show up when reading getData().
     */
    private DataBean Data;
    /**
     * DataType, ErrorCode, Msg and ErrorSource are opaque text to this class: nothing here parses
     * or validates them. Each starts null, so comparisons are best written null-safe, e.g.
     * Objects.equals(getMsg(), expected), since getMsg().equals(...) throws NullPointerException
     * when unset.
     */
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;

    public int getStatus() {
        return Status;
    }

    /**
     * The setter parameter shares the field's name, so the this. qualifier is what makes the
     * assignment reach the field. Without it the parameter would be assigned to itself and the
     * field would stay 0.
     */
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
     * DataBean is static, so it is built with new HomePageBean.DataBean() without any outer
     * HomePageBean instance. It mixes scalar flags and counters with twelve list fields, declared
     * in blocks between the accessors. That placement changes nothing at run time, since a field
     * is visible throughout the class body.
     */
    public static class DataBean {
        /**
         * The field carries the is prefix but its accessors drop it (isCache(), setCache).
         * JavaBeans introspection therefore reports a property named cache, while anything
         * matching by field name sees isCache. Renaming either the field or the accessors moves
         * only one of those two names.
         */
        private boolean isCache;
        /**
         * isAssesReport follows the same split as isCache: the accessors are isAssesReport() and
         * setAssesReport. Introspection sees the property assesReport, not the field name.
         */
        private boolean isAssesReport;
        /**
         * LoginUserId is an int that reads 0 when never set. A check such as getLoginUserId() > 0
         * cannot distinguish an unset value from a stored 0.
         */
        private int LoginUserId;
        private String InviteCode;

        /**
         * Despite the is prefix, this field is an int, not a boolean. Its accessor is
         * getIsRecieveGift rather than an is-style getter, so callers compare it with numbers. The
         * class attaches no meaning to any particular value.
         */
        private int isRecieveGift;
        /**
         * The boolean getter is isIsCanRecieveGift, with the prefix doubled, and the setter is
         * setIsCanRecieveGift. Introspection thus derives the property isCanRecieveGift, matching
         * the field name, unlike isCache whose accessors drop the prefix.
         */
        private boolean isCanRecieveGift;
        /**
         * courseHour, HappyTestCount, TotalTestEvaPersonal and TestEvaluateRegionState are plain
         * ints with no bounds kept. Negative values are stored unchanged, and adding large
         * counters can wrap: Integer.MAX_VALUE + 1 yields Integer.MIN_VALUE.
         */
        private int courseHour;
        private int HappyTestCount;

        /**
         * isShowAnniver uses the doubled-prefix accessor form, isIsShowAnniver and
         * setIsShowAnniver, so its introspected property name equals the field name.
         */
        private boolean isShowAnniver;
        private int TotalTestEvaPersonal;
        /**
         * The state is stored as a bare int code. This class defines no constants or checks for
         * it, so any int read back is exactly what was set.
         */
        private int TestEvaluateRegionState;

        /**
         * This returns the stored list itself, not a copy. Adding to or clearing the result
         * changes this bean, and iterating it with for-each throws NullPointerException while the
         * field is still null.
         */
        public List<Studybean> getFreeStudyArticleList() {
            return FreeStudyArticleList;
        }

        /**
         * The parameter is spelled freeStudyArticleList in lower case, so the unqualified
         * FreeStudyArticleList on the left resolves to the field. A parameter with the field's
         * exact spelling would shadow it, and the assignment would then only touch the parameter.
         */
        public void setFreeStudyArticleList(List<Studybean> freeStudyArticleList) {
            FreeStudyArticleList = freeStudyArticleList;
        }

        /**
         * Tool and MenuList share the MenuBean element type, so an entry can be moved between the
         * two lists without conversion. The bean keeps no rule that an item appears in only one of
         * them.
         */
        public List<MenuBean> getTool() {
            return Tool;
        }

        public void setTool(List<MenuBean> tool) {
            Tool = tool;
        }

        /**
         * Grammar and Tailor both hold TailorBean elements. Nothing stops the same list object
         * being passed to both setters, after which a change through one getter is visible through
         * the other.
         */
        public List<TailorBean> getGrammar() {
            return Grammar;
        }

        public void setGrammar(List<TailorBean> grammar) {
            Grammar = grammar;
        }

        public List<TailorBean> getTailor() {
            return Tailor;
        }

        public void setTailor(List<TailorBean> tailor) {
            Tailor = tailor;
        }

        /**
         * The list fields start null, not empty. A caller that wants an empty-safe read must test
         * for null, since a missing list and an empty list are different states here.
         */
        private List<MenuBean> MenuList;
        private List<MenuBean> Tool;
        private List<WelfaresBean> Welfares;
        private List<TailorBean> Grammar;
        private List<TailorBean> Tailor;
        /**
         * The study-article list holds Studybean elements, whose Id and Hits are strings rather
         * than the ints used by BannerListBean. Code handling both kinds must convert explicitly.
         */
        private List<Studybean> FreeStudyArticleList;
        /**
         * FamouseTeacherClassBean entries have the same field set as FreePubLessonBean entries,
         * yet the two lists cannot hold each other's elements because the types are unrelated.
         */
        private List<FamouseTeacherClassBean> FamouseTeacherClass;

        public List<MenuBean> getMenuList() {
            return MenuList;
        }

        public void setMenuList(List<MenuBean> menuList) {
            MenuList = menuList;
        }

        public List<WelfaresBean> getWelfares() {
            return Welfares;
        }

        public void setWelfares(List<WelfaresBean> welfares) {
            Welfares = welfares;
        }

        public List<FamouseTeacherClassBean> getFamouseTeacherClass() {
            return FamouseTeacherClass;
        }

        public void setFamouseTeacherClass(List<FamouseTeacherClassBean> famouseTeacherClass) {
            FamouseTeacherClass = famouseTeacherClass;
        }

        public int getHappyTestCount() {
            return HappyTestCount;
        }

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

        public void setTotalTestEvaPersonal(int TotalTestEvaPersonal) {
            this.TotalTestEvaPersonal = TotalTestEvaPersonal;
        }

        public int getTestEvaluateRegionState() {
            return TestEvaluateRegionState;
        }

        public void setTestEvaluateRegionState(int TestEvaluateRegionState) {
            this.TestEvaluateRegionState = TestEvaluateRegionState;
        }

        /**
         * BannerList, FreePubLesson, IntestThemeCourse and GoodTeacher use the nested bean types
         * below. CourseCharac is the only list of plain Strings in DataBean.
         */
        private List<BannerListBean> BannerList;
        private List<FreePubLessonBean> FreePubLesson;
        /**
         * Elements are raw strings, and null elements are not rejected. Joining them with
         * String.join(",", list) writes the text "null" for any null entry.
         */
        private List<String> CourseCharac;
        private List<IntestThemeCourseBean> IntestThemeCourse;
        private List<GoodTeacherBean> GoodTeacher;

        /**
         * Like the other list getters, this hands out the live reference. Sorting or removing
         * through it reorders or shrinks the bean's own banner list.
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
         * This class holds 28 fields whose names and types match FreePubLessonBean one for one,
         * but the two share no supertype. One cannot stand in for the other, and a field added to
         * one must be added to the other by hand to keep them alike.
         */
        public static class FamouseTeacherClassBean {

            private int CostHours;
            /**
             * CourseMarks is typed Object, so callers must test with instanceof before casting. A
             * cast to the wrong type throws ClassCastException at the point of use, not when the
             * value is set.
             */
            private Object CourseMarks;
            /**
             * LessonStatus text and LessonStatusId are independent fields. Setting one never
             * updates the other, so a status name and id can disagree if set separately.
             */
            private String LessonStatus;
            private int LessonStatusId;
            private int ID;
            private String Title;
            private String ImgUrl;
            private String OssImgUrl;
            /**
             * type and teacherID are lower-case while their neighbours are capitalised. Their
             * accessors are still getType and getTeacherID, so introspection sees type and
             * teacherID while field-name matching sees the same two spellings.
             */
            private int type;
            private String Description;
            /**
             * StartTime, StartTimeStr and StartTimeFormat are three separate strings that nothing
             * here parses. Sorting them with compareTo is lexical, so "9:00" sorts after "10:00"
             * unless the text has fixed width.
             */
            private String StartTime;
            private String StartTimeStr;
            private String StartTimeFormat;
            /**
             * VideoReviewURL is an Object, not a String. Calling toString() on a null value
             * throws, and String.valueOf(null-valued field) returns the text "null".
             */
            private Object VideoReviewURL;
            private int teacherID;
            private String TeacherImg;
            private String Name;
            private String SystemTime;
            /**
             * IsPast is an int, while IsOrder and IsEnabled below are booleans. Its getter is
             * getIsPast and returns a number the class does not interpret.
             */
            private int IsPast;
            private boolean IsOrder;
            private boolean IsEnabled;
            private int UserCount;
            private String OssTeacherImg;
            private String SuitCrowds;
            private int PayNum;
            /**
             * PayAmt is a binary double, so sums round. For example, 0.1 + 0.2 yields
             * 0.30000000000000004, and an equality test against 0.3 is false.
             */
            private double PayAmt;
            /**
             * MaxPerson, UserCount and PayNum are stored independently, with no rule tying them
             * together. A bean may hold a UserCount of 30 with a MaxPerson of 20 exactly as set.
             */
            private int MaxPerson;
            /**
             * The wildcard lets a list of any element type be passed in. Elements come out typed
             * as Object, and only null can be added through this reference.
             */
            private List<?> CourseMarkList;

            public double getPayAmt() {
                return PayAmt;
            }

            /**
             * The parameter is lower-case payAmt, so the bare PayAmt on the left is the field. The
             * same spelling trick is used by the setters for MaxPerson and PayNum.
             */
            public void setPayAmt(double payAmt) {
                PayAmt = payAmt;
            }

            public int getMaxPerson() {
                return MaxPerson;
            }

            public void setMaxPerson(int maxPerson) {
                MaxPerson = maxPerson;
            }

            public int getPayNum() {
                return PayNum;
            }

            public void setPayNum(int payNum) {
                PayNum = payNum;
            }

            public int getIsPast() {
                return IsPast;
            }

            public void setIsPast(int IsPast) {
                this.IsPast = IsPast;
            }

            /**
             * Because the return type is Object, a caller wanting a URL string must check and
             * cast, e.g. if (v instanceof String).
             */
            public Object getVideoReviewURL() {
                return VideoReviewURL;
            }

            public void setVideoReviewURL(Object VideoReviewURL) {
                this.VideoReviewURL = VideoReviewURL;
            }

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
             * The doubled prefix gives an introspected property named isOrder. isIsEnabled
             * likewise yields isEnabled, matching their field names apart from the first letter's
             * case.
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

            public String getSuitCrowds() {
                return SuitCrowds;
            }

            public void setSuitCrowds(String SuitCrowds) {
                this.SuitCrowds = SuitCrowds;
            }

            /**
             * This returns the stored wildcard list. Callers can read and remove elements through
             * it but cannot add non-null values without an unchecked cast.
             */
            public List<?> getCourseMarkList() {
                return CourseMarkList;
            }

            public void setCourseMarkList(List<?> CourseMarkList) {
                this.CourseMarkList = CourseMarkList;
            }
        }

        /**
         * WelfaresBean holds three fields. Here Type is capitalised, whereas the lesson classes
         * use lower-case type. Both expose getType, so introspection sees property type in each,
         * while field-name matching sees different spellings.
         */
        public static class WelfaresBean {

            private String Title;
            private int Type;
            /**
             * Url is kept as plain text. Nothing here checks its form, so an empty string or null
             * passes through unchanged.
             */
            private String Url;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }
        }

        /**
         * BannerListBean carries 28 fields. Its flags are mixed: IsActive and Stick are booleans
         * with is-style getters, while IsDelete and IsOld are ints read through getIsDelete and
         * getIsOld. Id is an int here, unlike Studybean's String Id.
         */
        public static class BannerListBean {
            private int Id;
            private String Title;
            private String Content;
            private String VideoUrl;
            /**
             * Hits, Diggs and CommentNum are ints with no lower bound kept, so a negative count
             * set from outside is stored and returned unchanged.
             */
            private int Hits;
            private int ChannelId;
            private int UserId;
            private int ModifierId;
            private int CreaterId;
            private boolean IsActive;
            /**
             * UpdateTime, CreateTime and ModificationTime are unparsed strings. Ordering banners
             * by them with compareTo is only correct when every value uses the same fixed-width
             * layout.
             */
            private String UpdateTime;
            private boolean Stick;
            private String KeyWords;
            private String PageDesc;
            private int CommentNum;
            private int Diggs;
            private String CreateTime;
            private int CreaterType;
            private int ModifierType;
            private int IsDelete;
            /**
             * UserName is typed Object, while CreaterName and ModifierName are Strings. Formatting
             * all three the same way needs a String.valueOf or an instanceof check for this one.
             */
            private Object UserName;
            private String ModificationTime;
            private String CreaterName;
            private String ModifierName;
            private String OssCoverPicture;
            /**
             * FileSize is a double, so String.valueOf on a whole size such as 2 gives "2.0", not
             * "2". Display code needs its own formatting if the trailing ".0" is unwanted.
             */
            private double FileSize;
            private String CoverPicture;
            private int IsOld;

            public int getIsOld() {
                return IsOld;
            }

            public void setIsOld(int IsOld) {
                this.IsOld = IsOld;
            }

            public String getOssCoverPicture() {
                return OssCoverPicture;
            }

            public void setOssCoverPicture(String OssCoverPicture) {
                this.OssCoverPicture = OssCoverPicture;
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

            /**
             * isIsActive yields the property isActive, while isStick yields stick. The two boolean
             * fields therefore introspect under different naming patterns.
             */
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
         * IntestThemeCourseBean holds 18 fields, all present with the same types in
         * FreePubLessonBean and FamouseTeacherClassBean. It omits the other ten: IsPast, PayNum,
         * PayAmt, MaxPerson, CostHours, CourseMarks, LessonStatus, LessonStatusId, CourseMarkList
         * and VideoReviewURL. Converting from either lesson class means copying the 18 shared
         * values by hand.
         */
        public static class IntestThemeCourseBean {

            private int ID;
            private String Title;
            private String ImgUrl;
            private String OssImgUrl;
            private int type;
            private String Description;
            private String StartTime;
            private String StartTimeFormat;
            private int teacherID;
            private String TeacherImg;
            private String Name;
            private String SystemTime;
            /**
             * StartTimeStr is declared after SystemTime here, unlike in the lesson classes. Field
             * order has no effect on the accessors, which reach each field by name.
             */
            private String StartTimeStr;
            private boolean IsOrder;
            private boolean IsEnabled;
            private int UserCount;
            private String OssTeacherImg;
            private String SuitCrowds;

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

            public String getStartTimeStr() {
                return StartTimeStr;
            }

            public void setStartTimeStr(String StartTimeStr) {
                this.StartTimeStr = StartTimeStr;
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

            public void setUserCount(int UserCount) {
                this.UserCount = UserCount;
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
        }

        /**
         * GoodTeacherBean types ImgUrl and OssImgUrl as Object, whereas the lesson beans use
         * String for the same names. Image-loading code shared across these classes must check and
         * cast here. Sex is a boolean whose true or false meaning this class does not define.
         */
        public static class GoodTeacherBean {

            private int Id;
            private String Name;
            private Object ImgUrl;
            private boolean Sex;
            private String Specialty;
            private String Description;
            private Object OssImgUrl;
            private String Nationality;
            /**
             * TagList starts null and is stored by reference. Tags added through getTagList()
             * change this bean, and a null list has to be handled before iterating.
             */
            private List<String> TagList;

            public String getNationality() {
                return Nationality;
            }

            /**
             * The lower-case parameter nationality keeps the bare Nationality on the left bound to
             * the field. setTagList relies on the same spelling difference.
             */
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

            public void setId(int Id) {
                this.Id = Id;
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

        /**
         * Studybean stores all five values as Strings, including Id and Hits. Numeric use needs
         * parsing: Integer.parseInt("12") gives 12, but a null or "" value throws
         * NumberFormatException.
         */
        public static class Studybean{
            private String Id;
            private String Title;
            /**
             * Hits as text compares lexically, so "9" sorts after "10". Parse it first when
             * ordering articles by count.
             */
            private String Hits;
            private String CoverPicture;
            private String VideoUrl;

            public String getVideoUrl() {
                return VideoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                VideoUrl = videoUrl;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getHits() {
                return Hits;
            }

            public void setHits(String hits) {
                Hits = hits;
            }

            public String getCoverPicture() {
                return CoverPicture;
            }

            public void setCoverPicture(String coverPicture) {
                CoverPicture = coverPicture;
            }
        }
        /**
         * FreePubLessonBean declares its 28 fields in two blocks, with the same names and types as
         * FamouseTeacherClassBean. It is built with new HomePageBean.DataBean.FreePubLessonBean(),
         * with no enclosing instances required.
         */
        public static class FreePubLessonBean {

            private int ID;
            private String Title;
            private String ImgUrl;
            private String OssImgUrl;
            private int type;
            private String Description;
            private String StartTime;
            private String StartTimeStr;
            private String StartTimeFormat;
            private int teacherID;
            private String TeacherImg;
            private String Name;
            private String SystemTime;
            private int IsPast;
            private int PayNum;
            private double PayAmt;
            private int MaxPerson;
            private boolean IsOrder;
            private boolean IsEnabled;
            private int UserCount;
            private String OssTeacherImg;
            private String SuitCrowds;

            /**
             * CostHours, CourseMarks, LessonStatus, LessonStatusId, CourseMarkList and
             * VideoReviewURL behave exactly as in FamouseTeacherClassBean. The Object and wildcard
             * fields need instanceof checks before use.
             */
            private int CostHours;
            private Object CourseMarks;
            private String LessonStatus;
            private int LessonStatusId;
            private List<?> CourseMarkList;
            private Object VideoReviewURL;

            public double getPayAmt() {
                return PayAmt;
            }

            public void setPayAmt(double payAmt) {
                PayAmt = payAmt;
            }

            public int getMaxPerson() {
                return MaxPerson;
            }

            public void setMaxPerson(int maxPerson) {
                MaxPerson = maxPerson;
            }

            public int getPayNum() {
                return PayNum;
            }

            public void setPayNum(int payNum) {
                PayNum = payNum;
            }

            public int getIsPast() {
                return IsPast;
            }

            /**
             * The parameter isPast differs from the field IsPast only in case, which is enough for
             * the unqualified name on the left to mean the field.
             */
            public void setIsPast(int isPast) {
                IsPast = isPast;
            }

            public Object getVideoReviewURL() {
                return VideoReviewURL;
            }

            /**
             * The setter takes any Object, so a String, a number or null are all stored without
             * complaint. Readers must handle each possibility.
             */
            public void setVideoReviewURL(Object videoReviewURL) {
                VideoReviewURL = videoReviewURL;
            }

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

            public String getSuitCrowds() {
                return SuitCrowds;
            }

            public void setSuitCrowds(String SuitCrowds) {
                this.SuitCrowds = SuitCrowds;
            }

            /**
             * This returns the stored wildcard list. As in the sibling class, elements are read as
             * Object and only null can be added through this reference.
             */
            public List<?> getCourseMarkList() {
                return CourseMarkList;
            }

            public void setCourseMarkList(List<?> CourseMarkList) {
                this.CourseMarkList = CourseMarkList;
            }
        }
    }
}
