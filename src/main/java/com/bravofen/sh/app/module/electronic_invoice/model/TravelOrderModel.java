/*
 * Fetches the trade details behind one invoice for the travel-order screen and hands a successful
 * reply back to the presenter. The presenter calls execGetList with an invoice id. The request is
 * sent on an IO thread and its callbacks run on the main thread. The observer shows the view's
 * loading indicator on subscription and hides it on completion or error. The Retrofit service is
 * built once in the constructor and shared by every contract object this model returns.
 */
package com.bravofen.sh.app.module.electronic_invoice.model;

import android.util.ArrayMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceOrderTradeBean;
import com.bravofen.sh.app.module.electronic_invoice.contract.TravelOrderContract;
import com.bravofen.sh.app.module.electronic_invoice.presenter.TravelOrderPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.Prefs;

public class TravelOrderModel extends BaseMode<TravelOrderPresenter, TravelOrderContract.Model> {


    public RetrofitApi mService;

    public TravelOrderModel(TravelOrderPresenter presenter) {
        super(presenter);
        // Built once per model, so repeated requests through any returned contract reuse the same
        // service instance.
        mService = CtfoRetrofitFactory
                .getInstance()
                .buildGsonRetrofit()
                .createService(RetrofitApi.class);
    }

    @Override
    public TravelOrderContract.Model getContract() {
        return new TravelOrderContract.Model() {
            @Override
            public void execGetList(String id) {
                ArrayMap<String, String> map = new ArrayMap<>();
                // The token is read from Prefs on each call rather than being captured once in the
                // constructor.
                map.put("token", Prefs.getToken());
                map.put("invoiceId", id);
                mService.getInvoiceOrderTradeDetails(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<InvoiceOrderTradeBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The indicator appears as soon as the subscription starts, before
                                // any reply arrives.
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(InvoiceOrderTradeBean invoiceOrderTradeBean) {
                                // Only a reply whose code is exactly the string "200" and which
                                // carries a body reaches the presenter. Any other reply changes
                                // nothing on screen, and onComplete still hides the indicator.
                                if (invoiceOrderTradeBean != null
                                        && "200".equals(invoiceOrderTradeBean.getCode())
                                        && invoiceOrderTradeBean.getBody() != null) {
                                    p.getContract().responseGetList(invoiceOrderTradeBean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error ends the stream without onComplete, so without this
                                // call the indicator would stay visible.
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
