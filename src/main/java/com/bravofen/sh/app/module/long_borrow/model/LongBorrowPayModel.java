/*
 * Submits month-card invoice details and passes the id the server returns to the presenter. The
 * invoice bean is turned into JSON with Gson and sent as a single "json" parameter beside the
 * token. The call runs on the IO scheduler and reports on the main thread, showing loading from
 * subscription until it completes or fails. A reply with code "200" hands its id to
 * responseUploadInvoice. Any other reply shows its msg as a toast and does not call the presenter.
 */
package com.bravofen.sh.app.module.long_borrow.model;

import android.util.ArrayMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.long_borrow.bean.LBInvoiceBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBInvoiceResultBean;
import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowPayContract;
import com.bravofen.sh.app.module.long_borrow.presenter.LongBorrowPayPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.Prefs;
import com.bravofen.sh.app.util.ToastUtil;
import com.google.gson.Gson;

/**
 * 长租支付：提交开票信息，返回的 id 在支付时作为审批单号
 */
public class LongBorrowPayModel extends BaseMode<LongBorrowPayPresenter, LongBorrowPayContract.Model> {
    public RetrofitApi mService;

    public LongBorrowPayModel(LongBorrowPayPresenter presenter) {
        super(presenter);
        mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    @Override
    public LongBorrowPayContract.Model getContract() {
        return new LongBorrowPayContract.Model() {
            @Override
            public void execUploadInvoice(LBInvoiceBean invoiceBean) {
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("token", Prefs.getToken());
                // Gson writes the bean's fields as one JSON object, and under its default settings
                // fields that are null are left out, so the server sees them as absent.
                map.put("json", new Gson().toJson(invoiceBean));
                mService.monthReadyInvoiceOrder(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<LBInvoiceResultBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(LBInvoiceResultBean bean) {
                                // Putting the literal first means a null code counts as failure
                                // instead of throwing.
                                if ("200".equals(bean.getCode())) {
                                    p.getContract().responseUploadInvoice(bean.getId());
                                } else {
                                    // The toast uses the view as its context; the loading state
                                    // still clears afterwards in onComplete.
                                    ToastUtil.showToast(p.getView(), bean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A transport or parse failure only clears the loading state: no
                                // toast is shown and the presenter is not called.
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
