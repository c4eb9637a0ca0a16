/*
 * Binds TravelOrderActivity's title, tab bar and list views from the layout and routes back-button
 * clicks to onViewClicked through a debouncing listener. unbind clears those fields, detaches that
 * listener and rejects a second call.
 */
package com.bravofen.sh.app.module.electronic_invoice.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;

public class TravelOrderActivity_ViewBinding implements Unbinder {
  public TravelOrderActivity target;

  public View ivBackView;

  @UiThread
  public TravelOrderActivity_ViewBinding(TravelOrderActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelOrderActivity_ViewBinding(final TravelOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    // The lookup throws if the list id is missing or is not a RecyclerView, so the layout and the
    // field type must stay in step.
    target.rvTradeOrderList = Utils.findRequiredViewAsType(source, R.id.rv_trade_order_list, "field 'rvTradeOrderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    TravelOrderActivity target = this.target;
    // Clearing target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.rlTabBar = null;
    target.rvTradeOrderList = null;

    // Detaching the listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
