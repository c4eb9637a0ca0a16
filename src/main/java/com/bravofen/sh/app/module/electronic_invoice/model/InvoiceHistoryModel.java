/*
 * Fetches the invoice history list for the current user. execGetList reads userId from preferences
 * and posts it with the token to alreadyInvoiceOrder on an IO thread. On the main thread it hands
 * the reply's body list to the presenter, showing the loading indicator on subscribe and hiding it
 * on completion or error.
 */
package com.bravofen.sh.app.module.electronic_invoice.model;

import android.util.ArrayMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceHistoryBean;
import com.bravofen.sh.app.module.electronic_invoice.contract.InvoiceHistoryContract;
import com.bravofen.sh.app.module.electronic_invoice.presenter.InvoiceHistoryPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.Prefs;
import com.bravofen.sh.app.util.SPUtils;

/**
 * @brife com.bravofen.sh.app.module.electronic_invoice.model
 */
public class InvoiceHistoryModel extends BaseMode<InvoiceHistoryPresenter, InvoiceHistoryContract.Model> {

    public RetrofitApi mService;
    /**
     * Overwritten at the start of each execGetList call.
     */
    public String mUserId;

    public InvoiceHistoryModel(InvoiceHistoryPresenter presenter) {
        super(presenter);
        mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    @Override
    public InvoiceHistoryContract.Model getContract() {
        return new InvoiceHistoryContract.Model() {
            @Override
            public void execGetList(int pageSize, int pageNo) {

                // The view serves as the context; a missing key yields an empty userId that is
                // still sent.
                mUserId = (String) SPUtils.get(p.getView(), "userId", "");

                ArrayMap<String, String> map = new ArrayMap<>();

                map.put("token", Prefs.getToken());
                map.put("userId",mUserId);

                // subscribeOn moves the request off the main thread, and observeOn returns the
                // callbacks to it so they can update the view.
                mService.alreadyInvoiceOrder(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<InvoiceHistoryBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(InvoiceHistoryBean invoiceHistoryBean) {
                                // Only the body list is passed on, even when it is empty; the
                                // reply's code is not checked.
                                if (invoiceHistoryBean != null && invoiceHistoryBean.getBody() != null) {
                                    p.getContract().responseGetList(invoiceHistoryBean.getBody());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request only hides the indicator; the presenter is not
                                // called.
                                p.getView().hideLoading();
                            }

                            @Override
                            public void onComplete() {
                                // Runs after onNext, so the indicator hides once the list has been
                                // handed over.
                                p.getView().hideLoading();
                            }
                        });

            }
        };
    }
}
