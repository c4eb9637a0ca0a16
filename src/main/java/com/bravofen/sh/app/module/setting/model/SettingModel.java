/*
 * Model for the settings screen. It passes the presenter to BaseMode and offers an empty contract,
 * because the version lookup and logout both happen in the presenter.
 */
package com.bravofen.sh.app.module.setting.model;

import com.bravofen.sh.app.module.mvp.base.BaseMode;
import com.bravofen.sh.app.module.setting.contract.SettingContract;
import com.bravofen.sh.app.module.setting.presenter.SettingPresenter;

/**
 * 设置页面 Model：没有接口请求
 */
public class SettingModel extends BaseMode<SettingPresenter, SettingContract.Model> {

    public SettingModel(SettingPresenter presenter) {
        super(presenter);
    }

    @Override
    public SettingContract.Model getContract() {
        // Returns a fresh empty instance on each call.
        return new SettingContract.Model() {

        };
    }
}
