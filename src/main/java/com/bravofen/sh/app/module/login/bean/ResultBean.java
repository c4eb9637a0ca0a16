/*
 * Holds a generic reply. code is a String, so a success check must compare against the text "200",
 * not the number.
 */
package com.bravofen.sh.app.module.login.bean;

/**
 * 通用返回：code（"200" 为成功）、msg、count
 */
public class ResultBean {

    public String code;
    public String msg;
    /**
     * count is an int and reads 0 when the reply omits it.
     */
    public int count;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
