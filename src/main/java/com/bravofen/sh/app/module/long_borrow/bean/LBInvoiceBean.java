/*
 * Holds six String fields behind plain getters and setters that neither check nor convert values;
 * a field stays null until it is set.
 */
package com.bravofen.sh.app.module.long_borrow.bean;

/**
 * The fields are public too, so code can read or write them without the accessors.
 */
public class LBInvoiceBean {

    public String tradeNo;
    public String invoiceTitle;
    public String taxNo;
    public String phone;
    public String email;
    /**
     * Kept as text rather than a number, so the value is stored exactly as given and any parsing
     * is up to the code that reads it.
     */
    public String actualReceivable;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getActualReceivable() {
        return actualReceivable;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setActualReceivable(String actualReceivable) {
        this.actualReceivable = actualReceivable;
    }


}
