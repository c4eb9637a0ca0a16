package com.bravofen.sh.app.module.my_order.model;

import android.util.ArrayMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.mvp.base.BaseMode;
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
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("token", Prefs.getToken());
                map.put("orderCode", orderCode);
                map.put("outTime", outTime);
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
        };
    }
}
