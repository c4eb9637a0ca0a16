/*
 * Pairs the server file id of an uploaded photo with its local path, as two public fields with
 * plain getters and setters.
 */
package com.bravofen.sh.app.module.long_borrow.bean;

/**
 * 已上传的照片：服务器文件 id 与本地路径
 */
public class LBPhotoBean {

    public String fileId;
    public String path;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
