/*
 * Holds the reply to the getInvoiceDetail request in InvoiceDetailModel. The model forwards it to
 * the presenter's responseGetDetail only when code is "200" and body is present. Before that, it
 * overwrites body's tradeCount and tradeTime with values taken from the trade list fetched just
 * before. The view later receives the body through handleValue, and Gson fills the public fields
 * by name from the reply.
 */
package com.bravofen.sh.app.module.electronic_invoice.bean;

/**
 * @brife com.bravofen.sh.app.module.electronic_invoice.bean
 */
public class InvoiceDetailBean {

    /**
     * Null when the reply has no body key; InvoiceDetailModel drops such a reply.
     */
    public BodyBean body;
    /**
     * Compared as text with "200" in InvoiceDetailModel; any other value, or null, keeps the reply
     * from reaching the presenter.
     */
    public String code;
    /**
     * Typed Object so Gson accepts any JSON value here.
     */
    public Object msg;

    public BodyBean getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public static class BodyBean {

        public String id;
        public String datetime;
        /**
         * Kept as text; convert before doing arithmetic.
         */
        public String money;
        public Object memo;
        public String bank;
        public String bankAccount;
        public String taxNo;
        public String companyAddress;
        public String companyPhone;
        public String download;
        /**
         * Overwritten by InvoiceDetailModel with the createTime range it formatted from the trade
         * list, replacing whatever the detail reply held.
         */
        public String tradeTime;
        /**
         * Primitive, so it is 0 when unset. InvoiceDetailModel overwrites it with the number of
         * rows in the trade list, and with 0 when that request's reply is null, not "200" or has
         * no body.
         */
        public int tradeCount;
        public String peopleOrCompany;
        public String email;
        public String phone;
        /**
         * invoiceCode, invoiceNumber and memo are Object, so a null or non-text JSON value binds
         * without error; check for null and convert before showing them.
         */
        public Object invoiceCode;
        public String companyName;
        public Object invoiceNumber;

        public String getBank() {
            return bank;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyPhone() {
            return companyPhone;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getDownload() {
            return download;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public Object getInvoiceCode() {
            return invoiceCode;
        }

        public Object getInvoiceNumber() {
            return invoiceNumber;
        }

        public Object getMemo() {
            return memo;
        }

        public String getMoney() {
            return money;
        }

        public String getPeopleOrCompany() {
            return peopleOrCompany;
        }

        public String getPhone() {
            return phone;
        }

        public String getTaxNo() {
            return taxNo;
        }

        public int getTradeCount() {
            return tradeCount;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyPhone(String companyPhone) {
            this.companyPhone = companyPhone;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInvoiceCode(Object invoiceCode) {
            this.invoiceCode = invoiceCode;
        }

        public void setInvoiceNumber(Object invoiceNumber) {
            this.invoiceNumber = invoiceNumber;
        }

        public void setMemo(Object memo) {
            this.memo = memo;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setPeopleOrCompany(String peopleOrCompany) {
            this.peopleOrCompany = peopleOrCompany;
        }

        public void setTaxNo(String taxNo) {
            this.taxNo = taxNo;
        }

        public void setTradeCount(int tradeCount) {
            this.tradeCount = tradeCount;
        }

        public void setTradeTime(String tradeTime) {
            this.tradeTime = tradeTime;
        }
    }
}
