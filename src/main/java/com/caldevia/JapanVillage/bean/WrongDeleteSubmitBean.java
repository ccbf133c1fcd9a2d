/*
 * Holds a list of Ids entries, each an int Id with a String isApp.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

public class WrongDeleteSubmitBean {

    /**
     * The type Ids names the nested class; the field sharing that name does not hide it here.
     */
    private List<Ids> Ids;

    public List<Ids> getIds() {
        return Ids;
    }

    public void setIds(List<Ids> ids) {
        Ids = ids;
    }

    public static class Ids{
        private String isApp ;

        public String getIsApp() {
            return isApp;
        }

        public void setIsApp(String isApp) {
            this.isApp = isApp;
        }

        private int Id ;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }
    }




}
