/*
 * Holds a response made of code, msg and a list of BodyBean rows. LongBorrowAdapter shows one row
 * per BodyBean and reads carNo, cardEndTime, carParkName, status and money from it.
 */
package com.bravofen.sh.app.module.long_borrow.bean;

import java.util.List;

public class LBOrderBean {

    public String code;
    public String msg;
    /**
     * getBody and setBody pass the list reference through, so a list handed to LongBorrowAdapter
     * is the same object this bean holds. It is null until set.
     */
    public List<BodyBean> body;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<BodyBean> getBody() {
        return body;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * One entry of the list; all eight fields are Strings, and any that are unset stay null.
     */
    public static class BodyBean {

        public String carNo;
        public String carParkCode;
        public String carParkName;
        public String cardEndTime;
        public String cardName;
        /**
         * The adapter shows this value as given, with no formatting.
         */
        public String money;
        /**
         * LongBorrowAdapter matches this against 0 to 6 and 10. Any other value gets an empty
         * status label there, and a null value cannot go through that switch.
         */
        public String status;
        public String tradeNo;

        public String getCarNo() {
            return carNo;
        }

        public String getCarParkCode() {
            return carParkCode;
        }

        public String getCarParkName() {
            return carParkName;
        }

        public String getCardEndTime() {
            return cardEndTime;
        }

        public String getCardName() {
            return cardName;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public void setCarParkCode(String carParkCode) {
            this.carParkCode = carParkCode;
        }

        public void setCarParkName(String carParkName) {
            this.carParkName = carParkName;
        }

        public void setCardEndTime(String cardEndTime) {
            this.cardEndTime = cardEndTime;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }
    }
}
