/*
 * Drives the forgot-password screen. It reads the form through the view contract, passes the
 * values to the model, and turns each reply into a toast and a next step. A code reply of "200"
 * starts a countdown whose Disposable is kept in timer. A reset reply of "200" closes the screen,
 * and onDestroy disposes the countdown held in timer. The mAccount, mCode, mPwd and mRePwd fields
 * hold the values sent with the latest request.
 */
package com.bravofen.sh.app.module.login.presenter;

import io.reactivex.disposables.Disposable;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.login.activity.ForgetPasswordActivity;
import com.bravofen.sh.app.module.login.bean.LoginResultBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.login.contract.ForgetPasswordContract;
import com.bravofen.sh.app.module.login.model.ForgetPasswordModel;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.util.ToastUtil;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordModel, ForgetPasswordActivity, ForgetPasswordContract.Presenter> {
    /**
     * Replaced on each successful code request, and onDestroy disposes only the countdown held
     * here.
     */
    public Disposable timer;
    /**
     * Countdown length in seconds, read when a countdown starts.
     */
    public long second = 60;
    public String mAccount;
    public String mCode;
    public String mPwd;
    public String mRePwd;

    public void init() {
        // Sets the title, link and button texts from string resources. getView() is dereferenced,
        // so a view must already be attached.
        getView().getContract().setTitle(getView().getResources().getString(R.string.forget_password_title));
        getView().getContract().setRegisterText(getView().getResources().getString(R.string.forget_password_no_account));
        getView().getContract().setSubmitText(getView().getResources().getString(R.string.confirm));
    }

    @Override
    public ForgetPasswordContract.Presenter getContract() {
        return new ForgetPasswordContract.Presenter() {
            @Override
            public void getCode() {
                mAccount = getView().getContract().getAccount();
                m.getContract().execGetCode(mAccount);
            }

            @Override
            public void responseGetCode(ResultBean resultBean) {
                if ("200".equals(resultBean.getCode())) {
                    ToastUtil.show(getView(), "获取验证码成功");
                    // CodeTimeDown.start gets the length, for example 60 seconds, and the view
                    // contract, and returns the Disposable that is kept in timer.
                    timer = CodeTimeDown.start(second, getView().getContract());
                } else {
                    ToastUtil.show(getView(), "获取验证码失败");
                }
            }

            @Override
            public void resetPassword() {
                mAccount = getView().getContract().getAccount();
                mCode = getView().getContract().getCode();
                mPwd = getView().getContract().getPwd();
                mRePwd = getView().getContract().getRePwd();
                // The four values are passed on exactly as read from the view.
                m.getContract().execResetPassword(mAccount, mCode, mPwd, mRePwd);
            }


            @Override
            public void responseResetPassword(LoginResultBean resultBean) {
                if ("200".equals(resultBean.getCode())) {
                    ToastUtil.show(getView(), "修改成功");
                    // The screen closes only when the reset succeeds, and on failure the form
                    // stays open for another try.
                    getView().finish();
                } else {
                    ToastUtil.show(getView(), "修改失败");
                }
            }

            @Override
            public void onDestroy() {
                if (timer != null && !timer.isDisposed()) {
                    // Nulling the field after dispose makes a second onDestroy skip this block.
                    timer.dispose();
                    timer = null;
                }
            }
        };
    }

    @Override
    public ForgetPasswordModel getMode() {
        return new ForgetPasswordModel(this);
    }
}
