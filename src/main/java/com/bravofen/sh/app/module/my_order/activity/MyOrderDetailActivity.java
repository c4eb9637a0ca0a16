/*
 * Order detail screen: binds its views and lets the presenter load the order, then fills the
 * fields when the presenter calls handleValue with the order body and a member name. It closes
 * itself on the back button, and also when a "refreshMyOrderList" event arrives, the same event
 * that makes the order list reload. Amounts are shown as text with a currency prefix; only the
 * discount is computed here.
 */
package com.bravofen.sh.app.module.my_order.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import lib.common.utils.text.TextCheck;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.bean.EventBusBean;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.module.my_order.bean.MyOrderDetailBean;
import com.bravofen.sh.app.module.my_order.contract.MyOrderDetailContract;
import com.bravofen.sh.app.module.my_order.presenter.MyOrderDetailPresenter;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.view.YanField;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MyOrderDetailActivity extends BaseView<MyOrderDetailPresenter, MyOrderDetailContract.View>
{
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.tv_order_car_number)
    public TextView tvOrderCarNumber;
    @BindView(R.id.tv_order_status)
    public TextView tvOrderStatus;
    @BindView(R.id.yf_my_order_detail_date)
    public YanField yfMyOrderDetailDate;
    @BindView(R.id.yf_my_order_detail_time)
    public YanField yfMyOrderDetailTime;
    @BindView(R.id.yf_my_order_detail_period)
    public YanField yfMyOrderDetailPeriod;
    @BindView(R.id.yf_my_order_detail_park)
    public YanField yfMyOrderDetailPark;
    @BindView(R.id.yf_my_order_detail_org_money)
    public YanField yfMyOrderDetailOrgMoney;
    @BindView(R.id.yf_my_order_detail_current_discount_money)
    public YanField yfMyOrderDetailCurrentDiscountMoney;
    @BindView(R.id.yf_my_order_detail_discount_money)
    public YanField yfMyOrderDetailDiscountMoney;
    @BindView(R.id.yf_my_order_detail_receive_money)
    public YanField yfMyOrderDetailReceiveMoney;
    @BindView(R.id.yf_my_order_detail_total_money)
    public YanField yfMyOrderDetailTotalMoney;
    @BindView(R.id.yf_my_order_detail_vip_name)
    public YanField yfMyOrderDetailVipName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy, so no events reach the finished activity.
        EventBus.getDefault().register(this);
        // init runs after ButterKnife.bind, so the bound fields already exist if handleValue is
        // reached.
        presenter.init();
        DimenUtils.setTabPaddingTop(this, rlTabBar);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(EventBusBean bean)
    {
        if ("refreshMyOrderList".equals(bean.getType()))
        {
            finish();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked()
    {
        finish();
    }

    @Override
    public MyOrderDetailContract.View getContract()
    {
        return new MyOrderDetailContract.View()
        {
            @Override
            public void handleValue(MyOrderDetailBean.BodyBean bodyBean, String vipName)
            {
                // Each field is filled straight from bodyBean; a null bodyBean or null datetime
                // strings throw here.
                tvOrderCarNumber.setText(bodyBean.getCarNum());
                // The status text is fixed rather than taken from bodyBean, so every order shown
                // reads the same status.
                tvOrderStatus.setText("已完成");
                // Dates use characters 0 to 9 of each datetime and times use characters 11 to 18,
                // which fits a "yyyy-MM-dd HH:mm:ss" layout; a string shorter than 19 characters
                // throws StringIndexOutOfBoundsException on the time line.
                yfMyOrderDetailDate.setValue(bodyBean.getInDatetime().substring(0, 10) + " - " + bodyBean.getOutDatetime().substring(0, 10));
                yfMyOrderDetailTime.setValue(bodyBean.getInDatetime().substring(11, 19) + " - " + bodyBean.getOutDatetime().substring(11, 19));
                // The stop time is shown as given with a minutes suffix, so 45 becomes "45分钟".
                yfMyOrderDetailPeriod.setValue(bodyBean.getStopTime() + "分钟");
                yfMyOrderDetailPark.setValue(bodyBean.getCarParkName());
                yfMyOrderDetailOrgMoney.setValue("¥ " + bodyBean.getShouldMoney());
                yfMyOrderDetailCurrentDiscountMoney.setValue("- ¥ " + bodyBean.getDisMoney());

                // Float.valueOf throws NumberFormatException on non-empty text that is not a
                // number, which the emptiness check does not catch.
                String discountMoney = "";
                // Discount is only computed when both amounts pass TextCheck.isNotEmpty; otherwise
                // the field shows "- ¥ " with nothing after it.
                if (TextCheck.isNotEmpty(bodyBean.getShouldMoney()) && TextCheck.isNotEmpty(bodyBean.getRealMoney()))
                {
                    // Float subtraction shown with two decimals as the other amounts, e.g. should
                    // "10.3" and real "3.7" give "6.60", not "6.6000004".
                    discountMoney = String.format("%.2f", Float.valueOf(bodyBean.getShouldMoney()) - Float.valueOf(bodyBean.getRealMoney()));
                }
                yfMyOrderDetailDiscountMoney.setValue("- ¥ " + discountMoney);

                // Received shows the real amount, and total repeats the should amount already
                // shown as the original amount.
                yfMyOrderDetailReceiveMoney.setValue("¥ " + bodyBean.getRealMoney());
                yfMyOrderDetailTotalMoney.setValue("¥ " + bodyBean.getShouldMoney());
                // The member name comes separately from the body, as passed by the presenter.
                yfMyOrderDetailVipName.setValue(vipName);
            }

            @Override
            public void showTitle(String title)
            {
                tvTabTitle.setText(title);
            }
        };
    }

    @Override
    public MyOrderDetailPresenter getPresenter()
    {
        return new MyOrderDetailPresenter();
    }
}
