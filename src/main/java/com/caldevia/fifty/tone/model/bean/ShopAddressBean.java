/*
 * Holds one address as three strings: receiver name, phone and detail text. No field is checked or
 * formatted here, and each stays null until set, so callers guard them before display.
 */
package com.caldevia.fifty.tone.model.bean;

/**
 * 默认收货地址（GetDefaultAddress）。
 */
public class ShopAddressBean {

    public static class DataBean {

        private String ReceiverName;
        private String Phone;
        private String Detail;

        public String getReceiverName() {
            return ReceiverName;
        }

        public void setReceiverName(String ReceiverName) {
            this.ReceiverName = ReceiverName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getDetail() {
            return Detail;
        }

        public void setDetail(String Detail) {
            this.Detail = Detail;
        }
    }
}
