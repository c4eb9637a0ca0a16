/*
 * Fetches one order's detail by trade number for the detail screen. The static queryDetail builds
 * the token-and-tradeNo request and fixes its threads, so callers outside this class can reuse it
 * with their own service. execGetOrderDetail subscribes to it, shows loading while it runs, and
 * passes the bean to responseGetOrderDetail.
 */
package com.bravofen.sh.app.module.long_borrow.model;

import android.util.ArrayMap;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.long_borrow.bean.LBOrderDetailBean;
import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowDetailContract;
import com.bravofen.sh.app.module.long_borrow.presenter.LongBorrowDetailPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.Prefs;
import com.bravofen.sh.app.util.ToastUtil;

public class LongBorrowDetailModel extends BaseMode<LongBorrowDetailPresenter, LongBorrowDetailContract.Model> {
    /**
     * Built in the constructor and handed to queryDetail, which takes the service as a parameter
     * because it is static.
     */
    public RetrofitApi mService;

    public LongBorrowDetailModel(LongBorrowDetailPresenter presenter) {
        super(presenter);
        mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    /**
     * 按订单号查询月卡申请详情（详情页与支付成功页共用），结果在主线程
     */
    public static Observable<LBOrderDetailBean> queryDetail(RetrofitApi service, String tradeNo) {
        // The token is read from Prefs on each call, so the current stored value is sent with
        // every query.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("token", Prefs.getToken());
        map.put("tradeNo", tradeNo);
        return service.queryMonthApplyDetails(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public LongBorrowDetailContract.Model getContract() {
        return new LongBorrowDetailContract.Model() {
            @Override
            public void execGetOrderDetail(String tradeNo) {
                // Because queryDetail already sets subscribeOn and observeOn, this subscribes
                // directly and the callbacks run on the main thread.
                queryDetail(mService, tradeNo).subscribe(new Observer<LBOrderDetailBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(LBOrderDetailBean orderDetailBean) {
                                // No code check happens here; the bean is passed on as received.
                                p.getContract().responseGetOrderDetail(orderDetailBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure clears loading and says so. responseGetOrderDetail is
                                // not called.
                                p.getView().hideLoading();
                                ToastUtil.showToast(p.getView(), "加载失败");
                            }

                            @Override
                            public void onComplete() {
                                p.getView().hideLoading();
                            }
                        });
            }
        };
    }
}
