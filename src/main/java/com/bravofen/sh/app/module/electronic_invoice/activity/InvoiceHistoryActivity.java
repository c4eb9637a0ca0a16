/*
 * Lists past invoices in a RecyclerView inside a pull-to-refresh layout. The presenter owns the
 * list and its adapter and drives the screen through the contract view: it sets the title and
 * adapter, toggles visibility, ends refresh animations and turns load-more on or off. A list
 * reload is requested from two places: a pull-to-refresh gesture and an EventBus event of type
 * "refreshHistory" that other screens can post. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy, so events reach it only while it exists.
 */
package com.bravofen.sh.app.module.electronic_invoice.activity;

import android.os.Bundle;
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
import com.bravofen.sh.app.module.electronic_invoice.adapter.InvoiceHistoryAdapter;
import com.bravofen.sh.app.module.electronic_invoice.contract.InvoiceHistoryContract;
import com.bravofen.sh.app.module.electronic_invoice.presenter.InvoiceHistoryPresenter;
import com.bravofen.sh.app.module.home.bean.EventBusBean;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.util.RecyclerViewUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceHistoryActivity extends BaseView<InvoiceHistoryPresenter, InvoiceHistoryContract.View> {
	@BindView(R.id.tv_tab_title) public TextView tvTabTitle;
	@BindView(R.id.rl_tab_bar) public RelativeLayout rlTabBar;
	@BindView(R.id.rv_invoice_history) public RecyclerView rvInvoiceHistory;
	@BindView(R.id.sfl_invoice_history) public SmartRefreshLayout sflInvoiceHistory;
	
	private void initViews() {
		DimenUtils.setTabPaddingTop(this, rlTabBar);
		
		RecyclerViewUtils.initRecyclerView(this, rvInvoiceHistory, 14.0F, R.color.bg_color);
		
		// Only a pull down triggers a reload; the load-more callback does nothing here.
		sflInvoiceHistory.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override public void onLoadMore(RefreshLayout refreshLayout) {
			}
			
			@Override public void onRefresh(RefreshLayout refreshLayout) {
				presenter.getContract().getList(false);
			}
		});
	}
	
	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice_history);
		ButterKnife.bind(this);
		// Registering before presenter.init means a refresh event posted during start-up is
		// already delivered to this screen.
		EventBus.getDefault().register(this);
		presenter.init();
		initViews();
	}
	
	@Override public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate; leaving it out would keep the destroyed
		// activity registered as a subscriber.
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Delivered on the main thread, so the reload may touch views directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefresh(EventBusBean event) {
		// The constant is compared first, so an event whose type is null is ignored instead of
		// throwing.
		if ("refreshHistory".equals(event.getType()))
			presenter.getContract().getList(false);
	}
	
	@OnClick(R.id.iv_back)
	public void onViewClicked() {
		finish();
	}
	
	@Override public InvoiceHistoryContract.View getContract() {
		return new InvoiceHistoryContract.View() {
			@Override public void setTitle(String title) {
				tvTabTitle.setText(title);
			}
			
			@Override public void setAdapter(InvoiceHistoryAdapter adapter) {
				rvInvoiceHistory.setAdapter(adapter);
			}
			
			// Sets the visibility of the whole refresh layout, list included, not of a separate
			// empty-state view.
			@Override public void showNoDataVisibility(int visibility) {
				sflInvoiceHistory.setVisibility(visibility);
			}
			
			@Override public void onLoadComplete() {
				// Both animations are stopped, so one call ends whichever of refresh or load-more
				// was running.
				sflInvoiceHistory.finishRefresh();
				sflInvoiceHistory.finishLoadMore();
			}
			
			@Override public void setEnableLoadMore(boolean enable) {
				sflInvoiceHistory.setEnableLoadMore(enable);
			}
		};
	}
	
	@Override public InvoiceHistoryPresenter getPresenter() {
		return new InvoiceHistoryPresenter();
	}
}
