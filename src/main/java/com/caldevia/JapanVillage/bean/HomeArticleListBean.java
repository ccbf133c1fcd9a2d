package com.caldevia.JapanVillage.bean;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class HomeArticleListBean {



    public static class DataBean {



        public static class DataListBean {

            private String Title;
            private String IntroContent;
            private String CoverPicture;
            private int ID;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getIntroContent() {
                return IntroContent;
            }

            public void setIntroContent(String IntroContent) {
                this.IntroContent = IntroContent;
            }

            public String getCoverPicture() {
                return CoverPicture;
            }

            public void setCoverPicture(String CoverPicture) {
                this.CoverPicture = CoverPicture;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }
        }
    }
}
