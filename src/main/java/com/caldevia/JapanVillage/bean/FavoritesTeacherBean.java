/*
 * Wraps a reply whose Data carries a list of teachers and a TotalCount. Each teacher has a name,
 * an integer id, a list of tag strings, an icon address, an integer nationality and a boolean Sex.
 * The shape is the same as FineTeacherBean, except that these entries lack the Favorites flag.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class FavoritesTeacherBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private List<DataBean.DataListBean> DataList;
        /**
         * TotalCount is its own value, not derived from DataList, so it can differ from the size
         * of the list.
         */
        private int TotalCount;

        public List<DataBean.DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataBean.DataListBean> DataList) {
            this.DataList = DataList;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public static class DataListBean {

            private String Name;
            private int Id;
            /**
             * TeachTags is returned as the very list stored, so a caller editing it edits this
             * entry. It stays null when never set.
             */
            private List<String> TeachTags;
            private String Icon;
            /**
             * Nationality and Sex are raw values, and what each number or flag stands for is not
             * defined here.
             */
            private int Nationality;
            private boolean Sex;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public List<String> getTeachTags() {
                return TeachTags;
            }

            public void setTeachTags(List<String> TeachTags) {
                this.TeachTags = TeachTags;
            }

            public String getIcon() {
                return Icon;
            }

            public void setIcon(String Icon) {
                this.Icon = Icon;
            }

            public int getNationality() {
                return Nationality;
            }

            public void setNationality(int Nationality) {
                this.Nationality = Nationality;
            }

            public boolean isSex() {
                return Sex;
            }

            public void setSex(boolean Sex) {
                this.Sex = Sex;
            }
        }
    }
}
