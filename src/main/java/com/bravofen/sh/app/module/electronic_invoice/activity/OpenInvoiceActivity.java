/*
 * Shows an invoice-request form and passes its input to a presenter. The activity implements the
 * view side of the contract: setters the presenter calls to fill the title, header type and amount
 * and to show or hide the company block, and getters that read the current text of each field.
 * onCreate binds the views, then starts the presenter, then wires the header-type field's link
 * listener. Taps on the header-type field open the presenter's picker. The submit button asks the
 * presenter to request the invoice, and the back button closes the screen.
 */
package com.bravofen.sh.app.module.electronic_invoice.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.module.electronic_invoice.contract.OpenInvoiceContract;
import com.bravofen.sh.app.module.electronic_invoice.presenter.OpenInvoicePresenter;
import com.bravofen.sh.app.module.mvp.base.BaseView;
import com.bravofen.sh.app.util.DimenUtils;
import com.bravofen.sh.app.view.YanField;

/**
 * 开票信息
 */

public class OpenInvoiceActivity extends BaseView<OpenInvoicePresenter, OpenInvoiceContract.View>
        implements YanField.OnClickLinkListener {

    /**
     * Views filled by ButterKnife.bind in onCreate; each stays null before that call and again
     * after the binding's unbind runs.
     */
    @BindView(R.id.tv_tab_title)
    public TextView tvTabTitle;
    @BindView(R.id.rl_tab_bar)
    public RelativeLayout rlTabBar;
    @BindView(R.id.yf_open_invoice_head_type)
    public YanField yfOpenInvoiceHeadType;
    @BindView(R.id.yf_open_invoice_head)
    public YanField yfOpenInvoiceHead;
    @BindView(R.id.yf_open_invoice_taxpayer_id)
    public YanField yfOpenInvoiceTaxpayerId;
    @BindView(R.id.yf_open_invoice_company_address)
    public YanField yfOpenInvoiceCompanyAddress;
    @BindView(R.id.yf_open_invoice_company_phone)
    public YanField yfOpenInvoiceCompanyPhone;
    @BindView(R.id.yf_open_invoice_bank)
    public YanField yfOpenInvoiceBank;
    @BindView(R.id.yf_open_invoice_bank_code)
    public YanField yfOpenInvoiceBankCode;
    @BindView(R.id.ll_open_invoice_is_company)
    public LinearLayout llOpenInvoiceIsCompany;
    @BindView(R.id.yf_open_invoice_money)
    public YanField yfOpenInvoiceMoney;
    @BindView(R.id.yf_open_invoice_phone)
    public YanField yfOpenInvoicePhone;
    @BindView(R.id.yf_open_invoice_email)
    public YanField yfOpenInvoiceEmail;

    @Override
    public OpenInvoicePresenter getPresenter() {
        return new OpenInvoicePresenter();
    }

    /**
     * Returns a fresh object on each call that holds no state of its own; every method reads or
     * writes the bound views at call time, so it is only usable while the views are bound.
     */
    @Override
    public OpenInvoiceContract.View getContract() {
        return new OpenInvoiceContract.View() {
            @Override
            public void setTitle(String title) {
                tvTabTitle.setText(title);
            }

            @Override
            public void isCompany(boolean isCompany) {
                // GONE rather than INVISIBLE, so when isCompany is false the company-only fields
                // take no space in the layout.
                llOpenInvoiceIsCompany.setVisibility(isCompany ? View.VISIBLE : View.GONE);
            }

            @Override
            public void showHeaderType(String type) {
                yfOpenInvoiceHeadType.setValue(type);
            }

            @Override
            public void showMoney(String money) {
                yfOpenInvoiceMoney.setValue(money);
            }

            // Each getter returns whatever the field holds at the moment of the call; no trimming
            // or checking happens here.
            @Override
            public String getBank() {
                return yfOpenInvoiceBank.getValue();
            }

            @Override
            public String getBankCode() {
                return yfOpenInvoiceBankCode.getValue();
            }

            @Override
            public String getCompanyAddress() {
                return yfOpenInvoiceCompanyAddress.getValue();
            }

            @Override
            public String getCompanyName() {
                return yfOpenInvoiceHead.getValue();
            }

            @Override
            public String getCompanyPhone() {
                return yfOpenInvoiceCompanyPhone.getValue();
            }

            @Override
            public String getEmail() {
                return yfOpenInvoiceEmail.getValue();
            }

            @Override
            public String getPhone() {
                return yfOpenInvoicePhone.getValue();
            }

            @Override
            public String getTaxNo() {
                return yfOpenInvoiceTaxpayerId.getValue();
            }
        };
    }

    private void initViews() {
        DimenUtils.setTabPaddingTop(this, rlTabBar);
        // Only this field gets the link listener, which is why onClickLink handles just its id.
        yfOpenInvoiceHeadType.setOnClickLinkListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_invoice);
        // Binding must come before presenter.init, since any contract setter the presenter calls
        // writes to these fields and would hit null otherwise.
        ButterKnife.bind(this);
        presenter.init();
        initViews();
    }

    @OnClick({R.id.iv_back, R.id.btn_open_invoice_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_open_invoice_submit:
                presenter.getContract().requestInvoice();
                break;
        }
    }

    @Override
    public void onClickLink(View v, boolean isAdd) {
        switch (v.getId()) {
            case R.id.yf_open_invoice_head_type:
                presenter.getContract().showHeaderTypePicker();
                break;
        }
    }
}
