/*
 * Holds the details of one payment as six public string fields, each also reachable through a
 * getter and setter pair. Reading a field directly and calling its getter give the same value. The
 * amount is kept as text and is never parsed here.
 */
package com.bravofen.sh.app.module.pay.bean;

public class PayBean {

    // 支付流水号
    public String tradeSerialNo;

    // 支付方式
    public String type;

    // 支付金额
    public String payAmt;

    // 审批单号
    public String approvalId;

    // 优惠券号
    public String couponCode;

    // token
    public String token;

    public String getApprovalId() {
        return approvalId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getPayAmt() {
        return payAmt;
    }

    public String getToken() {
        return token;
    }

    public String getTradeSerialNo() {
        return tradeSerialNo;
    }

    public String getType() {
        return type;
    }

    public void setApprovalId(String approvalId) {
        this.approvalId = approvalId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTradeSerialNo(String tradeSerialNo) {
        this.tradeSerialNo = tradeSerialNo;
    }

    public void setType(String type) {
        this.type = type;
    }
}
