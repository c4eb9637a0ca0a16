/*
 * Shows the payment result screen, with its title supplied by the presenter through showTitle
 * after init. onCreate sets the layout, binds the views and then calls presenter.init. When the
 * user leaves through the back view or the complete button, it posts a "refreshMyOrderList" event
 * on the default EventBus before finishing. It only posts events and never registers on the bus.
 */
package com.bravofen.sh.app.module.my_order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.bean.EventBusBean;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.module.my_order.contract.PayResultContract;
import com.bravofen.sh.app.module.my_order.presenter.PayResultPresenter;
import com.bravofen.sh.app.util.DimenUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果
 */
public class PayResultActivity extends BaseView<PayResultPresenter, PayResultContract.View>
{
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.iv_pay_result)
    public ImageView ivPayResult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        // init runs after bind, so a showTitle call made during init finds tvTabTitle already set.
        presenter.init();
        DimenUtils.setTabPaddingTop(this, rlTabBar);
    }

    @OnClick({R.id.iv_back, R.id.btn_pay_result_complete})
    public void onViewClicked(View view)
    {
        // Back and complete behave the same. Both send a "refreshMyOrderList" EventBusBean through
        // EventBus.getDefault().post and then finish. Other ids do nothing.
        switch (view.getId())
        {
            case R.id.iv_back:
            case R.id.btn_pay_result_complete:
                EventBusBean eventBusBean = new EventBusBean();
                eventBusBean.setType("refreshMyOrderList");
                EventBus.getDefault().post(eventBusBean);
                finish();
                break;
        }
    }

    @Override
    public PayResultContract.View getContract()
    {
        // Returns a new anonymous View on each call; it only writes to tvTabTitle.
        return new PayResultContract.View()
        {
            @Override
            public void showTitle(String title)
            {
                tvTabTitle.setText(title);
            }
        };
    }

    @Override
    public PayResultPresenter getPresenter()
    {
        // Returns a new presenter on each call.
        return new PayResultPresenter();
    }
}
