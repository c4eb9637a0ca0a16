/*
 * Connects InvoiceHistoryActivity's annotated fields to its layout and routes back-button clicks
 * to onViewClicked. The constructor assigns the title, tab bar, list and refresh layout, then
 * attaches one click listener; unbind nulls those same fields and removes the listener, and may be
 * called only once.
 */
package com.bravofen.sh.app.module.electronic_invoice.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InvoiceHistoryActivity_ViewBinding implements Unbinder {
	public InvoiceHistoryActivity target;
	
	public View ivBackView;
	
	@UiThread
	public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target) {
		// The decor view is the root, so all four ids must exist in the activity's content.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public InvoiceHistoryActivity_ViewBinding(final InvoiceHistoryActivity target, View source) {
		this.target = target;
		
		target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
		target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
		target.rvInvoiceHistory = Utils.findRequiredViewAsType(source, R.id.rv_invoice_history, "field 'rvInvoiceHistory'", RecyclerView.class);
		target.sflInvoiceHistory = Utils.findRequiredViewAsType(source, R.id.sfl_invoice_history, "field 'sflInvoiceHistory'", SmartRefreshLayout.class);
		View view;
		// The back button has no field; only its listener is kept, through ivBackView.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		InvoiceHistoryActivity target = this.target;
		// Calling unbind twice throws because the first call has already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.tvTabTitle = null;
		target.rlTabBar = null;
		target.rvInvoiceHistory = null;
		target.sflInvoiceHistory = null;
		
		// The listener captures the activity, so it is removed to stop the view keeping the
		// activity alive.
		ivBackView.setOnClickListener(null);
		ivBackView = null;
	}
}
