/*
 * Looks up the four views of one park-info row by id within that row's view and stores them in
 * HomeParkAdapter.ViewHolder. unbind sets them to null and releases the holder. A second unbind
 * throws IllegalStateException because target is already null by then.
 */
package com.bravofen.sh.app.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class HomeParkAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeParkAdapter.ViewHolder target;

  @UiThread
  public HomeParkAdapter$ViewHolder_ViewBinding(HomeParkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemParkName = Utils.findRequiredViewAsType(source, R.id.tv_item_park_name, "field 'tvItemParkName'", TextView.class);
    target.tvParkPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_park_pay_info, "field 'tvParkPayInfo'", TextView.class);
    target.tvParkRestNumber = Utils.findRequiredViewAsType(source, R.id.tv_park_rest_number, "field 'tvParkRestNumber'", TextView.class);
    // Throws an exception naming llItemParkNavigation if the row has no view with this id, or if
    // that view is not a LinearLayout.
    target.llItemParkNavigation = Utils.findRequiredViewAsType(source, R.id.ll_item_park_navigation, "field 'llItemParkNavigation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeParkAdapter.ViewHolder target = this.target;
    // The null check relies on the target = null assignment at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvItemParkName = null;
    target.tvParkPayInfo = null;
    target.tvParkRestNumber = null;
    target.llItemParkNavigation = null;

    this.target = null;
  }
}
