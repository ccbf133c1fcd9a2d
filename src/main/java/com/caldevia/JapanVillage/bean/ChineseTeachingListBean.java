/*
 * Keeps a reply whose Data is a list of class entries, each with an image address, a name, a slot
 * title, a class date kept as text and two integer ids. Every member is a plain get or set, and
 * nothing is checked, converted or copied.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class ChineseTeachingListBean {

    /**
     * Null until something sets it, so a caller has to check it before iterating.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * ClassDate stays the raw string, so any parsing or formatting is left to the reader. Id and
     * TeacherId read 0 when never set.
     */
    public static class DataBean {

        private String ImgUrl;
        private String Name;
        private String SlotTitle;
        private String ClassDate;
        private int Id;
        private int TeacherId;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getSlotTitle() {
            return SlotTitle;
        }

        public void setSlotTitle(String SlotTitle) {
            this.SlotTitle = SlotTitle;
        }

        public String getClassDate() {
            return ClassDate;
        }

        public void setClassDate(String ClassDate) {
            this.ClassDate = ClassDate;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getTeacherId() {
            return TeacherId;
        }

        public void setTeacherId(int TeacherId) {
            this.TeacherId = TeacherId;
        }
    }
}
