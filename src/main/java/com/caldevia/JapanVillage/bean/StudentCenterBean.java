/*
 * Holds the reply to a student personal-centre request: an outer envelope of Status, Data,
 * DataType, ErrorCode, Msg and ErrorSource, with the profile itself in the nested DataBean.
 * Neither class has logic of its own. Values go in through the setters and come back out of the
 * getters unchanged. Data stays null until setData is called, so callers must check it before
 * reading any profile value. The primitive fields of DataBean read as 0 or false whenever nothing
 * assigned them, and several of the coded flags below depend on that default.
 */
package com.caldevia.JapanVillage.bean;

/**
 * @Description: 学生中心 个人信息 bean
 */

public class StudentCenterBean {

    /**
     * Status is a plain int, so a reply whose status was never set reads as 0; which values count
     * as success is not decided anywhere in this class and has to be checked by the caller.
     */
    private int Status;
    /**
     * Null until setData is called, which means an error reply with no payload leaves every
     * profile getter unreachable without a null check.
     */
    private DataBean Data;
    private String DataType;
    /**
     * ErrorCode is kept as a String rather than a number, so comparisons must use equals and not
     * ==, which compares references.
     */
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;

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
     * Flat holder for account, class-hour, payment-switch and profile values. Each private field
     * has a matching accessor pair that does no validation or conversion, so the ranges and codes
     * noted beside the fields are only as reliable as whatever filled them.
     */
    public static class DataBean {
        /**
         * An int defaults to 0, so a DataBean whose UserLevel was never set reads as the first of
         * the two documented levels and cannot be told apart from one that was set to 0.
         */
        private int UserLevel;//订课和选课等级；0：为订课，1：为选课
        /**
         * This and NewSurplusClass are doubles, so fractional counts such as 12.5 are kept.
         * PubSurplusClass beside them is an int and holds whole counts only.
         */
        private double NewFinishLessonCount;//已完成课时数字
        private double NewSurplusClass;//剩余课时数字
        private int PubSurplusClass;//剩余司南课
        private String ImgUrl;
        private String UserName;
        private String NickName;
        private String RealName;
        private String Email;
        /**
         * Phone is a String, so leading zeros or a leading plus sign survive; an int or long field
         * would drop them.
         */
        private String Phone;
        private int LevelId;
        private String LevelInfo;
        /**
         * BalanceAccount is a binary double, so sums such as 0.1 + 0.2 come out as
         * 0.30000000000000004; round or format the value before showing it.
         */
        private double BalanceAccount;
        /**
         * SurplusClass and NewSurplusClass have separate accessors and neither is computed from
         * the other, so nothing in this class keeps the two in step.
         */
        private double SurplusClass;
        /**
         * ExpiresTime is held as an unparsed String, and ExpiresTimeDay below is an independent
         * int that is not derived from it; the same holds for PubSurplusDay and PubSurplusDate.
         */
        private String ExpiresTime;
        private int ExpiresTimeDay;
        private int PubSurplusDay;
        private String PubSurplusDate;
        private double FinishLessonCount;
        private int IsBuy;
        private int NoEvaluationCount;
        private int IsAppShow;
        /**
         * GrammarClassHour is an int and cannot hold a value such as 2.5, which the separate
         * double GrammarClassHourDecimal can; the two are set independently.
         */
        private int GrammarClassHour;
        private String GrammarValidMonthDate;
        /**
         * FreezeClassHour and UnFreezeDate are stored separately with no check that a frozen
         * amount has a matching date.
         */
        private int FreezeClassHour;
        private String UnFreezeDate;
        private String InviteCode;
        private String InviteBannerUrl;
        private String OssInviteBannerUrl;
        /**
         * A boolean defaults to false, so a profile whose Sex was never set reports the false case
         * rather than an unknown.
         */
        private boolean Sex;//false是女，true是男
        private String Autograph;//个人签名
        /**
         * This and the next two flags default to 0, so a value that never arrived reads the same
         * as the documented 0 case.
         */
        private int IsGreaterVIPDate;//1大于零；0其他
        private int IsGreaterGrammarDate;//1大于零；0其他
        private int IsGreaterSalonDate;//1大于零；0其他
        private String OssImgUrl;//oss地址
        /**
         * An unset score reads as 0, which cannot be told apart from a real score of 0.
         */
        private int TotalTestEvaPersonal; //首次测评分
        /**
         * The field name begins with "is" but its accessors are isAssesReport and setAssesReport,
         * so the bean property is named assesReport while the field is isAssesReport. Mapping by
         * field and mapping by property therefore see different names, and renaming either side
         * changes which key binds. isCanRecieveGift below has the same split.
         */
        private boolean isAssesReport; //测评报告
        private String	GlobalAreaCode;  //区号
        /**
         * The accessors are isFinishedUserPortra and setFinishedUserPortra, so the property name
         * is finishedUserPortra, not the capitalised field name; the three IsShow flags below
         * follow the same pattern.
         */
        private boolean IsFinishedUserPortra; //是否完成用户画像
        /**
         * The default 0 matches neither documented value, so 0 here means the field was never set.
         */
        private int	IsReceiveGift; //是否领取了真人课抵扣券；1：为未领取 2：为已领取  只有新生活动了才会判断
        private boolean	isCanRecieveGift; //是否可以领取 首冲真人课抵扣券；true 可以领取；false 隐藏，不显示领取
        /**
         * Although its codes are digits, this field is a String, so test it with "1".equals(...)
         * rather than ==, and expect null when it was never set.
         */
        private String	FreeCourseActivity; //是否免费体验真人课；1：有，0没有 正式用户才会判定
        private boolean	IsShowKufenqiPay; //是否显示库分期 true 需要显示
        private boolean	IsShowFushengPay;  //是否显示福生支付 true 需要显示
        private boolean	IsShowDelyCourse;  //是否显示延课按钮 true 需要显示
        /**
         * The default 0 coincides with the documented unknown code, so a missing value is reported
         * as unknown.
         */
        private int UserPoolType;  //用戶訂課類型 0:未知 1：当前该显示的课包处于可用状态 2：其他状态

