/*
 * Holds the reply to the user-type request that LongBorrowCreateModel sends with a car park code:
 * a string code, loosely typed msg, count, debug and data values, an empty body type, and a
 * collBody list of id and name pairs.
 */
package com.bravofen.sh.app.module.long_borrow.bean;

import java.util.List;

public class LBUserTypeBean {

    public String code;
    public Object msg;
    public Object count;
    public Object debug;
    public Object data;
    public BodyBean body;
    /**
     * LongBorrowCreateModel passes this list to responseGetUserType only when it is non-null and
     * has at least one entry.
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

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public Object getDebug() {
        return debug;
    }

    public void setDebug(Object debug) {
        this.debug = debug;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public List<CollBodyBean> getCollBody() {
        return collBody;
    }

    public void setCollBody(List<CollBodyBean> collBody) {
        this.collBody = collBody;
    }

    /**
     * Declares no fields, so the body carries no readable data here.
     */
    public static class BodyBean {
    }

    /**
     * Each entry pairs an id with a name, both kept as strings and null until set.
     */
    public static class CollBodyBean {

        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
