package com.caldevia.fifty.tone.model.bean.newhome;

/**
 * 顾问二维码地址
 */
public class CodeAddressBean {
    private String QRCodeUrl;

    public String getQRCodeUrl() {
        return QRCodeUrl;
    }

    public void setQRCodeUrl(String QRCodeUrl) {
        this.QRCodeUrl = QRCodeUrl;
    }
}
