/*
 * Fetches one car park's details over the network and hands the parsed result to the presenter.
 * The contract method puts the park code and coordinates into a map, runs the request on an IO
 * thread and delivers the callbacks on the main thread. It shows the loading state on subscribe
 * and hides it on completion or error.
 */
package com.bravofen.sh.app.module.park_detail.model;

import android.util.ArrayMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.module.park_detail.bean.ParkDetailBean;
import com.bravofen.sh.app.module.park_detail.contract.ParkDetailContract;
import com.bravofen.sh.app.module.park_detail.presenter.ParkDetailPresenter;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.ToastUtil;

public class ParkDetailModel extends BaseMode<ParkDetailPresenter, ParkDetailContract.Model> {

    public RetrofitApi mService;

    public ParkDetailModel(ParkDetailPresenter presenter) {
        super(presenter);
        // The service is built once per model and reused by every execGetParkDetail call.
        mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    @Override
    public ParkDetailContract.Model getContract() {
        // Each call builds a new anonymous contract that keeps no state of its own beyond mService
        // and the presenter p.
        return new ParkDetailContract.Model() {
            @Override
            public void execGetParkDetail(String carParkCode, String xlatitude, String xlongitude) {
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("carParkCode", carParkCode);
                map.put("xlatitude", xlatitude);
                map.put("xlongitude", xlongitude);
                // Results are observed on the main thread because every callback below touches the
                // view or reaches the presenter, which updates views.
                mService.getParkDetail(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ParkDetailBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(ParkDetailBean bean) {
                                // Only the bean is passed on; checking its code and body is left
                                // to responseGetParkDetail.
                                p.getContract().responseGetParkDetail(bean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure ends the loading state and says so; the presenter gets
                                // no callback and the page keeps its current values.
                                p.getView().hideLoading();
                                ToastUtil.showToast(p.getView(), "加载失败");
                            }

                            @Override
                            public void onComplete() {
                                // Hides the loading state shown in onSubscribe on the success
                                // path.
                                p.getView().hideLoading();
                            }
                        });
            }
        };
    }
}
