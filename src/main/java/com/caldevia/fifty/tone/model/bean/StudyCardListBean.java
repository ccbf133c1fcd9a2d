/*
 * Describes one card for sale by its id, title, description and price, all of which are held as
 * strings.
 */
package com.caldevia.fifty.tone.model.bean;

/**
 * AI 学习卡列表（StudyCardList），作 BaseResponse<List<DataBean>>。
 */
public class StudyCardListBean {

    public static class DataBean {

        /**
         * A String key, so compare it with equals.
         */
        private String CardId;
        private String CardTitle;
        private String Description;
        /**
         * The price is a String, not a number. It must be parsed before any arithmetic, and
         * parsing fails on text that isn't numeric.
         */
        private String CardPrice;

        public String getCardId() {
            return CardId;
        }

        public void setCardId(String CardId) {
            this.CardId = CardId;
        }

        public String getCardTitle() {
            return CardTitle;
        }

        public void setCardTitle(String CardTitle) {
            this.CardTitle = CardTitle;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getCardPrice() {
            return CardPrice;
        }

        public void setCardPrice(String CardPrice) {
            this.CardPrice = CardPrice;
        }
    }
}
