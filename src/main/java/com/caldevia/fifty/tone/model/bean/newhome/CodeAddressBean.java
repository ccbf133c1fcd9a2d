package com.caldevia.fifty.tone.model.bean.newhome;

/**
 * Data of SubmitApply / GetWeChatQRCodeURL: the QR code image to add the teacher.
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
