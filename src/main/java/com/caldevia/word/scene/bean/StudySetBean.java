package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 学习设置
 */
public class StudySetBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private String WeChatRemind;
        private boolean AutoPlayEnabled;
        private List<CategoriesBean> Categories;

        public String getWeChatRemind() {
            return WeChatRemind;
        }

        public boolean isAutoPlayEnabled() {
            return AutoPlayEnabled;
        }

        public List<CategoriesBean> getCategories() {
            return Categories;
        }

        public static class CategoriesBean {

            private String Title;
            private int Value;
            private boolean Checked;

            public String getTitle() {
                return Title;
            }

            public int getValue() {
                return Value;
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
