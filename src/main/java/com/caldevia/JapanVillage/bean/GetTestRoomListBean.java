/*
 * Describes one page of rooms: the top Data object carries a page index, a total count and a
 * DataList of room rows. Each row has a house number, a platform, a room name, a start-time string
 * and an end flag. A caller reads getData() and then getDataList() for the rows, and reads
 * Pageindex and TotolCount from the same object. Object fields are null until set and ints default
 * to 0, so when nothing fills them, getDataList() returns null.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class GetTestRoomListBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int Pageindex;
        /**
         * Spelled TotolCount, so any code reading it must use that exact getter name,
         * getTotolCount.
         */
        private int TotolCount;
        private List<DataBean.DataListBean> DataList;

        public int getPageindex() {
            return Pageindex;
        }

        public void setPageindex(int Pageindex) {
            this.Pageindex = Pageindex;
        }

        public int getTotolCount() {
            return TotolCount;
        }

        public void setTotolCount(int TotolCount) {
            this.TotolCount = TotolCount;
        }

        public List<DataBean.DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataBean.DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            /**
             * HouseNum is a String, not an int, so it keeps whatever text it was given, including
             * leading zeros.
             */
            private String HouseNum;
            private int CoursePlatform;
            private String RoomName;
            private String StartTimeStr;
            /**
             * Read through isIsRoomEnd; false when never set.
             */
            private boolean IsRoomEnd;

            public String getHouseNum() {
                return HouseNum;
            }

            public void setHouseNum(String HouseNum) {
                this.HouseNum = HouseNum;
            }

            public int getCoursePlatform() {
                return CoursePlatform;
            }

            public void setCoursePlatform(int CoursePlatform) {
                this.CoursePlatform = CoursePlatform;
            }

            public String getRoomName() {
                return RoomName;
            }

            public void setRoomName(String RoomName) {
                this.RoomName = RoomName;
            }

            public String getStartTimeStr() {
                return StartTimeStr;
            }

            public void setStartTimeStr(String StartTimeStr) {
                this.StartTimeStr = StartTimeStr;
            }

            public boolean isIsRoomEnd() {
                return IsRoomEnd;
            }

            public void setIsRoomEnd(boolean IsRoomEnd) {
                this.IsRoomEnd = IsRoomEnd;
            }
        }
    }
}
