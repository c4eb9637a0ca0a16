/*
 * Holds the parsed server reply that LoginContract, RegisterContract and ForgetPasswordContract
 * all pass to their presenters after login, registration or a password reset. The reply carries a
 * status code, a message and a nested body with a user id, a token and a car number, and it
 * exposes plain accessors for a mapper to fill.
 */
package com.bravofen.sh.app.module.login.bean;

import java.util.List;

public class LoginResultBean {


    /**
     * body : {"carNum":"","appUserId":0,"token":"<token>"}
     * collBody : []
     * code : 1
     * debug : null
     * msg : 登录成功
     * count : null
     */

    public BodyBean body;
    /**
     * code is a String, so checking for the sample's success value means comparing with "1", not
     * with the number 1.
     */
    public String code;
    /**
     * debug and count are typed Object because the sample reply shows only null for them.
     */
    public Object debug;
    public String msg;
    public Object count;
    /**
     * With a wildcard list, callers can read the elements only as Object and cannot add typed
     * items.
     */
    public List<?> collBody;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Object getDebug() {
        return debug;
    }

    public void setDebug(Object debug) {
        this.debug = debug;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public List<?> getCollBody() {
        return collBody;
    }

    public void setCollBody(List<?> collBody) {
        this.collBody = collBody;
    }

    /**
     * The class is static, so a BodyBean can be created without an enclosing LoginResultBean.
     */
    public static class BodyBean {
        /**
         * carNum :
         * appUserId : 0
         * token : <token>
         */

        public String carNum;
        /**
         * appUserId is a primitive long, so if the value is absent it reads as 0 rather than null.
         */
        public long appUserId;
        public String token;

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public long getAppUserId() {
            return appUserId;
        }

        public void setAppUserId(long appUserId) {
            this.appUserId = appUserId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
