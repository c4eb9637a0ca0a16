/*
 * Holds the trade list returned by getInvoiceOrderTradeDetails. InvoiceDetailModel reads it inside
 * a flatMap before the detail request, counting the rows and taking the earliest and latest
 * createTime. TravelOrderContract's presenter also receives it through responseGetList.
 */
package com.bravofen.sh.app.module.electronic_invoice.bean;

import java.util.List;

public class InvoiceOrderTradeBean {
    /**
     * InvoiceDetailModel uses the rows only when this equals "200".
     */
    public String code;
    public Object msg;
    public List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public static class BodyBean {

        /**
         * Primitive, so a row without this key reads as 0.0.
         */
        public double realPayMone;
        public String tradeNo;
        public String carNum;
        /**
         * Compared with String.compareTo to find the range, so text order must match time order:
         * for example "9:05" sorts after "10:00", while "09:05" sorts before it. It must not be
         * null in any row.
         */
        public String createTime;
        public String carParkName;
        public String txTime;
        public double getRealPayMone() {
            return realPayMone;
        }

        public void setRealPayMone(double realPayMone) {
            this.realPayMone = realPayMone;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCarParkName() {
            return carParkName;
        }

        public void setCarParkName(String carParkName) {
            this.carParkName = carParkName;
        }

        public String getTxTime() {
            return txTime;
        }

        public void setTxTime(String txTime) {
            this.txTime = txTime;
        }
    }
}
