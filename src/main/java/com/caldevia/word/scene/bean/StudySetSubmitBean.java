/*
 * Request body with the auto-play flag and, per category, only its Value and Checked state. By
 * default Gson names JSON keys after the fields, so these capitalised names are the keys sent, and
 * renaming a field changes the request.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 保存学习设置（SaveStudySetting）的请求体，用 Gson 转成 json。
 */
public class StudySetSubmitBean {

    private boolean AutoPlayEnabled;
    private List<CategoriesBean> Categories;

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
     * Value picks the category and Checked carries its new on/off state.
     */
    public static class CategoriesBean {

        private int Value;
        private boolean Checked;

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
