/*
 * Holds one record's detail, with code and msg in the same object as the record fields. paperList
 * holds PaperListBean entries made of paperType and content. Both classes implement Serializable,
 * so the whole object, list included, can be written with Java serialization as long as the List
 * instance itself is serializable. Most field names match LBUploadBean, but here the papers come
 * as objects instead of the String IDs in paperIdList, and cardTypeName and userTypeName sit
 * beside their IDs.
 */
package com.bravofen.sh.app.module.long_borrow.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the shape of the class. Adding or
 * removing a field changes it, and data serialized before that change can no longer be read.
 */
public class LBOrderDetailBean implements Serializable {

    /**
     * Kept at the top level beside the record fields rather than in a nested body.
     */
    public String code;
    public String msg;
    public String ownerName;
    public String carNo;
    public String cardEndTime;
    /**
     * A String, not a number, and nothing in this class checks its content.
     */
    public String useCount;
    public String carParkName;
    public String phone;
    public String userTypeId;
    public String cardStartDate;
    /**
     * Paired with cardTypeName, as userTypeId is paired with userTypeName; this bean does nothing
     * to keep either pair consistent.
     */
    public String cardTypeId;
    public String money;
    public String phoneSpare;
    public String cardTypeName;
    /**
     * Found only in this detail bean, not in LBUploadBean.
     */
    public String approvalMemo;
    public String userTypeName;
    /**
     * Null until set; getPaperList returns this same list, not a copy.
     */
    public List<PaperListBean> paperList;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCardEndTime() {
        return cardEndTime;
    }

    public String getUseCount() {
        return useCount;
    }

    public String getCarParkName() {
        return carParkName;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserTypeId() {
        return userTypeId;
    }

    public String getCardStartDate() {
        return cardStartDate;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public String getMoney() {
        return money;
    }

    public String getPhoneSpare() {
        return phoneSpare;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getApprovalMemo() {
        return approvalMemo;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public List<PaperListBean> getPaperList() {
        return paperList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCardEndTime(String cardEndTime) {
        this.cardEndTime = cardEndTime;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount;
    }

    public void setCarParkName(String carParkName) {
        this.carParkName = carParkName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserTypeId(String userTypeId) {
        this.userTypeId = userTypeId;
    }

    public void setCardStartDate(String cardStartDate) {
        this.cardStartDate = cardStartDate;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPhoneSpare(String phoneSpare) {
        this.phoneSpare = phoneSpare;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public void setApprovalMemo(String approvalMemo) {
        this.approvalMemo = approvalMemo;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public void setPaperList(List<PaperListBean> paperList) {
        this.paperList = paperList;
    }

    /**
     * Must stay Serializable, because it is written as part of the outer object's paperList.
     */
    public static class PaperListBean implements Serializable {

        public String paperType;
        public String content;

        public String getPaperType() {
            return paperType;
        }

        public String getContent() {
            return content;
        }

        public void setPaperType(String paperType) {
            this.paperType = paperType;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
