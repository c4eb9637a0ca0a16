/*
 * Stand-in for the WeChat Open SDK's BaseResp (not the real one): WeChat's answer, errCode 0 is
 * success, -1 an error, -2 the user cancelled.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
