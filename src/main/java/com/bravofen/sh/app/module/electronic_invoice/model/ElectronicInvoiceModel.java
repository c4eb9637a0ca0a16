/*
 * Fetches the electronic invoice list for the current user. execGetList reads userId from
 * preferences and posts it with the token to ableInvoiceOrder on an IO thread. The reply is
 * handled on the main thread, where it is passed to the presenter, and the loading indicator is
 * toggled around the request.
 */
package com.bravofen.sh.app.module.electronic_invoice.model;

import android.util.ArrayMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.electronic_invoice.bean.ElectronicInvoiceBean;
import com.bravofen.sh.app.module.electronic_invoice.contract.ElectronicInvoiceContract;
import com.bravofen.sh.app.module.electronic_invoice.presenter.ElectronicInvoicePresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.Prefs;
import com.bravofen.sh.app.util.SPUtils;

/**
 * @brife com.bravofen.sh.app.module.electronic_invoice.model
 */
public class ElectronicInvoiceModel extends BaseMode<ElectronicInvoicePresenter, ElectronicInvoiceContract.Model> {

    /**
     * Created once in the constructor and reused for every call.
     */
    public RetrofitApi mService;
    public String mUserId;

    public ElectronicInvoiceModel(ElectronicInvoicePresenter presenter) {
        super(presenter);
        mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    @Override
    public ElectronicInvoiceContract.Model getContract() {
        return new ElectronicInvoiceContract.Model() {

            @Override
            public void execGetList() {
                // Re-read on every call, so a changed stored value is picked up. The view serves
                // as the context, and a missing key gives an empty userId that is still sent.
                mUserId = (String) SPUtils.get(p.getView(), "userId", "");
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("token", Prefs.getToken());
                map.put("userId", mUserId);
                // Nothing is sent until subscribe. subscribeOn moves the network call off the main
                // thread and observeOn brings every callback back to it, so the callbacks may
                // touch the view.
                mService.ableInvoiceOrder(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ElectronicInvoiceBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(ElectronicInvoiceBean electronicInvoiceBean) {
                                p.getContract().responseGetList(electronicInvoiceBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request only hides the loading indicator; the presenter
                                // gets no call.
                                p.getView().hideLoading();
                            }

                            @Override
                            public void onComplete() {
                                // Follows onNext, so the indicator hides after the presenter has
                                // handled the reply.
                                p.getView().hideLoading();
                            }
                        });
            }
        };
    }

}
