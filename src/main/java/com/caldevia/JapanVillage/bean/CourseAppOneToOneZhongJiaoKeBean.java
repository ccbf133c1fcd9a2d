package com.caldevia.JapanVillage.bean;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class CourseAppOneToOneZhongJiaoKeBean {

    private String ErrorCode;

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public static class DataBean {

        private int TotolCount;

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }

        public static class DataListBean {

            private int ID;
            private String ImgUrl;
            private String Name;
            private String IsShow;
            private int ClassCount;
            private DataBean.DataListBean.ObjJsonBean ObjJson;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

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

            public String getIsShow() {
                return IsShow;
            }

            public void setIsShow(String IsShow) {
                this.IsShow = IsShow;
            }

            public int getClassCount() {
                return ClassCount;
            }

            public void setClassCount(int ClassCount) {
                this.ClassCount = ClassCount;
            }

            public DataBean.DataListBean.ObjJsonBean getObjJson() {
                return ObjJson;
            }

            public void setObjJson(DataBean.DataListBean.ObjJsonBean ObjJson) {
                this.ObjJson = ObjJson;
            }

            public static class ObjJsonBean {

                private String Keys;

                public String getKeys() {
                    return Keys;
                }

                public void setKeys(String Keys) {
                    this.Keys = Keys;
                }
            }
        }

        public static class TeacherListBean {

            private String Name;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
