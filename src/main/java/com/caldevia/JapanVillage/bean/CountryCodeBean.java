/*
 * Holds the parsed country and area code list and adapts each entry for an alphabetical index bar.
 * The outer object carries Status and the error fields, and Data is a list of DataBean entries.
 * Each DataBean extends the index library's BaseIndexPinyinBean, gives CountryName as its target
 * text, declines pinyin conversion because the payload already brings a Pinyin value, and turns
 * off its own suspension header. Pinned entries are flagged by IsTop.
 */
package com.caldevia.JapanVillage.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 国际区号 列表实体Bean
 */
public class CountryCodeBean {


    /**
     * Status : 1
     * DataType : List
     * Data : [{"CountryName":"阿富汗","IsTop":true,"GlobalAreaCode":"F","Pinyin":"F","LengthList":null},{"CountryName":"德国","IsTop":true,"GlobalAreaCode":"G","Pinyin":"G","LengthList":null},{"CountryName":"日本","IsTop":true,"GlobalAreaCode":"R","Pinyin":"R","LengthList":null},{"CountryName":"中国","IsTop":true,"GlobalAreaCode":"Z","Pinyin":"Z","LengthList":null},{"CountryName":"阿拉巴马州(美国)","IsTop":false,"GlobalAreaCode":"alapamazhou","Pinyin":"ALABAMAZHOU","LengthList":null},{"CountryName":"长野县(日本)","IsTop":false,"GlobalAreaCode":"changyexian","Pinyin":"CHANGYEXIAN","LengthList":null},{"CountryName":"纽约州(美国)","IsTop":false,"GlobalAreaCode":"niuyuezhou","Pinyin":"NIUYUEZHOU","LengthList":null}]
     * ErrorCode : D01
     * Msg : Error Message
     * ErrorSource :
     */

    private int Status;
    private String DataType;
    private String ErrorCode;
    private String Msg;
    private String ErrorSource;
    /**
     * A list here, unlike the single-object Data of other responses; it is null when absent, so
     * check it before iterating.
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

    public static class DataBean extends BaseIndexPinyinBean {
        /**
         * CountryName : 阿富汗
         * IsTop : true
         * GlobalAreaCode : F
         * Pinyin : F
         * LengthList : null
         */

        //需要转拼音的字段，必须实现
        @Override
        public boolean isNeedToPinyin() {
            // Returns false because each entry already arrives with its own Pinyin string, as the
            // sample shows.
            return false;
        }

        private String CountryName;
        /**
         * Pinned flag: the sample lists its four IsTop true entries first, each with a one-letter
         * Pinyin.
         */
        private boolean IsTop;
        private String GlobalAreaCode;
        private String Pinyin;
        /**
         * Null in every sample entry, and left null whenever the key is missing.
         */
        private List<Integer> LengthList;

        public String getCountryName() {
            return CountryName;
        }

        public void setCountryName(String CountryName) {
            this.CountryName = CountryName;
        }

        public String getGlobalAreaCode() {
            return GlobalAreaCode;
        }

        public void setGlobalAreaCode(String GlobalAreaCode) {
            this.GlobalAreaCode = GlobalAreaCode;
        }

        public String getPinyin() {
            return Pinyin;
        }

        public void setPinyin(String Pinyin) {
            this.Pinyin = Pinyin;
        }


        //是否置顶
        public boolean isIsTop() {
            return IsTop;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
        }

        @Override
        public boolean isShowSuspension() {
            // Always returns false, so entries of this type ask for no floating section header of
            // their own.
            return false;
        }

        //返回要显示的索引字段
        @Override
        public String getTarget() {
            // Returns CountryName unchanged, so a null name gives a null target.
            return CountryName;
        }

        public List<Integer> getLengthList() {
            return LengthList;
        }

        public void setLengthList(List<Integer> LengthList) {
            this.LengthList = LengthList;
        }
    }
}
