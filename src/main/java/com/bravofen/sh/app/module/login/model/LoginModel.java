/*
 * Sends the login-screen requests: asking for a validation code, logging in with a password, and
 * logging in with a validation code. Each method builds a form map, calls RetrofitApi on the IO
 * scheduler and observes the result on the main thread. Every onSubscribe shows loading and stores
 * the request's Disposable in the presenter's mDisposable field, which the presenter's onDestroy
 * disposes. Because the field is shared, only the most recent request can be cancelled that way.
 * Both login variants reply through responseLogin, so the presenter handles password and code
 * logins with the same code.
 */
package com.bravofen.sh.app.module.login.model;

import android.util.ArrayMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.login.bean.LoginResultBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.login.contract.LoginContract;
import com.bravofen.sh.app.module.login.presenter.LoginPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.net.CtfoRetrofitFactory;
import com.bravofen.sh.app.net.RetrofitApi;

public class LoginModel extends BaseMode<LoginPresenter, LoginContract.Model> {


    /**
     * Created in the constructor and shared by all three requests.
     */
    public RetrofitApi mService;

    public LoginModel(LoginPresenter presenter) {
        super(presenter);
        // The Gson-configured Retrofit from the shared factory maps the JSON replies onto the bean
        // types used below.
        mService = CtfoRetrofitFactory.getInstance().buildGsonRetrofit().createService(RetrofitApi.class);
    }

    @Override
    public LoginContract.Model getContract() {
        // Each call builds a fresh anonymous contract, and every such contract uses the same
        // service and presenter.
        return new LoginContract.Model() {
            @Override
            public void execGetCode(String account) {
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("phone", account);
                // subscribeOn(Schedulers.io()) keeps the network call off the main thread.
                // observeOn returns every callback to the main thread, where the view is touched.
                mService.getValidateCode(params).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Observer<ResultBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        p.getView().showLoading();
                                        // This overwrites the Disposable of any earlier request.
                                        // If a code request and a login overlap, onDestroy cancels
                                        // only the one that subscribed last.
                                        p.mDisposable = d;
                                    }

                                    @Override
                                    public void onNext(ResultBean resultBean) {
                                        // On success this precedes onComplete, so responseGetCode
                                        // runs while loading is still visible.
                                        p.getContract().responseGetCode(resultBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A network or parsing failure clears the loading state and
                                        // reaches the presenter as a reply without a "200" code.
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
            public void execLogin(String account, String password) {
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("phone", account);
                params.put("password", password);
                // Password login posts only phone and password. The validation code that the
                // presenter also reads is not sent.
                mService.login(params).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Observer<LoginResultBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        p.getView().showLoading();
                                        // This uses the same shared slot as the code request, so a
                                        // login started after a code request replaces that
                                        // request's Disposable.
                                        p.mDisposable = d;
                                    }

                                    @Override
                                    public void onNext(LoginResultBean resultBean) {
                                        // responseLogin may save the session and finish the screen
                                        // before onComplete hides loading.
                                        p.getContract().responseLogin(resultBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        p.getView().hideLoading();
                                        // A network or parse failure is reported as a failed login.
                                        p.getContract().responseLogin(new LoginResultBean());
                                    }

                                    @Override
                                    public void onComplete() {
                                        p.getView().hideLoading();

                                    }
                                }
                        );

            }

            @Override
            public void execLoginByCode(String account,String validateCode) {
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("phone", account);
                params.put("validateCode", validateCode);
                // Code login posts only phone and validateCode, and no password field is sent.
                mService.loginByValidateCode(params).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Observer<LoginResultBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        p.getView().showLoading();
                                        p.mDisposable = d;
                                    }

                                    @Override
                                    public void onNext(LoginResultBean resultBean) {
                                        // The reply goes to responseLogin, the same handler as
                                        // password login, so both paths store the session in the
                                        // same way.
                                        p.getContract().responseLogin(resultBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        p.getView().hideLoading();
                                        // A network or parse failure is reported as a failed login.
                                        p.getContract().responseLogin(new LoginResultBean());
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
