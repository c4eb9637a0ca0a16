/*
 * Holds the picture address of one banner page as text in a single field.
 */
package com.bravofen.sh.app.module.home.bean;

/**
 * 轮播图一页：pic 为图片地址
 */
public class BannerDataBean {

    public String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
