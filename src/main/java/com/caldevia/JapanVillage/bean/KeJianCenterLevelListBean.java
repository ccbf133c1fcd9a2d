/*
 * Holds a list of level entries, each pairing a CurrentLevel string with an int Level. Callers
 * iterate getData(), which stays null until set.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class KeJianCenterLevelListBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * CurrentLevel is text while Level is an int; the two are stored independently and never
         * kept in step here.
         */
        private String CurrentLevel;
        private int Level;

        public String getCurrentLevel() {
            return CurrentLevel;
        }

        public void setCurrentLevel(String CurrentLevel) {
            this.CurrentLevel = CurrentLevel;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }
    }
}
