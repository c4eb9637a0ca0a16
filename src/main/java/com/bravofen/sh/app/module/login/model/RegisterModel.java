/*
 * Sends the two registration requests, one asking for a validation code and one submitting the new
 * account. Each method builds a form map and calls RetrofitApi on the IO scheduler, and its
 * callbacks arrive on the main thread. Loading is shown on subscribe and hidden on completion or
 * on error. Replies go to responseGetCode and responseRegister on the presenter contract. On error
 * an empty bean is passed instead, so a failed call reaches the same handler as a rejected
 * request.
 */
package com.bravofen.sh.app.module.login.model;

import android.util.ArrayMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.login.bean.LoginResultBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.login.contract.RegisterContract;
import com.bravofen.sh.app.module.login.presenter.RegisterPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;

public class RegisterModel extends BaseMode<RegisterPresenter, RegisterContract.Model> {


    /**
     * Created once in the constructor and used by both requests.
     */
    public RetrofitApi mService;

    public RegisterModel(RegisterPresenter presenter) {
        super(presenter);
        // The service comes from the shared factory's Gson-configured Retrofit, which maps replies
        // onto ResultBean and LoginResultBean.
        mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    @Override
    public RegisterContract.Model getContract() {
        // Each call builds a new stateless anonymous contract over the same service and presenter.
        return new RegisterContract.Model() {
            @Override
            public void execGetCode(String account) {
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("phone", account);
                // The account is sent under the "phone" key. The call runs on an IO thread, and
                // its callbacks return to the main thread that the view calls need.
                mService.getValidateCode(params).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Observer<ResultBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        p.getView().showLoading();
                                    }

                                    @Override
                                    public void onNext(ResultBean resultBean) {
                                        // On success this precedes onComplete, so loading is still
                                        // shown while the presenter handles the reply.
                                        p.getContract().responseGetCode(resultBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On error the loading state is cleared and the presenter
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
            public void execRegister(String account, String code, String pwd, String rePwd) {
                // A new map is built per call and holds the four registration fields exactly as
                // passed in. This method makes no check that the two passwords agree.
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("phone", account);
                params.put("validateCode", code);
                params.put("password", pwd);
                params.put("rePassword", rePwd);
                mService.register(params).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Observer<LoginResultBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Loading is shown as the request starts, and onComplete
                                        // or onError hides it.
                                        p.getView().showLoading();
                                    }

                                    @Override
                                    public void onNext(LoginResultBean resultBean) {
                                        // responseRegister receives the parsed LoginResultBean and
                                        // decides success from its code.
                                        p.getContract().responseRegister(resultBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        p.getView().hideLoading();
                                        // A network or parse failure is reported as a failed
                                        // registration.
                                        p.getContract().responseRegister(new LoginResultBean());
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
