/*
 * Performs the car list screen's network work: loading the owner's cars and unbinding one car by
 * its number. Both calls send the stored token in an ArrayMap, run on the io scheduler and deliver
 * on the Android main thread, with loading shown at subscription and hidden on error or
 * completion. Replies go to p.getContract().responseGetList and responseDeleteCarNumber. The two
 * calls handle failure differently: only a failed delete still reaches the presenter.
 */
package com.bravofen.sh.app.module.car_manager.model;

import android.util.ArrayMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.car_manager.bean.CarBean;
import com.bravofen.sh.app.module.car_manager.contract.CarManageContract;
import com.bravofen.sh.app.module.car_manager.presenter.CarManagePresenter;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.Prefs;

public class CarManageModel extends BaseMode<CarManagePresenter, CarManageContract.Model> {

    /**
     * Initialized after super(presenter) returns, like the field in AddCarModel, so it is null
     * during the BaseMode constructor.
     */
    public RetrofitApi mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);

    public CarManageModel(CarManagePresenter presenter) {
        super(presenter);
    }

    @Override
    public CarManageContract.Model getContract() {
        return new CarManageContract.Model() {

            @Override
            public void execDeleteCar(final String carNumber) {
                ArrayMap<String,String> params = new ArrayMap<>();
                params.put("token", Prefs.getToken());
                params.put("carNum",carNumber);
                mService.unBindCarToCarOwner(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResultBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(ResultBean json) {
                                p.getContract().responseDeleteCarNumber(json, carNumber);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure hides loading and reaches the presenter as a reply
                                // without code, which it reports as 解绑失败.
                                p.getView().hideLoading();
                                p.getContract().responseDeleteCarNumber(new ResultBean(), carNumber);
                            }

                            @Override
                            public void onComplete() {
                                p.getView().hideLoading();
                            }
                        });

            }

            @Override
            public void execGetList() {
                ArrayMap<String,String> params = new ArrayMap<>();
                params.put("token", Prefs.getToken());
                // Only the token is sent, with no paging or filter values.
                mService.findCarByOwnerId(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CarBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(CarBean json) {
                                // The CarBean is passed on unchecked, leaving its code and
                                // collBody for the presenter to inspect.
                                p.getContract().responseGetList(json);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed list load only hides loading; responseGetList is not
                                // called, so this call leaves whatever the view showed before
                                // untouched.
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
