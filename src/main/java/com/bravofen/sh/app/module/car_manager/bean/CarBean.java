/*
 * Holds the reply of the car-detail and car-list service calls: AddCarModel.execGetCarInfo and
 * CarManageModel.execGetList both subscribe with Observer<CarBean> and pass the object as-is to
 * presenter callbacks. The outer class carries reply-level values, and collBody carries one
 * CollBodyBean per entry. Every field is public and also has a plain getter and setter, so both
 * routes read and write the same storage, with no checks, conversion or copying.
 */
package com.bravofen.sh.app.module.car_manager.bean;

import java.util.List;

/**
 * Reference fields have no initializer, so they are null until set and callers must check them
 * before dereferencing.
 */
public class CarBean {


    /**
     * Declared as Object, so its runtime type is whatever the code filling it assigns; reading it
     * as anything specific needs an instanceof check or a cast.
     */
    public Object body;
    public String code;
    /**
     * Null until set, so callers must handle both a missing list and an empty one.
     */
    public List<CollBodyBean> collBody;
    /**
     * Kept as a String rather than a number, so arithmetic or comparison needs explicit parsing,
     * such as Integer.parseInt(count), which throws on null or non-numeric text.
     */
    public String count;
    public Object debug;
    public Object favourableMoney;
    public Object giveMoney;
    public Object msg;
    public Object pushNum;
    public Object pushPlaceNum;
    public Object remainingMoney;
    public Object sign;

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it are seen by
     * every other holder of this bean.
     */
    public List<CollBodyBean> getCollBody() {
        return collBody;
    }

    /**
     * Keeps the given reference, so later changes to the caller's list show through this bean.
     */
    public void setCollBody(List<CollBodyBean> collBody) {
        this.collBody = collBody;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public Object getDebug() {
        return debug;
    }

    public void setDebug(Object debug) {
        this.debug = debug;
    }

    public Object getFavourableMoney() {
        return favourableMoney;
    }

    public void setFavourableMoney(Object favourableMoney) {
        this.favourableMoney = favourableMoney;
    }

    public Object getGiveMoney() {
        return giveMoney;
    }

    public void setGiveMoney(Object giveMoney) {
        this.giveMoney = giveMoney;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public Object getPushNum() {
        return pushNum;
    }

    public void setPushNum(Object pushNum) {
        this.pushNum = pushNum;
    }

    public Object getPushPlaceNum() {
        return pushPlaceNum;
    }

    public void setPushPlaceNum(Object pushPlaceNum) {
        this.pushPlaceNum = pushPlaceNum;
    }

    public Object getRemainingMoney() {
        return remainingMoney;
    }

    public void setRemainingMoney(Object remainingMoney) {
        this.remainingMoney = remainingMoney;
    }

    public Object getSign() {
        return sign;
    }

    public void setSign(Object sign) {
        this.sign = sign;
    }

    /**
     * Static nested class, so instances need no enclosing CarBean and can be created on their own;
     * it follows the same public-field plus getter/setter pattern.
     */
    public static class CollBodyBean {

        public Object accountType;
        public Object amount;
        /**
         * Primitive int, so an unset value reads as 0 and cannot be told apart from a real 0.
         */
        public int approvalStatus;
        public Object carApprovalStatus;
        public String carNum;
        public String carStatus;
        public Object cardTypeDesc;
        public Object cardTypeName;
        /**
         * Stored as an int here, while AddCarContract passes the energy type as a String
         * (getEnergyType, execBindCar), so moving between the two needs a conversion.
         */
        public int energyType;
        public Object expiryEndDate;
        public Object expiryStartDate;
        public String id;
        public String isAutoPay;
        public Object parkName;
        public String plateColor;
        /**
         * The outer CarBean has its own pushPlaceNum; the two fields are independent and nothing
         * here keeps them in step.
         */
        public Object pushPlaceNum;
        public Object remainMoney;

        public Object getAccountType() {
            return accountType;
        }

        public void setAccountType(Object accountType) {
            this.accountType = accountType;
        }

        public Object getAmount() {
            return amount;
        }

        public void setAmount(Object amount) {
            this.amount = amount;
        }

        public int getApprovalStatus() {
            return approvalStatus;
        }

        public void setApprovalStatus(int approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public Object getCarApprovalStatus() {
            return carApprovalStatus;
        }

        public void setCarApprovalStatus(Object carApprovalStatus) {
            this.carApprovalStatus = carApprovalStatus;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public String getCarStatus() {
            return carStatus;
        }

        public void setCarStatus(String carStatus) {
            this.carStatus = carStatus;
        }

        public Object getCardTypeDesc() {
            return cardTypeDesc;
        }

        public void setCardTypeDesc(Object cardTypeDesc) {
            this.cardTypeDesc = cardTypeDesc;
        }

        public Object getCardTypeName() {
            return cardTypeName;
        }

        public void setCardTypeName(Object cardTypeName) {
            this.cardTypeName = cardTypeName;
        }

        public int getEnergyType() {
            return energyType;
        }

        public void setEnergyType(int energyType) {
            this.energyType = energyType;
        }

        public Object getExpiryEndDate() {
            return expiryEndDate;
        }

        public void setExpiryEndDate(Object expiryEndDate) {
            this.expiryEndDate = expiryEndDate;
        }

        public Object getExpiryStartDate() {
            return expiryStartDate;
        }

        public void setExpiryStartDate(Object expiryStartDate) {
            this.expiryStartDate = expiryStartDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsAutoPay() {
            return isAutoPay;
        }

        public void setIsAutoPay(String isAutoPay) {
            this.isAutoPay = isAutoPay;
        }

        public Object getParkName() {
            return parkName;
        }

        public void setParkName(Object parkName) {
            this.parkName = parkName;
        }

        public String getPlateColor() {
            return plateColor;
        }

        public void setPlateColor(String plateColor) {
            this.plateColor = plateColor;
        }

        public Object getPushPlaceNum() {
            return pushPlaceNum;
        }

        public void setPushPlaceNum(Object pushPlaceNum) {
            this.pushPlaceNum = pushPlaceNum;
        }

        public Object getRemainMoney() {
            return remainMoney;
        }

        public void setRemainMoney(Object remainMoney) {
            this.remainMoney = remainMoney;
        }
    }
}
