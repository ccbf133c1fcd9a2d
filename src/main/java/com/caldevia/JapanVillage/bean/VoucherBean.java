/*
 * Holds a list of vouchers, each with a double face value, a name, an expiry string, a note and an
 * image URL string, and stores them without any checks.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class VoucherBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * A double, so a fractional value such as 12.5 is kept; it reads 0.0 when unset.
         */
        private double FaceValue;
        private String Name;
        /**
         * Expire is kept as text; no date parsing or expiry test happens in this class, so any
         * such check belongs to the code that reads it.
         */
        private String Expire;
        private String Note;
        private String ImgUrl;

        public double getFaceValue() {
            return FaceValue;
        }

        public void setFaceValue(double FaceValue) {
            this.FaceValue = FaceValue;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getExpire() {
            return Expire;
        }

        public void setExpire(String Expire) {
            this.Expire = Expire;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }
}
