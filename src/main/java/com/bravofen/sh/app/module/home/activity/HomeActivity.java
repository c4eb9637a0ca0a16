/*
 * Hosts the home screen's tab bar over the fl_home fragment container and relays tab changes
 * through the default EventBus. onCreate binds the views, registers for events and then calls
 * presenter.init. When setTabData is called through the view contract, it fills the tab bar with
 * the given tabs and fragments. An incoming event of type changeAround or goToSearch switches to
 * tab 1 and posts a follow-up event, showList or aroundToSearch. Selecting tab 1 by hand posts
 * hideList.
 */
package com.bravofen.sh.app.module.home.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.bean.EventBusBean;
import com.bravofen.sh.app.module.home.contract.HomeContract;
import com.bravofen.sh.app.module.home.presenter.HomePresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.flyco.tablayout.CommonTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseView<HomePresenter, HomeContract.View> {

    @BindView(R.id.fl_home)
    public FrameLayout flHome;
    @BindView(R.id.ctl_home)
    public CommonTabLayout ctlHome;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Views are bound before presenter.init runs, because setTabData uses ctlHome. Registering
        // before init means any event posted during setup already reaches goToTask.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.getContract().onDestroy();
        // This unregister pairs with the register call in onCreate. Without it, the destroyed
        // activity would stay subscribed and keep receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes the current tab. The two checks are separate if
     * statements, but a type string can match only one of them. Tab index 1 is the second tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goToTask(EventBusBean bean){
        if("changeAround".equals(bean.getType())){
            ctlHome.setCurrentTab(1);
            EventBusBean eventBusBean = new EventBusBean();
            eventBusBean.setType("showList");
            EventBus.getDefault().post(eventBusBean);
        }
        if("goToSearch".equals(bean.getType())){
            // 跳转搜索
            ctlHome.setCurrentTab(1);
            EventBusBean eventBusBean = new EventBusBean();
            eventBusBean.setType("aroundToSearch");
            EventBus.getDefault().post(eventBusBean);
        }
    }

    @Override
    public HomeContract.View getContract() {
        // Each call returns a new view object. setTabData replaces the tab bar's contents and its
        // select listener.
        return new HomeContract.View() {
            @Override
            public void setTabData(ArrayList<CustomTabEntity> tabEntities, ArrayList<Fragment> fragments) {
                ctlHome.setTabData(tabEntities, HomeActivity.this, R.id.fl_home, fragments);
                ctlHome.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        // Only a fresh selection of tab 1 posts hideList. onTabReselect does
                        // nothing, so tapping the tab that is already current sends no event.
                        if(position == 1){
                            EventBusBean bean = new EventBusBean();
                            bean.setType("hideList");
                            EventBus.getDefault().post(bean);
                        }
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
            }
        };
    }

    @Override
    public HomePresenter getPresenter() {
        return new HomePresenter();
    }
}
