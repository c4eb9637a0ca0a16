/*
 * Looks up six TextViews of one list row by resource ID and stores them on a
 * LongBorrowAdapter.ViewHolder, then sets those fields back to null when unbind is called.
 */
package com.bravofen.sh.app.module.long_borrow.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class LongBorrowAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind checks this null.
   */
  public LongBorrowAdapter.ViewHolder target;

  /**
   * Runs when ButterKnife.bind is called in the ViewHolder constructor; source is the inflated row
   * view that gets searched.
   */
  @UiThread
  public LongBorrowAdapter$ViewHolder_ViewBinding(LongBorrowAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the ID is not found in source or the
    // view there is not a TextView.
    target.tvLongBorrowCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_long_borrow_car_number, "field 'tvLongBorrowCarNumber'", TextView.class);
    target.tvLongBorrowStatus = Utils.findRequiredViewAsType(source, R.id.tv_long_borrow_status, "field 'tvLongBorrowStatus'", TextView.class);
    target.tvLongBorrowTime = Utils.findRequiredViewAsType(source, R.id.tv_long_borrow_time, "field 'tvLongBorrowTime'", TextView.class);
    target.tvLongBorrowAddress = Utils.findRequiredViewAsType(source, R.id.tv_long_borrow_address, "field 'tvLongBorrowAddress'", TextView.class);
    target.tvLongBorrowMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_long_borrow_money_unit, "field 'tvLongBorrowMoneyUnit'", TextView.class);
    target.tvLongBorrowMoney = Utils.findRequiredViewAsType(source, R.id.tv_long_borrow_money, "field 'tvLongBorrowMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongBorrowAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLongBorrowCarNumber = null;
    target.tvLongBorrowStatus = null;
    target.tvLongBorrowTime = null;
    target.tvLongBorrowAddress = null;
    target.tvLongBorrowMoneyUnit = null;
    target.tvLongBorrowMoney = null;
  }
}
