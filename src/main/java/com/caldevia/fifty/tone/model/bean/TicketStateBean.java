package com.caldevia.fifty.tone.model.bean;

/**
 * 发票状态：开票邮箱
 */
public class TicketStateBean {
    private String Email;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }
}
