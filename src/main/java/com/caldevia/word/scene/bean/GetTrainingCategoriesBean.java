package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 强化训练分类（今日 / 已学）
 */
public class GetTrainingCategoriesBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private List<TodayCategoriesBean> TodayCategories;
        private List<LearnedCategoriesBean> LearnedCategories;

        public List<TodayCategoriesBean> getTodayCategories() {
            return TodayCategories;
        }

        public List<LearnedCategoriesBean> getLearnedCategories() {
            return LearnedCategories;
        }

        public static class TodayCategoriesBean {

            private String Text;
            private int Value;
            private String Pic;

            public String getText() {
                return Text;
            }

            public int getValue() {
                return Value;
            }

            public String getPic() {
                return Pic;
            }
        }

        public static class LearnedCategoriesBean {

            private String Text;
            private int Value;
            private String Pic;

            public String getText() {
                return Text;
            }

            public int getValue() {
                return Value;
            }

            public String getPic() {
                return Pic;
            }
        }
    }
}
