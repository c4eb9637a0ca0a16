/*
 * Binds the four views of one invoice-history row into the ViewHolder fields, and clears them on
 * unbind. A holder can be unbound only once per binding.
 */
package com.bravofen.sh.app.module.electronic_invoice.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class InvoiceHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InvoiceHistoryAdapter.ViewHolder target;

  @UiThread
  public InvoiceHistoryAdapter$ViewHolder_ViewBinding(InvoiceHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the row or
    // has another view type.
    target.tvInvoiceHistoryTime = Utils.findRequiredViewAsType(source, R.id.tv_invoice_history_time, "field 'tvInvoiceHistoryTime'", TextView.class);
    target.tvInvoiceHistoryStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_history_status, "field 'tvInvoiceHistoryStatus'", TextView.class);
    target.tvMyOrderMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_my_order_money_unit, "field 'tvMyOrderMoneyUnit'", TextView.class);
    target.tvInvoiceHistoryMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_history_money, "field 'tvInvoiceHistoryMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceHistoryAdapter.ViewHolder target = this.target;
    // Guards against a second unbind. The target field is cleared first, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceHistoryTime = null;
    target.tvInvoiceHistoryStatus = null;
    target.tvMyOrderMoneyUnit = null;
    target.tvInvoiceHistoryMoney = null;
  }
}
