/*
 * Loads an unpaid order's detail and starts paying for it by Alipay or WeChat Pay. Detail loading
 * reuses MyOrderDetailModel's static parameter builder and request and adds orderStatus, so the
 * presenter's responseGetDetail handles the reply. Payment reads mOrderCode and mBean from the
 * presenter, so mBean must already hold the detail when execPay runs. An Alipay outcome is turned
 * here into a ResultBean and passed to responsePayByAli. The WeChat path only starts the payment
 * and reports nothing back through this class.
 */
package com.bravofen.sh.app.module.my_order.model;

import android.util.ArrayMap;

import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.module.my_order.contract.MyUnPayOrderDetailContract;
import com.bravofen.sh.app.module.my_order.presenter.MyUnPayOrderDetailPresenter;
import com.bravofen.sh.app.module.pay.bean.PayBean;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.PayUtils;
import com.bravofen.sh.app.util.Prefs;

/**
 * @brife 未支付订单详情与支付
 */
public class MyUnPayOrderDetailModel extends BaseMode<MyUnPayOrderDetailPresenter, MyUnPayOrderDetailContract.Model> {

    public RetrofitApi mService;

    public MyUnPayOrderDetailModel(MyUnPayOrderDetailPresenter presenter) {
        super(presenter);
        mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    @Override
    public MyUnPayOrderDetailContract.Model getContract() {
        return new MyUnPayOrderDetailContract.Model() {
            @Override
            public void execGetDetail(String orderCode, String outTime, String orderStatus) {
                ArrayMap<String, String> map = MyOrderDetailModel.detailParams(orderCode, outTime);
                // Added to the shared parameters, so the unpaid request carries the same keys plus
                // orderStatus.
                map.put("orderStatus", orderStatus);
                MyOrderDetailModel.requestDetail(mService, map, p.getView(), p.getContract());
            }

            @Override
            public void execPay(int type) {
                // 支付本订单的应付金额（详情的 realMoney）
                PayBean payBean = new PayBean();
                payBean.setToken(Prefs.getToken());
                // The order code doubles as the trade serial number sent for payment.
                payBean.setTradeSerialNo(p.mOrderCode);
                // mBean is read without a null check; if it is still null, this line throws
                // NullPointerException.
                payBean.setPayAmt(p.mBean.getRealMoney());
                // A type that is neither 0 nor 1 matches no case, so no payment starts and no
                // result is reported.
                switch (type) {
                    case 0:
                        PayUtils.payByAli(p.getView(), payBean, new PayUtils.OnAlipayCallback() {
                            @Override
                            public void onSuccess() {
                                // Alipay outcomes become a ResultBean with code "200" on success
                                // and "-1" on error, so the presenter can read them the same way
                                // it reads a server reply.
                                p.getContract().responsePayByAli(payResult("200"));
                            }

                            @Override
                            public void onError() {
                                p.getContract().responsePayByAli(payResult("-1"));
                            }
                        });
                        break;
                    case 1:
                        // 微信的结果由 WXPayEntryActivity 以 EventBus 发回本页，再交给 onPayResult
                        PayUtils.payByWechat(p.getView(), payBean);
                        break;
                }
            }
        };
    }

    /**
     * Builds a ResultBean that carries only a code; its other fields keep their defaults.
     */
    private static ResultBean payResult(String code) {
        ResultBean bean = new ResultBean();
        bean.setCode(code);
        return bean;
    }
}
