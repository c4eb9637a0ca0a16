/*
 * Looks up each bound view of LongBorrowActivity in a source view and stores it in the activity's
 * fields. It also attaches click listeners that forward to onViewClicked, and unbind reverses all
 * of it. The one-argument constructor uses the window's decor view as the source, so it must run
 * after setContentView.
 */
package com.bravofen.sh.app.module.long_borrow.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravofen.sh.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds LongBorrowActivity's views and routes back and right-button clicks to onViewClicked.
 */
public class LongBorrowActivity_ViewBinding implements Unbinder {
  public LongBorrowActivity target;

  public View tvRightView;

  public View ivBackView;

  @UiThread
  public LongBorrowActivity_ViewBinding(LongBorrowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongBorrowActivity_ViewBinding(final LongBorrowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.rlTabBar = Utils.findRequiredViewAsType(source, R.id.rl_tab_bar, "field 'rlTabBar'", RelativeLayout.class);
    target.rvLongBorrow = Utils.findRequiredViewAsType(source, R.id.rv_long_borrow, "field 'rvLongBorrow'", SwipeRecyclerView.class);
    target.sflLongBorrow = Utils.findRequiredViewAsType(source, R.id.sfl_long_borrow, "field 'sflLongBorrow'", SmartRefreshLayout.class);
    // tv_right is both a field and a click target. It is found once as a plain View and cast
    // afterwards, so the field and the listener share the same view.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its pending re-enable. A fast double tap on the right button therefore starts the
    // create screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    LongBorrowActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabTitle = null;
    target.rlTabBar = null;
    target.rvLongBorrow = null;
    target.sflLongBorrow = null;
    target.tvRight = null;

    // Listeners are removed as well as fields, so the views no longer refer back to the activity
    // through target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
