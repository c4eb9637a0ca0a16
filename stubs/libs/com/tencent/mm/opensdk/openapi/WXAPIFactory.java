/*
 * Stand-in for the WeChat Open SDK's WXAPIFactory and WeChat Pay (a billing service; not the real
 * SDK). sendReq does what WeChat does after the user leaves the pay sheet without paying: it
 * starts the app's <package>.wxapi.WXPayEntryActivity with errCode -2 (cancelled), or -1 for a
 * request without prepayId; handleIntent there hands the answer to the handler as a PayResp.
 * Nothing in the app can make it answer paid (0); only a test may, by setting the private field
 * "paid" from the test's own code. handleIntent passes on errCode 0 only while "paid" is set, so
 * an intent from any other sender cannot answer paid either.
 */
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    private static volatile boolean paid;

    private static final String ERR_CODE = "_wxapi_baseresp_errcode";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return id != null && !id.isEmpty();
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                String prepayId = ((PayReq) req).prepayId;
                int errCode = prepayId == null || prepayId.isEmpty() ? -1 : paid ? 0 : -2;
                Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                intent.putExtra(ERR_CODE, errCode);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                int errCode = intent.getIntExtra(ERR_CODE, -1);
                resp.errCode = errCode == 0 && !paid ? -2 : errCode;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
