/*
 * Shows a screen with a title bar and a back button; the presenter supplies the title through the
 * View contract, and the back button closes the activity.
 */
package com.bravofen.sh.app.module.pay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.module.pay.contract.PayContract;
import com.bravofen.sh.app.module.pay.presenter.PayPresenter;
import com.bravofen.sh.app.util.DimenUtils;

public class PayActivity extends BaseView<PayPresenter, PayContract.View> {

    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;

    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_borrow);
        // Views are bound after setContentView so they can be found, and before presenter.init so
        // tvTabTitle is set if the presenter calls setTitle.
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
            default:
                break;
        }
    }

    @Override
    public PayContract.View getContract() {
        return new PayContract.View() {
            @Override
            public void setTitle(String title) {
                tvTabTitle.setText(title);
            }
        };
    }

    @Override
    public PayPresenter getPresenter() {
        // Returns a new PayPresenter on each call.
        return new PayPresenter();
    }
}
