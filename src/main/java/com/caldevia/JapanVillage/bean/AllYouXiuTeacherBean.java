/*
 * Holds one page of teachers. Data wraps the teacher rows and a total count. Each row carries
 * display text, two image URL fields, tags, a nationality, a boolean sex flag and an int id.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class AllYouXiuTeacherBean {

    /**
     * The capitalised field names must match the response keys exactly, because Gson maps by field
     * name by default. A renamed field stays null.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Null when the response has no DataList key, so callers must check it before iterating.
         */
        private List<DataBean.DataListBean> DataList;
        /**
         * Gson fills this only from a key spelled exactly TotolCount. Otherwise it stays 0.
         */
        private int TotolCount;

        public List<DataBean.DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataBean.DataListBean> DataList) {
            this.DataList = DataList;
        }

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }

        public static class DataListBean {

            private String Name;
            private String Specialty;
            /**
             * There are two separate image fields, and which one is shown is decided by the
             * caller, not by this class.
             */
            private String ImgUrl;
            private String OssImgUrl;
            /**
             * Null when the key is absent, which is different from an empty tag list.
             */
            private List<String> TagList;
            private String Nationality;
            /**
             * A boolean read through an is-getter. A missing key reads as false.
             */
            private boolean Sex;
            private int Id;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getSpecialty() {
                return Specialty;
            }

            public void setSpecialty(String Specialty) {
                this.Specialty = Specialty;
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

            public List<String> getTagList() {
                return TagList;
            }

            public void setTagList(List<String> TagList) {
                this.TagList = TagList;
            }

            public String getNationality() {
                return Nationality;
            }

            public void setNationality(String Nationality) {
                this.Nationality = Nationality;
            }

            public boolean isSex() {
                return Sex;
            }

            public void setSex(boolean Sex) {
                this.Sex = Sex;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }
        }
    }
}
