/*
 * Holds one page of article summaries: Data carries a total count and a DataList of entries, each
 * with a title, intro text, a cover picture string and an int ID. Callers go through
 * getData().getDataList() for the rows, null-checking each step. The fields are plain, with
 * getters and setters only.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class HomeArticleListBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * Spelled TotolCount, matching GetTestRoomListBean and MyprogressBean but not the
         * TotalCount of LessonRecordListBean.
         */
        private int TotolCount;

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }


        /**
         * Declared after the count accessors; where a field sits inside the class has no effect on
         * access.
         */
        private List<DataBean.DataListBean> DataList;

        public List<DataBean.DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataBean.DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            private String Title;
            private String IntroContent;
            private String CoverPicture;
            /**
             * Upper-case ID here, so the getter is getID rather than the getId used by several
             * other beans.
             */
            private int ID;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getIntroContent() {
                return IntroContent;
            }

            public void setIntroContent(String IntroContent) {
                this.IntroContent = IntroContent;
            }

            public String getCoverPicture() {
                return CoverPicture;
            }

            public void setCoverPicture(String CoverPicture) {
                this.CoverPicture = CoverPicture;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }
        }
    }
}
