/*
 * Collects the invoice request values through setters only. With no getters, anything reading them
 * uses the public fields directly, which is also what the JSON conversion sees.
 */
package com.bravofen.sh.app.module.electronic_invoice.bean;

/**
 * 开票申请参数。OpenInvoiceModel 用 Gson 整体转成 "json" 参数，字段名即 JSON 的键；
 * 未设置的字段为 null，Gson 不输出（个人抬头不带企业信息）。
 */
public class OpenInvoiceRequestBean {

    public String userId;
    public String companyName;
    public String taxNo;
    public String companyAddress;
    public String companyPhone;
    public String bank;
    public String bankAccount;
    public String phone;
    public String email;
    /**
     * orderIdList is a single String, so any group of order ids is carried as one text value and
     * must be joined before it is set.
     */
    public String orderIdList;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOrderIdList(String orderIdList) {
        this.orderIdList = orderIdList;
    }
}
