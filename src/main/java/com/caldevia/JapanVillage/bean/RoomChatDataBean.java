/*
 * Holds a list of chat entries, each with two integer codes, Role and Type, a message string, a
 * time string and a nickname. Each entry also carries two image strings, one named for the teacher
 * and one for the student. The bean only stores these values, and nothing here maps Role or Type
 * to a meaning.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class RoomChatDataBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Role and Type are raw ints with no constants defined here, and both read 0 until set, so
         * an absent value looks like a real code 0.
         */
        private int Role;
        private int Type;
        private String Msg;
        private String Time;
        private String Nickname;
        /**
         * Both image strings sit on every entry and are null when unset, so a reader choosing
         * between them must handle the null case itself.
         */
        private String OssteacherImg;
        private String OssstudentImg;

        public int getRole() {
            return Role;
        }

        public void setRole(int Role) {
            this.Role = Role;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getNickname() {
            return Nickname;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public String getOssteacherImg() {
            return OssteacherImg;
        }

        public void setOssteacherImg(String OssteacherImg) {
            this.OssteacherImg = OssteacherImg;
        }

        public String getOssstudentImg() {
            return OssstudentImg;
        }

        public void setOssstudentImg(String OssstudentImg) {
            this.OssstudentImg = OssstudentImg;
        }
    }
}
