/*
 * Holds the reply to a WeChat prepay request: a status code, a message and a body with the fields
 * used to start WeChat Pay. msg is typed Object, so Gson fills it with whatever JSON value the
 * server sends, a string, a number, a map or null.
 */
package com.bravofen.sh.app.module.my_order.bean;


/**
 * 微信预下单的返回，body 中是调起微信支付的参数
 */
public class WechatResultBean {

    public String code;
    public Object msg;
    public BodyBean body;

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

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * Carries the WeChat Pay request parameters as strings: app id, partner id, prepay id, package
     * value, nonce, timestamp and signature.
     */
    public static class BodyBean {

        public String appId;
        public String partnerId;
        public String prepayId;
        /**
         * package is a Java keyword, so the field cannot take that name; Gson fills it only from a
         * JSON key "packageValue" unless a naming annotation says otherwise.
         */
        public String packageValue;
        public String nonceStr;
        public String timeStamp;
        public String sign;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
