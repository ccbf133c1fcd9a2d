/*
 * Holds a list of badge rules, each with a name and a ConsumeLesson value.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class BadgeRuleBean {

    /**
     * Null if the response has no Data key.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Name;
        /**
         * Kept as a String, so any number in it must be parsed by the caller before it can be
         * compared.
         */
        private String ConsumeLesson;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getConsumeLesson() {
            return ConsumeLesson;
        }

        public void setConsumeLesson(String ConsumeLesson) {
            this.ConsumeLesson = ConsumeLesson;
        }
    }
}
