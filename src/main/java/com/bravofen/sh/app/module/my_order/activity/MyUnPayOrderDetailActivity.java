/*
 * Shows an unpaid order's details and lets the user choose a payment type and pay, with the
 * presenter doing the work. onCreate sets the layout, binds the views, registers on the default
 * EventBus and then calls presenter.init. The presenter shows results through the contract View
 * returned by getContract: handleValue fills the order fields, showPayType shows the chosen method
 * and showTitle sets the header. Clicks are forwarded to presenter.getContract(). The payment
 * outcome comes back later as an EventBusBean on the default bus, and payResult turns it into
 * onPayResult(0) or onPayResult(-1).
 */
package com.bravofen.sh.app.module.my_order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.bean.EventBusBean;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.module.my_order.bean.MyOrderDetailBean;
import com.bravofen.sh.app.module.my_order.contract.MyUnPayOrderDetailContract;
import com.bravofen.sh.app.module.my_order.presenter.MyUnPayOrderDetailPresenter;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.view.YanField;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 未支付订单详情
 */
public class MyUnPayOrderDetailActivity extends BaseView<MyUnPayOrderDetailPresenter, MyUnPayOrderDetailContract.View>
{
    /**
     * These fields are set by ButterKnife.bind in onCreate through the generated binding. They are
     * null before that call.
     */
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.tv_my_order_park_name)
    public TextView tvMyOrderParkName;
    @BindView(R.id.tv_my_order_real_money)
    public TextView tvMyOrderRealMoney;
    @BindView(R.id.yf_my_order_detail_org_money)
    public YanField yfMyOrderDetailOrgMoney;
    @BindView(R.id.yf_my_order_detail_receive_money)
    public YanField yfMyOrderDetailReceiveMoney;
    @BindView(R.id.yf_my_order_detail_discount_money)
    public YanField yfMyOrderDetailDiscountMoney;
    @BindView(R.id.yf_my_order_detail_un_pay_car_number)
    public YanField yfMyOrderDetailUnPayCarNumber;
    @BindView(R.id.yf_my_order_detail_enter_time)
    public YanField yfMyOrderDetailEnterTime;
    @BindView(R.id.yf_my_order_detail_period)
    public YanField yfMyOrderDetailPeriod;
    @BindView(R.id.iv_my_order_detail_pay_type)
    public ImageView ivMyOrderDetailPayType;
    @BindView(R.id.tv_my_order_detail_pay_type)
    public TextView tvMyOrderDetailPayType;
    /**
     * The pay-type row is clickable. When clicked it is passed to the presenter's
     * showPayTypeChoose. handleValue hides it, together with the pay button, when nothing is owed.
     */
    @BindView(R.id.ll_my_order_detail_pay_type)
    public LinearLayout llMyOrderDetailPayType;
    @BindView(R.id.btn_my_order_detail_pay)
    public Button btnMyOrderDetailPay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks up views in
        // the window's decor view.
        setContentView(R.layout.activity_un_pay_order_detail);
        ButterKnife.bind(this);
        // This is paired with EventBus.getDefault().unregister(this) in onDestroy. Adding or
        // removing one without the other leaves the two out of step.
        EventBus.getDefault().register(this);
        // init runs after bind and after registering on EventBus. The contract methods write to
        // the bound fields, so any of them called during init needs those fields already set.
        presenter.init();
        DimenUtils.setTabPaddingTop(this, rlTabBar);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Unregistering stops payResult from being delivered to this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.ll_my_order_detail_pay_type, R.id.btn_my_order_detail_pay})
    public void onViewClicked(View view)
    {
        // The cases match the three ids in @OnClick. Those are the only views the binding routes
        // here, so the default case does nothing.
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_my_order_detail_pay_type:
                // Passes the pay-type row itself, so the presenter gets the view that was tapped.
                presenter.getContract().showPayTypeChoose(llMyOrderDetailPayType);
                break;
            case R.id.btn_my_order_detail_pay:
                // Starts payment through the presenter. The result does not come back from this
                // call; it arrives later as an EventBus event handled by payResult.
                presenter.getContract().pay();
                break;
            default:
                break;
        }
    }

    /**
     * 支付结果
     */
    @Subscribe
    public void payResult(EventBusBean eventBusBean)
    {
        // With @Subscribe's default thread mode, EventBus runs this on the thread that posted the
        // event. Event types other than the two below are ignored.
        switch (eventBusBean.getType())
        {
            case "paySuccess":
                // 0 reports success and -1 reports failure to the presenter's onPayResult.
                presenter.getContract().onPayResult(0);
                break;
            case "payError":
                presenter.getContract().onPayResult(-1);
                break;
        }
    }

    @Override
    public MyUnPayOrderDetailContract.View getContract()
    {
        // Each call returns a new anonymous instance. It holds no state of its own, so every
        // instance writes to the same activity fields.
        return new MyUnPayOrderDetailContract.View()
        {
            @Override
            public void handleValue(MyOrderDetailBean.BodyBean bodyBean, String vipName)
            {
                tvMyOrderParkName.setText(bodyBean.getCarParkName());
                tvMyOrderRealMoney.setText(bodyBean.getRealMoney());
                // Amounts get a "¥ " prefix and the discount gets "- ¥ ". For example, a
                // getDisMoney of 2.00 is shown as "- ¥ 2.00".
                yfMyOrderDetailOrgMoney.setValue("¥ " + bodyBean.getShouldMoney());
                yfMyOrderDetailReceiveMoney.setValue("¥ " + bodyBean.getRealMoney());
                yfMyOrderDetailDiscountMoney.setValue("- ¥ " + bodyBean.getDisMoney());
                yfMyOrderDetailUnPayCarNumber.setValue(bodyBean.getCarNum());
                yfMyOrderDetailEnterTime.setValue(bodyBean.getInDatetime());
                // The stop time is shown with a " 分钟" suffix, so 35 is shown as "35 分钟".
                yfMyOrderDetailPeriod.setValue(bodyBean.getStopTime() + " 分钟");
                // Float.valueOf turns the real amount into a float. An amount of "0.00" gives 0,
                // which hides the pay-type row and the pay button; "5" shows both. Text that is
                // not a number throws NumberFormatException.
                if (Float.valueOf(bodyBean.getRealMoney()) == 0)
                {
                    llMyOrderDetailPayType.setVisibility(View.GONE);
                    btnMyOrderDetailPay.setVisibility(View.GONE);
                } else
                {
                    llMyOrderDetailPayType.setVisibility(View.VISIBLE);
                    btnMyOrderDetailPay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void showPayType(String payTypeName, int iconRes)
            {
                // Sets the icon and the name of the chosen payment type together, so the row never
                // shows one without the other.
                ivMyOrderDetailPayType.setImageResource(iconRes);
                tvMyOrderDetailPayType.setText(payTypeName);
            }

            @Override
            public void showTitle(String title)
            {
                tvTabTitle.setText(title);
            }
        };
    }

    @Override
    public MyUnPayOrderDetailPresenter getPresenter()
    {
        // Returns a new presenter on each call.
        return new MyUnPayOrderDetailPresenter();
    }
}
