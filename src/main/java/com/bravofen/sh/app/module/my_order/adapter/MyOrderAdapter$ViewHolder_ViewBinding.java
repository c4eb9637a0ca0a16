/*
 * Attaches the views of one order row to a MyOrderAdapter.ViewHolder and later detaches them. The
 * constructor looks up seven views by id inside the source view, casts each one to its declared
 * type and assigns it to a public field of the holder. unbind clears those fields again, so the
 * holder stops keeping the views. unbind may run only once per instance, and a second call throws.
 */
package com.bravofen.sh.app.module.my_order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null value marks this binding as cleared.
   */
  public MyOrderAdapter.ViewHolder target;

  @UiThread
  public MyOrderAdapter$ViewHolder_ViewBinding(MyOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that failure message.
    target.tvMyOrderName = Utils.findRequiredViewAsType(source, R.id.tv_my_order_name, "field 'tvMyOrderName'", TextView.class);
    target.tvMyOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_my_order_status, "field 'tvMyOrderStatus'", TextView.class);
    target.tvMyOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_my_order_time, "field 'tvMyOrderTime'", TextView.class);
    target.tvMyOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_my_order_address, "field 'tvMyOrderAddress'", TextView.class);
    target.tvMyOrderMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_my_order_money_unit, "field 'tvMyOrderMoneyUnit'", TextView.class);
    target.llMyOrderMoney = Utils.findRequiredViewAsType(source, R.id.ll_my_order_money, "field 'llMyOrderMoney'", LinearLayout.class);
    target.tvMyOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_order_money, "field 'tvMyOrderMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local and nulls this.target before clearing, so the holder can still
    // be cleared and a repeated call reaches the null check.
    MyOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyOrderName = null;
    target.tvMyOrderStatus = null;
    target.tvMyOrderTime = null;
    target.tvMyOrderAddress = null;
    target.tvMyOrderMoneyUnit = null;
    target.llMyOrderMoney = null;
    target.tvMyOrderMoney = null;
  }
}
