package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 场景主题列表
 */
public class ChooseThemeBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String Id;
        private String Title;

        public String getId() {
            return Id;
        }

        public String getTitle() {
            return Title;
        }
    }
}
