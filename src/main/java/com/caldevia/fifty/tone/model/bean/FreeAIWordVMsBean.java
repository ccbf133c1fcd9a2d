/*
 * Holds one page of word entries: DataBean pairs a total count with the page's entries, and each
 * DataListBean keeps an audio address, three text fields and the two extra fields Overall and
 * PlayOrNot. Every accessor reads or writes its field directly, with no checks and no copying.
 */
package com.caldevia.fifty.tone.model.bean;

import java.util.List;

/**
 * 免费纠音单词列表（FreeAIWordVMs）。Overall and PlayOrNot are filled in by the screen.
 */
public class FreeAIWordVMsBean {

    public static class DataBean {

        /**
         * 0 until set, and it is kept apart from DataList, so nothing here makes it equal to the
         * size of the list.
         */
        private int TotalCount;
        /**
         * Null until set. Callers check it before iterating, and the setter keeps the caller's own
         * list reference.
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

            private String AudioUrl;
            private String Title;
            private String Roman;
            private String Interpretation;
            /**
             * A String, not a number, so any numeric use needs parsing first. It stays null until
             * set.
             */
            private String Overall;
            /**
             * Starts false, the Java default for boolean, and changes only through setPlayOrNot.
             */
            private boolean PlayOrNot;

            public String getAudioUrl() {
                return AudioUrl;
            }

            public void setAudioUrl(String AudioUrl) {
                this.AudioUrl = AudioUrl;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getRoman() {
                return Roman;
            }

            public void setRoman(String Roman) {
                this.Roman = Roman;
            }

            public String getInterpretation() {
                return Interpretation;
            }

            public void setInterpretation(String Interpretation) {
                this.Interpretation = Interpretation;
            }

            public String getOverall() {
                return Overall;
            }

            public void setOverall(String Overall) {
                this.Overall = Overall;
            }

            public boolean isPlayOrNot() {
                return PlayOrNot;
            }

            public void setPlayOrNot(boolean PlayOrNot) {
                this.PlayOrNot = PlayOrNot;
            }
        }
    }
}
