/*
 * Sends the two password-recovery requests, one asking for a validation code and one submitting a
 * new password, and passes each reply to the matching response method of the presenter contract.
 * Each method fills a map of form fields and hands it to a RetrofitApi call. That call runs on the
 * IO scheduler and reports back on the Android main thread. Every observer shows loading on
 * subscribe and hides it on completion or on error. On error it passes a fresh, empty bean, so the
 * presenter gets a reply for a failure as well as for a success and decides the outcome from the
 * "200" code.
 */
package com.bravofen.sh.app.module.login.model;

import android.util.ArrayMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.login.bean.LoginResultBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.login.contract.ForgetPasswordContract;
import com.bravofen.sh.app.module.login.presenter.ForgetPasswordPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;

public class ForgetPasswordModel extends BaseMode<ForgetPasswordPresenter, ForgetPasswordContract.Model> {


    /**
     * Built once in the constructor and shared by both requests.
     */
    public RetrofitApi mService;

    public ForgetPasswordModel(ForgetPasswordPresenter presenter) {
        super(presenter);
        // The service comes from the shared factory's Gson-configured Retrofit, so reply JSON is
        // mapped onto ResultBean and LoginResultBean.
        mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    @Override
    public ForgetPasswordContract.Model getContract() {
        // Each call to getContract builds a fresh anonymous object with no state of its own. It
        // reaches the service and the presenter through the enclosing model.
        return new ForgetPasswordContract.Model() {
            @Override
            public void execGetCode(String account) {
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("phone", account);
                // The account goes out under the "phone" key. subscribeOn moves the network call
                // off the main thread, and observeOn brings the callbacks back to the main thread,
                // where the view calls below must run.
                mService.getValidateCode(params).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Observer<ResultBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Loading is shown as the request starts, and either
                                        // onComplete or onError hides it again.
                                        p.getView().showLoading();
                                    }

                                    @Override
                                    public void onNext(ResultBean resultBean) {
                                        // On success this runs before onComplete, so
                                        // responseGetCode starts the countdown while loading is
                                        // still shown.
                                        p.getContract().responseGetCode(resultBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On failure the loading state is hidden and the presenter
                                        // gets a reply without a "200" code: the failure toast, no
                                        // countdown.
                                        p.getView().hideLoading();
                                        p.getContract().responseGetCode(new ResultBean());
                                    }

                                    @Override
                                    public void onComplete() {
                                        p.getView().hideLoading();

                                    }
                                }
                        );

            }

            @Override
            public void execResetPassword(String account, String code, String pwd, String rePwd) {
                // A fresh map is built for each call, so no value from an earlier attempt is
                // carried over. The four values go in exactly as the presenter passed them.
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("phone", account);
                params.put("validateCode", code);
                params.put("password", pwd);
                params.put("rePassword", rePwd);
                // This sends the same four fields a registration sends, but to findPassword. The
                // reply goes to responseResetPassword.
                mService.findPassword(params).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Observer<LoginResultBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        p.getView().showLoading();
                                    }

                                    @Override
                                    public void onNext(LoginResultBean resultBean) {
                                        // responseResetPassword may finish the screen here, and
                                        // the hideLoading in onComplete runs only after that.
                                        p.getContract().responseResetPassword(resultBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        p.getView().hideLoading();
                                        // A network or parse failure is reported as a failed reset.
                                        p.getContract().responseResetPassword(new LoginResultBean());
                                    }

                                    @Override
                                    public void onComplete() {
                                        p.getView().hideLoading();

                                    }
                                }
                        );
            }
        };
    }
}
