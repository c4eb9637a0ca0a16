/*
 * Holds a reply whose body is a list of past invoice entries. Each entry keeps its id, time and
 * amount as text.
 */
package com.bravofen.sh.app.module.electronic_invoice.bean;

import java.util.List;

/**
 * 历史发票列表
 */
public class InvoiceHistoryBean {

    public String code;
    /**
     * msg is declared as Object rather than String, so callers must cast or convert it before
     * using it as text.
     */
    public Object msg;
    public List<BodyBean> body;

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

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    public static class BodyBean {

        public String id;
        /**
         * datetime and money are strings, so any sorting by time or any sum of amounts has to
         * parse them first.
         */
        public String datetime;
        public String money;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
