package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 提交学习设置
 */
public class StudySetSubmitBean {

    private boolean AutoPlayEnabled;
    private List<CategoriesBean> Categories;

    public void setAutoPlayEnabled(boolean AutoPlayEnabled) {
        this.AutoPlayEnabled = AutoPlayEnabled;
    }

    public void setCategories(List<CategoriesBean> Categories) {
        this.Categories = Categories;
    }

    public static class CategoriesBean {

        private int Value;
        private boolean Checked;

        public void setValue(int Value) {
            this.Value = Value;
        }

        public void setChecked(boolean Checked) {
            this.Checked = Checked;
        }
    }
}
