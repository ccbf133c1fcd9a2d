/*
 * Represents a three-level region tree. The bean itself is an ArrayList of top-level items, each
 * item holds a list of ChildrenBeanX, and each of those holds a list of ChildrenBean. Every level
 * carries its own Name and its own Choice flag, and no code here links a flag to its parent's or
 * children's flags. A caller that marks a pick therefore sets and clears each level itself.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级地址树（SP Address 里缓存的 json 数组）。
 * The bean is the array itself, so Gson fills it straight from the cached text.
 */
public class GetLevelJsonBean extends ArrayList<GetLevelJsonBean.GetLevelJsonItemBean> {

    /**
     * The top level of the tree: get(i) on the outer list returns one of these.
     */
    public static class GetLevelJsonItemBean {

        /**
         * Province and Name are two separate strings; nothing here fills one from the other.
         */
        private String Province;
        private String Name;
        /**
         * Null until set and possibly empty, so check it before walking down to the next level.
         */
        private List<ChildrenBeanX> Children;
        /**
         * False by default, so a freshly built tree has no entry chosen until a caller sets one.
         */
        private boolean Choice;

        public String getProvince() {
            return Province;
        }

        public void setProvince(String Province) {
            this.Province = Province;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public List<ChildrenBeanX> getChildren() {
            return Children;
        }

        public void setChildren(List<ChildrenBeanX> Children) {
            this.Children = Children;
        }

        public boolean isChoice() {
            return Choice;
        }

        public void setChoice(boolean Choice) {
            this.Choice = Choice;
        }

        /**
         * The middle level. It is a different type from the leaf ChildrenBean despite the similar
         * name.
         */
        public static class ChildrenBeanX {

            private String City;
            private String Name;
            private List<ChildrenBean> Children;
            private boolean Choice;

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public List<ChildrenBean> getChildren() {
                return Children;
            }

            public void setChildren(List<ChildrenBean> Children) {
                this.Children = Children;
            }

            public boolean isChoice() {
                return Choice;
            }

            public void setChoice(boolean Choice) {
                this.Choice = Choice;
            }

            /**
             * The leaf level. It has no Children field, which is what ends the tree at three
             * levels.
             */
            public static class ChildrenBean {

                private String Area;
                private String Name;
                private boolean Choice;

                public String getArea() {
                    return Area;
                }

                public void setArea(String Area) {
                    this.Area = Area;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public boolean isChoice() {
                    return Choice;
                }

                public void setChoice(boolean Choice) {
                    this.Choice = Choice;
                }
            }
        }
    }
}
