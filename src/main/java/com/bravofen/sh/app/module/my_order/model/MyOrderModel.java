/*
 * Requests one page of the user's parking orders from listCarOrder and passes the page's collBody
 * list to the presenter. Page size, page number and type are sent as strings beside the stored
 * token. The call runs on the IO scheduler and reports on the main thread. Loading shows from
 * subscription until the call completes or fails. An error reaches only the view, never the
 * presenter.
 */
package com.bravofen.sh.app.module.my_order.model;

import android.util.ArrayMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.module.my_order.bean.MyOrderBean;
import com.bravofen.sh.app.module.my_order.contract.MyOrderContract;
import com.bravofen.sh.app.module.my_order.presenter.MyOrderPresenter;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.Prefs;

/**
 * @brife 停车记录：分页获取，type 为 "in" 时只取在场或待支付的记录
 */
public class MyOrderModel extends BaseMode<MyOrderPresenter, MyOrderContract.Model> {

    public RetrofitApi mService;

    public MyOrderModel(MyOrderPresenter presenter) {
        super(presenter);
        mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    @Override
    public MyOrderContract.Model getContract() {
        return new MyOrderContract.Model() {
            @Override
            public void execGetList(int pageSize, int pageNo, String type) {
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("token", Prefs.getToken());
                // Numbers are sent as decimal text, so pageSize 10 and pageNo 2 become "10" and
                // "2".
                map.put("pageSize", pageSize + "");
                map.put("pageNo", pageNo + "");
                // type is sent exactly as given, with no check or default applied here.
                map.put("type", type);
                mService.listCarOrder(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MyOrderBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // onSubscribe runs before the reply arrives, so loading shows on
                                // every page request, including load-more.
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(MyOrderBean myOrderBean) {
                                // Only the collBody list reaches the presenter, whatever it holds,
                                // an empty or null list included.
                                p.getContract().responseGetList(myOrderBean.getCollBody());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the presenter's responseGetList is not called, so it
                                // gets no signal to end a pending load.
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
