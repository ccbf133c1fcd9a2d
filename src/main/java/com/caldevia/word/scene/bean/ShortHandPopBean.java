/*
 * Holds the word-book list reply: status, message and one DataBean per book with its id, title,
 * description, image URL field and word count. All members are plain accessors with no checks.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 可选单词书（GetMoreBook / 我的书单）。
 */
public class ShortHandPopBean {

    private int Status;
    private String Msg;
    private List<DataBean> Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Id has a getter but no setter, so an entry built only through setters keeps Id null.
     */
    public static class DataBean {

        private String Id;
        private String Title;
        private String Description;
        private String ImgUrlOss;
        /**
         * An int, so it reads 0 when never set.
         */
        private int WordNum;

        public String getId() {
            return Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getImgUrlOss() {
            return ImgUrlOss;
        }

        public void setImgUrlOss(String ImgUrlOss) {
            this.ImgUrlOss = ImgUrlOss;
        }

        public int getWordNum() {
            return WordNum;
        }

        public void setWordNum(int WordNum) {
            this.WordNum = WordNum;
        }
    }
}
