/*
 * Runs the home screen startup. init reads a stored flag to decide whether an agreement dialog
 * must be accepted first. Accepting it, or a flag already cleared, leads to requestPermission,
 * which loads home data only once location and storage permissions are held; declining either one
 * finishes the activity. Data flows presenter to model (execGetHomeData) and back
 * (responseGetHomeData), which stores the fragment list and passes the tabs to the view.
 * setCurrentTab indexes that stored list, so it works only after responseGetHomeData has filled
 * it.
 */
package com.bravofen.sh.app.module.home.presenter;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.activity.HomeActivity;
import com.bravofen.sh.app.module.home.bean.EventBusBean;
import com.bravofen.sh.app.module.home.contract.HomeContract;
import com.bravofen.sh.app.module.home.model.HomeModel;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.util.SPUtils;
import com.bravofen.sh.app.util.ToastUtil;
import com.bravofen.sh.app.view.SecretDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class HomePresenter extends BasePresenter<HomeModel, HomeActivity, HomeContract.Presenter> {

    /**
     * Read from shared preferences in init, defaulting to true when nothing has been stored yet.
     */
    public boolean mShowSecret;
    /**
     * Replaced with the model's list in responseGetHomeData and empty until then.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    public static String BACK_LOCATION_PERMISSION = android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;

    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions permissionHelper = new RxPermissions(getView());
            //请求定位权限
            if (!permissionHelper.isGranted(android.Manifest.permission.ACCESS_COARSE_LOCATION) || !permissionHelper.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION) || !permissionHelper.isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) || !permissionHelper.isGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionHelper.request(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                getContract().getHomeData();
                            } else {
                                // A denial shows the message and closes the activity, so the home
                                // data is never loaded.
                                ToastUtil.showToast(getView(), "没有定位服务会导致无法加载停车场位置");
                                getView().finish();
                            }

                        });
            } else {
                getContract().getHomeData();
            }
        } else {
            // Below API 23 permissions are granted at install time, so the data can be loaded
            // straight away.
            getContract().getHomeData();
        }
    }

    private void sendEventBean() {
        EventBusBean eventBusBean = new EventBusBean();
        eventBusBean.setType("location");
        EventBus.getDefault().post(eventBusBean);
    }

    public void init() {
        // The cast assumes the stored value is a Boolean; the default true means the dialog shows
        // on first launch.
        mShowSecret = (boolean) SPUtils.get(getView(), "showSecret", true);
        if (mShowSecret) {
            SecretDialog dialog = new SecretDialog(getView());
            dialog.show();
            dialog.setOnClickListenerInterface(new SecretDialog.OnClickListenerInterface() {
                @Override
                public void notAgree() {
                    getView().finish();
                }

                @Override
                public void agree() {
                    requestPermission();
                    // The flag is written only on agreement, so declining keeps it true and the
                    // dialog appears again on the next launch.
                    SPUtils.put(getView(), "showSecret", false);
                }
            });
        } else {
            requestPermission();
        }

    }


    @Override
    public HomeContract.Presenter getContract() {
        // A new stateless adapter is returned on every call; all state it touches lives in the
        // enclosing presenter.
        return new HomeContract.Presenter() {
            @Override
            public void getHomeData() {
                m.getContract().execGetHomeData();
            }

            @Override
            public void responseGetHomeData(ArrayList<CustomTabEntity> tabEntities, ArrayList<Fragment> fragments) {
                mFragments = fragments;
                getView().getContract().setTabData(tabEntities, fragments);
            }

            @Override
            public void setCurrentTab(int position, boolean isRefresh) {
                FragmentManager supportFragmentManager = getView().getSupportFragmentManager();
                // A fresh Bundle is built on every switch; showList is always true, and goToSearch
                // carries the caller's isRefresh flag to the fragment.
                Bundle bundle = new Bundle();
                bundle.putBoolean("showList", true);
                bundle.putBoolean("goToSearch", isRefresh);
                mFragments.get(position).setArguments(bundle);
                // replace swaps whatever fragment is in fl_home for the chosen one, so only one
                // tab fragment is attached at a time.
                supportFragmentManager.beginTransaction().replace(R.id.fl_home, mFragments.get(position)).commit();
            }

            @Override
            public void onDestroy() {

            }
        };

    }

    @Override
    public HomeModel getMode() {
        // Each model is built with this presenter, which the model later calls back through its
        // contract.
        return new HomeModel(this);
    }

}
