/*
 * Holds the reply to a month-card invoice request as a status code, a message and an id.
 */
package com.bravofen.sh.app.module.long_borrow.bean;

/**
 * 月卡开票申请的返回，id 为审批单号
 */
public class LBInvoiceResultBean {

    /**
     * LongBorrowPayModel treats only the string "200" as success and shows msg as a toast for any
     * other code.
     */
    public String code;
    public String msg;
    public String id;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
