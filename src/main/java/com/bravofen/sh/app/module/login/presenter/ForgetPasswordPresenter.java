package com.bravofen.sh.app.module.login.presenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.login.activity.ForgetPasswordActivity;
import com.bravofen.sh.app.module.login.bean.LoginResultBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.login.contract.ForgetPasswordContract;
import com.bravofen.sh.app.module.login.model.ForgetPasswordModel;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.util.ToastUtil;

import java.util.concurrent.TimeUnit;

/**
 * Presenter for password reset. It reads input from the view, calls the model, and runs the
 * countdown shown after a code is sent.
 */
public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordModel, ForgetPasswordActivity, ForgetPasswordContract.Presenter> {
    /**
     * Holds only the most recent countdown. A later successful request replaces it, and onDestroy
     * disposes only that one.
     */
    public Disposable timer;
    /**
     * Countdown length in seconds. Each tick also reads this field, so changing it mid-run shifts
     * the shown value.
     */
    public long second = 60;
    public String mAccount;
    public String mCode;
    public String mPwd;
    public String mRePwd;

    public void init() {
        getView().getContract().setTitle(getView().getResources().getString(R.string.forget_password_title));
        getView().getContract().setRegisterText(getView().getResources().getString(R.string.forget_password_no_account));
        getView().getContract().setSubmitText(getView().getResources().getString(R.string.confirm));
    }

    @Override
    public ForgetPasswordContract.Presenter getContract() {
        return new ForgetPasswordContract.Presenter() {
            @Override
            public void getCode() {
                // The account is sent exactly as read from the view, including when it is empty.
                mAccount = getView().getContract().getAccount();
                m.getContract().execGetCode(mAccount);
            }

            @Override
            public void responseGetCode(ResultBean resultBean) {
                // The constant goes first so a null code counts as failure instead of throwing.
                if ("200".equals(resultBean.getCode())) {
                    ToastUtil.show(getView(), "获取验证码成功");
                    // The first tick fires at once, then one per second, and take(60) yields ticks
                    // 0 to 59. The label is second - tick - 1, so it shows 59s first and 0s last,
                    // then onComplete fires. interval ticks on its own scheduler, so subscribeOn
                    // does not change that thread.
                    Observable.interval(0, 1, TimeUnit.SECONDS)
                            .take(second)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Long>() {

                                @Override
                                public void onNext(Long aLong) {
                                    getView().getContract().setCodeValue(second - aLong - 1 + "s");
                                }

                                @Override
                                public void onComplete() {
                                    // Tells the view the countdown has ended.
                                    getView().getContract().getCodeTimeDownComplete();
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    timer = d;
                                }

                                @Override
                                public void onError(Throwable t) {

                                }

                            });
                } else {
                    ToastUtil.show(getView(), "获取验证码失败");
                }
            }

            @Override
            public void register() {
                mAccount = getView().getContract().getAccount();
                mCode = getView().getContract().getCode();
                mPwd = getView().getContract().getPwd();
                mRePwd = getView().getContract().getRePwd();
                m.getContract().execRegister(mAccount, mCode, mPwd, mRePwd);
            }


            @Override
            public void responseRegister(LoginResultBean resultBean) {
                // On success the screen closes. Any other code keeps it open so the user can
                // retry.
                if ("200".equals(resultBean.getCode())) {
                    ToastUtil.show(getView(), "修改成功");
                    getView().finish();
                } else {
                    ToastUtil.show(getView(), "修改失败");
                }
            }

            @Override
            public void onDestroy() {
                // Stops further ticks so none reach a destroyed view. The null check covers the
                // case where no code was ever sent.
                if (timer != null && !timer.isDisposed()) {
                    timer.dispose();
                    timer = null;
                }
            }
        };
    }

    @Override
    public ForgetPasswordModel getMode() {
        // Every call builds a new model, and with it a new service.
        return new ForgetPasswordModel(this);
    }
}
