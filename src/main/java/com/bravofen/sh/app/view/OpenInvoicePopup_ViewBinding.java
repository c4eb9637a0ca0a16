/*
 * Connects the popup's annotated fields to views: the constructor looks up each id under a root
 * view, assigns the fields, and routes the confirm button and the delete icon to onViewClicked
 * through debouncing listeners. unbind reverses this by clearing fields and listeners.
 */
package com.bravofen.sh.app.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class OpenInvoicePopup_ViewBinding implements Unbinder {
  public OpenInvoicePopup target;

  public View btnInvoiceConfirmView;
  public View ivInvoiceDeleteView;

    @UiThread
  public OpenInvoicePopup_ViewBinding(OpenInvoicePopup target) {
    // This form searches the dialog's decor view; ButterKnife.bind with an explicit view uses the
    // two-argument form with that view instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenInvoicePopup_ViewBinding(final OpenInvoicePopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type.
    target.yfInvoiceHead = Utils.findRequiredViewAsType(source, R.id.yf_invoice_head, "field 'yfInvoiceHead'", YanField.class);
    target.yfInvoiceTaxpayerId = Utils.findRequiredViewAsType(source, R.id.yf_invoice_taxpayer_id, "field 'yfInvoiceTaxpayerId'", YanField.class);
    target.yfInvoicePhone = Utils.findRequiredViewAsType(source, R.id.yf_invoice_phone, "field 'yfInvoicePhone'", YanField.class);
    target.yfInvoiceEmail = Utils.findRequiredViewAsType(source, R.id.yf_invoice_email, "field 'yfInvoiceEmail'", YanField.class);
    target.cvOpenInvoiceType = Utils.findRequiredViewAsType(source, R.id.cv_open_invoice_type, "field 'cvOpenInvoiceType'", ChooseView.class);
    target.cvOpenInvoiceHeadType = Utils.findRequiredViewAsType(source, R.id.cv_open_invoice_head_type, "field 'cvOpenInvoiceHeadType'", ChooseView.class);
    target.llOpenInvoiceLayout = Utils.findRequiredViewAsType(source, R.id.ll_open_invoice_layout, "field 'llOpenInvoiceLayout'", LinearLayout.class);
    // Looked up once and used both as the field value and as the click target.
    view = Utils.findRequiredView(source, R.id.btn_invoice_confirm, "field 'btnInvoiceConfirm' and method 'onViewClicked'");
    target.btnInvoiceConfirm = Utils.castView(view, R.id.btn_invoice_confirm, "field 'btnInvoiceConfirm'", Button.class);
    btnInvoiceConfirmView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The delete icon has no field; only its view is kept, so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_invoice_delete, "method 'onViewClicked'");
    ivInvoiceDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenInvoicePopup target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yfInvoiceHead = null;
    target.yfInvoiceTaxpayerId = null;
    target.yfInvoicePhone = null;
    target.yfInvoiceEmail = null;
    target.cvOpenInvoiceType = null;
    target.cvOpenInvoiceHeadType = null;
    target.llOpenInvoiceLayout = null;
    target.btnInvoiceConfirm = null;

    // Listeners are removed so the views stop calling back into the popup.
    btnInvoiceConfirmView.setOnClickListener(null);
    btnInvoiceConfirmView = null;
    ivInvoiceDeleteView.setOnClickListener(null);
    ivInvoiceDeleteView = null;
  }
}
