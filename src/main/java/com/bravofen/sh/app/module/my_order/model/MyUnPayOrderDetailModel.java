package com.bravofen.sh.app.module.my_order.model;

import android.util.ArrayMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.module.my_order.bean.MyOrderDetailBean;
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
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("token", Prefs.getToken());
                map.put("orderCode", orderCode);
                map.put("outTime", outTime);
                map.put("orderStatus", orderStatus);
                mService.detailOutOrder(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MyOrderDetailBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(MyOrderDetailBean myOrderDetailBean) {
                                p.getContract().responseGetDetail(myOrderDetailBean.getBody());
                            }

                            @Override
                            public void onError(Throwable e) {
                                p.getView().hideLoading();
                            }

                            @Override
                            public void onComplete() {
                                p.getView().hideLoading();
                            }
                        });
            }

            @Override
            public void execPay(int type) {
                // 支付本订单的应付金额（详情的 realMoney）
                PayBean payBean = new PayBean();
                payBean.setToken(Prefs.getToken());
                payBean.setTradeSerialNo(p.mOrderCode);
                payBean.setPayAmt(p.mBean.getRealMoney());
                switch (type) {
                    case 0:
                        PayUtils.payByAli(p.getView(), payBean, new PayUtils.OnAlipayCallback() {
                            @Override
                            public void onSuccess() {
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

    private static ResultBean payResult(String code) {
        ResultBean bean = new ResultBean();
        bean.setCode(code);
        return bean;
    }
}
