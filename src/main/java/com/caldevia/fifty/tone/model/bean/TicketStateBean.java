/*
 * Holds a single Email string, which is null until set and not checked for format.
 */
package com.caldevia.fifty.tone.model.bean;

/**
 * 发票申请状态（GetInvoice）：已开票时的邮箱。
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
