/*
 * Order list screen: binds its views, registers for EventBus events, prepares the RecyclerView and
 * lets the presenter fill it. Pull to refresh and a refresh event both call getList(false), while
 * loading more calls getList(true). The presenter drives the screen back only through the View
 * contract, which switches load more on or off, ends the refresh animations, hides the list, sets
 * the right button and sets the title.
 */
package com.bravofen.sh.app.module.my_order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.home.bean.EventBusBean;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.module.my_order.adapter.MyOrderAdapter;
import com.bravofen.sh.app.module.my_order.contract.MyOrderContract;
import com.bravofen.sh.app.module.my_order.presenter.MyOrderPresenter;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.util.RecyclerViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseView<MyOrderPresenter, MyOrderContract.View>
{
    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.rv_my_order)
    public RecyclerView rvMyOrder;
    @BindView(R.id.sfl_my_order)
    public SmartRefreshLayout sflMyOrder;
    @BindView(R.id.tv_right)
    public TextView tvRight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Views must be bound before anything below touches them, such as setTabPaddingTop and
        // initRecyclerView.
        ButterKnife.bind(this);
        // Registration is undone in onDestroy; without that, the bus would keep this finished
        // activity and keep delivering events to it.
        EventBus.getDefault().register(this);
        DimenUtils.setTabPaddingTop(this, rlTabBar);
        RecyclerViewUtils.initRecyclerView(this, rvMyOrder, 12, R.color.bg_color);
        presenter.init();

        sflMyOrder.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                presenter.getContract().getList(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                presenter.getContract().getList(false);
            }
        });
        // Load more starts off; only the contract's setEnableLoadMore turns it on.
        sflMyOrder.setEnableLoadMore(false);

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
        // Calling equals on the constant means a null type is simply ignored; this same event type
        // makes the detail screen close itself.
        if ("refreshMyOrderList".equals(bean.getType()))
        {
            presenter.getContract().getList(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                presenter.getContract().execGoToPay();
                break;
        }
    }

    @Override
    public MyOrderContract.View getContract()
    {
        // A new stateless object on each call; it only forwards to the bound views, so callers may
        // fetch it as often as they like.
        return new MyOrderContract.View()
        {
            @Override
            public void setAdapter(MyOrderAdapter myOrderAdapter)
            {
                rvMyOrder.setAdapter(myOrderAdapter);
            }

            @Override
            public void setEnableLoadMore(boolean isEnable)
            {
                sflMyOrder.setEnableLoadMore(isEnable);
            }

            @Override
            public void onLoadComplete()
            {
                // Both are finished because the caller does not say whether refresh or load more
                // was running.
                sflMyOrder.finishRefresh();
                sflMyOrder.finishLoadMore();
            }

            @Override
            public void showNoDataVisibility(int visibility)
            {
                // Sets the visibility of the whole refresh layout, list included, so hiding it
                // hides every order.
                sflMyOrder.setVisibility(visibility);
            }

            @Override
            public void showRightButton(int visibility, String text)
            {
                tvRight.setVisibility(visibility);
                // Text is only updated when the button is shown; hiding it keeps the old text.
                if (visibility == View.VISIBLE)
                {
                    tvRight.setText(text);
                }
            }

            @Override
            public void setTitle(String title)
            {
                tvTabTitle.setText(title);
            }
        };
    }

    @Override
    public MyOrderPresenter getPresenter()
    {
        return new MyOrderPresenter();
    }
}
