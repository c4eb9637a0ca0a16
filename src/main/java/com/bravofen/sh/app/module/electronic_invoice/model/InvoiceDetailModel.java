/*
 * Loads one invoice's detail in two chained requests. execGetDetail first fetches the invoice's
 * trade list by invoiceId and stores the row count and the earliest-to-latest createTime range in
 * fields. It then fetches the detail by id; when that reply is "200" with a body, the stored
 * values are written into it and it goes to the presenter. Both requests run on an IO thread and
 * the result is handled on the main thread, with the loading indicator shown on subscribe and
 * hidden on completion or error.
 */
package com.bravofen.sh.app.module.electronic_invoice.model;

import android.util.ArrayMap;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceDetailBean;
import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceOrderTradeBean;
import com.bravofen.sh.app.module.electronic_invoice.contract.InvoiceDetailContract;
import com.bravofen.sh.app.module.electronic_invoice.presenter.InvoiceDetailPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.Prefs;

import java.util.List;

/**
 * @brife com.bravofen.sh.app.module.electronic_invoice.model
 */
public class InvoiceDetailModel extends BaseMode<InvoiceDetailPresenter, InvoiceDetailContract.Model> {

    public RetrofitApi mService;
    /**
     * Written inside the flatMap and read in onNext; these fields carry the trade summary from the
     * first request over to the second reply.
     */
    public int mTradeCount = 0;
    /**
     * Starts as "" and is set only when the trade list has at least one row.
     */
    public String mTradeTime = "";

    public InvoiceDetailModel(InvoiceDetailPresenter presenter) {
        super(presenter);
        mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    @Override
    public InvoiceDetailContract.Model getContract() {
        return new InvoiceDetailContract.Model() {

            @Override
            public void execGetDetail(String id) {

                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("token", Prefs.getToken());
                map.put("invoiceId", id);
                // flatMap makes the detail request wait for the trade list. The detail request is
                // sent whatever the trade reply holds, as long as the trade request itself
                // succeeds.
                mService.getInvoiceOrderTradeDetails(map)
                        .flatMap(new Function<InvoiceOrderTradeBean, ObservableSource<InvoiceDetailBean>>() {
                            @Override
                            public ObservableSource<InvoiceDetailBean> apply(InvoiceOrderTradeBean invoiceOrderTradeBean) throws Exception {
                                // A null, non-"200" or bodyless trade reply sets the count to 0;
                                // for example, a "200" reply with three rows gives mTradeCount 3.
                                if (invoiceOrderTradeBean != null && "200".equals(invoiceOrderTradeBean.getCode()) && invoiceOrderTradeBean.getBody() != null) {
                                    mTradeCount = invoiceOrderTradeBean.getBody().size();
                                    // getTradeTime reads the first row, so it is only called on a
                                    // non-empty list.
                                    if (invoiceOrderTradeBean.getBody().size() > 0) {
                                        mTradeTime = getTradeTime(invoiceOrderTradeBean.getBody());
                                    }
                                } else {
                                    mTradeCount = 0;
                                }
                                ArrayMap<String, String> arrayMap = new ArrayMap<>();
                                arrayMap.put("token", Prefs.getToken());
                                arrayMap.put("id", id);
                                return mService.getInvoiceDetail(arrayMap);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<InvoiceDetailBean>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(InvoiceDetailBean invoiceDetailBean) {
                                // Any other reply reaches no presenter call; onComplete still
                                // hides the indicator.
                                if (invoiceDetailBean != null && "200".equals(invoiceDetailBean.getCode()) && invoiceDetailBean.getBody() != null) {
                                    // Overrides whatever the detail reply held for these two
                                    // fields.
                                    invoiceDetailBean.getBody().setTradeCount(mTradeCount);
                                    invoiceDetailBean.getBody().setTradeTime(mTradeTime);
                                    p.getContract().responseGetDetail(invoiceDetailBean);
                                }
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

    // Earliest and latest createTime of the trades, formatted as a range
    private String getTradeTime(List<InvoiceOrderTradeBean.BodyBean> list) {

        // Both ends start at the first row, and the loop then revisits it, which changes nothing.
        // For createTimes "10:00", "09:30" and "11:15", the range runs from "09:30" to "11:15".
        String start = list.get(0).getCreateTime();
        String end = list.get(0).getCreateTime();

        for (int i = 0; i < list.size(); i++) {
            String temp = list.get(i).getCreateTime();
            if (start.compareTo(temp) > 0) {
                start = temp;
            }

            if (end.compareTo(temp) < 0) {
                end = temp;
            }
        }

        // Formats the two ends into the invoice_detail_trade_time string resource, with the view
        // supplying the resources.
        return p.getView().getResources().getString(R.string.invoice_detail_trade_time, start, end);
    }
}
