/*
 * Plain data holder for an upload reply, with public fields and matching getters and setters. It
 * has no logic, so callers read and check every value themselves.
 */
package com.bravofen.sh.app.module.car_manager.bean;

/**
 * 上传文件的返回：code、文件 id 与地址 url
 */
public class UploadBean {

    public String code;
    public String msg;
    public String id;
    public String url;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
