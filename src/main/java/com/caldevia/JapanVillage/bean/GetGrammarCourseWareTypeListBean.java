/*
 * Holds a list of type entries, each with an id, a TypeName string and a boolean Choice flag.
 * Callers iterate getData(), which is null until set.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class GetGrammarCourseWareTypeListBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Choice can be changed through setChoice, so a caller can flip the selection state on
         * stored entries; it is false when never set.
         */
        private boolean Choice;
        private int Id;
        private String TypeName;

        public boolean isChoice() {
            return Choice;
        }

        public void setChoice(boolean Choice) {
            this.Choice = Choice;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }
    }
}
