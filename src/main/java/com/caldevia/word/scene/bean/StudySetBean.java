/*
 * Holds the study-settings reply: a status, a message and a DataBean with reminder text, the
 * auto-play flag and a list of question-type categories, each with a Title, an int Value and a
 * Checked flag. StudySetSubmitBean mirrors the flag and categories without Title, so a save can be
 * built by copying each entry's Value and Checked across.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 学习设置（StudySetting）：自动发音、题型开关、微信提醒文字。
 */
public class StudySetBean {

    private int Status;
    private String Msg;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Text only; the reminder time and weekdays are not part of this bean.
         */
        private String WeChatRemind;
        private boolean AutoPlayEnabled;
        /**
         * Null if never set; each entry's Checked is the switch state of the category with that
         * Value.
         */
        private List<CategoriesBean> Categories;

        public String getWeChatRemind() {
            return WeChatRemind;
        }

        public void setWeChatRemind(String WeChatRemind) {
            this.WeChatRemind = WeChatRemind;
        }

        public boolean isAutoPlayEnabled() {
            return AutoPlayEnabled;
        }

        public void setAutoPlayEnabled(boolean AutoPlayEnabled) {
            this.AutoPlayEnabled = AutoPlayEnabled;
        }

        public List<CategoriesBean> getCategories() {
            return Categories;
        }

        public void setCategories(List<CategoriesBean> Categories) {
            this.Categories = Categories;
        }

        /**
         * The submit bean keeps only Value and Checked, so Value is what identifies a category
         * when it is saved, and Title is for display only.
         */
        public static class CategoriesBean {

            private String Title;
            private int Value;
            private boolean Checked;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public int getValue() {
                return Value;
            }

            public void setValue(int Value) {
                this.Value = Value;
            }

            public boolean isChecked() {
                return Checked;
            }

            public void setChecked(boolean Checked) {
                this.Checked = Checked;
            }
        }
    }
}
