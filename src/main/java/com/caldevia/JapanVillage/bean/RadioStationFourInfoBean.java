/*
 * Holds a response with a status code, message and error strings and a single DataBean. That
 * DataBean carries four nested channel beans, DaJiaRiYuBean, XinLingJiTangBean, MeiWenLangDuBean
 * and XianLiaoBiaoRiBean, each with id, title, active flag, channel name, pictures, description
 * and creation time. A caller reaches channel data by calling getData and then one of the four
 * getters. Either step can return null if the matching setter was never called, so every level
 * needs a null check. No method computes or validates anything.
 */
package com.caldevia.JapanVillage.bean;

public class RadioStationFourInfoBean {

    private int Status;
    /**
     * A single object rather than a list as in the other radio beans; it is null until setData
     * runs, so getData().getDaJiaRiYu() throws NullPointerException if it was never set.
     */
    private DataBean Data;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    /**
     * ErrorSource is a String here, while PromotionClassListBean types its ErrorSource as Object.
     */
    private String ErrorSource;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        // this. is required because the parameter has the same name as the field; without it the
        // field would keep its default 0.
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

    public static class DataBean {

        private int Id;
        /**
         * Each of the four members has its own nested type, even though all four share the same
         * field names; they are separate classes, so an instance of one cannot be assigned to
         * another member even when the values match.
         */
        private DaJiaRiYuBean DaJiaRiYu;
        private XinLingJiTangBean XinLingJiTang;
        private MeiWenLangDuBean MeiWenLangDu;
        private XianLiaoBiaoRiBean XianLiaoBiaoRi;
        /**
         * Title, ChannelName, Picture and ChannelImage are Object here, while the nested beans
         * hold the same names as String; callers need a type check before casting these outer
         * ones.
         */
        private Object Title;
        /**
         * Int flag that reads 0 when never set, so 0 cannot be told apart from an unassigned
         * value.
         */
        private int IsActive;
        private Object ChannelName;
        private Object Picture;
        /**
         * The only typed timestamp at this level; it is a String, so this class does no date
         * parsing or format check.
         */
        private String CreateTime;
        private Object ChannelImage;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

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

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getChannelImage() {
            return ChannelImage;
        }

        public void setChannelImage(Object ChannelImage) {
            this.ChannelImage = ChannelImage;
        }

        /**
         * Its field list matches XinLingJiTangBean and XianLiaoBiaoRiBean name for name and type
         * for type, and matches MeiWenLangDuBean except for ChannelImage. None of these classes
         * shares code with the others, so an edit must be repeated in each class to keep them
         * alike.
         */
        public static class DaJiaRiYuBean {

            private int Id;
            private String Title;
            private int IsActive;
            private String ChannelName;
            private String Picture;
            /**
             * The one String description here; getDescrition and setDescrition are its only access
             * path.
             */
            private String Descrition;
            private String CreateTime;
            private String ChannelImage;
            private String OssPicture; //图标
            private String OssChannelImage; //背景图

            public String getOssPicture() {
                return OssPicture;
            }

            public void setOssPicture(String ossPicture) {
                // The lowercase parameter does not shadow the capitalized field, so plain
                // assignment reaches the field; the setters further down need this. because their
                // parameters match field names.
                OssPicture = ossPicture;
            }

            public String getOssChannelImage() {
                return OssChannelImage;
            }

            public void setOssChannelImage(String ossChannelImage) {
                OssChannelImage = ossChannelImage;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                // Because the parameter shadows the field, this.Id is what writes the field; a
                // bare Id = Id would leave it at 0.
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

            public String getDescrition() {
                return Descrition;
            }

            public void setDescrition(String Descrition) {
                this.Descrition = Descrition;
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
        }

        /**
         * Same fields and types as DaJiaRiYuBean, held in the XinLingJiTang member of DataBean;
         * its own values are null or 0 until set.
         */
        public static class XinLingJiTangBean {

            private int Id;
            private String Title;
            /**
             * IsActive is an int here and in the sibling classes, unlike the boolean of the same
             * name in RadioStationBannerBean.
             */
            private int IsActive;
            private String ChannelName;
            private String Picture;
            private String Descrition;
            private String CreateTime;
            private String ChannelImage;
            private String OssPicture; //图标
            private String OssChannelImage; //背景图

            public String getOssPicture() {
                return OssPicture;
            }

            public void setOssPicture(String ossPicture) {
                OssPicture = ossPicture;
            }

            public String getOssChannelImage() {
                return OssChannelImage;
            }

            public void setOssChannelImage(String ossChannelImage) {
                OssChannelImage = ossChannelImage;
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

            public int getIsActive() {
                // Returns the stored int unchanged, so it gives 0 both when unset and when set to
                // 0.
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

            public String getDescrition() {
                return Descrition;
            }

            public void setDescrition(String Descrition) {
                this.Descrition = Descrition;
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
        }

        /**
         * Differs from its three siblings only in ChannelImage, which is Object here instead of
         * String.
         */
        public static class MeiWenLangDuBean {

            private int Id;
            private String Title;
            private int IsActive;
            private String ChannelName;
            private String Picture;
            private String Descrition;
            private String CreateTime;
            /**
             * Typed as Object, so getChannelImage returns Object and a caller wanting text must
             * check and cast; OssChannelImage below stays a String.
             */
            private Object ChannelImage;
            private String OssPicture; //图标
            private String OssChannelImage; //背景图

            public String getOssPicture() {
                return OssPicture;
            }

            public void setOssPicture(String ossPicture) {
                OssPicture = ossPicture;
            }

            public String getOssChannelImage() {
                return OssChannelImage;
            }

            public void setOssChannelImage(String ossChannelImage) {
                OssChannelImage = ossChannelImage;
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

            public String getDescrition() {
                return Descrition;
            }

            public void setDescrition(String Descrition) {
                this.Descrition = Descrition;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public Object getChannelImage() {
                return ChannelImage;
            }

            public void setChannelImage(Object ChannelImage) {
                // Stores any object, including a non-String, with no conversion.
                this.ChannelImage = ChannelImage;
            }
        }

        /**
         * Matches DaJiaRiYuBean field for field and is reached through DataBean.getXianLiaoBiaoRi,
         * which returns null when nothing was set.
         */
        public static class XianLiaoBiaoRiBean {

            private int Id;
            private String Title;
            private int IsActive;
            private String ChannelName;
            private String Picture;
            private String Descrition;
            /**
             * CreateTime is kept as raw text, as in the other nested beans, and no parsing happens
             * in this class.
             */
            private String CreateTime;
            private String ChannelImage;
            private String OssPicture; //图标
            private String OssChannelImage; //背景图

            public String getOssPicture() {
                return OssPicture;
            }

            public void setOssPicture(String ossPicture) {
                OssPicture = ossPicture;
            }

            public String getOssChannelImage() {
                return OssChannelImage;
            }

            public void setOssChannelImage(String ossChannelImage) {
                OssChannelImage = ossChannelImage;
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

            public String getDescrition() {
                return Descrition;
            }

            public void setDescrition(String Descrition) {
                this.Descrition = Descrition;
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
                // Overwrites any earlier value; passing null clears it, since nothing guards
                // against null.
                this.ChannelImage = ChannelImage;
            }
        }
    }
}
