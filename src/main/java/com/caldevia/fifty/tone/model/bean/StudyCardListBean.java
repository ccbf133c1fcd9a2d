package com.caldevia.fifty.tone.model.bean;

/**
 * AI纠音学习卡列表
 */
public class StudyCardListBean {

    public static class DataBean {
        private String CardId;
        private String CardTitle;
        private String CardPrice;
        private String Description;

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

        public String getCardPrice() {
            return CardPrice;
        }

        public void setCardPrice(String CardPrice) {
            this.CardPrice = CardPrice;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }
    }
}
