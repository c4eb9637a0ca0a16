/*
 * Backs the create-application screen with network calls. execRequest loads the car park list and
 * then the cars for the stored token. execGetUserType and execGetCard fetch options that depend on
 * a chosen park code and user type id, execSubmit posts the finished form as JSON, and
 * execUploadFile sends one photo as multipart. Every request runs on the io scheduler and reports
 * on the Android main thread, showing loading when subscribed and hiding it on completion or
 * error. Results go back through the matching response method of p.getContract(), and the park and
 * car lists persist in this object between calls.
 */
package com.bravofen.sh.app.module.long_borrow.model;

import android.util.ArrayMap;

import com.donkingliang.imageselector.utils.UriUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.car_manager.bean.CarBean;
import com.bravofen.sh.app.module.car_manager.bean.UploadBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBParkBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBProductBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBUploadBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBUserTypeBean;
import com.bravofen.sh.app.module.long_borrow.contract.LongBorrowCreateContract;
import com.bravofen.sh.app.module.long_borrow.presenter.LongBorrowCreatePresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.Prefs;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongBorrowCreateModel extends BaseMode<LongBorrowCreatePresenter, LongBorrowCreateContract.Model> {
    /**
     * Built once in the constructor and shared by every request this model sends.
     */
    public RetrofitApi mService;
    /**
     * parkBeans and carBeans gather the results of execRequest. Nothing in this class clears them,
     * so a second execRequest appends to the same lists and the presenter receives the earlier
     * rows along with the new ones.
     */
    public List<LBParkBean.CollBodyBean> parkBeans;
    public List<CarBean.CollBodyBean> carBeans;
    public List<LBUserTypeBean.CollBodyBean> userTypeBeans;
    public List<LBProductBean.CollBodyBean> productBeans;

    /**
     * The lists start empty so onNext can addAll into them without null checks.
     */
    public LongBorrowCreateModel(LongBorrowCreatePresenter presenter) {
        super(presenter);
        parkBeans = new ArrayList<>();
        carBeans = new ArrayList<>();
        userTypeBeans = new ArrayList<>();
        productBeans = new ArrayList<>();
        mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }


    /**
     * Returns a new anonymous Model on each call. All instances share this model's fields and
     * service.
     */
    @Override
    public LongBorrowCreateContract.Model getContract() {
        return new LongBorrowCreateContract.Model() {
            // concat subscribes to findCarByOwnerId only after getCarParkList completes. A failure
            // in the park request therefore skips the car request, onError only hides loading, and
            // responseRequest is not called.
            @Override
            public void execRequest() {
                // 依次获取停车场列表和车辆列表,全部完成后回调
                Observable.concat(getCarParkList(), findCarByOwnerId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(Object object) {
                                // onNext tells the two reply types apart with instanceof. A null
                                // collBody adds nothing, so an empty reply still reaches
                                // onComplete with the lists unchanged.
                                if (object instanceof LBParkBean) {
                                    LBParkBean bean = (LBParkBean) object;
                                    if (bean.getCollBody() != null) {
                                        parkBeans.addAll(bean.getCollBody());
                                    }
                                }
                                if (object instanceof CarBean) {
                                    CarBean bean = (CarBean) object;
                                    if (bean.getCollBody() != null) {
                                        carBeans.addAll(bean.getCollBody());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                p.getView().hideLoading();
                            }

                            // Runs after both requests finish and hands both lists to the
                            // presenter together, as the same objects rather than copies.
                            @Override
                            public void onComplete() {
                                p.getView().hideLoading();
                                p.getContract().responseRequest(parkBeans, carBeans);
                            }
                        });
            }

            // The presenter hears about user types only when the reply has a non-empty collBody.
            // An empty reply, a null list or a failure just hides loading, and responseGetUserType
            // is not called.
            @Override
            public void execGetUserType(String carParkCode) {
                getMonthUserType(carParkCode).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<LBUserTypeBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(LBUserTypeBean bean) {
                                if (bean != null && bean.getCollBody() != null && bean.getCollBody().size() > 0) {
                                    p.getContract().responseGetUserType(bean.getCollBody());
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

            // Follows the same pattern as execGetUserType: responseGetCard gets only a non-empty
            // list, and an empty or failed reply ends with loading hidden and no callback.
            @Override
            public void execGetCard(String userTypeId) {
                getMonthCard(userTypeId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<LBProductBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(LBProductBean bean) {
                                if (bean != null && bean.getCollBody() != null && bean.getCollBody().size() > 0) {
                                    p.getContract().responseGetCard(bean.getCollBody());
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

            // Serializes the whole upload bean with Gson into one json form value beside the
            // stored token. Every ResultBean reaches responseSubmit whatever its code, so checking
            // the code is left to the presenter. A network error calls no response method.
            @Override
            public void execSubmit(LBUploadBean uploadBean) {
                Gson gson = new Gson();
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("token", Prefs.getToken());
                String toJson = gson.toJson(uploadBean);
                map.put("json", toJson);
                mService.insertMonthApply(map).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResultBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(ResultBean resultBean) {
                                p.getContract().responseSubmit(resultBean);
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

            // Delegates to uploadFile so that the try/catch there also covers failures while
            // building the request.
            @Override
            public void execUploadFile(String path, String type) {
                uploadFile(path, type);
            }
        };
    }

    //用户类型
    private Observable<LBUserTypeBean> getMonthUserType(String carParkCode) {
        // Each helper below only builds its parameter map and returns the service Observable.
        // Threading and subscription are added by the callers in getContract.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("carParkCode", carParkCode);
        return mService.monthUserType(map);
    }

    private Observable<LBProductBean> getMonthCard(String userTypeId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("userTypeId", userTypeId);
        return mService.monthCard(map);
    }

    /**
     * Sends a fixed cooperation parameter and, unlike findCarByOwnerId, no token.
     */
    private Observable<LBParkBean> getCarParkList() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cooperation", "3");
        return mService.carParkList(map);
    }

    private Observable<CarBean> findCarByOwnerId() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("token", Prefs.getToken());
        return mService.findCarByOwnerId(map);
    }

    /**
     * The path goes through UriUtils (to a Uri, then to a File) before upload. An exception there
     * or while building the request is printed, and the presenter gets an empty id.
     */
    private void uploadFile(String path, String type) {
        try {
            File sourceFile = UriUtils.uriToFile(UriUtils.getImageContentUri(p.getView(), path), p.getView());

            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), sourceFile);
            MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", sourceFile.getName(), requestBody);
            Map<String, RequestBody> map = new HashMap<>();
            map.put("token", toRequestBody(Prefs.getToken()));
            map.put("type", toRequestBody(type));
            mService.monthPaperPicture(map, part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UploadBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            p.getView().showLoading();
                        }

                        @Override
                        public void onNext(UploadBean bean) {
                            // Only code "200" passes the server id on; any other code sends an
                            // empty id. Calling equals on the literal sends a null code down the
                            // empty-id path instead of throwing.
                            if ("200".equals(bean.getCode())) {
                                p.getContract().responseUploadFile(bean.getId());
                            } else {
                                p.getContract().responseUploadFile("");
                            }
                        }

                        // Unlike the other requests here, an upload error still notifies the
                        // presenter, with an empty id.
                        @Override
                        public void onError(Throwable e) {
                            p.getView().hideLoading();
                            p.getContract().responseUploadFile("");
                        }

                        @Override
                        public void onComplete() {
                            p.getView().hideLoading();
                        }
                    });
        } catch (Exception e) {
            // This path handles exceptions from the file conversion or request building, which
            // happen before loading is shown, so nothing needs hiding. Failures after subscription
            // arrive in onError instead.
            e.printStackTrace();
            p.getContract().responseUploadFile("");
        }
    }

    /**
     * Wraps a string as a text/plain body for the multipart map.
     */
    private RequestBody toRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }
}
