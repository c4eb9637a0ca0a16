/*
 * Holds the map search history as a list of places, each with a name, an address, and latitude and
 * longitude as doubles.
 */
package com.bravofen.sh.app.module.map_search.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 类简述：地图搜索历史，以 JSON 存在本地
 */
public class MapSearchBean {

    /**
     * Holds the places in the order they are stored; nothing here limits the list's size or
     * removes duplicates.
     */
    public List<ItemBean> list;

    public List<ItemBean> getList() {
        return list;
    }

    public void setList(List<ItemBean> list) {
        this.list = list;
    }

    /**
     * 一个地点；作为 "bean" 返回给调用页面
     */
    public static class ItemBean implements Serializable {
        public String name;
        public String address;
        /**
         * These are primitive doubles, so a coordinate that was never set reads 0.0 rather than
         * null.
         */
        public double lat;
        public double lng;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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
    }
}
