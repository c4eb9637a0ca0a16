/*
 * Fetches the user's month-card applications and cancels one by trade number. Each request is a
 * Retrofit call that runs on the IO scheduler and delivers its callbacks on the Android main
 * thread. Both requests send the stored token. Results go back through the presenter's contract:
 * the list body goes to responseGetList and the whole cancel reply goes to responseDeleteOrder.
 * The presenter's view shows a loading state from subscription until the call completes or fails.
 * The model keeps only its service and reaches the presenter through the inherited field p.
 */
package com.bravofen.sh.app.module.long_borrow.model;

import android.util.ArrayMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBOrderBean;
import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowContract;
import com.bravofen.sh.app.module.long_borrow.presenter.LongBorrowPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.Prefs;

/**
 * 长租订单列表：查询月卡申请，取消月卡申请
 */
public class LongBorrowModel extends BaseMode<LongBorrowPresenter, LongBorrowContract.Model> {
    public RetrofitApi mService;

    public LongBorrowModel(LongBorrowPresenter presenter) {
        super(presenter);
        // Builds the API service once per model, from the factory's Gson-converting Retrofit, so
        // replies arrive already parsed into beans.
        mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    @Override
    public LongBorrowContract.Model getContract() {
        return new LongBorrowContract.Model() {
            @Override
            public void execGetList(int pageSize, int pageNo) {
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("token", Prefs.getToken());
                // subscribeOn moves the network call off the main thread, and observeOn brings
                // every callback back to it, because each callback touches the view.
                mService.queryMonthApply(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<LBOrderBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // onSubscribe runs as soon as subscribe is called, before any
                                // reply arrives, so loading appears at once and onComplete or
                                // onError later hides it.
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(LBOrderBean bean) {
                                // Only the body is passed on, so the presenter receives whatever
                                // the reply holds there, null included.
                                p.getContract().responseGetList(bean.getBody());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network or parse failure only clears the loading state, and
                                // the presenter's contract is not called.
                                p.getView().hideLoading();
                            }

                            @Override
                            public void onComplete() {
                                p.getView().hideLoading();
                            }
                        });
            }

            @Override
            public void execDeleteOrder(String tradeNo) {
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("token", Prefs.getToken());
                map.put("tradeNo", tradeNo);
                mService.cancelMonth(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResultBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(ResultBean resultBean) {
                                p.getContract().responseDeleteOrder(resultBean);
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
