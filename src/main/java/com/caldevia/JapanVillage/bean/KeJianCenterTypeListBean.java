package com.caldevia.JapanVillage.bean;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class KeJianCenterTypeListBean {



    public static class DataBean {

        private String Name;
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
