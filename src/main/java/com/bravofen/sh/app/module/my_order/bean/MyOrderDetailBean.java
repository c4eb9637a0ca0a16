/*
 * Models the response for a single order's details. code, count, debug and msg sit at the top
 * level, collBody is an untyped list, and body holds one order as a BodyBean. BodyBean carries the
 * car park, entry and exit times, stop time and several amounts (shouldMoney, disMoney, realMoney,
 * unPaidMoney), all as strings with no arithmetic or checks between them. Getters and setters only
 * read and write the public fields.
 */
package com.bravofen.sh.app.module.my_order.bean;

import java.util.List;

public class MyOrderDetailBean {

    public BodyBean body;
    public String code;
    public List<?> collBody;
    public Object count;
    public Object debug;
    public Object msg;

    public BodyBean getBody() {
        return body;
    }

    public String getCode() {
        return code;
    }

    public List<?> getCollBody() {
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

    public void setCollBody(List<?> collBody) {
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
     * Several fields overlap with MyOrderBean.CollBodyBean but under different names: shouldMoney
     * against shouldPayMoney and payStatus against orderPayStatus. Code copying values between the
     * two must map them by hand.
     */
    public static class BodyBean {

        public String carNum;
        public String carParkCode;
        public String carParkName;
        public String code;
        public String disMoney;
        public String inCode;
        public String inDatetime;
        public String outDatetime;
        /**
         * Typed Object, unlike the String orderPayStatus in the list bean, so callers need a type
         * check or toString before comparing it.
         */
        public Object payStatus;
        public String realMoney;
        /**
         * Amounts are kept as text; summing or comparing them means parsing first, and nothing
         * here ensures that they parse.
         */
        public String shouldMoney;
        public String stopTime;
        public String unPaidMoney;

        public String getCarNum() {
            return carNum;
        }

        public String getCarParkCode() {
            return carParkCode;
        }

        public String getCarParkName() {
            return carParkName;
        }

        public String getCode() {
            return code;
        }

        public String getDisMoney() {
            return disMoney;
        }

        public String getInCode() {
            return inCode;
        }

        public String getInDatetime() {
            return inDatetime;
        }

        public String getOutDatetime() {
            return outDatetime;
        }

        public Object getPayStatus() {
            return payStatus;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public String getShouldMoney() {
            return shouldMoney;
        }

        public String getStopTime() {
            return stopTime;
        }

        public String getUnPaidMoney() {
            return unPaidMoney;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public void setCarParkCode(String carParkCode) {
            this.carParkCode = carParkCode;
        }

        public void setCarParkName(String carParkName) {
            this.carParkName = carParkName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDisMoney(String disMoney) {
            this.disMoney = disMoney;
        }

        public void setInCode(String inCode) {
            this.inCode = inCode;
        }

        public void setInDatetime(String inDatetime) {
            this.inDatetime = inDatetime;
        }

        public void setOutDatetime(String outDatetime) {
            this.outDatetime = outDatetime;
        }

        public void setPayStatus(Object payStatus) {
            this.payStatus = payStatus;
        }

        public void setRealMoney(String realMoney) {
            this.realMoney = realMoney;
        }

        public void setShouldMoney(String shouldMoney) {
            this.shouldMoney = shouldMoney;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public void setUnPaidMoney(String unPaidMoney) {
            this.unPaidMoney = unPaidMoney;
        }
    }
}
