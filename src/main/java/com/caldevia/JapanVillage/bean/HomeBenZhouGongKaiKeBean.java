/*
 * Holds a flat list of entries under Data. Each entry has an int Type, a title, an image URL
 * string, a description, a name, an int ID, a start-time string and a boolean IsOrder flag.
 * Callers iterate getData() and read each entry through its getters; there is no nested wrapper
 * object. The list is null until set, and no field is parsed or checked here.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class HomeBenZhouGongKaiKeBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Type is a raw int and holds 0 when never set.
         */
        private int Type;
        private String Title;
        private String ImgUrl;
        private String Description;
        private String Name;
        private int ID;
        /**
         * StartTime is kept as the text it was given; no date parsing is done here.
         */
        private String StartTime;
        /**
         * Read with isIsOrder and changed with setIsOrder, so a caller can update the flag in
         * place on a stored entry.
         */
        private boolean IsOrder;

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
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

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public boolean isIsOrder() {
            return IsOrder;
        }

        public void setIsOrder(boolean IsOrder) {
            this.IsOrder = IsOrder;
        }
    }
}
