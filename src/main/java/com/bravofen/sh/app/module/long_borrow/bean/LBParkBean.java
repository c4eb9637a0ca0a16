/*
 * Holds a response whose readable content is collBody, a list of CollBodyBean entries. Each entry
 * has a park code, name, type, type code, card count, coordinates and update time. body is typed
 * as BodyBean, which declares no fields, so no data can be read from it. count, debug and msg are
 * typed Object, so they hold whatever value is set, and callers must check the type before using
 * them.
 */
package com.bravofen.sh.app.module.long_borrow.bean;

import java.util.List;

public class LBParkBean {

    public BodyBean body;
    public String code;
    public Object count;
    public Object debug;
    /**
     * Object here, while LBOrderBean and LBProductBean type msg as String.
     */
    public Object msg;
    public List<CollBodyBean> collBody;

    public BodyBean getBody() {
        return body;
    }

    public String getCode() {
        return code;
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

    public List<CollBodyBean> getCollBody() {
        return collBody;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setCollBody(List<CollBodyBean> collBody) {
        this.collBody = collBody;
    }

    /**
     * Has no fields, so nothing can be read from body except whether it is null.
     */
    public static class BodyBean {
    }

    public static class CollBodyBean {

        public String carParkCode;
        public String carParkName;
        public String carParkType;
        /**
         * carParkTypeCode and cardCount are primitive ints, so an unset value reads as 0 and
         * cannot be told apart from a real 0.
         */
        public int carParkTypeCode;
        public int cardCount;
        /**
         * lat and lng default to 0.0 when never set, and 0.0/0.0 is itself a valid coordinate
         * pair, so these values alone do not show whether a location was given.
         */
        public double lat;
        public double lng;
        /**
         * Typed Object, so this class does not fix the form of the value.
         */
        public Object updateTime;

        public String getCarParkCode() {
            return carParkCode;
        }

        public String getCarParkName() {
            return carParkName;
        }

        public String getCarParkType() {
            return carParkType;
        }

        public int getCarParkTypeCode() {
            return carParkTypeCode;
        }

        public int getCardCount() {
            return cardCount;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setCarParkCode(String carParkCode) {
            this.carParkCode = carParkCode;
        }

        public void setCarParkName(String carParkName) {
            this.carParkName = carParkName;
        }

        public void setCarParkType(String carParkType) {
            this.carParkType = carParkType;
        }

        public void setCarParkTypeCode(int carParkTypeCode) {
            this.carParkTypeCode = carParkTypeCode;
        }

        public void setCardCount(int cardCount) {
            this.cardCount = cardCount;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }
}
