/*
 * Holds a park-detail response: a status code, a message of any type, and a list of park entries.
 * Each entry carries its display details and a list of charge rows. Every field is public and
 * paired with a plain getter and setter that do no checks or conversion, so values come back
 * exactly as set, including null. ParkDetailChargeAdapter reads the nested charge rows through
 * getChargeTime and getChargeMoney.
 */
package com.bravofen.sh.app.module.park_detail.bean;

import java.util.List;

/**
 * 停车场详情，isElectronicPaymentSupported 为 "是" 表示支持电子支付
 */
public class ParkDetailBean {

    /**
     * Kept as a String, so callers compare it as text rather than as a number.
     */
    public String code;
    /**
     * Declared as Object, so a reader must check the stored value with instanceof or cast it
     * before use.
     */
    public Object msg;
    /**
     * A list rather than a single object. Reading an entry needs a null check and a size check
     * first, since nothing in this class fills it.
     */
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

    public List<CollBodyBean> getCollBody() {
        return collBody;
    }

    public void setCollBody(List<CollBodyBean> collBody) {
        this.collBody = collBody;
    }

    /**
     * One park entry. Every field except carParkChargeList is a String, including counts, prices
     * and times. Any numeric use needs parsing and a guard against null or non-numeric text.
     */
    public static class CollBodyBean {

        public String picPath;
        public String carParkName;
        public String address;
        public String chargeStandard;
        public String openTimes;
        public String freeTime;
        public String cappedPrice;
        public String groundSpaces;
        public String basementSpaces;
        public String spareSpaces;
        public String carParkType;
        /**
         * A flag held as text rather than as a boolean, so it can only be tested by string
         * comparison.
         */
        public String isElectronicPaymentSupported;
        /**
         * Supplies the rows for ParkDetailChargeAdapter. It stays null when unset, and the
         * adapter's getItemCount calls size() on whatever list it is given.
         */
        public List<CarParkChargeListBean> carParkChargeList;

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public String getCarParkName() {
            return carParkName;
        }

        public void setCarParkName(String carParkName) {
            this.carParkName = carParkName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getChargeStandard() {
            return chargeStandard;
        }

        public void setChargeStandard(String chargeStandard) {
            this.chargeStandard = chargeStandard;
        }

        public String getOpenTimes() {
            return openTimes;
        }

        public void setOpenTimes(String openTimes) {
            this.openTimes = openTimes;
        }

        public String getFreeTime() {
            return freeTime;
        }

        public void setFreeTime(String freeTime) {
            this.freeTime = freeTime;
        }

        public String getCappedPrice() {
            return cappedPrice;
        }

        public void setCappedPrice(String cappedPrice) {
            this.cappedPrice = cappedPrice;
        }

        public String getGroundSpaces() {
            return groundSpaces;
        }

        public void setGroundSpaces(String groundSpaces) {
            this.groundSpaces = groundSpaces;
        }

        public String getBasementSpaces() {
            return basementSpaces;
        }

        public void setBasementSpaces(String basementSpaces) {
            this.basementSpaces = basementSpaces;
        }

        public String getSpareSpaces() {
            return spareSpaces;
        }

        public void setSpareSpaces(String spareSpaces) {
            this.spareSpaces = spareSpaces;
        }

        public String getCarParkType() {
            return carParkType;
        }

        public void setCarParkType(String carParkType) {
            this.carParkType = carParkType;
        }

        public String getIsElectronicPaymentSupported() {
            return isElectronicPaymentSupported;
        }

        public void setIsElectronicPaymentSupported(String isElectronicPaymentSupported) {
            this.isElectronicPaymentSupported = isElectronicPaymentSupported;
        }

        public List<CarParkChargeListBean> getCarParkChargeList() {
            return carParkChargeList;
        }

        public void setCarParkChargeList(List<CarParkChargeListBean> carParkChargeList) {
            this.carParkChargeList = carParkChargeList;
        }

        /**
         * One charge row: the time span and the amount, both as strings, shown side by side in
         * each adapter row.
         */
        public static class CarParkChargeListBean {

            public String chargeTime;
            public String chargeMoney;

            public String getChargeTime() {
                return chargeTime;
            }

            public void setChargeTime(String chargeTime) {
                this.chargeTime = chargeTime;
            }

            public String getChargeMoney() {
                return chargeMoney;
            }

            public void setChargeMoney(String chargeMoney) {
                this.chargeMoney = chargeMoney;
            }
        }
    }
}
