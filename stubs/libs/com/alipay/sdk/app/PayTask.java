/*
 * Stand-in for the Alipay SDK's PayTask (a billing service; not the real SDK). It takes the order
 * string that the server signed and answers as the Alipay app does when the user leaves without
 * paying: resultStatus "6001". Nothing in the app can make it answer paid; only a test may, by
 * setting the private field "paid" from the test's own code.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paid;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Like the SDK's, a blocking call to be made off the main thread. Answers "4000" (订单支付失败)
     * for an order string without out_trade_no, else "6001" (用户中途取消), or "9000" once a test
     * has set it to paid.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (activity == null || orderInfo == null || !orderInfo.contains("out_trade_no")) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单支付失败");
        } else if (paid) {
            result.put("resultStatus", "9000");
            result.put("memo", "支付成功");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
