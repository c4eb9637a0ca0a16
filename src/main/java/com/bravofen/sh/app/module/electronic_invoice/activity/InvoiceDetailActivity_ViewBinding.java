/*
 * Connects InvoiceDetailActivity's annotated fields and click handler to the views in its layout,
 * and later releases them. The constructor looks up each id in the source view, casts it to the
 * field type and assigns it straight onto the activity; four of the views also get a click
 * listener that forwards to onViewClicked. unbind is the counterpart: it nulls every field,
 * removes the four listeners and may run only once per binding. Field lookups fail at bind time if
 * the layout lacks an id or uses a different view type, so layout and field declarations must
 * change together.
 */
package com.bravofen.sh.app.module.electronic_invoice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.view.YanField;
import com.github.barteksc.pdfviewer.PDFView;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared by unbind; a null value marks the binding as already released.
	 */
	public InvoiceDetailActivity target;
	
	/**
	 * Each view that received a listener is kept here so unbind can remove it; these are the only
	 * references to the two views that have no matching field.
	 */
	public View pvInvoiceDetailPhotoView;
	public View llInvoiceDetailTradeView;
	public View ivBackView;
	public View llInvoiceDetailPhotoView;
	
	@UiThread
	public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
		// Uses the window's decor view as the root, so every id must exist somewhere in the
		// activity's content.
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
		this.target = target;
		
		// A missing id or a view of another type throws at bind time, with the quoted field name
		// in the message.
		target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
		target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
		target.ivInvoiceDetailPhoto = Utils.findRequiredViewAsType(source, R.id.iv_invoice_detail_photo, "field 'ivInvoiceDetailPhoto'", ImageView.class);
		target.yfInvoiceDetailHeader = Utils.findRequiredViewAsType(source, R.id.yf_invoice_detail_header, "field 'yfInvoiceDetailHeader'", YanField.class);
		target.yfInvoiceDetailTaxpayerId = Utils.findRequiredViewAsType(source, R.id.yf_invoice_detail_taxpayer_id, "field 'yfInvoiceDetailTaxpayerId'", YanField.class);
		target.yfInvoiceDetailCompanyAddress = Utils.findRequiredViewAsType(source, R.id.yf_invoice_detail_company_address, "field 'yfInvoiceDetailCompanyAddress'", YanField.class);
		target.yfInvoiceDetailCompanyPhone = Utils.findRequiredViewAsType(source, R.id.yf_invoice_detail_company_phone, "field 'yfInvoiceDetailCompanyPhone'", YanField.class);
		target.yfInvoiceDetailBank = Utils.findRequiredViewAsType(source, R.id.yf_invoice_detail_bank, "field 'yfInvoiceDetailBank'", YanField.class);
		target.yfInvoiceDetailBankCode = Utils.findRequiredViewAsType(source, R.id.yf_invoice_detail_bank_code, "field 'yfInvoiceDetailBankCode'", YanField.class);
		target.llInvoiceDetailCompany = Utils.findRequiredViewAsType(source, R.id.ll_invoice_detail_company, "field 'llInvoiceDetailCompany'", LinearLayout.class);
		target.yfInvoiceDetailMoney = Utils.findRequiredViewAsType(source, R.id.yf_invoice_detail_money, "field 'yfInvoiceDetailMoney'", YanField.class);
		target.yfInvoiceDetailTime = Utils.findRequiredViewAsType(source, R.id.yf_invoice_detail_time, "field 'yfInvoiceDetailTime'", YanField.class);
		target.yfInvoiceDetailEmail = Utils.findRequiredViewAsType(source, R.id.yf_invoice_detail_email, "field 'yfInvoiceDetailEmail'", YanField.class);
		target.yfInvoiceDetailPhone = Utils.findRequiredViewAsType(source, R.id.yf_invoice_detail_phone, "field 'yfInvoiceDetailPhone'", YanField.class);
		target.tvInvoiceDetailTradeTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_detail_trade_title, "field 'tvInvoiceDetailTradeTitle'", TextView.class);
		target.tvInvoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_invoice_time, "field 'tvInvoiceTime'", TextView.class);
		View view;
		// The view is looked up once and then cast, so the same instance is both stored in the
		// field and given the click listener.
		view = Utils.findRequiredView(source, R.id.pv_invoice_detail_photo, "field 'pvInvoiceDetailPhoto' and method 'onViewClicked'");
		target.pvInvoiceDetailPhoto  = Utils.castView(view, R.id.pv_invoice_detail_photo, "field 'pvInvoiceDetailPhoto'", PDFView.class);
		pvInvoiceDetailPhotoView = view;
		// The debouncing listener drops repeat taps that arrive before the first is handled, so a
		// double tap cannot open the preview twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.yfInvoiceDetailTrade = Utils.findRequiredViewAsType(source, R.id.yf_invoice_detail_trade, "field 'yfInvoiceDetailTrade'", YanField.class);
		view = Utils.findRequiredView(source, R.id.ll_invoice_detail_trade, "field 'llInvoiceDetailTrade' and method 'onViewClicked'");
		target.llInvoiceDetailTrade  = Utils.castView(view, R.id.ll_invoice_detail_trade, "field 'llInvoiceDetailTrade'", LinearLayout.class);
		llInvoiceDetailTradeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The back button is bound for its click method only; the activity has no field for it.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		ivBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The photo container has no field either; it only routes clicks to the same handler as
		// the PDF view.
		view = Utils.findRequiredView(source, R.id.ll_invoice_detail_photo, "method 'onViewClicked'");
		llInvoiceDetailPhotoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}
	
	@Override
	@CallSuper
	public void unbind() {
		InvoiceDetailActivity target = this.target;
		// A second unbind throws instead of silently passing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The binding's reference is dropped before the fields are cleared, so even a failure
		// further down leaves the binding marked as released.
		this.target = null;
		
		target.tvTabTitle = null;
		target.rlTabBar = null;
		target.ivInvoiceDetailPhoto = null;
		target.yfInvoiceDetailHeader = null;
		target.yfInvoiceDetailTaxpayerId = null;
		target.yfInvoiceDetailCompanyAddress = null;
		target.yfInvoiceDetailCompanyPhone = null;
		target.yfInvoiceDetailBank = null;
		target.yfInvoiceDetailBankCode = null;
		target.llInvoiceDetailCompany = null;
		target.yfInvoiceDetailMoney = null;
		target.yfInvoiceDetailTime = null;
		target.yfInvoiceDetailEmail = null;
		target.yfInvoiceDetailPhone = null;
		target.tvInvoiceDetailTradeTitle = null;
		target.tvInvoiceTime = null;
		target.pvInvoiceDetailPhoto = null;
		target.yfInvoiceDetailTrade = null;
		target.llInvoiceDetailTrade = null;
		
		// Each anonymous listener captures the activity, so removing it stops a view outliving the
		// activity from keeping the activity alive.
		pvInvoiceDetailPhotoView.setOnClickListener(null);
		pvInvoiceDetailPhotoView = null;
		llInvoiceDetailTradeView.setOnClickListener(null);
		llInvoiceDetailTradeView = null;
		ivBackView.setOnClickListener(null);
		ivBackView = null;
		llInvoiceDetailPhotoView.setOnClickListener(null);
		llInvoiceDetailPhotoView = null;
	}
}
