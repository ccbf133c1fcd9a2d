/*
 * Holds a two-level list: Data is a list of entries with a Title and an Id, and each entry's List
 * holds tags that again carry an Id and a Title.
 */
package com.caldevia.JapanVillage.bean.coursecenter;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class KejianTypeBean {

    /**
     * Read from a JSON array; it stays null when the response has no Data key.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * The field is named List, like its own type; Java keeps field names and type names apart,
         * so this compiles, and the JSON key List maps to it.
         */
        private List<ListBean> List;
        private String Title;
        private int Id;

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    
        //分类下的标签
        public static class ListBean {

            private int Id;
            private String Title;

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
