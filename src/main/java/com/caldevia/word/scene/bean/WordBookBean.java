package com.caldevia.word.scene.bean;

import java.util.List;

/**
 * 单词本（分页）
 */
public class WordBookBean {

    private int Status;
    private DataBean Data;

    public int getStatus() {
        return Status;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int TotalCount;
        private List<DataListBean> DataList;

        public int getTotalCount() {
            return TotalCount;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public static class DataListBean {

            private String Id;
            private String DisplayWord;
            private String DisplayTitle;
            private String FactTitle;
            private String Explan;
            private String AudioPath;
            private boolean Open;
            private boolean Play;

            public String getId() {
                return Id;
            }

            public String getDisplayWord() {
                return DisplayWord;
            }

            public String getDisplayTitle() {
                return DisplayTitle;
            }

            public String getFactTitle() {
                return FactTitle;
            }

            public String getExplan() {
                return Explan;
            }

            public String getAudioPath() {
                return AudioPath;
            }

            public boolean isOpen() {
                return Open;
            }

            public void setOpen(boolean Open) {
                this.Open = Open;
            }

            public boolean isPlay() {
                return Play;
            }

            public void setPlay(boolean Play) {
                this.Play = Play;
            }
        }
    }
}
