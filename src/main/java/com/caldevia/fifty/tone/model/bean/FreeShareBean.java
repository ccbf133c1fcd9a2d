/*
 * Carries two strings, Url and Img, which are stored and returned as they are. Both stay null
 * until set, so callers check them before use.
 */
package com.caldevia.fifty.tone.model.bean;

/**
 * 纠音分享（FreeShare）：分享链接与图片。
 */
public class FreeShareBean {

    public static class DataBean {

        private String Url;
        private String Img;

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }
    }
}
