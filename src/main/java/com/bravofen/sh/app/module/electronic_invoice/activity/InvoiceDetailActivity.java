/*
 * Shows one electronic invoice: its buyer and company fields, amount, time, contact details, a PDF
 * rendering of the invoice file and a related-trade row. The activity only renders; the presenter
 * pushes data in through the contract view returned by getContract, and clicks are passed back to
 * the presenter's contract. onCreate inflates the layout, binds the annotated fields and only then
 * initialises the presenter, so every contract callback can rely on non-null views. The company
 * section and trade row stay in their layout state until showCompanyInfo or showTrade changes
 * them.
 */
package com.bravofen.sh.app.module.electronic_invoice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceDetailBean;
import com.bravofen.sh.app.module.electronic_invoice.contract.InvoiceDetailContract;
import com.bravofen.sh.app.module.electronic_invoice.presenter.InvoiceDetailPresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.view.YanField;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class InvoiceDetailActivity extends BaseView<InvoiceDetailPresenter, InvoiceDetailContract.View> {
	@BindView(R.id.tv_tab_title) public TextView tvTabTitle;
	@BindView(R.id.rl_tab_bar) public RelativeLayout rlTabBar;
	@BindView(R.id.iv_invoice_detail_photo) public ImageView ivInvoiceDetailPhoto;
	@BindView(R.id.yf_invoice_detail_header) public YanField yfInvoiceDetailHeader;
	@BindView(R.id.yf_invoice_detail_taxpayer_id) public YanField yfInvoiceDetailTaxpayerId;
	@BindView(R.id.yf_invoice_detail_company_address) public YanField yfInvoiceDetailCompanyAddress;
	@BindView(R.id.yf_invoice_detail_company_phone) public YanField yfInvoiceDetailCompanyPhone;
	@BindView(R.id.yf_invoice_detail_bank) public YanField yfInvoiceDetailBank;
	@BindView(R.id.yf_invoice_detail_bank_code) public YanField yfInvoiceDetailBankCode;
	@BindView(R.id.ll_invoice_detail_company) public LinearLayout llInvoiceDetailCompany;
	@BindView(R.id.yf_invoice_detail_money) public YanField yfInvoiceDetailMoney;
	@BindView(R.id.yf_invoice_detail_time) public YanField yfInvoiceDetailTime;
	@BindView(R.id.yf_invoice_detail_email) public YanField yfInvoiceDetailEmail;
	@BindView(R.id.yf_invoice_detail_phone) public YanField yfInvoiceDetailPhone;
	@BindView(R.id.tv_invoice_detail_trade_title) public TextView tvInvoiceDetailTradeTitle;
	@BindView(R.id.tv_invoice_time) public TextView tvInvoiceTime;
	/**
	 * Displays the invoice as a PDF; tapping it opens the same preview as tapping its surrounding
	 * container.
	 */
	@BindView(R.id.pv_invoice_detail_photo) public PDFView pvInvoiceDetailPhoto;
	@BindView(R.id.yf_invoice_detail_trade) public YanField yfInvoiceDetailTrade;
	@BindView(R.id.ll_invoice_detail_trade) public LinearLayout llInvoiceDetailTrade;
	
	private void initViews() {
		DimenUtils.setTabPaddingTop(this, rlTabBar);
	}
	
	/**
	 * The bound fields are null until ButterKnife.bind runs after setContentView, so
	 * presenter.init, which can call back into the contract view, has to come after both.
	 */
	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice_detail);
		ButterKnife.bind(this);
		presenter.init();
		initViews();
	}
	
	@OnClick({R.id.iv_back, R.id.pv_invoice_detail_photo, R.id.ll_invoice_detail_photo, R.id.ll_invoice_detail_trade})
	public void onViewClicked(View view) {
		// The photo view and its container share one branch, so either tap opens the preview;
		// unknown ids fall through to default and do nothing.
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.pv_invoice_detail_photo:
			case R.id.ll_invoice_detail_photo:
				presenter.getContract().goToPreview();
				break;
			case R.id.ll_invoice_detail_trade:
				presenter.getContract().goToTrade();
				break;
			default:
				break;
		}
	}
	
	/**
	 * A new anonymous view object is built on each call; it holds no state of its own and writes
	 * straight into the activity's bound fields.
	 */
	@Override public InvoiceDetailContract.View getContract() {
		return new InvoiceDetailContract.View() {
			@Override public void setTitle(String title) {
				tvTabTitle.setText(title);
			}
			
			// Copies each body field into its matching row; company address, phone and bank rows
			// are filled even when the company section is hidden.
			@Override public void handleValue(InvoiceDetailBean.BodyBean body) {
				yfInvoiceDetailHeader.setValue(body.getCompanyName());
				yfInvoiceDetailTaxpayerId.setValue(body.getTaxNo());
				// The amount is shown with a yuan sign prefix, so a money value of 12.50 becomes
				// "¥ 12.50".
				yfInvoiceDetailMoney.setValue("¥ " + body.getMoney());
				yfInvoiceDetailTime.setValue(body.getDatetime());
				yfInvoiceDetailEmail.setValue(body.getEmail());
				yfInvoiceDetailPhone.setValue(body.getPhone());
				yfInvoiceDetailCompanyAddress.setValue(body.getCompanyAddress());
				yfInvoiceDetailCompanyPhone.setValue(body.getCompanyPhone());
				yfInvoiceDetailBank.setValue(body.getBank());
				yfInvoiceDetailBankCode.setValue(body.getBankAccount());
			}
			
			@Override public void showInvoiceImage(String path) {
				// The path must name a local file; the PDF is read from disk rather than from a
				// URL.
				pvInvoiceDetailPhoto.fromFile(new File(path)).load();
			}
			
			@Override public void showTrade(int count, String time) {
				llInvoiceDetailTrade.setVisibility(View.VISIBLE);
				// The count is turned into a string for the format argument, so a count of 3 fills
				// the resource's placeholder with "3".
				tvInvoiceDetailTradeTitle.setText(getResources().getString(R.string.invoice_detail_trade, count + ""));
				tvInvoiceTime.setText(time);
			}
			
			@Override public void showCompanyInfo(boolean isCompany) {
				// Hidden with GONE rather than INVISIBLE, so a personal invoice takes no space for
				// the company block.
				llInvoiceDetailCompany.setVisibility(isCompany ? View.VISIBLE : View.GONE);
			}
		};
	}
	
	/**
	 * Returns a fresh presenter each time it is called, so it must not be treated as a getter for
	 * a shared instance.
	 */
	@Override public InvoiceDetailPresenter getPresenter() {
		return new InvoiceDetailPresenter();
	}
}
