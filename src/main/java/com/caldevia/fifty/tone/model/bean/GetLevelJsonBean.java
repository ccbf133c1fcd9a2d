package com.caldevia.fifty.tone.model.bean;

import java.util.List;
import java.util.ArrayList;

/**
 * 省市区三级地址（地址文件是一个省份数组）
 */
public class GetLevelJsonBean extends ArrayList<GetLevelJsonBean.GetLevelJsonItemBean> {

    public static class GetLevelJsonItemBean {
        private String province;
        private String name;
        private List<ChildrenBeanX> children;
        private boolean choice;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }

        public static class ChildrenBeanX {
            private String city;
            private String name;
            private List<ChildrenBean> children;
            private boolean choice;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
            }

            public static class ChildrenBean {
                private String area;
                private String name;
                private boolean choice;

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public boolean isChoice() {
                    return choice;
                }

                public void setChoice(boolean choice) {
                    this.choice = choice;
                }
            }
        }
    }
}
