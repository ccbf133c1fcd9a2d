/*
 * Holds one page of a word-list reply: status, message, and a DataBean with a total count and this
 * page's entries. Each entry carries an id, two titles, a display word, an explanation and an
 * audio path from the reply, plus the Play and Open flags that are not filled from data. Comparing
 * TotalCount with the number of entries loaded so far gives what remains; for example, TotalCount
 * 45 with two pages of 20 loaded leaves 5.
 */
package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 单词本分页（LearnedPageList 等四种）。Play and Open are set by the list.
 */
public class WordBookBean {

    private int Status;
    private String Msg;
    private DataBean Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * An int, so it reads 0 when absent, which looks the same as an empty result.
         */
        private int TotalCount;
        /**
         * Null if never set, so callers must check it before appending a page.
         */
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

            /**
             * FactTitle and DisplayTitle are kept side by side, and nothing here decides which one
             * a screen shows.
             */
            private String Id;
            private String FactTitle;
            private String DisplayTitle;
            private String DisplayWord;
            private String Explan;
            private String AudioPath;
            /**
             * Both flags start false on each new entry, so replacing an entry with a freshly
             * fetched one resets them.
             */
            private boolean Play;
            private boolean Open;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getFactTitle() {
                return FactTitle;
            }

            public void setFactTitle(String FactTitle) {
                this.FactTitle = FactTitle;
            }

            public String getDisplayTitle() {
                return DisplayTitle;
            }

            public void setDisplayTitle(String DisplayTitle) {
                this.DisplayTitle = DisplayTitle;
            }

            public String getDisplayWord() {
                return DisplayWord;
            }

            public void setDisplayWord(String DisplayWord) {
                this.DisplayWord = DisplayWord;
            }

            public String getExplan() {
                return Explan;
            }

            public void setExplan(String Explan) {
                this.Explan = Explan;
            }

            public String getAudioPath() {
                return AudioPath;
            }

            public void setAudioPath(String AudioPath) {
                this.AudioPath = AudioPath;
            }

            public boolean isPlay() {
                return Play;
            }

            public void setPlay(boolean Play) {
                this.Play = Play;
            }

            public boolean isOpen() {
                return Open;
            }

            public void setOpen(boolean Open) {
                this.Open = Open;
            }
        }
    }
}
