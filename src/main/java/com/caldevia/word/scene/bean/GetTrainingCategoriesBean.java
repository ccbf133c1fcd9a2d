/*
 * Holds the training-category reply: a status code, a message and one DataBean whose two lists
 * split categories into today's group and the learned group. Both entry types carry the same Text,
 * Value and Pic fields but are separate classes, so code written for one cannot take the other
 * without copying fields. All members are plain accessors with no checks or defaults.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 强化训练分类（GetTrainingCategories）：今日与已学两组。
 */
public class GetTrainingCategoriesBean {

    private int Status;
    private String Msg;
    /**
     * A single object, not a list as in the theme reply; it stays null unless set.
     */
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
         * A list that was never set stays null, so callers must check both lists before iterating.
         */
        private List<TodayCategoriesBean> TodayCategories;
        private List<LearnedCategoriesBean> LearnedCategories;

        public List<TodayCategoriesBean> getTodayCategories() {
            return TodayCategories;
        }

        public void setTodayCategories(List<TodayCategoriesBean> TodayCategories) {
            this.TodayCategories = TodayCategories;
        }

        public List<LearnedCategoriesBean> getLearnedCategories() {
            return LearnedCategories;
        }

        public void setLearnedCategories(List<LearnedCategoriesBean> LearnedCategories) {
            this.LearnedCategories = LearnedCategories;
        }

        /**
         * Value is an int paired with the display Text and a Pic string, and nothing here limits
         * its range.
         */
        public static class TodayCategoriesBean {

            private String Text;
            private int Value;
            private String Pic;

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public int getValue() {
                return Value;
            }

            public void setValue(int Value) {
                this.Value = Value;
            }

            public String getPic() {
                return Pic;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }
        }

        /**
         * Same fields as TodayCategoriesBean. Any change to one entry shape has to be made in both
         * classes to keep them alike.
         */
        public static class LearnedCategoriesBean {

            private String Text;
            private int Value;
            private String Pic;

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public int getValue() {
                return Value;
            }

            public void setValue(int Value) {
                this.Value = Value;
            }

            public String getPic() {
                return Pic;
            }

            public void setPic(String Pic) {
                this.Pic = Pic;
            }
        }
    }
}