        private String UserWeChat;  //微信号

        public int getUserPoolType() {
            return UserPoolType;
        }

        public void setUserPoolType(int userPoolType) {
            UserPoolType = userPoolType;
        }

        public String getUserWeChat() {
            return UserWeChat;
        }

        public void setUserWeChat(String userWeChat) {
            UserWeChat = userWeChat;
        }

        /**
         * Reads GrammarClassHourDecimal, which is declared further down; Java allows a field to be
         * used before its declaration inside methods.
         */
        public double getGrammarClassHourDecimal() {
            return GrammarClassHourDecimal;
        }

        public void setGrammarClassHourDecimal(double grammarClassHourDecimal) {
            GrammarClassHourDecimal = grammarClassHourDecimal;
        }

        private double GrammarClassHourDecimal;//语法课（带小数）

        private String StudentNumber;

        public String getStudentNumber() {
            return StudentNumber;
        }

        public void setStudentNumber(String studentNumber) {
            StudentNumber = studentNumber;
        }

        public boolean isAssesReport() {
            return isAssesReport;
        }

        public void setAssesReport(boolean assesReport) {
            isAssesReport = assesReport;
        }

        public int getTotalTestEvaPersonal() {
            return TotalTestEvaPersonal;
        }

        public void setTotalTestEvaPersonal(int totalTestEvaPersonal) {
            TotalTestEvaPersonal = totalTestEvaPersonal;
        }

        public String getInviteCode() {
            return InviteCode;
        }

        public void setInviteCode(String inviteCode) {
            InviteCode = inviteCode;
        }

        public String getGlobalAreaCode() {
            return GlobalAreaCode;
        }

        public void setGlobalAreaCode(String globalAreaCode) {
            GlobalAreaCode = globalAreaCode;
        }

        public boolean isFinishedUserPortra() {
            return IsFinishedUserPortra;
        }

        public void setFinishedUserPortra(boolean finishedUserPortra) {
            IsFinishedUserPortra = finishedUserPortra;
        }

        public int getIsReceiveGift() {
            return IsReceiveGift;
        }

        public void setIsReceiveGift(int isReceiveGift) {
            IsReceiveGift = isReceiveGift;
        }

        public boolean isCanRecieveGift() {
            return isCanRecieveGift;
        }

        public void setCanRecieveGift(boolean canRecieveGift) {
            isCanRecieveGift = canRecieveGift;
        }

        public String getFreeCourseActivity() {
            return FreeCourseActivity;
        }

        public void setFreeCourseActivity(String freeCourseActivity) {
            FreeCourseActivity = freeCourseActivity;
        }

        public boolean isShowFushengPay() {
            return IsShowFushengPay;
        }

        public void setShowFushengPay(boolean showFushengPay) {
            IsShowFushengPay = showFushengPay;
        }

        public boolean isShowKufenqiPay() {
            return IsShowKufenqiPay;
        }

        public void setShowKufenqiPay(boolean showKufenqiPay) {
            IsShowKufenqiPay = showKufenqiPay;
        }

        public boolean isShowDelyCourse() {
            return IsShowDelyCourse;
        }

