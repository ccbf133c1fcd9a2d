/*
 * Holds a list of entries, each pairing an Id with a CourseWareId. The list reference is stored
 * and returned directly by its accessors, with no checks on the pairs.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class ClassBatchSubmitBean {


    private List<OrderGramCourRecListBean> OrderGramCourRecList;

    public List<OrderGramCourRecListBean> getOrderGramCourRecList() {
        return OrderGramCourRecList;
    }

    public void setOrderGramCourRecList(List<OrderGramCourRecListBean> OrderGramCourRecList) {
        this.OrderGramCourRecList = OrderGramCourRecList;
    }

    /**
     * Both ids are primitive ints, so an unset one reads as 0.
     */
    public static class OrderGramCourRecListBean {
        private int CourseWareId;
        private int Id;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getCourseWareId() {
            return CourseWareId;
        }

        public void setCourseWareId(int CourseWareId) {
            this.CourseWareId = CourseWareId;
        }
    }
}
