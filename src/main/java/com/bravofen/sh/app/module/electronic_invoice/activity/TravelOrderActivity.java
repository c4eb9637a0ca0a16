/*
 * Shows a list of trip orders. The activity supplies a contract view through which the presenter
 * sets the title and hands over the list adapter. onCreate binds the views, starts the presenter,
 * and then sets up the tab bar and list. Only the back button has a handler, and it closes the
 * screen.
 */
package com.bravofen.sh.app.module.electronic_invoice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.electronic_invoice.adapter.TravelOrderAdapter;
import com.bravofen.sh.app.module.electronic_invoice.contract.TravelOrderContract;
import com.bravofen.sh.app.module.electronic_invoice.presenter.TravelOrderPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.util.RecyclerViewUtils;

/**
 * 行程订单
 */

public class TravelOrderActivity extends BaseView<TravelOrderPresenter, TravelOrderContract.View> {

    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.rv_trade_order_list)
    public RecyclerView rvTradeOrderList;

    @Override
    public TravelOrderPresenter getPresenter() {
        return new TravelOrderPresenter();
    }

    @Override
    public TravelOrderContract.View getContract() {
        return new TravelOrderContract.View() {
            @Override
            public void setTitle(String title) {
                tvTabTitle.setText(title);
            }

            @Override
            public void setAdapter(TravelOrderAdapter adapter) {
                rvTradeOrderList.setAdapter(adapter);
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_order);
        ButterKnife.bind(this);
        // init follows ButterKnife.bind so that setTitle and setAdapter, if the presenter calls
        // them, find the title and list already bound.
        presenter.init();
        initViews();
    }

    private void initViews() {
        DimenUtils.setTabPaddingTop(this, rlTabBar);
        RecyclerViewUtils.initRecyclerView(this, rvTradeOrderList, 10, R.color.bg_color);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back id is matched; other ids do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
