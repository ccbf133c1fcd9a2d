/*
 * Holds a list of type entries, each with a name, a CreaterType string and an int Id. Callers
 * iterate getData() and read entries through the getters; the list is null until set.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class KeJianCenterTypeListBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Name;
        /**
         * CreaterType is a String, not a number, so comparisons against it must be string
         * comparisons.
         */
        private String CreaterType;
        private int Id;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCreaterType() {
            return CreaterType;
        }

        public void setCreaterType(String CreaterType) {
            this.CreaterType = CreaterType;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }
}
