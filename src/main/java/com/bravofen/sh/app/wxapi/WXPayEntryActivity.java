/*
 * Receives the WeChat pay callback. Both onCreate and onNewIntent hand the incoming intent to the
 * IWXAPI, which calls onResp; the activity then reports success or failure through PayUtils and
 * closes itself.
 */
package com.bravofen.sh.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bravofen.sh.app.util.PayUtils;
import com.bravofen.sh.app.util.WxConstants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页：微信支付后回到这里，把结果以 EventBus（paySuccess / payError）发给等待的页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WxConstants.WX_CODE);
        // When the SDK cannot handle an intent there is nothing to show, so the activity closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest intent.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 为支付成功，-1 错误，-2 用户取消
        PayUtils.postPayResult(resp.errCode == 0);
        finish();
    }
}
