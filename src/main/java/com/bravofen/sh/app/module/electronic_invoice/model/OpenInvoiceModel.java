/*
 * Submits an invoice request. execRequestInvoice turns the OpenInvoiceRequestBean into JSON with
 * Gson and posts it with the token to addInvoiceOrder on an IO thread. On the main thread it tells
 * the presenter when the reply's code is "200" and shows the reply's message as a toast. The
 * loading indicator is shown on subscribe and hidden on completion or error.
 */
package com.bravofen.sh.app.module.electronic_invoice.model;

import android.util.ArrayMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.electronic_invoice.bean.OpenInvoiceRequestBean;
import com.bravofen.sh.app.module.electronic_invoice.contract.OpenInvoiceContract;
import com.bravofen.sh.app.module.electronic_invoice.presenter.OpenInvoicePresenter;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.Prefs;
import com.bravofen.sh.app.util.ToastUtil;
import com.google.gson.Gson;

/**
 * @brife com.bravofen.sh.app.module.electronic_invoice.model
 */
public class OpenInvoiceModel extends BaseMode<OpenInvoicePresenter, OpenInvoiceContract.Model> {

    /**
     * Created once in the constructor and reused for every request.
     */
    public RetrofitApi mService;

    public OpenInvoiceModel(OpenInvoicePresenter presenter) {
        super(presenter);
        mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    @Override
    public OpenInvoiceContract.Model getContract() {
        return new OpenInvoiceContract.Model() {
            @Override
            public void execRequestInvoice(OpenInvoiceRequestBean openInvoiceRequestBean) {

                // Gson writes the bean's field names as JSON keys, so renaming a field changes the
                // request.
                Gson gson = new Gson();

                ArrayMap<String, String> map = new ArrayMap<>();

                map.put("token", Prefs.getToken());
                // The whole request travels as one "json" value beside the token.
                map.put("json", gson.toJson(openInvoiceRequestBean));
                mService.addInvoiceOrder(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResultBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(ResultBean resultBean) {
                                // Only a non-null "200" reply moves the presenter on.
                                if (resultBean != null && "200".equals(resultBean.getCode())) {
                                    p.getContract().responseUploadInvoice(resultBean);
                                }
                                // The server's message is shown for both accepted and refused
                                // requests, so a refusal is reported only through this toast.
                                ToastUtil.showToast(p.getView(), resultBean.getMsg());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network or parse failure hides the indicator without a toast
                                // or a presenter call.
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
