/*
 * Holds three display strings for one car park. rest is text, so a count of free spaces must be
 * parsed before any arithmetic.
 */
package com.bravofen.sh.app.module.home.bean;

/**
 * 停车场信息：名称、收费说明、剩余车位
 */
public class ParkInfoBean {

    public String name;
    public String payInfo;
    public String rest;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getRest() {
        return rest;
    }

    public void setRest(String rest) {
        this.rest = rest;
    }
}
