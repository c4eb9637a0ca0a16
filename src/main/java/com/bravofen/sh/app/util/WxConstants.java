/*
 * Holds the WeChat application ID as one shared compile-time constant.
 */
package com.bravofen.sh.app.util;

public class WxConstants {
    public static final String WX_CODE = "YOUR_WECHAT_APP_ID";  //这里填请换成你的微信AppID
}
