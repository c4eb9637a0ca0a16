/*
 * Holds the reply to the ableInvoiceOrder request sent by ElectronicInvoiceModel: a status code, a
 * message and a list of rows, which the model passes unchanged to the presenter's responseGetList.
 * The service is built with a Gson converter, so each public field name must match a key in the
 * reply.
 */
package com.bravofen.sh.app.module.electronic_invoice.bean;

import java.util.List;

/**
 * @brife com.bravofen.sh.app.module.electronic_invoice.bean
 */
public class ElectronicInvoiceBean {

    public String code;
    /**
     * Typed Object so Gson can bind whatever JSON value the reply holds here, whether text,
     * number, object or null.
     */
    public Object msg;
    /**
     * ElectronicInvoiceModel forwards the reply without checking code or body, so readers must
     * allow this to be null.
     */
    public List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    /**
     * One row of the list; amounts and times arrive as text, so any sum or ordering has to parse
     * them first.
     */
    public static class BodyBean {

        public String carNo;
        public String id;
        public String totalAmount;
        public String tradeCode;
        public String txTime;
        public String carParkName;

        public String getCarNo() {
            return carNo;
        }

        public String getCarParkName() {
            return carParkName;
        }

        public String getId() {
            return id;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTradeCode() {
            return tradeCode;
        }

        public String getTxTime() {
            return txTime;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public void setCarParkName(String carParkName) {
            this.carParkName = carParkName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTradeCode(String tradeCode) {
            this.tradeCode = tradeCode;
        }

        public void setTxTime(String txTime) {
            this.txTime = txTime;
        }
    }
}
