/*
 * Declares only interfaces, with no state of their own: one method on the View, four on the
 * Presenter and one on the Model.
 */
package com.bravofen.sh.app.module.home.contract;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * 首页框架：Model 建好三个 tab 与对应的 Fragment，经 Presenter 交给 View 装进 CommonTabLayout。
 */
public interface HomeContract {
    public interface View {
        /**
         * Both parameters are ArrayList rather than List, so implementers must pass that concrete
         * type.
         */
        void setTabData(ArrayList<CustomTabEntity> tabEntities, ArrayList<Fragment> fragments);
    }
    public interface Presenter {
        void getHomeData();
        void responseGetHomeData(ArrayList<CustomTabEntity> tabEntities, ArrayList<Fragment> fragments);
        void setCurrentTab(int position, boolean isRefresh);
        void onDestroy();
    }
    public interface Model {
        void execGetHomeData();
    }
}
