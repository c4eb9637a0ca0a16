package com.bravofen.sh.app.module.login.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.login.contract.CodeView;

import java.util.concurrent.TimeUnit;

/**
 * 获取验证码成功后的倒计时，登录、注册、找回密码共用
 */
public class CodeTimeDown {

    /**
     * The first tick fires at once, then one per second: with second = 60 the label runs 59s, 58s
     * and so on down to 0s, then the view is told the countdown is over. The caller disposes the
     * result when its screen is destroyed.
     */
    public static Disposable start(final long second, final CodeView view) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(second)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> view.setCodeValue(second - aLong - 1 + "s"), t -> {
                }, view::getCodeTimeDownComplete);
    }
}
