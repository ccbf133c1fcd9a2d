/*
 * Models the reply carrying one teacher evaluation: the same six-field envelope as the other
 * response beans, with the evaluation record in DataBean. The Javadoc samples show JSON keys
 * spelled exactly like the capitalised fields, for example "TeaVividTeaching":0 going to the
 * double of that name, so renaming a field breaks that match for anything that binds by name.
 * DataBean combines four double scores, a free-text description, two flags and a set of int rating
 * codes whose ranges are noted beside each field. Nothing here checks those ranges.
 */
package com.caldevia.JapanVillage.bean;

public class StudentEvaluationBean {

    /**
     * Status : 1
     * Data : {"Id":0,"UserInfoId":0,"TeacherId":0,"TeaVividTeaching":0,"TeaInteraction":0,"TeaErrorCorrection":0,"TeaClear":0,"TeaDescription":"example string value","IsStdEvaluation":true,"IsAnonymous":0}
     * DataType : example string value
     * ErrorCode : example string value
     * Msg : example string value
     * ErrorSource : example string value
     */

    private int Status;
    /**
     * Null until setData is called, so callers must check it before reading any evaluation field.
     */
    private DataBean Data;
    private String DataType;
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
     * Every accessor stores or returns its field as is, without range checks, and getters for the
     * rating codes follow a different order from the field declarations.
     */
    public static class DataBean {
        /**
         * Id : 0
         * UserInfoId : 0
         * TeacherId : 0
         * TeaVividTeaching : 0.0
         * TeaInteraction : 0.0
         * TeaErrorCorrection : 0.0
         * TeaClear : 0.0
         * TeaDescription : example string value
         * IsStdEvaluation : true
         * IsAnonymous : 0
         */

        private int Id;
        private int UserInfoId;
        private int TeacherId;
        /**
         * The four scores are doubles, so a value such as 4.5 is kept exactly as sent rather than
         * truncated.
         */
        private double TeaVividTeaching;
        private double TeaInteraction;
        private double TeaErrorCorrection;
        private double TeaClear;
        /**
         * May be null when no text was given; callers should check before using it.
         */
        private String TeaDescription;
        /**
         * The getter is isIsStdEvaluation, so the bean property is named isStdEvaluation, while
         * the field is IsStdEvaluation; mapping by field and mapping by property see different
         * casings.
         */
        private boolean IsStdEvaluation;
        /**
         * IsAnonymous is an int rather than a boolean, so an unset record reads as 0.
         */
        private int IsAnonymous;
        /**
         * This and the rating codes below use 1 to 3, and an int defaults to 0, so a field that
         * was never set carries a code none of the comments define.
         */
        private int	youdaoju; //有道具：1； 一般：2； 没有：3；
        private int	shangkeyongxin; //上课用心：1； 一般：2； 没有：3；
        private int	shiwang; //失望：1； 一般：2； 尚可：3；
        private int	kuzao; //枯燥：1； 一般：2； 尚可：3；
        private int	keqianmeizhunbei; //课前没准备：1： 课前准备一般：2；课前准备充分：3；
        private int	xiwangzaodianjiesu; //希望早点结束：1：一般：2； 不想下课：3；
        private int	rangwoyoubiaodayijiandemoli; //让我有表达意见的魔力：1；让我一般：2；很满意：3；
        private int	keqianzhunbeichongfen; //课前做的准备：1：不充分：2；一般：3；充分；
        /**
         * These four codes have no documented range; like the others they read as 0 when unset.
         */
        private int	bubeizhongshi;//不被重视
        private int	gankejian; //赶课件
        private int	jingxi; //不精细
        private int	ketangqifenhao; //课堂气氛不好

        /**
         * An int, so a satisfaction value with a fraction cannot be held here, unlike the four
         * double scores above.
         */
        private int	TeaSatisficing; //学霸满意率 试听课

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getUserInfoId() {
            return UserInfoId;
        }

        public void setUserInfoId(int UserInfoId) {
            this.UserInfoId = UserInfoId;
        }

        public int getTeacherId() {
            return TeacherId;
        }

