/*
 * Connects the payment screen's nine fields and three click targets to the views under a root
 * view, and disconnects them on unbind. Field lookups run first, then the back icon, pay-type row
 * and pay button each get a debouncing listener. All three listeners call the activity's
 * onViewClicked, which decides what to do by view id. The binder keeps those three views so that
 * unbind can remove their listeners, and a second unbind throws.
 */
package com.bravofen.sh.app.module.long_borrow.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;
import com.bravofen.sh.app.view.YanField;

public class LongBorrowPayActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  public LongBorrowPayActivity target;

  public View ivBackView;

  public View llLongBorrowPayTypeView;

  public View btnLongBorrowPayView;

  /**
   * Searches from the window's decor view, so it needs the activity's content view to be set
   * first.
   */
  @UiThread
  public LongBorrowPayActivity_ViewBinding(LongBorrowPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongBorrowPayActivity_ViewBinding(final LongBorrowPayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // that drops or retypes one of these views fails here at bind time.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    target.yfLongBorrowPayPark = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_pay_park, "field 'yfLongBorrowPayPark'", YanField.class);
    target.yfLongBorrowPayProduct = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_pay_product, "field 'yfLongBorrowPayProduct'", YanField.class);
    target.yfLongBorrowPayDate = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_pay_date, "field 'yfLongBorrowPayDate'", YanField.class);
    target.yfLongBorrowPayMoney = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_pay_money, "field 'yfLongBorrowPayMoney'", YanField.class);
    target.yfLongBorrowPayOpenInvoice = Utils.findRequiredViewAsType(source, R.id.yf_long_borrow_pay_open_invoice, "field 'yfLongBorrowPayOpenInvoice'", YanField.class);
    target.ivLongBorrowPayType = Utils.findRequiredViewAsType(source, R.id.iv_long_borrow_pay_type, "field 'ivLongBorrowPayType'", ImageView.class);
    target.tvLongBorrowPayType = Utils.findRequiredViewAsType(source, R.id.tv_long_borrow_pay_type, "field 'tvLongBorrowPayType'", TextView.class);
    // The back icon, pay-type row and pay button have no activity fields; these references exist
    // only for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_long_borrow_pay_type, "method 'onViewClicked'");
    llLongBorrowPayTypeView = view;
    // The debouncing listener keeps a rapid double tap on the pay-type row from opening the
    // chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_long_borrow_pay, "method 'onViewClicked'");
    btnLongBorrowPayView = view;
    // The same applies to the pay button, so one burst of taps leads to one confirmPay call.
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
    // target is read into a local and then cleared, so the fields below are nulled through the
    // local while a repeat call throws.
    LongBorrowPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each activity field is set to null so that no widget of the old layout stays reachable
    // through the activity.
    target.tvTabTitle = null;
    target.rlTabBar = null;
    target.yfLongBorrowPayPark = null;
    target.yfLongBorrowPayProduct = null;
    target.yfLongBorrowPayDate = null;
    target.yfLongBorrowPayMoney = null;
    target.yfLongBorrowPayOpenInvoice = null;
    target.ivLongBorrowPayType = null;
    target.tvLongBorrowPayType = null;

    // Listeners are removed before the references are dropped, because each one captures the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llLongBorrowPayTypeView.setOnClickListener(null);
    llLongBorrowPayTypeView = null;
    btnLongBorrowPayView.setOnClickListener(null);
    btnLongBorrowPayView = null;
  }
}
