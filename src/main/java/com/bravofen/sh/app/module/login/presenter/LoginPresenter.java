/*
 * Drives the login screen. It reads the form through the view contract, chooses password or code
 * login from mIsPwdLogin, and hands the request to the model. Replies come back through
 * responseGetCode, which starts a countdown on "200", and responseLogin. On "200", responseLogin
 * stores the login flag, user id, car number and token, then closes the screen. The model puts
 * each request's Disposable into mDisposable, and onDestroy disposes it along with the countdown.
 */
package com.bravofen.sh.app.module.login.presenter;

import lib.common.utils.text.TextCheck;

import io.reactivex.disposables.Disposable;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.login.activity.LoginActivity;
import com.bravofen.sh.app.module.login.bean.LoginResultBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.login.contract.LoginContract;
import com.bravofen.sh.app.module.login.model.LoginModel;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.util.Prefs;
import com.bravofen.sh.app.util.SPUtils;
import com.bravofen.sh.app.util.ToastUtil;

public class LoginPresenter extends BasePresenter<LoginModel, LoginActivity, LoginContract.Presenter> {
    /**
     * The latest request of the model, disposed in onDestroy so its reply reaches no closed screen.
     */
    public Disposable mDisposable;
    public String mAccount;
    public String mPassword;
    public String mValidateCode;
    /**
     * Only the latest countdown is kept here. onDestroy disposes this one, not earlier ones.
     */
    public Disposable timer;
    /**
     * Countdown length in seconds, read when a countdown starts.
     */
    public long second = 60;

    public boolean isFirst = true;
    public boolean isLogin = true;
    public boolean mIsPwdLogin = true;//true，账号密码登录，false，验证码登录

    /**
     * 初始化
     */
    public void init() {
        // This button text matches the one switchLoginStyle sets when mIsPwdLogin is true, which
        // is the flag's starting value, so the screen and the flag agree at start.
        getView().getContract().setTitle(getView().getResources().getString(R.string.login_page_title));
        getView().getContract().setSwitchButtonText(true, "短信验证码登录");
    }

    @Override
    public LoginContract.Presenter getContract() {
        return new LoginContract.Presenter() {
            @Override
            public void getCode() {
                mAccount = getView().getContract().getAccount();
                // When TextCheck.isEmpty(mAccount) holds, no request is sent and the user is asked
                // for a phone number.
                if (TextCheck.isEmpty(mAccount)) {
                    ToastUtil.show(getView(), "请输入手机号码");
                    return;
                }
                m.getContract().execGetCode(mAccount);
            }

            @Override
            public void login() {
                mAccount = getView().getContract().getAccount();
                mPassword = getView().getContract().getPassword();
                // All three fields are read whatever the mode, so the unused value is still kept
                // in its field. Only the model call depends on mIsPwdLogin.
                mValidateCode = getView().getContract().getCode();
                if (mIsPwdLogin) {
                    m.getContract().execLogin(mAccount, mPassword);
                } else {
                    m.getContract().execLoginByCode(mAccount,mValidateCode);
                }
            }

            @Override
            public void responseLogin(LoginResultBean resultBean) {
                if ("200".equals(resultBean.getCode())) {
                    SPUtils.put(getView(), "isLogin", true);
                    // Appending "" converts appUserId to a string, so it is saved as a string
                    // whatever its type.
                    SPUtils.put(getView(), "userId", resultBean.getBody().getAppUserId() + "");
                    SPUtils.put(getView(), "carNum", resultBean.getBody().getCarNum());
                    // The token goes to Prefs, while the other values go to SPUtils. Everything is
                    // saved before finish() closes the screen.
                    Prefs.saveToken(resultBean.getBody().getToken());
                    ToastUtil.show(getView(), "登录成功");
                    getView().finish();
                } else {
                    ToastUtil.show(getView(), "登录失败");
                }
            }

            @Override
            public void switchLoginStyle() {
                // Each call flips the mode, so a second tap returns to the previous one.
                mIsPwdLogin = !mIsPwdLogin;
                getView().getContract().setSwitchButtonText(mIsPwdLogin, mIsPwdLogin ? "短信验证码登录" : "账号密码登录");
            }


            @Override
            public void onDestroy() {
                if (timer != null && !timer.isDisposed()) {
                    timer.dispose();
                    timer = null;
                }
                // mDisposable is not nulled, so a later call sees isDisposed() as true and skips
                // it.
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    mDisposable.dispose();
                }
            }

            @Override
            public void responseGetCode(ResultBean resultBean) {
                if ("200".equals(resultBean.getCode())) {
                    ToastUtil.show(getView(), "获取验证码成功");
                    // Starts a countdown of `second` seconds, 60 unless the field is changed, and
                    // keeps only its Disposable. A second success replaces this reference.
                    timer = CodeTimeDown.start(second, getView().getContract());
                } else {
                    ToastUtil.show(getView(), "获取验证码失败");
                }
            }
        };
    }


    @Override
    public LoginModel getMode() {
        return new LoginModel(this);
    }
}
