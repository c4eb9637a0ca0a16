/*
 * Models the order list response: a code, collBody with the order rows, and count, debug and msg
 * kept as Object so that any value type fits. Each CollBodyBean is one row. MyOrderAdapter reads
 * its carNum, entry time, car park name, pay status, order status and amount. Every row field is a
 * String with a plain getter and setter, and no method checks or converts a value.
 */
package com.bravofen.sh.app.module.my_order.bean;

import java.util.List;

public class MyOrderBean {

    public BodyBean body;
    public String code;
    /**
     * Row data; MyOrderAdapter takes a List of this same element type to fill its rows.
     */
    public List<CollBodyBean> collBody;
    public Object count;
    public Object debug;
    public Object msg;

    public BodyBean getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public List<CollBodyBean> getCollBody() {
        return collBody;
    }

    public Object getCount() {
        return count;
    }

    public Object getDebug() {
        return debug;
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

    public void setCollBody(List<CollBodyBean> collBody) {
        this.collBody = collBody;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public void setDebug(Object debug) {
        this.debug = debug;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    /**
     * Has no fields, so nothing under body is kept in this type.
     */
    public static class BodyBean {
    }

    /**
     * One order row. Amounts and times are held as strings, so the adapter shows them exactly as
     * received, with no formatting.
     */
    public static class CollBodyBean {

        public String carNum;
        public String carParkCode;
        public String carParkId;
        public String carParkName;
        public String diffNowTimes;
        public String inDatetime;
        public String orderCode;
        /**
         * The adapter switches on this value, so it must be non-null when the row is bound; only
         * "0" and "1" change how the row looks.
         */
        public String orderPayStatus;
        /**
         * The adapter compares this with "9" using "9".equals, so null is accepted and leaves the
         * amount row visible.
         */
        public String orderStatus;
        public String outDatetime;
        /**
         * Shown as is next to the money unit; it is never parsed as a number here or in the
         * adapter.
         */
        public String shouldPayMoney;
        public String vipType;
        public String vipTypeName;

        public String getCarNum() {
            return carNum;
        }

        public String getCarParkCode() {
            return carParkCode;
        }

        public String getCarParkId() {
            return carParkId;
        }

        public String getCarParkName() {
            return carParkName;
        }

        public String getDiffNowTimes() {
            return diffNowTimes;
        }

        public String getInDatetime() {
            return inDatetime;
        }

        public String getOrderCode() {
            return orderCode;
        }

        /**
         * @return 0:未支付
         * 1:已支付
         */
        public String getOrderPayStatus() {
            return orderPayStatus;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOutDatetime() {
            return outDatetime;
        }

        public String getShouldPayMoney() {
            return shouldPayMoney;
        }

        public String getVipType() {
            return vipType;
        }

        public String getVipTypeName() {
            return vipTypeName;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public void setCarParkCode(String carParkCode) {
            this.carParkCode = carParkCode;
        }

        public void setCarParkId(String carParkId) {
            this.carParkId = carParkId;
        }

        public void setCarParkName(String carParkName) {
            this.carParkName = carParkName;
        }

        public void setDiffNowTimes(String diffNowTimes) {
            this.diffNowTimes = diffNowTimes;
        }

        public void setInDatetime(String inDatetime) {
            this.inDatetime = inDatetime;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public void setOrderPayStatus(String orderPayStatus) {
            this.orderPayStatus = orderPayStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOutDatetime(String outDatetime) {
            this.outDatetime = outDatetime;
        }

        public void setShouldPayMoney(String shouldPayMoney) {
            this.shouldPayMoney = shouldPayMoney;
        }

        public void setVipType(String vipType) {
            this.vipType = vipType;
        }

        public void setVipTypeName(String vipTypeName) {
            this.vipTypeName = vipTypeName;
        }
    }
}
