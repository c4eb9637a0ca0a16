/*
 * Fetches a parking order's detail through detailOutOrder and delivers its body to the presenter.
 * Parameter building and the request are static, so MyUnPayOrderDetailModel reuses both and adds
 * orderStatus to the map before sending. The request runs on the IO scheduler and reports on the
 * main thread. It shows loading on the given view until it completes or fails.
 */
package com.bravofen.sh.app.module.my_order.model;

import android.util.ArrayMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.module.my_order.bean.MyOrderDetailBean;
import com.bravofen.sh.app.module.my_order.contract.MyOrderDetailContract;
import com.bravofen.sh.app.module.my_order.presenter.MyOrderDetailPresenter;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.Prefs;

/**
 * @brife 已完成订单详情
 */
public class MyOrderDetailModel extends BaseMode<MyOrderDetailPresenter, MyOrderDetailContract.Model> {

    public RetrofitApi mService;

    public MyOrderDetailModel(MyOrderDetailPresenter presenter) {
        super(presenter);
        mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    @Override
    public MyOrderDetailContract.Model getContract() {
        return new MyOrderDetailContract.Model() {
            @Override
            public void execGetDetail(String orderCode, String outTime) {
                // Passes this presenter's own view and contract, so the shared request reports
                // straight back to the completed-order screen.
                requestDetail(mService, detailParams(orderCode, outTime), p.getView(), p.getContract());
            }
        };
    }

    /**
     * The params of detailOutOrder. A car still in the park has no out time; Retrofit refuses a
     * null query value, so it is sent empty.
     */
    public static ArrayMap<String, String> detailParams(String orderCode, String outTime) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("token", Prefs.getToken());
        map.put("orderCode", orderCode);
        // Example: orderCode "A1" with a null outTime gives token, orderCode "A1" and outTime "",
        // so the outTime key is always present.
        map.put("outTime", outTime == null ? "" : outTime);
        // Returns a new map on each call, so a caller may add keys, as the unpaid screen does with
        // orderStatus.
        return map;
    }

    /**
     * Shared by both detail screens: shows loading while detailOutOrder runs and hands the body,
     * null included, to the presenter.
     */
    public static void requestDetail(RetrofitApi service, ArrayMap<String, String> map, final BaseView<?, ?> view, final MyOrderDetailContract.Presenter presenter) {
        // subscribe starts the call at once; the Disposable from onSubscribe is not kept.
        service.detailOutOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyOrderDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showLoading();
                    }

                    @Override
                    public void onNext(MyOrderDetailBean myOrderDetailBean) {
                        // RxJava 2 never emits a null item, so the outer bean is present here;
                        // only its body can be null.
                        presenter.responseGetDetail(myOrderDetailBean.getBody());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The presenter is not told about errors; only the loading state is
                        // cleared.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }
}
