/*
 * Holds a response made of a status code, string message and error fields, plus a list of DataBean
 * items, each describing a channel with a title, images, a count and a description. Values move
 * only through getter and setter pairs. Nothing is validated or derived, and the four Object-typed
 * members of DataBean hold whatever a caller assigns.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class RadioJingCaiTuiJianBean {

    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * The list is stored and handed back as the same reference, so changes made through getData
     * show up here; it is null, not empty, until setData runs.
     */
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int Id;
        /**
         * These four are Object here, while RadioStationFourInfoBean.DataBean gives members of the
         * same names their own nested classes; code reading them here must check the runtime type
         * before casting.
         */
        private Object DaJiaRiYu;
        private Object XinLingJiTang;
        private Object MeiWenLangDu;
        private Object XianLiaoBiaoRi;
        private String Title;
        /**
         * IsActive is an int here, while RadioStationBannerBean.DataBean uses a boolean of the
         * same name; 0 is also what an unset field reads.
         */
        private int IsActive;
        private String ChannelName;
        private String Picture;
        private String CreateTime;
        private String ChannelImage;
        /**
         * A plain int count; it reads 0 both when unset and when set to 0.
         */
        private int ProgramTotal;
        private String RadioStationDesc;
        private String OssPicture;         //图标
        private String OssChannelImage;    //背景

        public String getOssChannelImage() {
            return OssChannelImage;
        }

        public void setOssChannelImage(String ossChannelImage) {
            // No this. is needed because the parameter name starts lowercase and does not shadow
            // the field; the setters below use this. because their parameters match field names
            // exactly.
            OssChannelImage = ossChannelImage;
        }

        public String getOssPicture() {
            return OssPicture;
        }

        public void setOssPicture(String ossPicture) {
            OssPicture = ossPicture;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public Object getDaJiaRiYu() {
            return DaJiaRiYu;
        }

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

        public void setXianLiaoBiaoRi(Object XianLiaoBiaoRi) {
            this.XianLiaoBiaoRi = XianLiaoBiaoRi;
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
    }
}
