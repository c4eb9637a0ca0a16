package com.bravofen.sh.app.module.guide.bean;

/**
 * Holds the drawable resource id shown on one guide page.
 */
public class GuidePageBean {
    public int resId;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }


}
