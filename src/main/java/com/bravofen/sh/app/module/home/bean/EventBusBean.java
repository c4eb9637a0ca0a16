/*
 * Carries one event over EventBus as a single type string that receivers compare.
 */
package com.bravofen.sh.app.module.home.bean;

/**
 * EventBus 消息，type 表示事件
 */
public class EventBusBean {

    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
