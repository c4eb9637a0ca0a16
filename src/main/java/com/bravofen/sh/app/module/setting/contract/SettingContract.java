/*
 * Settings contract: the view shows a title and a version name, the presenter handles logout, and
 * the model declares nothing.
 */
package com.bravofen.sh.app.module.setting.contract;

/**
 * 设置页面
 */
public interface SettingContract {
    interface View {
        void showTitle(String title);

        void showVersionName(String versionName);
    }

    interface Presenter {
        // 退出登录
        void logout();
    }

    interface Model {

    }
}
