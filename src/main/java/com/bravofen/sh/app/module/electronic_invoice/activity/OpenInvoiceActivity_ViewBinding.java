/*
 * Connects OpenInvoiceActivity to its layout. The constructor looks up each annotated view by id
 * and stores it in the activity's public fields, then attaches click listeners to the back and
 * submit views that forward to onViewClicked. unbind reverses this by clearing the activity's
 * fields and removing the listeners, and it can run only once per binding object.
 */
package com.bravofen.sh.app.module.electronic_invoice.activity;

import android.view.View;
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

public class OpenInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  public OpenInvoiceActivity target;

  /**
   * Kept only so unbind can detach the listeners set on these views.
   */
  public View ivBackView;

  public View btnOpenInvoiceSubmitView;

  @UiThread
  public OpenInvoiceActivity_ViewBinding(OpenInvoiceActivity target) {
    // With no root given, the lookups search the activity's whole window starting from its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenInvoiceActivity_ViewBinding(final OpenInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // named class; the quoted text names the field in that error message.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    target.yfOpenInvoiceHeadType = Utils.findRequiredViewAsType(source, R.id.yf_open_invoice_head_type, "field 'yfOpenInvoiceHeadType'", YanField.class);
    target.yfOpenInvoiceHead = Utils.findRequiredViewAsType(source, R.id.yf_open_invoice_head, "field 'yfOpenInvoiceHead'", YanField.class);
    target.yfOpenInvoiceTaxpayerId = Utils.findRequiredViewAsType(source, R.id.yf_open_invoice_taxpayer_id, "field 'yfOpenInvoiceTaxpayerId'", YanField.class);
    target.yfOpenInvoiceCompanyAddress = Utils.findRequiredViewAsType(source, R.id.yf_open_invoice_company_address, "field 'yfOpenInvoiceCompanyAddress'", YanField.class);
    target.yfOpenInvoiceCompanyPhone = Utils.findRequiredViewAsType(source, R.id.yf_open_invoice_company_phone, "field 'yfOpenInvoiceCompanyPhone'", YanField.class);
    target.yfOpenInvoiceBank = Utils.findRequiredViewAsType(source, R.id.yf_open_invoice_bank, "field 'yfOpenInvoiceBank'", YanField.class);
    target.yfOpenInvoiceBankCode = Utils.findRequiredViewAsType(source, R.id.yf_open_invoice_bank_code, "field 'yfOpenInvoiceBankCode'", YanField.class);
    target.llOpenInvoiceIsCompany = Utils.findRequiredViewAsType(source, R.id.ll_open_invoice_is_company, "field 'llOpenInvoiceIsCompany'", LinearLayout.class);
    target.yfOpenInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.yf_open_invoice_money, "field 'yfOpenInvoiceMoney'", YanField.class);
    target.yfOpenInvoicePhone = Utils.findRequiredViewAsType(source, R.id.yf_open_invoice_phone, "field 'yfOpenInvoicePhone'", YanField.class);
    target.yfOpenInvoiceEmail = Utils.findRequiredViewAsType(source, R.id.yf_open_invoice_email, "field 'yfOpenInvoiceEmail'", YanField.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it, so a
    // quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_invoice_submit, "method 'onViewClicked'");
    btnOpenInvoiceSubmitView = view;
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
    OpenInvoiceActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping its views reachable after unbinding.
    target.tvTabTitle = null;
    target.rlTabBar = null;
    target.yfOpenInvoiceHeadType = null;
    target.yfOpenInvoiceHead = null;
    target.yfOpenInvoiceTaxpayerId = null;
    target.yfOpenInvoiceCompanyAddress = null;
    target.yfOpenInvoiceCompanyPhone = null;
    target.yfOpenInvoiceBank = null;
    target.yfOpenInvoiceBankCode = null;
    target.llOpenInvoiceIsCompany = null;
    target.yfOpenInvoiceMoney = null;
    target.yfOpenInvoicePhone = null;
    target.yfOpenInvoiceEmail = null;

    // Removing the listeners breaks the reference each view's listener holds to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnOpenInvoiceSubmitView.setOnClickListener(null);
    btnOpenInvoiceSubmitView = null;
  }
}
