/*
 * Places a payment order on the server and then starts the Alipay or WeChat client with the
 * server's reply. Both paths build a fresh service from the factory's current base URL, run the
 * request on the io scheduler, and handle the result on the main thread. Alipay outcomes come back
 * through OnAlipayCallback. WeChat failures that happen before the client opens are posted on
 * EventBus through postPayResult.
 */
package com.bravofen.sh.app.util;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.bravofen.sh.app.module.home.bean.EventBusBean;
import com.bravofen.sh.app.module.my_order.bean.AliResultBean;
import com.bravofen.sh.app.module.my_order.bean.WechatResultBean;
import com.bravofen.sh.app.module.pay.bean.PayBean;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付：先向服务器下单（参数取自 PayBean 的各个字段），再调起支付宝或微信支付
 */
public class PayUtils {

    /**
     * Receives the Alipay outcome on the main thread: onSuccess only for a paid result, onError in
     * every other case.
     */
    public interface OnAlipayCallback {
        void onSuccess();

        void onError();
    }

    /**
     * 支付宝支付：下单得到订单串，在子线程调起支付，结果在主线程回调
     */
    public static void payByAli(final Activity activity, PayBean payBean, final OnAlipayCallback callback) {
        RetrofitApi service = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
        // The activity is needed to build PayTask, and the callback is invoked without a null
        // check, so neither may be null.
        service.payByAli(BeanToGetUtil.getGetValue(payBean))
                .subscribeOn(Schedulers.io())
                .map(new Function<AliResultBean, Boolean>() {
                    @Override
                    public Boolean apply(AliResultBean bean) {
                        // A non-200 code or a missing body counts as failure without opening
                        // Alipay. The order string passed on is the body's own body field.
                        if (!"200".equals(bean.getCode()) || bean.getBody() == null) {
                            return false;
                        }
                        // The second argument, true, asks the SDK to show its loading UI. The
                        // returned map carries resultStatus among its keys.
                        Map<String, String> result = new PayTask(activity).payV2(bean.getBody().getBody(), true);
                        // 9000 为支付成功
                        return "9000".equals(result.get("resultStatus"));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean isPaid) {
                        if (isPaid) {
                            callback.onSuccess();
                        } else {
                            callback.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network, parsing and PayTask exceptions all end up here, so the caller
                        // sees each of them as onError.
                        callback.onError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 微信支付：下单后调起微信，结果由 wxapi.WXPayEntryActivity 以 EventBus 发出；下单失败直接发出 payError
     */
    public static void payByWechat(final Activity activity, PayBean payBean) {
        RetrofitApi service = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
        service.payByWechat(BeanToGetUtil.getGetValue(payBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WechatResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(WechatResultBean bean) {
                        // Runs on the main thread. A non-200 code or a missing body posts payError
                        // and stops.
                        if (!"200".equals(bean.getCode()) || bean.getBody() == null) {
                            postPayResult(false);
                            return;
                        }
                        WechatResultBean.BodyBean body = bean.getBody();
                        PayReq req = new PayReq();
                        req.appId = body.getAppId();
                        req.partnerId = body.getPartnerId();
                        req.prepayId = body.getPrepayId();
                        req.packageValue = body.getPackageValue();
                        req.nonceStr = body.getNonceStr();
                        req.timeStamp = body.getTimeStamp();
                        req.sign = body.getSign();
                        // The same app id constant is used to create the API object and to
                        // register it before sending.
                        IWXAPI api = WXAPIFactory.createWXAPI(activity, WxConstants.WX_CODE);
                        api.registerApp(WxConstants.WX_CODE);
                        // sendReq returning false means the WeChat client was not launched, so
                        // payError is posted here. When it returns true, this method posts
                        // nothing.
                        if (!api.sendReq(req)) {
                            postPayResult(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures also post payError.
                        postPayResult(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 发出支付结果：paySuccess 或 payError
     */
    public static void postPayResult(boolean isSuccess) {
        EventBusBean eventBusBean = new EventBusBean();
        // Subscribers match on these exact type strings.
        eventBusBean.setType(isSuccess ? "paySuccess" : "payError");
        // Posted on the default bus from the calling thread, which is the main thread when called
        // from the observers above.
        EventBus.getDefault().post(eventBusBean);
    }
}
