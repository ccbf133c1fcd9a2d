/*
 * Holds a status code and a Data object with three tag lists: teacher types, teaching tags and
 * personal tags. Each list has its own nested class, yet all three share the same shape of a
 * boolean Check, an integer Id and a Title string. Because they are distinct types, a List of one
 * cannot be passed where another is expected, so code that handles all three needs a version per
 * type.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class TeacherSearchBean {

    private DataBean Data;
    private int Status;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public static class DataBean {

        /**
         * The three lists are independent; nothing links an Id in one list to an Id in another,
         * and each list may be null when unset.
         */
        private List<DataBean.TeacherTypesBean> TeacherTypes;
        private List<DataBean.TeachTagsBean> TeachTags;
        private List<DataBean.PersonalTagsBean> PersonalTags;

        public List<DataBean.TeacherTypesBean> getTeacherTypes() {
            return TeacherTypes;
        }

        public void setTeacherTypes(List<DataBean.TeacherTypesBean> TeacherTypes) {
            this.TeacherTypes = TeacherTypes;
        }

        public List<DataBean.TeachTagsBean> getTeachTags() {
            return TeachTags;
        }

        public void setTeachTags(List<DataBean.TeachTagsBean> TeachTags) {
            this.TeachTags = TeachTags;
        }

        public List<DataBean.PersonalTagsBean> getPersonalTags() {
            return PersonalTags;
        }

        public void setPersonalTags(List<DataBean.PersonalTagsBean> PersonalTags) {
            this.PersonalTags = PersonalTags;
        }

        public static class PersonalTagsBean {

            /**
             * Check starts false when unset and can be flipped by setCheck after the list is
             * built, so changes made this way are seen by anyone holding the same list.
             */
            private boolean Check;
            private int Id;
            private String Title;

            public boolean isCheck() {
                return Check;
            }

            public void setCheck(boolean Check) {
                this.Check = Check;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }
        }

        public static class TeachTagsBean {

            private boolean Check;
            /**
             * Same fields as the other two tag classes, but editing one class leaves the other two
             * as they are.
             */
            private int Id;
            private String Title;

            public boolean isCheck() {
                return Check;
            }

            public void setCheck(boolean Check) {
                this.Check = Check;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }
        }

        public static class TeacherTypesBean {

            private boolean Check;
            /**
             * Id is an int, so a missing id reads as 0 and cannot be told apart from a real tag
             * whose Id is 0.
             */
            private int Id;
            private String Title;

            public boolean isCheck() {
                return Check;
            }

            public void setCheck(boolean Check) {
                this.Check = Check;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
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
