/*
 * Describes one menu entry with an int Id, a Label and a Choice flag; the outer class only serves
 * as a namespace for DataBean.
 */
package com.caldevia.fifty.tone.model.bean;

/**
 * 水平测试菜单（Test/MenuList），作 BaseResponse<List<DataBean>>。Choice marks the picked test.
 */
public class MenuListBean {

    public static class DataBean {

        private int Id;
        private String Label;
        /**
         * False by default. Setting Choice on one entry touches no other entry, so keeping a
         * single selection is up to the caller.
         */
        private boolean Choice;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public boolean isChoice() {
            return Choice;
        }

        public void setChoice(boolean Choice) {
            this.Choice = Choice;
        }
    }
}
