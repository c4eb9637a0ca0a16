/*
 * Holds nine String fields plus a list of String IDs in paperIdList, all with plain getters and
 * setters and no checks. The names match LBOrderDetailBean, except that this class carries papers
 * as String IDs where that class holds PaperListBean objects. It also lacks that class's type
 * names, memo, end time, park name, code and msg.
 */
package com.bravofen.sh.app.module.long_borrow.bean;

import java.util.List;

public class LBUploadBean {

    public String userTypeId;
    public String ownerName;
    public String carNo;
    /**
     * A String like the other values, so the caller decides how the number is formatted.
     */
    public String money;
    public String cardTypeId;
    public String phone;
    public String useCount;
    public String phoneSpare;
    public String cardStartDate;

    public String getCardTypeId() {
        return cardTypeId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCardStartDate() {
        return cardStartDate;
    }

    public String getUserTypeId() {
        return userTypeId;
    }

    public String getPhone() {
        return phone;
    }

    public String getMoney() {
        return money;
    }

    public String getPhoneSpare() {
        return phoneSpare;
    }

    public String getUseCount() {
        return useCount;
    }

    /**
     * Declared among the getters. It is null until setPaperIdList is called, and the list is
     * stored by reference, not copied.
     */
    public List<String> paperIdList;

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setUserTypeId(String userTypeId) {
        this.userTypeId = userTypeId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount;
    }

    public void setPhoneSpare(String phoneSpare) {
        this.phoneSpare = phoneSpare;
    }

    public void setCardStartDate(String cardStartDate) {
        this.cardStartDate = cardStartDate;
    }

    public List<String> getPaperIdList() {
        return paperIdList;
    }

    public void setPaperIdList(List<String> paperIdList) {
        this.paperIdList = paperIdList;
    }
}
