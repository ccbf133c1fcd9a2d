package com.caldevia.fifty.tone.model.bean.newhome;

/**
 * Data of FreeStudyExperience/GetWeChatQRCodeURL: the QR code image to add the teacher.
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
