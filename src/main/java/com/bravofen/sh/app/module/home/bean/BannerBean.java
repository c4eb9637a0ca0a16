/*
 * Maps a reply nested as code, then body, then list, with each list entry carrying one picture
 * path.
 */
package com.bravofen.sh.app.module.home.bean;

import java.util.List;

/**
 * 首页轮播图
 */
public class BannerBean {

    public String code;
    public BodyBean body;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        /**
         * Any of body, list or picPath is null when the reply lacks it, so callers must check each
         * level before reading the next.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            public String picPath;

            public String getPicPath() {
                return picPath;
            }

            public void setPicPath(String picPath) {
                this.picPath = picPath;
            }
        }
    }
}
