/*
 * Binds the six views of one electronic-invoice list row into the matching ViewHolder fields and
 * clears them again. The constructor fills the fields from the row view, and unbind() sets them
 * back to null. A holder can be unbound only once per binding.
 */
package com.bravofen.sh.app.module.electronic_invoice.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class ElectronicInvoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind() runs. It is set to null there, which lets a second
   * unbind() call be detected.
   */
  public ElectronicInvoiceAdapter.ViewHolder target;

  @UiThread
  public ElectronicInvoiceAdapter$ViewHolder_ViewBinding(ElectronicInvoiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds a view by id in the row and casts it to the field's type. The quoted text
    // names the field in the error Butter Knife raises when the view is missing or has the wrong
    // type.
    target.cbElectronicInvoice = Utils.findRequiredViewAsType(source, R.id.cb_electronic_invoice, "field 'cbElectronicInvoice'", CheckBox.class);
    target.tvElectronicInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_electronic_invoice_title, "field 'tvElectronicInvoiceTitle'", TextView.class);
    target.tvElectronicInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_electronic_invoice_status, "field 'tvElectronicInvoiceStatus'", TextView.class);
    target.tvElectronicInvoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_electronic_invoice_time, "field 'tvElectronicInvoiceTime'", TextView.class);
    target.tvElectronicInvoiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_electronic_invoice_address, "field 'tvElectronicInvoiceAddress'", TextView.class);
    target.tvElectronicInvoiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_electronic_invoice_money, "field 'tvElectronicInvoiceMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicInvoiceAdapter.ViewHolder target = this.target;
    // Refuses a second unbind, so the fields are cleared only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.cbElectronicInvoice = null;
    target.tvElectronicInvoiceTitle = null;
    target.tvElectronicInvoiceStatus = null;
    target.tvElectronicInvoiceTime = null;
    target.tvElectronicInvoiceAddress = null;
    target.tvElectronicInvoiceMoney = null;
  }
}
