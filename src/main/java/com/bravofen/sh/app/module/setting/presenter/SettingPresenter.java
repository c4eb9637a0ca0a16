/*
 * Drives the settings screen through its SettingActivity view. init pushes the title string and
 * the installed version name to the view contract. The logout action clears the stored login state
 * and then closes the screen.
 */
package com.bravofen.sh.app.module.setting.presenter;

import android.content.pm.PackageManager;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.mvp.base.BasePresenter;
import com.bravofen.sh.app.module.setting.activity.SettingActivity;
import com.bravofen.sh.app.module.setting.contract.SettingContract;
import com.bravofen.sh.app.module.setting.model.SettingModel;
import com.bravofen.sh.app.util.Prefs;
import com.bravofen.sh.app.util.SPUtils;

/**
 * 设置页面 Presenter
 */
public class SettingPresenter extends BasePresenter<SettingModel, SettingActivity, SettingContract.Presenter> {

    public void init() {
        getView().getContract().showTitle(getView().getResources().getString(R.string.setting_title));
        // 当前版本号
        try {
            String versionName = getView().getPackageManager()
                    .getPackageInfo(getView().getPackageName(), 0).versionName;
            getView().getContract().showVersionName(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the error is only printed and showVersionName is never
            // called, so the version text keeps whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    public SettingContract.Presenter getContract() {
        return new SettingContract.Presenter() {
            @Override
            public void logout() {
                // 清除登录时保存的状态
                SPUtils.put(getView(), "isLogin", false);
                // Writes to the same share_data preferences file that Prefs uses for the token,
                // since both go through SPUtils.
                SPUtils.put(getView(), "userId", "");
                Prefs.saveToken("");
                // The screen finishes only after all three writes are queued. SPUtils uses apply,
                // so those writes reach disk asynchronously.
                getView().finish();
            }
        };
    }

    @Override
    public SettingModel getMode() {
        // A new SettingModel is built on every call.
        return new SettingModel(this);
    }
}
