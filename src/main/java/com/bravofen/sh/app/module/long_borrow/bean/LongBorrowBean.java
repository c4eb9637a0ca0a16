/*
 * Holds a reply shaped like LBUserTypeBean's but without the data field. Its collBody list carries
 * order rows for cars in car parks: car number, park code, id and name, entry and exit times,
 * order code, payment and order status, the amount due, and a VIP type code and name. The class
 * only stores values and has no logic linking them.
 */
package com.bravofen.sh.app.module.long_borrow.bean;

import java.util.List;

public class LongBorrowBean {

    /**
     * The public fields and the getter/setter pairs read and write the same storage, so a change
     * through either path is seen by the other. Every field starts null.
     */
    public String code;
    public Object msg;
    public Object count;
    public Object debug;
    /**
     * BodyBean declares no fields, so a body value holds no readable data in this class.
     */
    public BodyBean body;
    public List<CollBodyBean> collBody;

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

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public Object getDebug() {
        return debug;
    }

    public void setDebug(Object debug) {
        this.debug = debug;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public List<CollBodyBean> getCollBody() {
        return collBody;
    }

    public void setCollBody(List<CollBodyBean> collBody) {
        this.collBody = collBody;
    }

    public static class BodyBean {
    }

    /**
     * One order row. Every field is a String, so numbers, times and statuses stay as text, and any
     * parsing is left to the code that reads them.
     */
    public static class CollBodyBean {

        public String carNum;
        public String carParkCode;
        public String carParkId;
        public String carParkName;
        /**
         * diffNowTimes is text like the rest, and this class fixes neither its unit nor its
         * format.
         */
        public String diffNowTimes;
        /**
         * inDatetime and outDatetime are separate strings, so nothing here ensures that an exit
         * time exists or comes after entry.
         */
        public String inDatetime;
        public String orderCode;
        /**
         * Payment status and order status are independent fields, and this class keeps no rule
         * linking them.
         */
        public String orderPayStatus;
        public String orderStatus;
        public String outDatetime;
        /**
         * shouldPayMoney must be parsed before any arithmetic, and a blank or non-numeric value
         * fails only at that parse.
         */
        public String shouldPayMoney;
        /**
         * vipType and vipTypeName are set separately, so keeping them consistent is up to whoever
         * writes them.
         */
        public String vipType;
        public String vipTypeName;

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getCarParkCode() {
            return carParkCode;
        }

        public void setCarParkCode(String carParkCode) {
            this.carParkCode = carParkCode;
        }

        public String getCarParkId() {
            return carParkId;
        }

        public void setCarParkId(String carParkId) {
            this.carParkId = carParkId;
        }

        public String getCarParkName() {
            return carParkName;
        }

        public void setCarParkName(String carParkName) {
            this.carParkName = carParkName;
        }

        public String getDiffNowTimes() {
            return diffNowTimes;
        }

        public void setDiffNowTimes(String diffNowTimes) {
            this.diffNowTimes = diffNowTimes;
        }

        public String getInDatetime() {
            return inDatetime;
        }

        public void setInDatetime(String inDatetime) {
            this.inDatetime = inDatetime;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderPayStatus() {
            return orderPayStatus;
        }

        public void setOrderPayStatus(String orderPayStatus) {
            this.orderPayStatus = orderPayStatus;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOutDatetime() {
            return outDatetime;
        }

        public void setOutDatetime(String outDatetime) {
            this.outDatetime = outDatetime;
        }

        public String getShouldPayMoney() {
            return shouldPayMoney;
        }

        public void setShouldPayMoney(String shouldPayMoney) {
            this.shouldPayMoney = shouldPayMoney;
        }

        public String getVipType() {
            return vipType;
        }

        public void setVipType(String vipType) {
            this.vipType = vipType;
        }

        public String getVipTypeName() {
            return vipTypeName;
        }

        public void setVipTypeName(String vipTypeName) {
            this.vipTypeName = vipTypeName;
        }
    }
}
