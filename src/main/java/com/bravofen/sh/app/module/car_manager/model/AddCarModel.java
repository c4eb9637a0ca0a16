/*
 * Performs the add-car screen's network work through a Retrofit service: binding a car, fetching a
 * car's details and uploading an image file. Each request carries the stored token, runs on the io
 * scheduler and is delivered on the Android main thread; the view's loading indicator is shown
 * when subscription begins and hidden on error or completion. Results go through p.getContract()
 * to the AddCarContract.Presenter response methods. getContract() returns a new anonymous
 * AddCarContract.Model whose methods all share mService and p.
 */
package com.bravofen.sh.app.module.car_manager.model;

import android.util.ArrayMap;

import com.donkingliang.imageselector.utils.UriUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.car_manager.bean.CarBean;
import com.bravofen.sh.app.module.car_manager.bean.UploadBean;
import com.bravofen.sh.app.module.car_manager.contract.AddCarContract;
import com.bravofen.sh.app.module.car_manager.presenter.AddCarPresenter;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.Prefs;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AddCarModel extends BaseMode<AddCarPresenter, AddCarContract.Model> {

    /**
     * A field initializer, so it is assigned only after the BaseMode constructor returns; code
     * running inside super(presenter) would see it as null.
     */
    public RetrofitApi mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);

    public AddCarModel(AddCarPresenter presenter) {
        super(presenter);
    }

    @Override
    public AddCarContract.Model getContract() {
        // Each call builds a fresh anonymous Model with no fields of its own, so which instance a
        // caller keeps makes no difference.
        return new AddCarContract.Model() {


            @Override
            public void execBindCar(String carNumber, String energy, String carModel, String plateColor, String paperId, String engineCode) {
                // Keys are the literal request names, for example plateColor goes out under
                // "platColor"; edits must keep each key exactly as written.
                ArrayMap<String,String> params = new ArrayMap<>();
                params.put("token", Prefs.getToken());
                params.put("carNum",carNumber);
                params.put("energyType",energy);
                params.put("carModel", carModel);
                params.put("platColor", plateColor);
                params.put("paperId", paperId);
                params.put("engineCode", engineCode);
                mService.bindCarToCarOwner(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResultBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(ResultBean json) {
                                p.getContract().responseBindCar(json);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure only hides loading; responseBindCar is not called, so
                                // the presenter hears nothing of a failed bind.
                                p.getView().hideLoading();
                            }

                            @Override
                            public void onComplete() {
                                p.getView().hideLoading();
                            }
                        });

            }

            @Override
            public void execGetCarInfo(String carNumber) {
                ArrayMap<String,String> params = new ArrayMap<>();
                params.put("token", Prefs.getToken());
                params.put("carNum",carNumber);
                mService.getCarInfoDetail(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<CarBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(CarBean json) {
                                p.getContract().responseGetCarInfo(json);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // As with binding, an error never reaches the presenter; only a
                                // reply triggers responseGetCarInfo.
                                p.getView().hideLoading();
                            }

                            @Override
                            public void onComplete() {
                                p.getView().hideLoading();
                            }
                        });

            }

            @Override
            public void execUploadFile(String fileUrl) {
                // Delegates to the private uploadFile so that its try/catch also covers preparing
                // the file.
                uploadFile(fileUrl);
            }
        };
    }

    private void uploadFile(String fileUrl) {


        // Any exception while preparing the file or building the request is printed and reported to
        // the presenter as a failed upload (an empty id). No loading is shown.
        try {
            // Turns the path into a content Uri and then into a File, passing p.getView() as the
            // second argument of both calls; an exception from either lands in the catch below.
            final File file = UriUtils.uriToFile(UriUtils.getImageContentUri(p.getView(), fileUrl), p.getView());
            final RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            // The form field is named "uploadFile", and the local file's name is sent as the
            // filename.
            MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), body);
            Map<String, RequestBody> map = new HashMap<>();
            // The token goes as a separate text part of the same multipart request, unlike the
            // other calls, which send it in an ArrayMap.
            map.put("token", toRequestBody(Prefs.getToken()));

            mService.uploadFile(map, part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UploadBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            p.getView().showLoading();
                        }

                        @Override
                        public void onNext(UploadBean bean) {
                            // Calling equals on the literal is null-safe: a reply whose code is
                            // null or "500" takes the else branch and reports "", and only "200"
                            // passes bean.getId() through.
                            if (("200").equals(bean.getCode())) {
                                p.getContract().responseUploadFile(bean.getId());
                            } else {
                                p.getContract().responseUploadFile("");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            p.getView().hideLoading();
                            // Unlike bind and car info, an upload error is reported, using the
                            // same empty id as a non-200 reply.
                            p.getContract().responseUploadFile("");
                        }

                        @Override
                        public void onComplete() {
                            p.getView().hideLoading();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            p.getContract().responseUploadFile("");
        }
    }

    /**
     * 将字符串转换成 RequestBody
     */
    private RequestBody toRequestBody(String string) {
        return RequestBody.create(MediaType.parse("text/plain"), string);
    }

}
