/*
 * Holds a status result and a payload of several content sections as a tree of plain mutable
 * objects. FindListBean sits at the root with its status and error fields and one DataBean, and
 * every other type is a static nested class reached through DataBean's getters. No method
 * computes, checks or copies anything: each setter stores its argument as given, and each getter
 * returns that same reference or primitive, so lists and child beans are shared with whoever set
 * or read them. Fields that are never set keep Java defaults (null, 0 or false), so callers must
 * test for null at each level before walking down.
 */
package com.caldevia.JapanVillage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. The status and error fields sit beside the payload rather than inside it, so a
 * caller can read Status and Msg even when Data was never set and is still null.
 */
public class FindListBean {

    /**
     * An int, so an unset status reads as 0 and can't be told apart from a status set to 0.
     * Nothing in this class checks it against ErrorCode or Data.
     */
    private int Status;
    /**
     * The only link from the root to the content sections. It stays null until setData is called,
     * and getData() then returns the same DataBean instance that was passed in.
     */
    private DataBean Data;
    /**
     * Kept as free text. Nothing here compares it with the actual runtime type of Data, so it may
     * say anything without affecting how Data is read.
     */
    private String DataType;
    /**
     * A String, unlike the int Status, so error codes are compared as text. Both are stored
     * independently and may disagree without any error here.
     */
    private String ErrorCode;
    /**
     * Message text stored exactly as set. An unset message is null, not an empty string, so
     * concatenating or calling length() on it needs a null check first.
     */
    private String Msg;
    /**
     * Stored as free text like Msg. Nothing in the class reads it or ties it to ErrorCode.
     */
    private String ErrorSource;

    /**
     * Returns the primitive copy of Status, so changing the returned value has no effect on this
     * bean.
     */
    public int getStatus() {
        return Status;
    }

    /**
     * The parameter has the same name as the field, so this.Status is what selects the field.
     * Without the this. prefix the line would assign the parameter to itself and the field would
     * stay at 0.
     */
    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Returns the stored reference or null. A chain such as getData().getRadioTv().getDaJiaRiYu()
     * throws NullPointerException at the first level that was never set.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Stores the reference without copying. Later changes made through the caller's DataBean are
     * visible through getData() here.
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

    /**
     * Stored as given, including null. Because it is a String, a code of "0" and a code of "00"
     * are different values here.
     */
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
     * Groups three banner lists that all use the same element type. An entry's group is known only
     * from which list holds it, because WordBannerBean has no field naming the group.
     */
    public static class QuickAccessBean {
        /**
         * Null until setFiftySound is called, not an empty list. Code that loops over it must
         * check for null before iterating.
         */
        private List<WordBannerBean> FiftySound;
        private List<WordBannerBean> Word;
        private List<WordBannerBean> Answer;

        public List<WordBannerBean> getFiftySound() {
            return FiftySound;
        }

        /**
         * The parameter is spelled in lower case, so the bare name FiftySound on the left can only
         * mean the field. If the parameter were renamed to match the field exactly, this line
         * would assign it to itself and leave the field null.
         */
        public void setFiftySound(List<WordBannerBean> fiftySound) {
            FiftySound = fiftySound;
        }

        /**
         * Hands back the caller-visible list instance itself. Adding to or clearing the returned
         * list changes what this bean holds.
         */
        public List<WordBannerBean> getWord() {
            return Word;
        }

        public void setWord(List<WordBannerBean> word) {
            Word = word;
        }

        /**
         * Returns the same list object that setAnswer stored. Two beans given the same list share
         * its contents.
         */
        public List<WordBannerBean> getAnswer() {
            return Answer;
        }

        /**
         * Stores the reference without a defensive copy, so the caller keeps the ability to change
         * this list afterwards.
         */
        public void setAnswer(List<WordBannerBean> answer) {
            Answer = answer;
        }

