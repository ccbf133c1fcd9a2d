/*
 * Holds a list of record entries, each carrying three path strings: Playpath, Recordpath and
 * Https_playpath_mp4. There is no Data wrapper here, so callers read getRecordlist() directly and
 * index into it. All fields are plain strings and lists with no defaults.
 */
package com.caldevia.JapanVillage.bean;

import java.util.List;

// Response bean (Gson) read by the callers below; fields follow the JSON keys they read.
public class GetXinBoFangRuanJianVideoPath {

    /**
     * Null until set, so callers must check it before indexing.
     */
    private List<RecordlistBean> Recordlist;

    public List<RecordlistBean> getRecordlist() {
        return Recordlist;
    }

    public void setRecordlist(List<RecordlistBean> Recordlist) {
        this.Recordlist = Recordlist;
    }

    public static class RecordlistBean {

        private String Playpath;
        private String Recordpath;
        private String Https_playpath_mp4;

        public String getPlaypath() {
            return Playpath;
        }

        public void setPlaypath(String Playpath) {
            this.Playpath = Playpath;
        }

        public String getRecordpath() {
            return Recordpath;
        }

        public void setRecordpath(String Recordpath) {
            this.Recordpath = Recordpath;
        }

        public String getHttps_playpath_mp4() {
            return Https_playpath_mp4;
        }

        public void setHttps_playpath_mp4(String Https_playpath_mp4) {
            this.Https_playpath_mp4 = Https_playpath_mp4;
        }
    }
}
