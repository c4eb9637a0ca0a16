/*
 * Binds ElectronicInvoiceActivity's views and click handlers. The constructor looks up each
 * required view under the given root and assigns the activity's fields. Four clickable views get a
 * debouncing listener that calls onViewClicked, and each is kept here so the listener can be
 * removed later. unbind clears fields and listeners and may be called only once per instance.
 */
package com.bravofen.sh.app.module.electronic_invoice.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class ElectronicInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  public ElectronicInvoiceActivity target;

  public View tvRightView;

  public View cbElectronicInvoiceChooseAllView;

  public View ivBackView;

  public View btnElectronicInvoiceNextView;

  @UiThread
  public ElectronicInvoiceActivity_ViewBinding(ElectronicInvoiceActivity target) {
    // With no explicit root, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicInvoiceActivity_ViewBinding(ElectronicInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    // findRequiredView fails when the id is absent from the layout. The descriptive string names
    // the field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // All four listeners forward to the same onViewClicked, which tells the views apart by id. The
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    target.rvElectronicInvoiceList = Utils.findRequiredViewAsType(source, R.id.rv_electronic_invoice_list, "field 'rvElectronicInvoiceList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_electronic_invoice_choose_all, "field 'cbElectronicInvoiceChooseAll' and method 'onViewClicked'");
    target.cbElectronicInvoiceChooseAll = Utils.castView(view, R.id.cb_electronic_invoice_choose_all, "field 'cbElectronicInvoiceChooseAll'", CheckBox.class);
    cbElectronicInvoiceChooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and next views have no field in the activity and are reachable only through the
    // references kept here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_electronic_invoice_next, "method 'onViewClicked'");
    btnElectronicInvoiceNextView = view;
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
    ElectronicInvoiceActivity target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views. Any contract call after
    // this point would hit a null field.
    target.tvTabTitle = null;
    target.tvRight = null;
    target.rlTabBar = null;
    target.rvElectronicInvoiceList = null;
    target.cbElectronicInvoiceChooseAll = null;

    // Each stored view loses its click listener before its reference is dropped, so a later click
    // cannot reach the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    cbElectronicInvoiceChooseAllView.setOnClickListener(null);
    cbElectronicInvoiceChooseAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnElectronicInvoiceNextView.setOnClickListener(null);
    btnElectronicInvoiceNextView = null;
  }
}
