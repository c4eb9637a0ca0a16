/*
 * Binds the two text views of one charge-list row. The constructor fills the holder's fields from
 * the row view, and unbind sets them back to null so the holder stops referencing those views.
 */
package com.bravofen.sh.app.module.park_detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class ParkDetailChargeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ParkDetailChargeAdapter.ViewHolder target;

  @UiThread
  public ParkDetailChargeAdapter$ViewHolder_ViewBinding(ParkDetailChargeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not a TextView. The quoted field name
    // only appears in that error message.
    target.tvChargeTime = Utils.findRequiredViewAsType(source, R.id.tv_charge_time, "field 'tvChargeTime'", TextView.class);
    target.tvChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_money, "field 'tvChargeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkDetailChargeAdapter.ViewHolder target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChargeTime = null;
    target.tvChargeMoney = null;
  }
}