        public void setShowDelyCourse(boolean showDelyCourse) {
            IsShowDelyCourse = showDelyCourse;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public int getLevelId() {
            return LevelId;
        }

        public void setLevelId(int LevelId) {
            this.LevelId = LevelId;
        }

        public String getLevelInfo() {
            return LevelInfo;
        }

        public void setLevelInfo(String LevelInfo) {
            this.LevelInfo = LevelInfo;
        }

        public double getBalanceAccount() {
            return BalanceAccount;
        }

        public void setBalanceAccount(double BalanceAccount) {
            this.BalanceAccount = BalanceAccount;
        }

        public double getSurplusClass() {
            return SurplusClass;
        }

        public void setSurplusClass(double SurplusClass) {
            this.SurplusClass = SurplusClass;
        }

        public double getNewSurplusClass() {
            return NewSurplusClass;
        }

        public void setNewSurplusClass(double NewSurplusClass) {
            this.NewSurplusClass = NewSurplusClass;
        }

        public int getPubSurplusClass() {
            return PubSurplusClass;
        }

        public void setPubSurplusClass(int PubSurplusClass) {
            this.PubSurplusClass = PubSurplusClass;
        }

        public String getExpiresTime() {
            return ExpiresTime;
        }

        public void setExpiresTime(String ExpiresTime) {
            this.ExpiresTime = ExpiresTime;
        }

        public int getExpiresTimeDay() {
            return ExpiresTimeDay;
        }

        public void setExpiresTimeDay(int ExpiresTimeDay) {
            this.ExpiresTimeDay = ExpiresTimeDay;
        }

        public int getPubSurplusDay() {
            return PubSurplusDay;
        }

        public void setPubSurplusDay(int PubSurplusDay) {
            this.PubSurplusDay = PubSurplusDay;
        }

        public String getPubSurplusDate() {
            return PubSurplusDate;
        }

        public void setPubSurplusDate(String PubSurplusDate) {
            this.PubSurplusDate = PubSurplusDate;
        }

        public double getFinishLessonCount() {
            return FinishLessonCount;
        }

        public void setFinishLessonCount(double FinishLessonCount) {
            this.FinishLessonCount = FinishLessonCount;
        }

        public double getNewFinishLessonCount() {
            return NewFinishLessonCount;
        }

        public void setNewFinishLessonCount(double NewFinishLessonCount) {
            this.NewFinishLessonCount = NewFinishLessonCount;
        }

        public int getIsBuy() {
            return IsBuy;
        }

        public void setIsBuy(int IsBuy) {
            this.IsBuy = IsBuy;
        }

        public int getNoEvaluationCount() {
            return NoEvaluationCount;
        }

        public void setNoEvaluationCount(int NoEvaluationCount) {
            this.NoEvaluationCount = NoEvaluationCount;
        }

        public int getIsAppShow() {
            return IsAppShow;
        }

        public void setIsAppShow(int IsAppShow) {
            this.IsAppShow = IsAppShow;
        }

        public int getGrammarClassHour() {
            return GrammarClassHour;
        }

        public void setGrammarClassHour(int GrammarClassHour) {
            this.GrammarClassHour = GrammarClassHour;
        }

        public String getGrammarValidMonthDate() {
            return GrammarValidMonthDate;
        }

        public void setGrammarValidMonthDate(String GrammarValidMonthDate) {
            this.GrammarValidMonthDate = GrammarValidMonthDate;
        }

        public int getFreezeClassHour() {
            return FreezeClassHour;
        }

        public void setFreezeClassHour(int FreezeClassHour) {
            this.FreezeClassHour = FreezeClassHour;
        }

        public String getUnFreezeDate() {
            return UnFreezeDate;
        }

        public void setUnFreezeDate(String UnFreezeDate) {
            this.UnFreezeDate = UnFreezeDate;
        }

        public String getInviteBannerUrl() {
            return InviteBannerUrl;
        }

        public void setInviteBannerUrl(String InviteBannerUrl) {
            this.InviteBannerUrl = InviteBannerUrl;
        }

        /**
         * The boolean getter uses the "is" prefix, so the bean property is named sex.
         */
        public boolean isSex() {
            return Sex;
        }

        public void setSex(boolean Sex) {
            this.Sex = Sex;
        }

        public String getAutograph() {
            return Autograph;
        }

        public void setAutograph(String Autograph) {
            this.Autograph = Autograph;
        }

        public int getIsGreaterVIPDate() {
            return IsGreaterVIPDate;
        }

        public void setIsGreaterVIPDate(int IsGreaterVIPDate) {
            this.IsGreaterVIPDate = IsGreaterVIPDate;
        }

        public int getIsGreaterGrammarDate() {
            return IsGreaterGrammarDate;
        }

        public void setIsGreaterGrammarDate(int IsGreaterGrammarDate) {
            this.IsGreaterGrammarDate = IsGreaterGrammarDate;
        }

        public int getIsGreaterSalonDate() {
            return IsGreaterSalonDate;
        }

        public void setIsGreaterSalonDate(int IsGreaterSalonDate) {
            this.IsGreaterSalonDate = IsGreaterSalonDate;
        }

        public String getOssInviteBannerUrl() {
            return OssInviteBannerUrl;
        }

        public void setOssInviteBannerUrl(String OssInviteBannerUrl) {
            this.OssInviteBannerUrl = OssInviteBannerUrl;
        }

        public String getOssImgUrl() {
            return OssImgUrl;
        }

        public void setOssImgUrl(String OssImgUrl) {
            this.OssImgUrl = OssImgUrl;
        }

        public int getUserLevel() {
            return UserLevel;
        }

        public void setUserLevel(int UserLevel) {
            this.UserLevel = UserLevel;
        }
    }
}
