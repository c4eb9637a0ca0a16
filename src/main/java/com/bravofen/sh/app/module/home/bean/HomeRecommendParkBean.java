/*
 * Maps the recommended park reply, with the same outer shape as CarParkBean: a body list whose
 * entries hold children lists of park records.
 */
package com.bravofen.sh.app.module.home.bean;

import java.util.List;

/**
 * 首页推荐停车场，distance 单位为米，elepay 为 1 表示支持线上支付
 */
public class HomeRecommendParkBean {

    public String code;
    public String msg;
    public List<BodyBean> body;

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

    public List<BodyBean> getBody() {
        return body;
    }

    public void setBody(List<BodyBean> body) {
        this.body = body;
    }

    /**
     * BodyBean is its own class, so its children list has a different element type from
     * CarParkBean's. A single record can be passed where a CarParkBean record is expected, but the
     * lists themselves are not interchangeable.
     */
    public static class BodyBean {

        public List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * 与周边停车场的条目相同
         */
        public static class ChildrenBean extends CarParkBean.BodyBean.ChildrenBean {
        }
    }
}
