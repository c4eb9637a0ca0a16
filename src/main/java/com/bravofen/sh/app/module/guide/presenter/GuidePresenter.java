/*
 * Runs the splash screen. init starts a short countdown, and when it completes it resets a few
 * stored preferences and opens either the guide pages (first launch) or HomeActivity, then
 * finishes the splash. The subscription handle is kept in mDisposable so that the contract's
 * onDestroy can cancel a countdown that is still running when the screen goes away. showDialog
 * shows a new-version prompt that cannot be cancelled by back press or an outside tap.
 * goToDownload opens a fixed web address in whichever app handles ACTION_VIEW.
 */
package com.bravofen.sh.app.module.guide.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bravofen.sh.app.module.guide.activity.GuideActivity;
import com.bravofen.sh.app.module.guide.activity.GuidePageActivity;
import com.bravofen.sh.app.module.guide.contract.GuideContract;
import com.bravofen.sh.app.module.guide.model.GuideModel;
import com.bravofen.sh.app.module.home.activity.HomeActivity;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.util.SPUtils;

import java.util.concurrent.TimeUnit;

public class GuidePresenter extends BasePresenter<GuideModel, GuideActivity, GuideContract.Presenter> {

    /**
     * Set in onSubscribe. onDestroy disposes it and sets it back to null, so a second onDestroy
     * call does nothing.
     */
    public Disposable mDisposable;
    public boolean isFirst = true;
    public boolean isLogin = true;

    /**
     * When isForce is true the cancel button is left out, and because setCancelable(false) is set,
     * only the confirm button remains.
     */
    public void showDialog(boolean isForce){
        AlertDialog.Builder builder = new AlertDialog.Builder(getView());
        builder.setTitle("提示");
        builder.setMessage("检查到新版本");
        builder.setCancelable(false);
        if(!isForce){
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * The intent is implicit, so the system picks the handling app. startActivity throws
     * ActivityNotFoundException if no app can handle it.
     */
    public void goToDownload(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("https://www.baidu.com");
        intent.setData(uri);
        getView().startActivity(intent);
    }

    public void init() {
        getContract().startTimeDown();
    }

    @Override
    public GuideContract.Presenter getContract() {
        return new GuideContract.Presenter() {
            @Override
            public void onDestroy() {
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    mDisposable.dispose();
                    mDisposable = null;
                }
            }

            @Override
            public void startTimeDown() {
                // Both flags are read once, before the countdown starts, so onComplete routes on
                // their values at that moment. isFirst defaults to true, so a missing key counts
                // as a first launch, and isLogin defaults to false.
                isFirst = (boolean) SPUtils.get(getView(), "isFirst", true);
                isLogin = (boolean) SPUtils.get(getView(), "isLogin", false);
                // 3 second countdown before leaving the splash screen
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The handle is captured before the first tick, so onDestroy can
                                // cancel the countdown from its very start.
                                mDisposable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            // Runs after take(3) receives its third tick. interval(0, 1, SECONDS)
                            // emits 0 at once, 1 after one second and 2 after two seconds, so this
                            // fires about two seconds after subscribing, on the main thread.
                            @Override
                            public void onComplete() {
                                // Written on every launch before navigating: showBanner is reset
                                // to true, and both around-coordinates are reset to the string
                                // "0.0", not to a number.
                                SPUtils.put(getView(), "showBanner", true);
                                SPUtils.put(getView(), "aroundLat", "0.0");
                                SPUtils.put(getView(), "aroundLng", "0.0");
                                // Calling finish after each navigation removes the splash screen,
                                // so pressing Back on the next screen does not return to it.
                                if (isFirst) {
                                    getView().getContract().goToNextPage(GuidePageActivity.class);
                                    getView().finish();
                                } else {
                                    if (isLogin) {
                                        getView().getContract().goToNextPage(HomeActivity.class);
                                        getView().finish();
                                    } else {
                                        getView().getContract().goToNextPage(HomeActivity.class);
                                        getView().finish();
                                    }
                                }
                            }
                        });
            }
        };
    }

    @Override
    public GuideModel getMode() {
        return new GuideModel(this);
    }

}
