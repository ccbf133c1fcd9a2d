/*
 * Pairs an available amount with a list of subareas, each made of an id, an int type and a title;
 * DataBean is what holds the two together.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

/**
 * 战力商城分区（GetBattleProductList）：可用战力值与分区。
 */
public class ShopLabelBean {

    public static class DataBean {

        /**
         * A double, so the amount may have a fraction and decimal values are not exact in binary.
         * Format it before display.
         */
        private double AvailablePv;
        /**
         * Null until set, while an empty list means there are no subareas.
         */
        private List<SubareasBean> Subareas;

        public double getAvailablePv() {
            return AvailablePv;
        }

        public void setAvailablePv(double AvailablePv) {
            this.AvailablePv = AvailablePv;
        }

        public List<SubareasBean> getSubareas() {
            return Subareas;
        }

        public void setSubareas(List<SubareasBean> Subareas) {
            this.Subareas = Subareas;
        }

        public static class SubareasBean {

            private String Id;
            /**
             * Type has no values defined inside this class, so any branching on it happens in the
             * caller.
             */
            private int Type;
            private String Title;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }
        }
    }
}
