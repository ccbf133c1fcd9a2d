/*
 * Holds one page of videos. DataBean pairs a total count with a list of DataListBean entries, each
 * with an id, a video address, display text, a play count and a Click flag. The accessors set and
 * return the fields directly.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

/**
 * 五十音视频列表（VideoList）。Click marks the video being played.
 */
public class HomeVideoListBean {

    public static class DataBean {

        /**
         * Independent of the size of DataList; nothing here keeps the two in step.
         */
        private int TotalCount;
        private List<DataListBean> DataList;

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        public static class DataListBean {

            private String Id;
            private String VideoUrl;
            private String Label;
            private String TeacherName;
            /**
             * 0 when never set. The value is capped at Integer.MAX_VALUE, and incrementing past
             * that wraps to a negative number.
             */
            private int PlayCount;
            /**
             * Kept per entry, and setting it on one entry clears it on no other. A caller that
             * wants only one video marked must reset the rest itself.
             */
            private boolean Click;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getVideoUrl() {
                return VideoUrl;
            }

            public void setVideoUrl(String VideoUrl) {
                this.VideoUrl = VideoUrl;
            }

            public String getLabel() {
                return Label;
            }

            public void setLabel(String Label) {
                this.Label = Label;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String TeacherName) {
                this.TeacherName = TeacherName;
            }

            public int getPlayCount() {
                return PlayCount;
            }

            public void setPlayCount(int PlayCount) {
                this.PlayCount = PlayCount;
            }

            public boolean isClick() {
                return Click;
            }

            public void setClick(boolean Click) {
                this.Click = Click;
            }
        }
    }
}
