/*
 * Pairs a label with a drawable resource id. HomeFuncAdapter shows the id as the cell image and
 * the name as its text.
 */
package com.bravofen.sh.app.module.home.bean;

/**
 * 功能宫格一项：名称与图标资源
 */
public class HomeFuncBean {

    public String name;
    public int resId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
