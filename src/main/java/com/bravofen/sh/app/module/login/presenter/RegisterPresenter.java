/*
 * Drives the registration screen. When the user taps, it reads the account, code and passwords
 * from the view's contract and hands them to execGetCode or execRegister. It then reacts to the
 * replies in responseGetCode and responseRegister. A successful code request starts a countdown,
 * and its Disposable stays in timer until onDestroy disposes it. The agreement flag lives in
 * isRead and is pushed back to the view on each toggle. The two agreement links open
 * PreviewHomeActivity with a title and a page address.
 */
package com.bravofen.sh.app.module.login.presenter;

import android.content.Intent;

import io.reactivex.disposables.Disposable;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.login.activity.RegisterActivity;
import com.bravofen.sh.app.module.login.bean.LoginResultBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.login.contract.RegisterContract;
import com.bravofen.sh.app.module.login.model.RegisterModel;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.module.preview.activity.PreviewHomeActivity;
import com.bravofen.sh.app.util.ToastUtil;

/**
 * 注册页面 Presenter：获取验证码并倒计时，阅读协议，提交注册
 */
public class RegisterPresenter extends BasePresenter<RegisterModel, RegisterActivity, RegisterContract.Presenter> {
    /**
     * 倒计时
     */
    public Disposable timer;
    /**
     * 倒计时秒数
     */
    public long second = 60;
    /**
     * These hold the last values read from the view. Each one is overwritten on the next getCode
     * or register tap, so they only mirror what was sent most recently.
     */
    public String mAccount;
    public String mCode;
    public String mPwd;
    public String mRePwd;
    /**
     * 是否已阅读协议
     */
    public boolean isRead = false;

    public void init() {
        getView().getContract().setTitle(getView().getResources().getString(R.string.register_title));
    }

    /**
     * 打开协议页面
     */
    private void goToPreview(String title, String url) {
        Intent intent = new Intent(getView(), PreviewHomeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        getView().startActivity(intent);
    }

    @Override
    public RegisterContract.Presenter getContract() {
        // A new anonymous contract is built on every call. All its methods read and write the
        // presenter's fields, so state is shared whichever instance the caller holds.
        return new RegisterContract.Presenter() {
            @Override
            public void getCode() {
                mAccount = getView().getContract().getAccount();
                m.getContract().execGetCode(mAccount);
            }

            @Override
            public void responseGetCode(ResultBean resultBean) {
                // Success is the exact string "200". A null code makes equals return false, so it
                // falls into the failure toast instead of throwing.
                if ("200".equals(resultBean.getCode())) {
                    ToastUtil.show(getView(), "获取验证码成功");
                    // The countdown starts from second, which is 60 unless changed, and is given
                    // the view contract. Its Disposable is kept so onDestroy can stop it.
                    timer = CodeTimeDown.start(second, getView().getContract());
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
                if ("200".equals(resultBean.getCode())) {
                    ToastUtil.show(getView(), "注册成功");
                    getView().finish();
                } else {
                    ToastUtil.show(getView(), "注册失败");
                }
            }

            @Override
            public void onReadClick() {
                // The flag is flipped here and then written to the view, so the presenter's value
                // decides the check mark rather than the widget's own state.
                isRead = !isRead;
                getView().getContract().setReadChecked(isRead);
            }

            @Override
            public void goToLaw() {
                goToPreview("法律条款", "https://app.parking.example/app/h5/lawRule.html");
            }

            @Override
            public void goToPrivate() {
                goToPreview("隐私条约", "https://app.parking.example/app/h5/private.html");
            }

            @Override
            public void onDestroy() {
                // Checking for null and for isDisposed lets onDestroy run safely when no code was
                // ever requested or when the countdown has already ended.
                if (timer != null && !timer.isDisposed()) {
                    timer.dispose();
                    timer = null;
                }
            }
        };
    }

    @Override
    public RegisterModel getMode() {
        return new RegisterModel(this);
    }
}
