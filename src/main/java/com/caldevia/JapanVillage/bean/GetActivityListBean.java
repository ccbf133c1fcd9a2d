/*
 * Holds a reply whose Data is a list of entries, each with an integer LinkType, a link address, a
 * picture address and a title.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class GetActivityListBean {

    /**
     * Null until set, and returned as the stored list itself, so callers must check for null, and
     * any change they make to it changes this object.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * LinkType and LinkUrl are independent fields, and nothing here checks that they agree
         * with each other.
         */
        private int LinkType;
        private String LinkUrl;
        private String NormalPicture;
        private String Title;

        public int getLinkType() {
            return LinkType;
        }

        public void setLinkType(int LinkType) {
            this.LinkType = LinkType;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public String getNormalPicture() {
            return NormalPicture;
        }

        public void setNormalPicture(String NormalPicture) {
            this.NormalPicture = NormalPicture;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
