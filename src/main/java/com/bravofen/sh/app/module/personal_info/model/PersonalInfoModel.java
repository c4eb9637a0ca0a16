/*
 * Loads, updates and uploads the avatar for the personal-info screen. Each of its three contract
 * operations builds a request from the token read from Prefs and its own arguments, and sends it
 * through the Retrofit service on the IO scheduler. It then handles the reply on the Android main
 * thread. Every subscription shows the view's loading indicator on subscribe and hides it in
 * onError or onComplete. Replies go back either as a toast on the view or as a call into the
 * presenter's contract, and each callback reads p.getView() when it runs.
 */
package com.bravofen.sh.app.module.personal_info.model;

import android.util.ArrayMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.car_manager.bean.UploadBean;
import com.bravofen.sh.app.module.home.bean.MineBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.module.personal_info.contract.PersonalInfoContract;
import com.bravofen.sh.app.module.personal_info.presenter.PersonalInfoPresenter;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;
import com.bravofen.sh.app.util.Prefs;
import com.bravofen.sh.app.util.ToastUtil;
import com.donkingliang.imageselector.utils.UriUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Bound to the presenter handed to super in the constructor; the callbacks below reach it as p to
 * get the view and the presenter contract.
 */
public class PersonalInfoModel extends BaseMode<PersonalInfoPresenter, PersonalInfoContract.Model> {

    /**
     * Built once per model in the constructor from the CtfoRetrofitFactory singleton; all three
     * requests go through this one service.
     */
    public RetrofitApi mService;
    /**
     * 当前用户ID
     */
    public String mUserId = "";

    public PersonalInfoModel(PersonalInfoPresenter presenter) {
        super(presenter);
        mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    @Override
    public PersonalInfoContract.Model getContract() {
        // A new anonymous contract object is returned on each call; it keeps no state of its own
        // and reads mService and p from the enclosing model.
        return new PersonalInfoContract.Model() {
            @Override
            public void execUpdatePersonalInfo(String name, String sex, String birthDate, String phone) {
                // The token is read from Prefs on every call, and sex arrives already coded by the
                // presenter as "1", "2" or an empty string.
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("token", Prefs.getToken());
                map.put("name", name);
                map.put("sex", sex);
                map.put("birthDate", birthDate);
                map.put("phone", phone);
                // subscribeOn runs the network call on the IO pool and observeOn brings every
                // callback back to the main thread, which the view and toast calls need.
                mService.updatePersonalInfo(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MineBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(MineBean mineBean) {
                                // Success needs both code "200" and a non-null body; a "200" with
                                // a null body, or any other code such as "500", shows the failure
                                // toast. The indicator is hidden in onComplete, which follows
                                // onNext.
                                if ("200".equals(mineBean.getCode())) {
                                    if (mineBean.getBody() != null) {
                                        ToastUtil.show(p.getView(), "修改成功");
                                    } else {
                                        ToastUtil.show(p.getView(), "修改失败");
                                    }
                                } else {
                                    ToastUtil.show(p.getView(), "修改失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // onError ends the stream without onComplete, so the loading
                                // indicator has to be hidden here as well.
                                p.getView().hideLoading();
                                ToastUtil.show(p.getView(), "修改失败");
                            }

                            @Override
                            public void onComplete() {
                                p.getView().hideLoading();
                            }
                        });
            }

            @Override
            public void execGetPersonalInfo() {
                mService.getPersonalInfo(
                        Prefs.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MineBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                p.getView().showLoading();
                            }

                            @Override
                            public void onNext(MineBean mineBean) {
                                // Only a "200" reply with a body reaches the presenter; any other
                                // reply is dropped without a message and the view keeps its
                                // current values.
                                if ("200".equals(mineBean.getCode())) {
                                    if (mineBean.getBody() != null) {
                                        p.getContract().responseGetPersonalInfo(mineBean);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                p.getView().hideLoading();
                                ToastUtil.show(p.getView(), "获取个人信息失败");
                            }

                            @Override
                            public void onComplete() {
                                p.getView().hideLoading();
                            }
                        });
            }

            @Override
            public void execUploadFile(String filePath) {
                // 上传头像：选中的图片路径转成文件，与 token 一起提交
                try {
                    // The path is turned into a content Uri and then into a File through UriUtils,
                    // with the view used as the Context. Any IOException while the file or the
                    // request is being prepared jumps to the catch below, so nothing is sent.
                    File file = UriUtils.uriToFile(UriUtils.getImageContentUri(p.getView(), filePath), p.getView());
                    MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(),
                            RequestBody.create(MediaType.parse("image/*"), file));
                    Map<String, RequestBody> map = new HashMap<>();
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
                                    // Only the code is copied into the ResultBean handed to the
                                    // presenter; the url goes as a separate argument, chosen by
                                    // the code check below.
                                    ResultBean resultBean = new ResultBean();
                                    resultBean.setCode(bean.getCode());
                                    // 上传失败时地址为空
                                    p.getContract().responseUploadAvatar(resultBean, "200".equals(bean.getCode()) ? bean.getUrl() : "");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed upload shows no toast here; only the loading
                                    // indicator is hidden.
                                    p.getView().hideLoading();
                                }

                                @Override
                                public void onComplete() {
                                    p.getView().hideLoading();
                                }
                            });
                } catch (IOException e) {
                    // No subscription was made on this path, so no loading indicator was shown and
                    // none needs hiding; the stack trace is only printed.
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Wraps a plain string as a text/plain body so it can sit beside the file part in the
     * multipart map.
     */
    private RequestBody toRequestBody(String data) {
        return RequestBody.create(MediaType.parse("text/plain"), data);
    }
}
