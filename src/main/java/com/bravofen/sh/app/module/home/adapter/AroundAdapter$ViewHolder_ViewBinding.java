/*
 * Looks up the eight views of one around-park row by id inside that row's view and stores them in
 * the matching AroundAdapter.ViewHolder fields. unbind sets those fields to null and drops the
 * holder. The description string passed with each id names its field, so a failed lookup points to
 * the field it was meant for.
 */
package com.bravofen.sh.app.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class AroundAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AroundAdapter.ViewHolder target;

  /**
   * source is the row's root view, so every id is searched only within that row's subtree and
   * never across the whole screen.
   */
  @UiThread
  public AroundAdapter$ViewHolder_ViewBinding(AroundAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call throws if the id is absent from the row or the view is not of the requested class.
    // For example, a tv_around_park_address that is not a TextView fails here.
    target.tvAroundParkAddress = Utils.findRequiredViewAsType(source, R.id.tv_around_park_address, "field 'tvAroundParkAddress'", TextView.class);
    target.tvAroundParkMoney = Utils.findRequiredViewAsType(source, R.id.tv_around_park_money, "field 'tvAroundParkMoney'", TextView.class);
    target.tvAroundParkRest = Utils.findRequiredViewAsType(source, R.id.tv_around_park_rest, "field 'tvAroundParkRest'", TextView.class);
    target.tvAroundParkPay = Utils.findRequiredViewAsType(source, R.id.tv_around_park_pay, "field 'tvAroundParkPay'", TextView.class);
    target.tvAroundParkDistance = Utils.findRequiredViewAsType(source, R.id.tv_around_park_distance, "field 'tvAroundParkDistance'", TextView.class);
    target.tvAroundParkInvoice = Utils.findRequiredViewAsType(source, R.id.tv_around_park_invoice, "field 'tvAroundParkInvoice'", TextView.class);
    target.tvAroundParkPayOnline = Utils.findRequiredViewAsType(source, R.id.tv_around_park_pay_online, "field 'tvAroundParkPayOnline'", TextView.class);
    target.ivAroundGuide = Utils.findRequiredViewAsType(source, R.id.iv_around_guide, "field 'ivAroundGuide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AroundAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAroundParkAddress = null;
    target.tvAroundParkMoney = null;
    target.tvAroundParkRest = null;
    target.tvAroundParkPay = null;
    target.tvAroundParkDistance = null;
    target.tvAroundParkInvoice = null;
    target.tvAroundParkPayOnline = null;
    target.ivAroundGuide = null;

    // Once the holder reference is dropped, this binding no longer holds the holder, and only
    // another unbind call would still reach it, which then throws.
    this.target = null;
  }
}
