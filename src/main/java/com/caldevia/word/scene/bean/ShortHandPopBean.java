package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 可选词书列表
 */
public class ShortHandPopBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String Id;
        private String Title;
        private String Description;
        private String ImgUrlOss;
        private int WordNum;

        public String getId() {
            return Id;
        }

        public String getTitle() {
            return Title;
        }

        public String getDescription() {
            return Description;
        }

        public String getImgUrlOss() {
            return ImgUrlOss;
        }

        public int getWordNum() {
            return WordNum;
        }
    }
}