        public void setTeacherId(int TeacherId) {
            this.TeacherId = TeacherId;
        }

        public double getTeaVividTeaching() {
            return TeaVividTeaching;
        }

        public void setTeaVividTeaching(double TeaVividTeaching) {
            this.TeaVividTeaching = TeaVividTeaching;
        }

        public double getTeaInteraction() {
            return TeaInteraction;
        }

        public void setTeaInteraction(double TeaInteraction) {
            this.TeaInteraction = TeaInteraction;
        }

        public double getTeaErrorCorrection() {
            return TeaErrorCorrection;
        }

        public void setTeaErrorCorrection(double TeaErrorCorrection) {
            this.TeaErrorCorrection = TeaErrorCorrection;
        }

        public double getTeaClear() {
            return TeaClear;
        }

        public void setTeaClear(double TeaClear) {
            this.TeaClear = TeaClear;
        }

        public String getTeaDescription() {
            return TeaDescription;
        }

        public void setTeaDescription(String TeaDescription) {
            this.TeaDescription = TeaDescription;
        }

        public boolean isIsStdEvaluation() {
            return IsStdEvaluation;
        }

        public void setIsStdEvaluation(boolean IsStdEvaluation) {
            this.IsStdEvaluation = IsStdEvaluation;
        }

        public int getIsAnonymous() {
            return IsAnonymous;
        }

        public void setIsAnonymous(int IsAnonymous) {
            this.IsAnonymous = IsAnonymous;
        }

        public int getTeaSatisficing() {
            return TeaSatisficing;
        }

        public void setTeaSatisficing(int teaSatisficing) {
            TeaSatisficing = teaSatisficing;
        }

        public int getJingxi() {
            return jingxi;
        }

        public void setJingxi(int jingxi) {
            this.jingxi = jingxi;
        }

        public int getKetangqifenhao() {
            return ketangqifenhao;
        }

        public void setKetangqifenhao(int ketangqifenhao) {
            this.ketangqifenhao = ketangqifenhao;
        }

        public int getKeqianzhunbeichongfen() {
            return keqianzhunbeichongfen;
        }

        public void setKeqianzhunbeichongfen(int keqianzhunbeichongfen) {
            this.keqianzhunbeichongfen = keqianzhunbeichongfen;
        }

        public int getRangwoyoubiaodayijiandemoli() {
            return rangwoyoubiaodayijiandemoli;
        }

        public void setRangwoyoubiaodayijiandemoli(int rangwoyoubiaodayijiandemoli) {
            this.rangwoyoubiaodayijiandemoli = rangwoyoubiaodayijiandemoli;
        }

        public int getYoudaoju() {
            return youdaoju;
        }

        public void setYoudaoju(int youdaoju) {
            this.youdaoju = youdaoju;
        }

        public int getShangkeyongxin() {
            return shangkeyongxin;
        }

        public void setShangkeyongxin(int shangkeyongxin) {
            this.shangkeyongxin = shangkeyongxin;
        }

        public int getShiwang() {
            return shiwang;
        }

        public void setShiwang(int shiwang) {
            this.shiwang = shiwang;
        }

        public int getKuzao() {
            return kuzao;
        }

        public void setKuzao(int kuzao) {
            this.kuzao = kuzao;
        }

        public int getKeqianmeizhunbei() {
            return keqianmeizhunbei;
        }

        public void setKeqianmeizhunbei(int keqianmeizhunbei) {
            this.keqianmeizhunbei = keqianmeizhunbei;
        }

        public int getXiwangzaodianjiesu() {
            return xiwangzaodianjiesu;
        }

        public void setXiwangzaodianjiesu(int xiwangzaodianjiesu) {
            this.xiwangzaodianjiesu = xiwangzaodianjiesu;
        }

        public int getBubeizhongshi() {
            return bubeizhongshi;
        }

        public void setBubeizhongshi(int bubeizhongshi) {
            this.bubeizhongshi = bubeizhongshi;
        }

        public int getGankejian() {
            return gankejian;
        }

        public void setGankejian(int gankejian) {
            this.gankejian = gankejian;
        }
    }
}
