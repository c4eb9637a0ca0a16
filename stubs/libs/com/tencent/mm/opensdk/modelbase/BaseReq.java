/*
 * Stand-in for the WeChat Open SDK's BaseReq (a billing service's SDK; not the real one): the
 * base of the requests sent to WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
