/*
 * Holds a response with a code, a body that carries one string, and loosely typed count, debug and
 * msg fields, each with a plain getter and setter. collBody is typed List<?>, so its elements have
 * no fixed type here and need a cast before use.
 */
package com.bravofen.sh.app.module.my_order.bean;

import java.util.List;

public class AliResultBean {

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
     * Wraps a single string in its body field.
     */
    public static class BodyBean {

        public String body;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }
    }
}
