/*
 * Screen for parking-spot reservation that so far only shows a title. onCreate inflates and binds
 * the views, then asks the presenter to init, which sets the title back through the view contract
 * returned by getContract.
 */
package com.bravofen.sh.app.module.appoint_park.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.appoint_park.contract.AppointParkContract;
import com.bravofen.sh.app.module.appoint_park.presenter.AppointParkPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;

/**
 * 储位预约
 */

public class AppointParkActivity extends BaseView<AppointParkPresenter, AppointParkContract.View> {

    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_borrow);
        // Binding must come before presenter.init, because init reaches tvTabTitle through
        // setTitle and that field is null until bound.
        ButterKnife.bind(this);
        presenter.init();
        initViews();
    }

    private void initViews() {
        // Adjusts the tab bar's top padding through DimenUtils.
        DimenUtils.setTabPaddingTop(this, rlTabBar);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    public AppointParkContract.View getContract() {
        // Each call builds a new adapter that writes into the bound title view.
        return new AppointParkContract.View() {
            @Override
            public void setTitle(String title) {
                tvTabTitle.setText(title);
            }
        };
    }

    @Override
    public AppointParkPresenter getPresenter() {
        return new AppointParkPresenter();
    }
}
