package com.caldevia.fifty.tone.model.bean.newhome;

/**
 * 二维码地址
 */
public class ErweiBean {
    private String QRCodeUrl;

    public String getQRCodeUrl() {
        return QRCodeUrl;
    }

    public void setQRCodeUrl(String QRCodeUrl) {
        this.QRCodeUrl = QRCodeUrl;
    }
}
