/*
 * Maps the nearby car park reply: a body list whose entries each hold a children list of park
 * records. Each record carries a code, name, charge text, free spaces, place, distance, payment
 * flag, icon type and a map position. HomeRecommendParkBean reuses the record type by extending
 * ChildrenBean, so changes to these fields affect both replies.
 */
package com.bravofen.sh.app.module.home.bean;

import java.util.List;

/**
 * 周边停车场，distance 单位为米，elepay 为 1 表示支持线上支付，carParkTypeCode 0 为黄色图标
 */
public class CarParkBean {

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

    public static class BodyBean {

        /**
         * children is null, not an empty list, when the reply leaves it out.
         */
        public List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {

            public String code;
            public String name;
            /**
             * amt and spaces are text, so they must be parsed before any numeric compare or sum.
             */
            public String amt;
            public String spaces;
            public String place;
            /**
             * distance is a String, so it sorts as text unless parsed: "900" sorts after "1200"
             * because '9' is greater than '1'.
             */
            public String distance;
            /**
             * elepay and carParkTypeCode are ints, so a reply that omits them leaves 0, and a
             * missing carParkTypeCode then reads the same as type 0.
             */
            public int elepay;
            /**
             * lat and lng likewise default to 0.0 when absent, which cannot be told apart from a
             * real zero coordinate.
             */
            public double lat;
            public double lng;
            public int carParkTypeCode;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAmt() {
                return amt;
            }

            public void setAmt(String amt) {
                this.amt = amt;
            }

            public String getSpaces() {
                return spaces;
            }

            public void setSpaces(String spaces) {
                this.spaces = spaces;
            }

            public String getPlace() {
                return place;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public int getElepay() {
                return elepay;
            }

            public void setElepay(int elepay) {
                this.elepay = elepay;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            public int getCarParkTypeCode() {
                return carParkTypeCode;
            }

            public void setCarParkTypeCode(int carParkTypeCode) {
                this.carParkTypeCode = carParkTypeCode;
            }
        }
    }
}