        /**
         * The only class in this file that implements Serializable. Its fields are a String, a
         * String and an int, all serializable, and being a static nested class it holds no hidden
         * reference to an enclosing object, so one banner can go through Java serialization on its
         * own. The classes holding it do not implement Serializable, so writing a QuickAccessBean
         * or FindListBean with ObjectOutputStream fails with NotSerializableException.
         */
        public static class WordBannerBean implements Serializable {
            private String Title;
            private String Url;
            /**
             * An int with default 0. Nothing in this file assigns meanings to its values, so any
             * branching on it happens in the calling code.
             */
            private int Type;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                // Same lower-case parameter pattern as the other setters in this nested group: the
                // bare field name on the left is unambiguous because the parameter differs in
                // case.
                Title = title;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String url) {
                Url = url;
            }

            public int getType() {
                return Type;
            }

            /**
             * Accepts any int, including negatives. No range is enforced here.
             */
            public void setType(int type) {
                Type = type;
            }
        }
    }

    /**
     * Gathers the user fields and all content sections under one object. Each section is
     * independent: setting one never touches another, and any of them may be null while the rest
     * are filled in.
     */
    public static class DataBean {

        /**
         * An int, so a missing user id reads as 0 rather than null. Code testing for a logged-in
         * user can't tell "not set" from an id of 0.
         */
        private int LoginUserId;
        /**
         * A single RadioTvBean, not a list, unlike RecommadRadio below, which holds many items of
         * a related but differently typed class.
         */
        private RadioTvBean RadioTv;
        private List<SpecialRecommendsBean> SpecialRecommends;
        private List<SelectedArticlesBean> SelectedArticles;
        private List<RecommadRadioBean> RecommadRadio;
        /**
         * One object that wraps a count and a list, instead of a bare list like the other
         * sections.
         */
        private EveryDayWordsBean EveryDayWords;
        /**
         * This field and the next two start in lower case, unlike most fields in this class. The
         * accessor names stay getPhoto, getNickName and getJoinDays either way, so the field
         * casing shows only in the field names.
         */
        private String photo;
        private String nickName;
        /**
         * An int day count with default 0. Nothing here derives it from any date; it is stored as
         * given.
         */
        private int joinDays;
        /**
         * Declared last but read through the first accessor pair below. Field order and accessor
         * order are independent in Java, so neither affects behaviour.
         */
        private QuickAccessBean QuickAccess;

        public QuickAccessBean getQuickAccess() {
            return QuickAccess;
        }

        /**
         * The parameter is lower case while the field starts with a capital, so the unqualified
         * name on the left is the field.
         */
        public void setQuickAccess(QuickAccessBean quickAccess) {
            QuickAccess = quickAccess;
        }

        public EveryDayWordsBean getEveryDayWords() {
            return EveryDayWords;
        }

        /**
         * Parameter and field share a name here, so this. is what makes the assignment reach the
         * field.
         */
        public void setEveryDayWords(EveryDayWordsBean EveryDayWords) {
            this.EveryDayWords = EveryDayWords;
        }

        public RadioTvBean getRadioTv() {
            return RadioTv;
        }

        public void setRadioTv(RadioTvBean RadioTv) {
            this.RadioTv = RadioTv;
        }

        /**
         * Returns 0 when no id was ever set.
         */
        public int getLoginUserId() {
            return LoginUserId;
        }

        public void setLoginUserId(int LoginUserId) {
            this.LoginUserId = LoginUserId;
        }



        /**
         * Returns the stored string or null. The value is not checked or parsed, so it need not be
         * a valid path.
         */
        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getJoinDays() {
            return joinDays;
        }

        public void setJoinDays(int joinDays) {
            this.joinDays = joinDays;
        }

        /**
         * Returns the stored list itself, or null if never set. Callers that sort or filter it in
         * place change the copy that every other holder of this bean sees.
         */
        public List<SpecialRecommendsBean> getSpecialRecommends() {
            return SpecialRecommends;
        }

        public void setSpecialRecommends(List<SpecialRecommendsBean> SpecialRecommends) {
            this.SpecialRecommends = SpecialRecommends;
        }

        public List<SelectedArticlesBean> getSelectedArticles() {
            return SelectedArticles;
        }

        /**
         * Stores the list reference as passed; passing null clears the section.
         */
        public void setSelectedArticles(List<SelectedArticlesBean> SelectedArticles) {
            this.SelectedArticles = SelectedArticles;
        }

        public List<RecommadRadioBean> getRecommadRadio() {
            return RecommadRadio;
        }

        public void setRecommadRadio(List<RecommadRadioBean> RecommadRadio) {
            this.RecommadRadio = RecommadRadio;
        }


        /**
         * Carries one channel record plus four typed child records. Several of its own descriptive
         * fields are typed Object, so values read from them must be cast or converted with
         * toString() before use as text.
         */
        public static class RadioTvBean {

            private int Id;
            /**
             * The first of four child records, each with its own class even though their fields
             * largely match. Each is null until its setter runs.
             */
            private DaJiaRiYuBean DaJiaRiYu;
            private XinLingJiTangBean XinLingJiTang;
            private MeiWenLangDuBean MeiWenLangDu;
            private XianLiaoBiaoRiBean XianLiaoBiaoRi;
            /**
             * Declared as Object, so the setter accepts a value of any type and the getter returns
             * it uncast. Treating it as a String needs an instanceof check or a cast, and a cast
             * throws ClassCastException if something else was stored.
             */
            private Object Title;
            /**
             * An int flag here, with default 0. SelectedArticlesBean uses a boolean for its field
             * of the same name, so the two can't be compared directly.
             */
            private int IsActive;
            private Object ChannelName;
            private Object Picture;
            /**
             * Kept as unparsed text. Any ordering or comparison of these times has to parse the
             * string first, since string order matches time order only for fixed-width formats.
             */
            private String CreateTime;
            private Object ChannelImage;
            /**
             * Stored count, not computed. Nothing here counts the child records or ties this
             * number to any list.
             */
            private int ProgramTotal;
            private Object RadioStationDesc;
            private Object OssChannelImage;
            private Object OssPicture;
            private Object NewPicture;
            private Object OssNewPicture;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            /**
             * Returns the typed child record or null. Unlike the same-named getter in
             * RecommadRadioBean, no cast is needed here.
             */
            public DaJiaRiYuBean getDaJiaRiYu() {
                return DaJiaRiYu;
            }

            public void setDaJiaRiYu(DaJiaRiYuBean DaJiaRiYu) {
                this.DaJiaRiYu = DaJiaRiYu;
            }

            public XinLingJiTangBean getXinLingJiTang() {
                return XinLingJiTang;
            }

            public void setXinLingJiTang(XinLingJiTangBean XinLingJiTang) {
                this.XinLingJiTang = XinLingJiTang;
            }

            public MeiWenLangDuBean getMeiWenLangDu() {
                return MeiWenLangDu;
            }

            public void setMeiWenLangDu(MeiWenLangDuBean MeiWenLangDu) {
                this.MeiWenLangDu = MeiWenLangDu;
            }

            public XianLiaoBiaoRiBean getXianLiaoBiaoRi() {
                return XianLiaoBiaoRi;
            }

            public void setXianLiaoBiaoRi(XianLiaoBiaoRiBean XianLiaoBiaoRi) {
                this.XianLiaoBiaoRi = XianLiaoBiaoRi;
            }

            /**
             * Returns Object. Calling toString() on a null result throws, so check for null before
             * converting.
             */
            public Object getTitle() {
                return Title;
            }

            public void setTitle(Object Title) {
                this.Title = Title;
            }

            public int getIsActive() {
                return IsActive;
            }

            public void setIsActive(int IsActive) {
                this.IsActive = IsActive;
            }

            public Object getChannelName() {
                return ChannelName;
            }

            /**
             * Accepts any Object, so a number or a nested structure is stored just as readily as
             * text.
             */
            public void setChannelName(Object ChannelName) {
                this.ChannelName = ChannelName;
            }

            public Object getPicture() {
                return Picture;
            }

            public void setPicture(Object Picture) {
                this.Picture = Picture;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            /**
             * Stored as given with no format check.
             */
            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public Object getChannelImage() {
                return ChannelImage;
            }

            public void setChannelImage(Object ChannelImage) {
                this.ChannelImage = ChannelImage;
            }

            public int getProgramTotal() {
                return ProgramTotal;
            }

            /**
             * Accepts negatives as well; no range check is made.
             */
            public void setProgramTotal(int ProgramTotal) {
                this.ProgramTotal = ProgramTotal;
            }

            public Object getRadioStationDesc() {
                return RadioStationDesc;
            }

            public void setRadioStationDesc(Object RadioStationDesc) {
                this.RadioStationDesc = RadioStationDesc;
            }

            public Object getOssChannelImage() {
                return OssChannelImage;
            }

            public void setOssChannelImage(Object OssChannelImage) {
                this.OssChannelImage = OssChannelImage;
            }

            public Object getOssPicture() {
                return OssPicture;
            }

            public void setOssPicture(Object OssPicture) {
                this.OssPicture = OssPicture;
            }

            public Object getNewPicture() {
                return NewPicture;
            }

            public void setNewPicture(Object NewPicture) {
                this.NewPicture = NewPicture;
            }

            public Object getOssNewPicture() {
                return OssNewPicture;
            }

            public void setOssNewPicture(Object OssNewPicture) {
                this.OssNewPicture = OssNewPicture;
            }

            /**
             * Every image and text field here is a String, unlike the next three child classes,
             * where NewPicture and OssNewPicture are Object. Values from this class can therefore
             * be used as text without casting.
             */
            public static class DaJiaRiYuBean {

                private int Id;
                private String Title;
                private int IsActive;
                private String ChannelName;
                private String Picture;
                private String CreateTime;
                private String ChannelImage;
                /**
                 * The accessors take their name from this field, giving getDescrition and
                 * setDescrition. Renaming the field without the accessors, or the reverse, breaks
                 * any code that looks the property up by name.
                 */
                private String Descrition;
                /**
                 * A String in this class only. The matching fields in the other three child
                 * classes are Object, so shared code reading all four must handle both types.
                 */
                private String NewPicture;
                private String OssChannelImage;
                private String OssPicture;
                private String OssNewPicture;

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

                public int getIsActive() {
                    return IsActive;
                }

                public void setIsActive(int IsActive) {
                    this.IsActive = IsActive;
                }

                public String getChannelName() {
                    return ChannelName;
                }

                public void setChannelName(String ChannelName) {
                    this.ChannelName = ChannelName;
                }

                public String getPicture() {
                    return Picture;
                }

                public void setPicture(String Picture) {
                    this.Picture = Picture;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public String getChannelImage() {
                    return ChannelImage;
                }

                public void setChannelImage(String ChannelImage) {
                    this.ChannelImage = ChannelImage;
                }

                /**
                 * Returns the stored text or null, with no trimming or defaulting.
                 */
                public String getDescrition() {
                    return Descrition;
                }

                public void setDescrition(String Descrition) {
                    this.Descrition = Descrition;
                }

                public String getNewPicture() {
                    return NewPicture;
                }

                public void setNewPicture(String NewPicture) {
                    this.NewPicture = NewPicture;
                }

                public String getOssChannelImage() {
                    return OssChannelImage;
                }

                public void setOssChannelImage(String OssChannelImage) {
                    this.OssChannelImage = OssChannelImage;
                }

                public String getOssPicture() {
                    return OssPicture;
                }

                public void setOssPicture(String OssPicture) {
                    this.OssPicture = OssPicture;
                }

                public String getOssNewPicture() {
                    return OssNewPicture;
                }

                public void setOssNewPicture(String OssNewPicture) {
                    this.OssNewPicture = OssNewPicture;
                }
            }

            /**
             * Has the same field names as DaJiaRiYuBean, but NewPicture and OssNewPicture are
             * Object. Being a separate class, an instance can't be passed where a DaJiaRiYuBean is
             * expected; values have to be copied field by field.
             */
            public static class XinLingJiTangBean {

                private int Id;
                private String Title;
                private int IsActive;
                private String ChannelName;
                private String Picture;
                private String CreateTime;
                private String ChannelImage;
                private String OssChannelImage;
                private String OssPicture;
                /**
                 * Typed Object, so the stored value is returned exactly as set and is not treated
                 * as text here.
                 */
                private Object OssNewPicture;
                private String Descrition;
                private Object NewPicture;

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

                public int getIsActive() {
                    return IsActive;
                }

                public void setIsActive(int IsActive) {
                    this.IsActive = IsActive;
                }

                public String getChannelName() {
                    return ChannelName;
                }

                public void setChannelName(String ChannelName) {
                    this.ChannelName = ChannelName;
                }

                public String getPicture() {
                    return Picture;
                }

                public void setPicture(String Picture) {
                    this.Picture = Picture;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public String getChannelImage() {
                    return ChannelImage;
                }

                public void setChannelImage(String ChannelImage) {
                    this.ChannelImage = ChannelImage;
                }

                public String getOssChannelImage() {
                    return OssChannelImage;
                }

                public void setOssChannelImage(String OssChannelImage) {
                    this.OssChannelImage = OssChannelImage;
                }

                public String getOssPicture() {
                    return OssPicture;
                }

                public void setOssPicture(String OssPicture) {
                    this.OssPicture = OssPicture;
                }

                public String getDescrition() {
                    return Descrition;
                }

                public void setDescrition(String Descrition) {
                    this.Descrition = Descrition;
                }

                /**
                 * Returns Object; a caller wanting a string must check its type first.
                 */
                public Object getNewPicture() {
                    return NewPicture;
                }

                public void setNewPicture(Object NewPicture) {
                    this.NewPicture = NewPicture;
                }

                public Object getOssNewPicture() {
                    return OssNewPicture;
                }

                /**
                 * Accepts any object without conversion.
                 */
                public void setOssNewPicture(Object OssNewPicture) {
                    this.OssNewPicture = OssNewPicture;
                }
            }

            /**
             * Same field names and field types as XinLingJiTangBean, yet a distinct class, so one
             * can't be assigned or cast to the other.
             */
            public static class MeiWenLangDuBean {

                private int Id;
                private String Title;
                private int IsActive;
                private String ChannelName;
                private String Picture;
                private String CreateTime;
                private String ChannelImage;
                private String OssChannelImage;
                private String OssPicture;
                /**
                 * Object here, while OssPicture just above is a String, so the two image fields
                 * need different handling when read.
                 */
                private Object OssNewPicture;
                private String Descrition;
                private Object NewPicture;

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

                public int getIsActive() {
                    return IsActive;
                }

                public void setIsActive(int IsActive) {
                    this.IsActive = IsActive;
                }

                public String getChannelName() {
                    return ChannelName;
                }

                public void setChannelName(String ChannelName) {
                    this.ChannelName = ChannelName;
                }

                public String getPicture() {
                    return Picture;
                }

                public void setPicture(String Picture) {
                    this.Picture = Picture;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public String getChannelImage() {
                    return ChannelImage;
                }

                public void setChannelImage(String ChannelImage) {
                    this.ChannelImage = ChannelImage;
                }

                public String getOssChannelImage() {
                    return OssChannelImage;
                }

                public void setOssChannelImage(String OssChannelImage) {
                    this.OssChannelImage = OssChannelImage;
                }

                public String getOssPicture() {
                    return OssPicture;
                }

                public void setOssPicture(String OssPicture) {
                    this.OssPicture = OssPicture;
                }

                /**
                 * Returns the stored description or null.
                 */
                public String getDescrition() {
                    return Descrition;
                }

                public void setDescrition(String Descrition) {
                    this.Descrition = Descrition;
                }

                public Object getNewPicture() {
                    return NewPicture;
                }

                public void setNewPicture(Object NewPicture) {
                    this.NewPicture = NewPicture;
                }

                public Object getOssNewPicture() {
                    return OssNewPicture;
                }

                public void setOssNewPicture(Object OssNewPicture) {
                    this.OssNewPicture = OssNewPicture;
                }
            }

            /**
             * Holds the same field set as the other child classes, declared in a different order.
             * Declaration order changes nothing about accessors or behaviour.
             */
            public static class XianLiaoBiaoRiBean {

                private int Id;
                private String Title;
                private int IsActive;
                private String ChannelName;
                private String Picture;
                private String CreateTime;
                private String ChannelImage;
                private String Descrition;
                /**
                 * Object-typed like its counterparts in the two classes before it, in contrast to
                 * DaJiaRiYuBean's String.
                 */
                private Object NewPicture;
                private String OssChannelImage;
                private String OssPicture;
                private Object OssNewPicture;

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

                public int getIsActive() {
                    return IsActive;
                }

                public void setIsActive(int IsActive) {
                    this.IsActive = IsActive;
                }

                public String getChannelName() {
                    return ChannelName;
                }

                public void setChannelName(String ChannelName) {
                    this.ChannelName = ChannelName;
                }

                public String getPicture() {
                    return Picture;
                }

                public void setPicture(String Picture) {
                    this.Picture = Picture;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public String getChannelImage() {
                    return ChannelImage;
                }

                public void setChannelImage(String ChannelImage) {
                    this.ChannelImage = ChannelImage;
                }

                public String getDescrition() {
                    return Descrition;
                }

                public void setDescrition(String Descrition) {
                    this.Descrition = Descrition;
                }

                /**
                 * Returns whatever object was stored, unconverted.
                 */
                public Object getNewPicture() {
                    return NewPicture;
                }

                public void setNewPicture(Object NewPicture) {
                    this.NewPicture = NewPicture;
                }

                /**
                 * Plain String accessor; returns null when unset.
                 */
                public String getOssChannelImage() {
                    return OssChannelImage;
                }

                public void setOssChannelImage(String OssChannelImage) {
                    this.OssChannelImage = OssChannelImage;
                }

                public String getOssPicture() {
                    return OssPicture;
                }

                public void setOssPicture(String OssPicture) {
                    this.OssPicture = OssPicture;
                }

                public Object getOssNewPicture() {
                    return OssNewPicture;
                }

                public void setOssNewPicture(Object OssNewPicture) {
                    this.OssNewPicture = OssNewPicture;
                }
            }
        }

        /**
         * Pairs a stored count with a list. The two are set separately and nothing keeps them
         * equal, so a total of 30 with a list holding 10 entries is a state this class allows, and
         * paging code must not assume total equals dslist.size().
         */
        public static class EveryDayWordsBean {

            /**
             * Default 0 when unset. It is never recalculated from dslist.
             */
            private int total;
            /**
             * Null until setDslist is called. An unset list and an empty list are different states
             * here.
             */
            private List<DslistBean> dslist;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            /**
             * Returns the stored list reference, so removing items through it changes this bean's
             * contents without changing total.
             */
            public List<DslistBean> getDslist() {
                return dslist;
            }

            public void setDslist(List<DslistBean> dslist) {
                this.dslist = dslist;
            }

            /**
             * One entry with text, several image strings, counters and a per-user flag. All values
             * are stored as given; the counters are not derived from any other field.
             */
            public static class DslistBean {

                private int Id;
                private String Sentence;
                private String Source;
                private String Img;
                private String Thumbnail;
                private String ShareImg;
                private String CreateTime;
                /**
                 * DisplayDate, CreateTime and DateTimeNow are all kept as strings. Nothing here
                 * compares or formats them, so their relation is up to the calling code.
                 */
                private String DisplayDate;
                /**
                 * The count and the IsThumbsUp flag are independent fields. Changing one never
                 * updates the other, so code that toggles the flag must adjust the count too if it
                 * wants them to match.
                 */
                private int ThumbsUpNum;
                /**
                 * A boolean, so an unset value reads as false, the same as an explicit false.
                 */
                private boolean IsThumbsUp;
                /**
                 * Default 0. Like ShareNum below, it is a stored number and is never incremented
                 * by anything in this class.
                 */
                private int CommentNum;
                private int ShareNum;
                private String DateTimeNow;
                private String OssImg;
                private String OssThumbnail;
                private String OssShareImg;
                /**
                 * The accessors follow this field's spelling exactly, as getOssRealSahare and
                 * setOssRealSahare.
                 */
                private String OssRealSahare;
                /**
                 * Stored as an unchecked string. Nothing here confirms it is a valid URL before a
                 * caller uses it.
                 */
                private String AudioFileURL;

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

                /**
                 * The boolean getter uses the is prefix on a field that already starts with Is,
                 * which yields isIsThumbsUp. Renaming either the field or this method changes the
                 * property name that any name-based accessor lookup would use.
                 */
                public boolean isIsThumbsUp() {
                    return IsThumbsUp;
                }

                /**
                 * Setter for the flag; it does not touch ThumbsUpNum.
                 */
                public void setIsThumbsUp(boolean IsThumbsUp) {
                    this.IsThumbsUp = IsThumbsUp;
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

                public String getOssRealSahare() {
                    return OssRealSahare;
                }

                public void setOssRealSahare(String OssRealSahare) {
                    this.OssRealSahare = OssRealSahare;
                }

                public String getAudioFileURL() {
                    return AudioFileURL;
                }

                public void setAudioFileURL(String AudioFileURL) {
                    this.AudioFileURL = AudioFileURL;
                }
            }
        }


        /**
         * An article record. Unlike the other records in this file, its id field is named ID in
         * capitals, and its active flag is a boolean rather than an int.
         */
        public static class SelectedArticlesBean {

            /**
             * Capitalised as ID, so the accessors are getID and setID instead of the getId used by
             * the other records.
             */
            private int ID;
            private String Title;
            private String CoverPicture;
            /**
             * Holds the full body text as one string; IntroContent below is a separate field and
             * is not cut from this one.
             */
            private String Content;
            private String VideoUrl;
            /**
             * Hits and Diggs are plain stored counters with default 0, not computed here.
             */
            private int Hits;
            private int Diggs;
            /**
             * A boolean, so unset reads as false. Code that treats IsActive as 0 or 1 for other
             * records can't reuse that logic for this one.
             */
            private boolean IsActive;
            private int UserId;
            /**
             * Typed Object, so the name is returned uncast and may not be text. Check its type
             * before displaying it.
             */
            private Object UserName;
            private int ChannelId;
            private String UpdateTime;
            private String IntroContent;
            private int CommentNum;
            /**
             * A boolean flag defaulting to false; nothing here sets it from Hits or any other
             * counter.
             */
            private boolean IsFire;
            /**
             * Kept as an unparsed string, separate from UpdateTime. Any age calculation between
             * the two is done by callers.
             */
            private String NowTime;
            private String OssCoverPicture;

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

            /**
             * Accessors for a field declared at the end of the class. Their position here has no
             * effect beyond reading order.
             */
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

            /**
             * Boolean getter, named with the is prefix added to a field that already starts with
             * Is.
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

            /**
             * Returns Object, possibly null; convert with care.
             */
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

            /**
             * Returns false when the flag was never set.
             */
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
         * A recommendation record carrying creator and modifier details. The creation time is a
         * String while the modification time is Object, so the two can't be handled the same way.
         */
        public static class SpecialRecommendsBean {

            private int Id;
            private String CreateTime;
            /**
             * Creator and modifier each have an int id, an int type and a String name, all stored
             * independently; setting one never fills in the others.
             */
            private int CreaterId;
            private int CreaterType;
            private String CreaterName;
            private int ModifierId;
            private int ModifierType;
            private String ModifierName;
            /**
             * Typed Object, unlike CreateTime; the getter returns it uncast, and it is null when
             * unset.
             */
            private Object ModificationTime;
            /**
             * An int flag defaulting to 0. Nothing in this class skips or filters records based on
             * it; any such filtering happens in the calling code.
             */
            private int IsDelete;
            private String Title;
            private String Descrition;
            private String Picture;
            private int IsActive;
            /**
             * Color text stored as given. It is not parsed or checked for format here.
             */
            private String Rgb;
            /**
             * OrderCount and VideoCount are stored ints, not counts of any list in this bean.
             */
            private int OrderCount;
            private int VideoCount;
            private String OssPicture;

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

            public Object getModificationTime() {
                return ModificationTime;
            }

            public void setModificationTime(Object ModificationTime) {
                this.ModificationTime = ModificationTime;
            }

            /**
             * Returns 0 when unset, the same value as an explicit 0.
             */
            public int getIsDelete() {
                return IsDelete;
            }

            public void setIsDelete(int IsDelete) {
                this.IsDelete = IsDelete;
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

            public int getIsActive() {
                return IsActive;
            }

            public void setIsActive(int IsActive) {
                this.IsActive = IsActive;
            }

            public String getRgb() {
                return Rgb;
            }

            public void setRgb(String Rgb) {
                this.Rgb = Rgb;
            }

            /**
             * Returns the stored number; it is not recalculated.
             */
            public int getOrderCount() {
                return OrderCount;
            }

            public void setOrderCount(int OrderCount) {
                this.OrderCount = OrderCount;
            }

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
        }

        /**
         * Has the same field names as RadioTvBean, but with the types swapped: Title, ChannelName
         * and the image fields are String here, while the four child-record fields are Object
         * instead of their typed classes. Code moving data between the two classes therefore needs
         * casts in one direction and type checks in the other.
         */
        public static class RecommadRadioBean {

            private int Id;
            private String Title;
            private int IsActive;
            private String ChannelName;
            private String Picture;
            private String CreateTime;
            private String ChannelImage;
            /**
             * A stored count, independent of the Object-typed child fields below.
             */
            private int ProgramTotal;
            private String RadioStationDesc;
            private String OssChannelImage;
            private String OssPicture;
            private String NewPicture;
            private String OssNewPicture;
            /**
             * Typed Object, not DaJiaRiYuBean. Passing getDaJiaRiYu() to RadioTvBean.setDaJiaRiYu
             * needs a cast, and that cast throws ClassCastException unless the stored object
             * really is a DaJiaRiYuBean.
             */
            private Object DaJiaRiYu;
            private Object XinLingJiTang;
            private Object MeiWenLangDu;
            private Object XianLiaoBiaoRi;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            /**
             * Returns a String directly, unlike RadioTvBean.getTitle, which returns Object.
             */
            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getIsActive() {
                return IsActive;
            }

            public void setIsActive(int IsActive) {
                this.IsActive = IsActive;
            }

            public String getChannelName() {
                return ChannelName;
            }

            public void setChannelName(String ChannelName) {
                this.ChannelName = ChannelName;
            }

            public String getPicture() {
                return Picture;
            }

            public void setPicture(String Picture) {
                this.Picture = Picture;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getChannelImage() {
                return ChannelImage;
            }

            public void setChannelImage(String ChannelImage) {
                this.ChannelImage = ChannelImage;
            }

            public int getProgramTotal() {
                return ProgramTotal;
            }

            public void setProgramTotal(int ProgramTotal) {
                this.ProgramTotal = ProgramTotal;
            }

            public String getRadioStationDesc() {
                return RadioStationDesc;
            }

            public void setRadioStationDesc(String RadioStationDesc) {
                this.RadioStationDesc = RadioStationDesc;
            }

            public String getOssChannelImage() {
                return OssChannelImage;
            }

            public void setOssChannelImage(String OssChannelImage) {
                this.OssChannelImage = OssChannelImage;
            }

            public String getOssPicture() {
                return OssPicture;
            }

            public void setOssPicture(String OssPicture) {
                this.OssPicture = OssPicture;
            }

            public String getNewPicture() {
                return NewPicture;
            }

            public void setNewPicture(String NewPicture) {
                this.NewPicture = NewPicture;
            }

            public String getOssNewPicture() {
                return OssNewPicture;
            }

            public void setOssNewPicture(String OssNewPicture) {
                this.OssNewPicture = OssNewPicture;
            }

            /**
             * Returns the stored object uncast, or null when unset.
             */
            public Object getDaJiaRiYu() {
                return DaJiaRiYu;
            }

            /**
             * Accepts any object, so a value of an unrelated type is stored without complaint and
             * shows up only when a caller casts it.
             */
            public void setDaJiaRiYu(Object DaJiaRiYu) {
                this.DaJiaRiYu = DaJiaRiYu;
            }

            public Object getXinLingJiTang() {
                return XinLingJiTang;
            }

            public void setXinLingJiTang(Object XinLingJiTang) {
                this.XinLingJiTang = XinLingJiTang;
            }

            public Object getMeiWenLangDu() {
                return MeiWenLangDu;
            }

            public void setMeiWenLangDu(Object MeiWenLangDu) {
                this.MeiWenLangDu = MeiWenLangDu;
            }

            public Object getXianLiaoBiaoRi() {
                return XianLiaoBiaoRi;
            }

            /**
             * Stores the argument as given; like the other three child-record setters here, it
             * performs no type check.
             */
            public void setXianLiaoBiaoRi(Object XianLiaoBiaoRi) {
                this.XianLiaoBiaoRi = XianLiaoBiaoRi;
            }
        }
    }
}
